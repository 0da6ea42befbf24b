/*
 * Binds the activity_free_video layout, a RelativeLayout root with a RecyclerView and a
 * ShimmerFrameLayout, to typed final fields. The inflate overloads create the tree and delegate to
 * bind. bind finds both children by id and builds the binding only if both are present.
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

public final class ActivityFreeVideoBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final RecyclerView freeVideoRecyclerView;
/**
 * Looked up under shimmer_sliding_view_container. The field name differs from the resource id, so
 * a search for the id must use the snake-case form.
 */
@NonNull
public final ShimmerFrameLayout shimmerSlidingViewContainer;
private ActivityFreeVideoBinding(@NonNull RelativeLayout rootView,
    @NonNull RecyclerView freeVideoRecyclerView,
    @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
  this.rootView = rootView;
  this.freeVideoRecyclerView = freeVideoRecyclerView;
  this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
  // Same as the three-argument form with a null parent and no attachment, so the root's layout
  // params are left unset.
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_free_video, parent, false);
  // The inflater got attachToRoot false above, so the view is added here at most once.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityFreeVideoBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  missingId: {
    // Lookup order decides which id the error names. With only the shimmer view missing, id
    // becomes R.id.shimmer_sliding_view_container before the break.
    id = R.id.freeVideoRecyclerView;
    RecyclerView freeVideoRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (freeVideoRecyclerView == null) {
      break missingId;
    }
    id = R.id.shimmer_sliding_view_container;
    ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (shimmerSlidingViewContainer == null) {
      break missingId;
    }
    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new ActivityFreeVideoBinding((RelativeLayout) rootView, freeVideoRecyclerView,
        shimmerSlidingViewContainer);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
