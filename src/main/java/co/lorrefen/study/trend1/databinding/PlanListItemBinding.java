/*
 * Binds plan_list_item, a RelativeLayout root with five required children: the profileLayout
 * LinearLayout, three TextViews (rsTestView, selectedAmountText, selectedMonthText) and
 * selectedPlanImageView. The inflate overloads create the view and pass it to bind. bind resolves
 * the children under the root in declaration order and either builds the binding or throws naming
 * the first missing ID. Instances come only from bind, so each field is non-null once the binding
 * is built.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class PlanListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final TextView rsTestView;

  @NonNull
  public final TextView selectedAmountText;

  @NonNull
  public final TextView selectedMonthText;

  @NonNull
  public final ImageView selectedPlanImageView;

  /**
   * The argument order must match the order used in the call from bind. Three of the parameters
   * are TextViews, so swapping two of them would still compile but bind the wrong views.
   */
  private PlanListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout profileLayout, @NonNull TextView rsTestView,
      @NonNull TextView selectedAmountText, @NonNull TextView selectedMonthText,
      @NonNull ImageView selectedPlanImageView) {
    this.rootView = rootView;
    this.profileLayout = profileLayout;
    this.rsTestView = rsTestView;
    this.selectedAmountText = selectedAmountText;
    this.selectedMonthText = selectedMonthText;
    this.selectedPlanImageView = selectedPlanImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView below throws a
    // NullPointerException; the inflation itself never attaches the view.
    View root = inflater.inflate(R.layout.plan_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.profileLayout;
      // findChildViewById searches beneath rootView, so a child nested inside profileLayout or
      // another container is still found. The root's own ID is not matched by these lookups.
      LinearLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.rsTestView;
      TextView rsTestView = ViewBindings.findChildViewById(rootView, id);
      if (rsTestView == null) {
        break missingId;
      }

      id = R.id.selectedAmountText;
      TextView selectedAmountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedAmountText == null) {
        break missingId;
      }

      id = R.id.selectedMonthText;
      TextView selectedMonthText = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthText == null) {
        break missingId;
      }

      id = R.id.selectedPlanImageView;
      ImageView selectedPlanImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlanImageView == null) {
        break missingId;
      }

      return new PlanListItemBinding((RelativeLayout) rootView, profileLayout, rsTestView,
          selectedAmountText, selectedMonthText, selectedPlanImageView);
    }
    // The message names the failed resource in package:type/entry form, such as
    // co.lorrefen.study.trend1:id/selectedMonthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
