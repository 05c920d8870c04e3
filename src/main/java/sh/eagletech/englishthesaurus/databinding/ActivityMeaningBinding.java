/*
 * Binds the activity_meaning layout, covering the app bar, the collapsing toolbar, the toolbar, a
 * floating action button, a frame container and an included scrolling content layout bound through
 * ContentMeaningBinding. inflate creates the tree, and bind resolves each child by id in a fixed
 * order. The first missing child stops the lookup and becomes a NullPointerException naming that
 * id, so the layout must contain every id listed here.
 */
package sh.eagletech.englishthesaurus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sh.eagletech.englishthesaurus.R;

public final class ActivityMeaningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ContentMeaningBinding contentScrolling;

  @NonNull
  public final FloatingActionButton fabm;

  @NonNull
  public final FrameLayout meanAdContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  private ActivityMeaningBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ContentMeaningBinding contentScrolling, @NonNull FloatingActionButton fabm,
      @NonNull FrameLayout meanAdContainer, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentScrolling = contentScrolling;
    this.fabm = fabm;
    this.meanAdContainer = meanAdContainer;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_meaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeaningBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // content_scrolling is an included layout: it is located as a plain View and then wrapped by
      // ContentMeaningBinding, whose bind may throw for its own missing children.
      id = R.id.content_scrolling;
      View contentScrolling = ViewBindings.findChildViewById(rootView, id);
      if (contentScrolling == null) {
        break missingId;
      }
      ContentMeaningBinding binding_contentScrolling = ContentMeaningBinding.bind(contentScrolling);

      id = R.id.fabm;
      FloatingActionButton fabm = ViewBindings.findChildViewById(rootView, id);
      if (fabm == null) {
        break missingId;
      }

      id = R.id.mean_ad_container;
      FrameLayout meanAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (meanAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout at the top of the layout.
      return new ActivityMeaningBinding((CoordinatorLayout) rootView, appBar,
          binding_contentScrolling, fabm, meanAdContainer, toolbar, toolbarLayout);
    }
    // The resource name is used rather than the raw number, so the message shows which id the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
