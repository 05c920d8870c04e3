/*
 * Binds the app_bar_main layout. inflate loads the layout, and bind finds its one required child,
 * activity_main2, and wraps it in its own ActivityMain2Binding. Callers therefore reach that
 * layout's views through activityMain2. If the child is missing, bind throws a
 * NullPointerException naming its resource.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sh.eagletech.englishthesaurus.R;

/**
 * Binds app_bar_main, whose FrameLayout root holds activity_main2 as a nested layout.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ActivityMain2Binding activityMain2;

  private AppBarMainBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityMain2Binding activityMain2) {
    this.rootView = rootView;
    this.activityMain2 = activityMain2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater. When attachToParent is true it is added below
    // instead, and with a null parent that addView throws.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.activity_main2;
      // Searches the root's descendants, not the root view itself.
      View activityMain2 = ViewBindings.findChildViewById(rootView, id);
      if (activityMain2 == null) {
        break missingId;
      }
      ActivityMain2Binding binding_activityMain2 = ActivityMain2Binding.bind(activityMain2);

      // The cast requires the layout's root to be a FrameLayout, and any other root type throws
      // ClassCastException.
      return new AppBarMainBinding((FrameLayout) rootView, binding_activityMain2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
