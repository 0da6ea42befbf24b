/*
 * Wraps the direct launch layout, whose root is a ScrollView and which exposes no child views, so
 * binding reduces to checking and casting the root; both inflate paths end in bind.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.lorrefen.study.trend1.R;

public final class ActivityDirectLaunchBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private ActivityDirectLaunchBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDirectLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_direct_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDirectLaunchBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only checks are this null test, which uses the parameter
    // name as message, and the cast below, which throws ClassCastException for a root that is not
    // a ScrollView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDirectLaunchBinding((ScrollView) rootView);
  }
}
