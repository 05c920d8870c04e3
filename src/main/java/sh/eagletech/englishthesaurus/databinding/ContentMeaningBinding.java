/*
 * Binds the content_meaning layout. inflate creates the views, and bind looks up each required
 * child by id in a fixed order, stopping at the first one missing. It then hands all eleven views
 * to the private constructor, so every public field of a returned binding is non-null. The class
 * only finds and holds the views. Text, icons and click handling belong to whoever uses the
 * binding.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

/**
 * Binds content_meaning: under a NestedScrollView root, the four labels, the four values and the
 * three speaker icons. All are required.
 */
public final class ContentMeaningBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's root to be a NestedScrollView, or
   * it throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView antonym;

  @NonNull
  public final TextView definition;

  @NonNull
  public final TextView mantonym;

  @NonNull
  public final TextView mdefinition;

  @NonNull
  public final TextView msynonym;

  @NonNull
  public final TextView mtype;

  @NonNull
  public final ImageView speakantonym;

  @NonNull
  public final ImageView speakdef;

  @NonNull
  public final ImageView speaksynonym;

  @NonNull
  public final TextView synonym;

  @NonNull
  public final TextView type;

  /**
   * Private, so bind is the only way to build one, and it passes a found view for every field.
   */
  private ContentMeaningBinding(@NonNull NestedScrollView rootView, @NonNull TextView antonym,
      @NonNull TextView definition, @NonNull TextView mantonym, @NonNull TextView mdefinition,
      @NonNull TextView msynonym, @NonNull TextView mtype, @NonNull ImageView speakantonym,
      @NonNull ImageView speakdef, @NonNull ImageView speaksynonym, @NonNull TextView synonym,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.antonym = antonym;
    this.definition = definition;
    this.mantonym = mantonym;
    this.mdefinition = mdefinition;
    this.msynonym = msynonym;
    this.mtype = mtype;
    this.speakantonym = speakantonym;
    this.speakdef = speakdef;
    this.speaksynonym = speaksynonym;
    this.synonym = synonym;
    this.type = type;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true it is added
    // afterwards, and a null parent then throws.
    View root = inflater.inflate(R.layout.content_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMeaningBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order decides which id is reported when several are missing. For example, with
    // both mantonym and type absent, the loop stops at mantonym and the error names it.
    missingId: {
      id = R.id.antonym;
      // Searches the root's descendants, and views of another layout that share an id name would
      // not match, since ids are taken from this app's R.
      TextView antonym = ViewBindings.findChildViewById(rootView, id);
      if (antonym == null) {
        break missingId;
      }

      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.mantonym;
      TextView mantonym = ViewBindings.findChildViewById(rootView, id);
      if (mantonym == null) {
        break missingId;
      }

      id = R.id.mdefinition;
      TextView mdefinition = ViewBindings.findChildViewById(rootView, id);
      if (mdefinition == null) {
        break missingId;
      }

      id = R.id.msynonym;
      TextView msynonym = ViewBindings.findChildViewById(rootView, id);
      if (msynonym == null) {
        break missingId;
      }

      id = R.id.mtype;
      TextView mtype = ViewBindings.findChildViewById(rootView, id);
      if (mtype == null) {
        break missingId;
      }

      id = R.id.speakantonym;
      ImageView speakantonym = ViewBindings.findChildViewById(rootView, id);
      if (speakantonym == null) {
        break missingId;
      }

      id = R.id.speakdef;
      ImageView speakdef = ViewBindings.findChildViewById(rootView, id);
      if (speakdef == null) {
        break missingId;
      }

      id = R.id.speaksynonym;
      ImageView speaksynonym = ViewBindings.findChildViewById(rootView, id);
      if (speaksynonym == null) {
        break missingId;
      }

      id = R.id.synonym;
      TextView synonym = ViewBindings.findChildViewById(rootView, id);
      if (synonym == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments go in the constructor's order, so changing the order of fields or parameters
      // must keep the two matching, because all but one are TextViews and a swap would still
      // compile.
      return new ContentMeaningBinding((NestedScrollView) rootView, antonym, definition, mantonym,
          mdefinition, msynonym, mtype, speakantonym, speakdef, speaksynonym, synonym, type);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
