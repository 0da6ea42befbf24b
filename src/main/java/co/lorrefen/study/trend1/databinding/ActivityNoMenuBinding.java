/*
 * Binds R.layout.activity_no_menu: a RelativeLayout root with a content frame and an included
 * header. The header's views are reached through a nested HeaderViewBinding. bind finds the
 * content frame, then the header's root view, binds that header, and uses the root itself as
 * mainContainer.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityNoMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * The header is held as a binding rather than a View, so callers reach its child views through
   * this object.
   */
  @NonNull
  public final HeaderViewBinding headerView;

  @NonNull
  public final RelativeLayout mainContainer;

  private ActivityNoMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull HeaderViewBinding headerView,
      @NonNull RelativeLayout mainContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.headerView = headerView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root, which bind expects. Attachment happens only
    // through addView.
    View root = inflater.inflate(R.layout.activity_no_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The header is fetched as a plain View and null-checked here, so an absent header is
      // reported under headerView before it is handed to its own binder.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // No exception from HeaderViewBinding.bind is caught here, so it propagates to the caller
      // unchanged.
      HeaderViewBinding binding_headerView = HeaderViewBinding.bind(headerView);

      // The main container is the root itself, so it is cast rather than searched for, because
      // findChildViewById does not match the root's own id.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      return new ActivityNoMenuBinding((RelativeLayout) rootView, contentFrame, binding_headerView,
          mainContainer);
    }
    // A lookup failure arrives here with id set to the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
