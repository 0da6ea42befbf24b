/*
 * Binds R.layout.activity_my_courses: a RelativeLayout root holding a RecyclerView for the course
 * list and a ShimmerFrameLayout placeholder. inflate builds the tree and hands its root to bind.
 * bind looks up both children and either builds the holder or throws NullPointerException naming
 * the first id it can't find.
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

public final class ActivityMyCoursesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView myCoursesRecyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  private ActivityMyCoursesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView myCoursesRecyclerView,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer) {
    this.rootView = rootView;
    this.myCoursesRecyclerView = myCoursesRecyclerView;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the returned view as the layout's root rather than the parent. addView
    // then attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_my_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is checked first, so if both views are missing, its id is the one
      // reported.
      id = R.id.myCoursesRecyclerView;
      RecyclerView myCoursesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesRecyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer_sliding_view_container;
      // The lookup casts to ShimmerFrameLayout, so a different view type under this id throws
      // ClassCastException, not the NullPointerException below.
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout.
      return new ActivityMyCoursesBinding((RelativeLayout) rootView, myCoursesRecyclerView,
          shimmerSlidingViewContainer);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
