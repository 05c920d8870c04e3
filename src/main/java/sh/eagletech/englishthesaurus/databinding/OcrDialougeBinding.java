/*
 * Binds the ocr_dialouge layout: a LinearLayout root with three LinearLayout children and one
 * TextView, all required. inflate builds the tree, then bind looks up cameraLayout, cancelAdd,
 * galleryLayout and titleLayout in that order. The first missing id raises a NullPointerException
 * carrying its resource name. Otherwise the private constructor stores the five references in
 * final fields.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

/**
 * Every instance holds four non-null child views plus the root, since bind is the only path to the
 * constructor.
 */
public final class OcrDialougeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraLayout;

  @NonNull
  public final TextView cancelAdd;

  @NonNull
  public final LinearLayout galleryLayout;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Assigns without checks; bind has already rejected any null lookup.
   */
  private OcrDialougeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cameraLayout,
      @NonNull TextView cancelAdd, @NonNull LinearLayout galleryLayout,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.cancelAdd = cancelAdd;
    this.galleryLayout = galleryLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OcrDialougeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OcrDialougeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ocr_dialouge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OcrDialougeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On a failed lookup, id holds that view's id when the block is left. For example, if
    // cancelAdd and titleLayout are both absent, the message names cancelAdd.
    missingId: {
      id = R.id.cameraLayout;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cancelAdd;
      TextView cancelAdd = ViewBindings.findChildViewById(rootView, id);
      if (cancelAdd == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new OcrDialougeBinding((LinearLayout) rootView, cameraLayout, cancelAdd, galleryLayout,
          titleLayout);
    }
    // Resolves the numeric id to its package:type/entry name, which throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
