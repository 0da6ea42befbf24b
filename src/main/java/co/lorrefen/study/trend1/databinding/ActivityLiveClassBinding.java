/*
 * Binds the activity_live_class layout, a RelativeLayout root with a RecyclerView and a
 * ShimmerFrameLayout, to typed final fields. The two inflate overloads produce the tree and hand
 * it to bind. bind resolves both children and reaches the private constructor only when both
 * exist.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityLiveClassBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final RecyclerView liveClassRecyclerView;
/**
 * Resolved from the resource id shimmer_sliding_view_container, which is also used in other
 * layouts. The lookup is scoped to this root.
 */
@NonNull
public final ShimmerFrameLayout shimmerSlidingViewContainer;
private ActivityLiveClassBinding(@NonNull RelativeLayout rootView,
    @NonNull RecyclerView liveClassRecyclerView,
    @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
  this.rootView = rootView;
  this.liveClassRecyclerView = liveClassRecyclerView;
  this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityLiveClassBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Inflation never attaches by itself. When attachToParent is true, the addView below attaches
  // the view, and a null parent then throws.
  View root = inflater.inflate(R.layout.activity_live_class, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityLiveClassBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  missingId: {
    // The RecyclerView lookup runs first. For example, if it is present and the shimmer view is
    // missing, id ends as R.id.shimmer_sliding_view_container and that name appears in the error.
    id = R.id.liveClassRecyclerView;
    RecyclerView liveClassRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (liveClassRecyclerView == null) {
      break missingId;
    }
    id = R.id.shimmer_sliding_view_container;
    ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (shimmerSlidingViewContainer == null) {
      break missingId;
    }
    // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new ActivityLiveClassBinding((RelativeLayout) rootView, liveClassRecyclerView,
        shimmerSlidingViewContainer);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
