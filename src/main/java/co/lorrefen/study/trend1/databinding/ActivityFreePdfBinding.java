/*
 * Binds the activity_free_pdf layout, a RelativeLayout root holding a RecyclerView and a
 * ShimmerFrameLayout from the Facebook Shimmer library, to typed final fields. Either inflate
 * overload builds the tree and calls bind. bind resolves both children before the private
 * constructor runs.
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

public final class ActivityFreePdfBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final RecyclerView freePdfRecyclerView;
/**
 * Found under the resource id shimmer_sliding_view_container. Other bindings use the same id, but
 * each lookup searches only below its own root.
 */
@NonNull
public final ShimmerFrameLayout shimmerSlidingViewContainer;
private ActivityFreePdfBinding(@NonNull RelativeLayout rootView,
    @NonNull RecyclerView freePdfRecyclerView,
    @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
  this.rootView = rootView;
  this.freePdfRecyclerView = freePdfRecyclerView;
  this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityFreePdfBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityFreePdfBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_free_pdf, parent, false);
  // Attaching happens only on request, after inflation. With attachToParent true and a null
  // parent, addView throws.
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityFreePdfBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  missingId: {
    // The RecyclerView is checked first. If both views are absent, the error names
    // freePdfRecyclerView, and the shimmer lookup never runs.
    id = R.id.freePdfRecyclerView;
    RecyclerView freePdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (freePdfRecyclerView == null) {
      break missingId;
    }
    id = R.id.shimmer_sliding_view_container;
    ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (shimmerSlidingViewContainer == null) {
      break missingId;
    }
    return new ActivityFreePdfBinding((RelativeLayout) rootView, freePdfRecyclerView,
        shimmerSlidingViewContainer);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
