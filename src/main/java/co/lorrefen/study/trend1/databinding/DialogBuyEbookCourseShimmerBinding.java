/*
 * Holds typed references to the dialog_buy_ebook_course_shimmer layout: an image container, item1
 * and a ShimmerFrameLayout. inflate creates the tree and sends its root to bind. bind checks that
 * all three ids exist under the root, in that order, and throws naming the first one missing.
 * getRoot returns the LinearLayout root.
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

public final class DialogBuyEbookCourseShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imageContainerRelativeLayout;

  @NonNull
  public final RelativeLayout item1;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  private DialogBuyEbookCourseShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imageContainerRelativeLayout, @NonNull RelativeLayout item1,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
    this.rootView = rootView;
    this.imageContainerRelativeLayout = imageContainerRelativeLayout;
    this.item1 = item1;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyEbookCourseShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyEbookCourseShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the root, not the parent, comes back for bind. Attachment is
    // done by addView below only when requested, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_ebook_course_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyEbookCourseShimmerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters for error reporting: if item1 and the shimmer container are both missing, the
    // message names item1, because id is item1 when the break happens.
    missingId: {
      id = R.id.imageContainerRelativeLayout;
      // Searches only the root's descendants. A non-ViewGroup root returns null here and fails on
      // imageContainerRelativeLayout.
      RelativeLayout imageContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.item1;
      RelativeLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.shimmer_sliding_view_container;
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all lookups
      // have passed.
      return new DialogBuyEbookCourseShimmerBinding((LinearLayout) rootView,
          imageContainerRelativeLayout, item1, shimmerSlidingViewContainer);
    }
    // id still holds the failed lookup, so the resource name in the message points to the exact
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
