/*
 * Binds the activity_test_series layout: a LinearLayout root holding three RelativeLayout views
 * found by id. The inflate methods build the tree and pass it to bind. bind returns an instance
 * only when all three are present and otherwise throws with the missing id's resource name.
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

public final class ActivityTestSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three fields are typed RelativeLayout despite their Button names, so callers work with
   * them as RelativeLayout, not Button.
   */
  @NonNull
  public final RelativeLayout allTestSeriesButton;

  @NonNull
  public final RelativeLayout freeTestSeriesButton;

  @NonNull
  public final RelativeLayout myTestSeriesButton;

  private ActivityTestSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allTestSeriesButton, @NonNull RelativeLayout freeTestSeriesButton,
      @NonNull RelativeLayout myTestSeriesButton) {
    this.rootView = rootView;
    this.allTestSeriesButton = allTestSeriesButton;
    this.freeTestSeriesButton = freeTestSeriesButton;
    this.myTestSeriesButton = myTestSeriesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the new root itself. Attaching, when requested, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_test_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSeriesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Three lookups run in order. With freeTestSeriesButton missing, id stays
    // R.id.freeTestSeriesButton and myTestSeriesButton is never searched for.
    missingId: {
      id = R.id.allTestSeriesButton;
      RelativeLayout allTestSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (allTestSeriesButton == null) {
        break missingId;
      }

      id = R.id.freeTestSeriesButton;
      RelativeLayout freeTestSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (freeTestSeriesButton == null) {
        break missingId;
      }

      id = R.id.myTestSeriesButton;
      RelativeLayout myTestSeriesButton = ViewBindings.findChildViewById(rootView, id);
      if (myTestSeriesButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityTestSeriesBinding((LinearLayout) rootView, allTestSeriesButton,
          freeTestSeriesButton, myTestSeriesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
