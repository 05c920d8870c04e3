/*
 * Binds the viewthes layout, a LinearLayout root with a required TextView and ImageView. inflate
 * builds the tree, then bind finds Words and then word_speak by id and passes both to the private
 * constructor. If either is missing, bind throws a NullPointerException naming it, checking Words
 * first. The resource id word_speak is exposed as the field wordSpeak.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

public final class ViewthesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field keeps the capitalized name of its id, Words; it is non-null in any instance.
   */
  @NonNull
  public final TextView Words;

  @NonNull
  public final ImageView wordSpeak;

  /**
   * Stores references unchecked, relying on bind to have rejected any null lookup.
   */
  private ViewthesBinding(@NonNull LinearLayout rootView, @NonNull TextView Words,
      @NonNull ImageView wordSpeak) {
    this.rootView = rootView;
    this.Words = Words;
    this.wordSpeak = wordSpeak;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewthesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewthesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewthes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewthesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are absent, the exception names Words, because it is looked up first.
    missingId: {
      id = R.id.Words;
      TextView Words = ViewBindings.findChildViewById(rootView, id);
      if (Words == null) {
        break missingId;
      }

      id = R.id.word_speak;
      ImageView wordSpeak = ViewBindings.findChildViewById(rootView, id);
      if (wordSpeak == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ViewthesBinding((LinearLayout) rootView, Words, wordSpeak);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
