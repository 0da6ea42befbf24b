/*
 * Holds typed references to the two views of the dialog_buy_course_shimmer layout: an image
 * container and a ShimmerFrameLayout from the Facebook shimmer library. inflate builds the tree
 * and hands its root to bind. bind requires both ids under that root and otherwise throws, naming
 * the first one missing. getRoot returns the LinearLayout root to display.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class DialogBuyCourseShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageContainerRelativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  private DialogBuyCourseShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageContainerRelativeLayout,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
    this.rootView = rootView;
    this.imageContainerRelativeLayout = imageContainerRelativeLayout;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCourseShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCourseShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attach stays false so the returned view is the layout
    // root that bind expects. addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_course_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCourseShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run imageContainerRelativeLayout, then shimmer_sliding_view_container. id keeps the
    // last one tried, so the thrown message names exactly the one not found.
    missingId: {
      id = R.id.imageContainerRelativeLayout;
      RelativeLayout imageContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_sliding_view_container;
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even after both
      // children were found.
      return new DialogBuyCourseShimmerBinding((LinearLayout) rootView,
          imageContainerRelativeLayout, shimmerSlidingViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
