/*
 * Binds the activity_test_detail_list layout, whose root is a RelativeLayout, to nine typed view
 * fields, including a ShimmerFrameLayout and a LoadMoreRecyclerView. inflate builds the view tree
 * and hands it to bind. bind resolves each id below the root and builds the instance only when all
 * nine are present; otherwise it throws with the name of the first missing id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityTestDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout arrowSectionView;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final LinearLayout courseDetailView;

  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * A nested RelativeLayout bound by the id relativeLayout. It is a separate view from the private
   * root of the same type.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  /**
   * The layout must hold a LoadMoreRecyclerView, or a subclass, under this id. A plain
   * RecyclerView there would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final LoadMoreRecyclerView testDetailListRecyclerView;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityTestDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout arrowSectionView, @NonNull Button buyNowButton,
      @NonNull LinearLayout courseDetailView, @NonNull ImageView courseImageView,
      @NonNull TextView courseNameTextView, @NonNull ProgressBar idPBLoading,
      @NonNull RelativeLayout relativeLayout,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer,
      @NonNull LoadMoreRecyclerView testDetailListRecyclerView) {
    this.rootView = rootView;
    this.arrowSectionView = arrowSectionView;
    this.buyNowButton = buyNowButton;
    this.courseDetailView = courseDetailView;
    this.courseImageView = courseImageView;
    this.courseNameTextView = courseNameTextView;
    this.idPBLoading = idPBLoading;
    this.relativeLayout = relativeLayout;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
    this.testDetailListRecyclerView = testDetailListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root is detached and has no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching is requested, so the inflater returns the layout root
    // itself. A parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_test_detail_list, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestDetailListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups follow field order and stop at the first gap. With buyNowButton missing, id stays
    // R.id.buyNowButton and the remaining seven views are not searched for.
    missingId: {
      id = R.id.arrowSectionView;
      RelativeLayout arrowSectionView = ViewBindings.findChildViewById(rootView, id);
      if (arrowSectionView == null) {
        break missingId;
      }

      id = R.id.buyNowButton;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.courseDetailView;
      LinearLayout courseDetailView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The layout id uses underscores, shimmer_sliding_view_container, while the field is
      // camelCase. Renaming the id in the layout means changing this reference, not just the
      // field.
      id = R.id.shimmer_sliding_view_container;
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      id = R.id.testDetailListRecyclerView;
      LoadMoreRecyclerView testDetailListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testDetailListRecyclerView == null) {
        break missingId;
      }

      return new ActivityTestDetailListBinding((RelativeLayout) rootView, arrowSectionView,
          buyNowButton, courseDetailView, courseImageView, courseNameTextView, idPBLoading,
          relativeLayout, shimmerSlidingViewContainer, testDetailListRecyclerView);
    }
    // Resolves the id to its full resource name for the message, for example one ending in
    // id/shimmer_sliding_view_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
