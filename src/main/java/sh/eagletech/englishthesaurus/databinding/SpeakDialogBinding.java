/*
 * Binds the speak_dialog layout, a LinearLayout root holding one required ListView. inflate builds
 * the tree and bind resolves listViews by id. Construction happens only when the lookup succeeds;
 * otherwise bind throws a NullPointerException naming the missing id.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

public final class SpeakDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViews;

  /**
   * Stores both references unchecked; bind is the only caller and has already ensured listViews
   * exists.
   */
  private SpeakDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView listViews) {
    this.rootView = rootView;
    this.listViews = listViews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.speak_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.listViews;
      ListView listViews = ViewBindings.findChildViewById(rootView, id);
      if (listViews == null) {
        break missingId;
      }

      // The cast requires the root of the passed view to be a LinearLayout.
      return new SpeakDialogBinding((LinearLayout) rootView, listViews);
    }
    // Reached only when listViews was not found; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
