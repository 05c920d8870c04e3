/*
 * Binds the activity_main2 layout to typed fields: inflate builds the view tree and hands its root
 * to bind, which looks up the floating action button and the toolbar by id. The first required
 * view found missing makes bind throw a NullPointerException naming that id.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sh.eagletech.englishthesaurus.R;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab2;

  @NonNull
  public final MaterialToolbar toolbar2;

  private ActivityMain2Binding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab2,
      @NonNull MaterialToolbar toolbar2) {
    this.rootView = rootView;
    this.fab2 = fab2;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout parameters but returns the
    // layout root, which bind needs; attaching is then done by hand, so a true flag requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.fab2;
      FloatingActionButton fab2 = ViewBindings.findChildViewById(rootView, id);
      if (fab2 == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      MaterialToolbar toolbar2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout.
      return new ActivityMain2Binding((CoordinatorLayout) rootView, fab2, toolbar2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
