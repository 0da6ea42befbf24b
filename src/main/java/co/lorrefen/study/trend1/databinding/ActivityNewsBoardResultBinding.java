/*
 * Binds R.layout.activity_news_board_result: a LinearLayout root with a board-result button,
 * progress bar and error text. It also has a news-banner error text and a sliding container with a
 * shimmer placeholder, a ViewPager2 and a TabLayout. inflate builds the tree and calls bind. bind
 * resolves all eight children in a fixed order and either builds the holder or throws with the
 * first missing id's resource name. Every field is final and set once in the constructor.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.lorrefen.study.trend1.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityNewsBoardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button boardResultButton;

  @NonNull
  public final TextView boardResultErrorTextView;

  /**
   * The progress bar sits beside the button and the error text, and the layout must supply all
   * three for binding to succeed.
   */
  @NonNull
  public final ProgressBar boardResultProgressBar;

  @NonNull
  public final TextView newsBannerErrorTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  @NonNull
  public final RelativeLayout slidingContainerRelativeLayout;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityNewsBoardResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button boardResultButton, @NonNull TextView boardResultErrorTextView,
      @NonNull ProgressBar boardResultProgressBar, @NonNull TextView newsBannerErrorTextView,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer,
      @NonNull RelativeLayout slidingContainerRelativeLayout, @NonNull TabLayout tabIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.boardResultButton = boardResultButton;
    this.boardResultErrorTextView = boardResultErrorTextView;
    this.boardResultProgressBar = boardResultProgressBar;
    this.newsBannerErrorTextView = newsBannerErrorTextView;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
    this.slidingContainerRelativeLayout = slidingContainerRelativeLayout;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBoardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBoardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. The optional addView below is the
    // only place it joins the parent.
    View root = inflater.inflate(R.layout.activity_news_board_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBoardResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks on null, so after the block id identifies the
    // first view that wasn't found.
    missingId: {
      id = R.id.boardResultButton;
      Button boardResultButton = ViewBindings.findChildViewById(rootView, id);
      if (boardResultButton == null) {
        break missingId;
      }

      id = R.id.boardResultErrorTextView;
      TextView boardResultErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardResultErrorTextView == null) {
        break missingId;
      }

      id = R.id.boardResultProgressBar;
      ProgressBar boardResultProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (boardResultProgressBar == null) {
        break missingId;
      }

      id = R.id.newsBannerErrorTextView;
      TextView newsBannerErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (newsBannerErrorTextView == null) {
        break missingId;
      }

      // The same id name is used in ActivityMyCoursesBinding. Lookups only search this root's
      // descendants, so the shared name causes no clash between the two layouts.
      id = R.id.shimmer_sliding_view_container;
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      id = R.id.slidingContainerRelativeLayout;
      RelativeLayout slidingContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      // The lookup casts to the material TabLayout, so any other view type with this id fails with
      // ClassCastException.
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup casts to ViewPager2, so the layout must use that class and not the older pager
      // widget.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This runs only after all eight lookups have returned views. The cast requires a
      // LinearLayout root.
      return new ActivityNewsBoardResultBinding((LinearLayout) rootView, boardResultButton,
          boardResultErrorTextView, boardResultProgressBar, newsBannerErrorTextView,
          shimmerSlidingViewContainer, slidingContainerRelativeLayout, tabIndicator, viewPager);
    }
    // getResourceName gives the full name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
