/*
 * Binds the custom_promo_dialog layout, whose root must be a RelativeLayout, to typed fields for
 * its card, coupon text box, message, save button and promo text views. Either inflate overload
 * creates the layout detached and then calls bind on the new root. bind looks up each id in turn
 * and throws a NullPointerException naming the first missing view; only after all lookups succeed
 * does it cast the root and build the binding.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class CustomPromoDialogBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout, which bind enforces by casting the root it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final EditText customCouponDialogTextbox;

  @NonNull
  public final TextView customPromoDialogMsg;

  @NonNull
  public final Button customPromoDialogSaveButton;

  @NonNull
  public final LinearLayout promoLayout;

  @NonNull
  public final TextView promoMinimumTextView;

  @NonNull
  public final TextView promoValidityTextView;

  @NonNull
  public final TextView promoValueTextView;

  @NonNull
  public final RelativeLayout row2;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView view1;

  private CustomPromoDialogBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull EditText customCouponDialogTextbox, @NonNull TextView customPromoDialogMsg,
      @NonNull Button customPromoDialogSaveButton, @NonNull LinearLayout promoLayout,
      @NonNull TextView promoMinimumTextView, @NonNull TextView promoValidityTextView,
      @NonNull TextView promoValueTextView, @NonNull RelativeLayout row2,
      @NonNull RelativeLayout titleLayout, @NonNull TextView view1) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.customCouponDialogTextbox = customCouponDialogTextbox;
    this.customPromoDialogMsg = customPromoDialogMsg;
    this.customPromoDialogSaveButton = customPromoDialogSaveButton;
    this.promoLayout = promoLayout;
    this.promoMinimumTextView = promoMinimumTextView;
    this.promoValidityTextView = promoValidityTextView;
    this.promoValueTextView = promoValueTextView;
    this.row2 = row2;
    this.titleLayout = titleLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPromoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root gets no layout params from a parent
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPromoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes can become layout params; attach
    // is always false here, and adding is done by hand below.
    View root = inflater.inflate(R.layout.custom_promo_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPromoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.custom_coupon_dialog_textbox;
      EditText customCouponDialogTextbox = ViewBindings.findChildViewById(rootView, id);
      if (customCouponDialogTextbox == null) {
        break missingId;
      }

      id = R.id.custom_promo_dialog_msg;
      TextView customPromoDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (customPromoDialogMsg == null) {
        break missingId;
      }

      id = R.id.custom_promo_dialog_saveButton;
      Button customPromoDialogSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (customPromoDialogSaveButton == null) {
        break missingId;
      }

      id = R.id.promoLayout;
      LinearLayout promoLayout = ViewBindings.findChildViewById(rootView, id);
      if (promoLayout == null) {
        break missingId;
      }

      id = R.id.promoMinimumTextView;
      TextView promoMinimumTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoMinimumTextView == null) {
        break missingId;
      }

      id = R.id.promoValidityTextView;
      TextView promoValidityTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoValidityTextView == null) {
        break missingId;
      }

      id = R.id.promoValueTextView;
      TextView promoValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (promoValueTextView == null) {
        break missingId;
      }

      id = R.id.row2;
      RelativeLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a missing child is reported before
      // a root of the wrong class would raise ClassCastException.
      return new CustomPromoDialogBinding((RelativeLayout) rootView, cardview,
          customCouponDialogTextbox, customPromoDialogMsg, customPromoDialogSaveButton,
          promoLayout, promoMinimumTextView, promoValidityTextView, promoValueTextView, row2,
          titleLayout, view1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if promoLayout is missing, the lookups for the four views before it pass and id
    // stays R.id.promoLayout, so the message ends with that id's resource name; the views after it
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
