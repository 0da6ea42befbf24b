/*
 * Wraps the shimmer variant of the course item, whose only bound view is the root LinearLayout.
 * inflate creates the layout and passes the root to bind, which checks it for null and casts it.
 * There are no child lookups, so bind fails only for a null root or one that is not a
 * LinearLayout.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.lorrefen.study.trend1.R;

public final class ItemAllCoursesNewLatestCourseShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  private ItemAllCoursesNewLatestCourseShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainLinearLayout) {
    this.rootView = rootView;
    this.mainLinearLayout = mainLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_courses_new_latest_course_shimmer, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseShimmerBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException naming rootView, before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // mainLinearLayout is the root itself, so both fields hold the same object.
    LinearLayout mainLinearLayout = (LinearLayout) rootView;

    return new ItemAllCoursesNewLatestCourseShimmerBinding((LinearLayout) rootView,
        mainLinearLayout);
  }
}
