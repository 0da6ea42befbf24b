/*
 * Inflates the item_top_teachers_shimmer layout, whose only bound view is its root LinearLayout,
 * exposed through both getRoot and mainLinearLayout. bind looks up no children here and only
 * rejects a null root.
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

public final class ItemTopTeachersShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  private ItemTopTeachersShimmerBinding(@NonNull LinearLayout rootView,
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
  public static ItemTopTeachersShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTeachersShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_teachers_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTeachersShimmerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding with null
    // fields. The check turns that into a NullPointerException whose message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as mainLinearLayout. A root of any other type fails here with a
    // ClassCastException.
    LinearLayout mainLinearLayout = (LinearLayout) rootView;

    return new ItemTopTeachersShimmerBinding((LinearLayout) rootView, mainLinearLayout);
  }
}
