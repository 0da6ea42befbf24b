/*
 * Binds the views of the item_online_test layout to typed fields, so callers can reach its
 * buttons, text views, divider, inner layout and timer image without repeated lookups. Callers
 * either inflate the layout through an inflate overload or pass an already inflated root to bind.
 * Both paths end in bind, which looks up nine child views in a fixed order and builds the
 * immutable binding through the private constructor. If any lookup fails, bind throws instead of
 * returning a partly filled object, so every public field is non-null once an instance exists. The
 * root must be a RelativeLayout, because bind casts it to one.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemOnlineTestBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed from the View
   * that the ViewBinding interface declares to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buyNowButton;

  @NonNull
  public final TextView freeOrPaidTextView;

  @NonNull
  public final View listDividerView;

  @NonNull
  public final TextView participantsCountTextView;

  @NonNull
  public final TextView questionQuantityTextView;

  @NonNull
  public final Button startNowButton;

  @NonNull
  public final RelativeLayout startNowRelativeLayout;

  @NonNull
  public final TextView testNameTextView;

  @NonNull
  public final ImageView timerImageView;

  private ItemOnlineTestBinding(@NonNull RelativeLayout rootView, @NonNull Button buyNowButton,
      @NonNull TextView freeOrPaidTextView, @NonNull View listDividerView,
      @NonNull TextView participantsCountTextView, @NonNull TextView questionQuantityTextView,
      @NonNull Button startNowButton, @NonNull RelativeLayout startNowRelativeLayout,
      @NonNull TextView testNameTextView, @NonNull ImageView timerImageView) {
    this.rootView = rootView;
    this.buyNowButton = buyNowButton;
    this.freeOrPaidTextView = freeOrPaidTextView;
    this.listDividerView = listDividerView;
    this.participantsCountTextView = participantsCountTextView;
    this.questionQuantityTextView = questionQuantityTextView;
    this.startNowButton = startNowButton;
    this.startNowRelativeLayout = startNowRelativeLayout;
    this.testNameTextView = testNameTextView;
    this.timerImageView = timerImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // detached; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because LayoutInflater would
    // otherwise return the parent instead of the new root that bind needs. The parent, if given,
    // still supplies layout params for the root's own layout attributes.
    View root = inflater.inflate(R.layout.item_online_test, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineTestBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the resource id in id before its lookup, so a break out of this labeled
    // block leaves id naming the first view that was not found. Lookups run in the listed order:
    // if both buyNowButton and timerImageView were absent, only buyNowButton would be reported.
    missingId: {
      id = R.id.buyNowButton;
      Button buyNowButton = ViewBindings.findChildViewById(rootView, id);
      if (buyNowButton == null) {
        break missingId;
      }

      id = R.id.freeOrPaidTextView;
      TextView freeOrPaidTextView = ViewBindings.findChildViewById(rootView, id);
      if (freeOrPaidTextView == null) {
        break missingId;
      }

      id = R.id.listDividerView;
      View listDividerView = ViewBindings.findChildViewById(rootView, id);
      if (listDividerView == null) {
        break missingId;
      }

      id = R.id.participantsCountTextView;
      TextView participantsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (participantsCountTextView == null) {
        break missingId;
      }

      id = R.id.questionQuantityTextView;
      TextView questionQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionQuantityTextView == null) {
        break missingId;
      }

      id = R.id.startNowButton;
      Button startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }

      id = R.id.startNowRelativeLayout;
      RelativeLayout startNowRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startNowRelativeLayout == null) {
        break missingId;
      }

      id = R.id.testNameTextView;
      TextView testNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (testNameTextView == null) {
        break missingId;
      }

      id = R.id.timerImageView;
      ImageView timerImageView = ViewBindings.findChildViewById(rootView, id);
      if (timerImageView == null) {
        break missingId;
      }

      return new ItemOnlineTestBinding((RelativeLayout) rootView, buyNowButton, freeOrPaidTextView,
          listDividerView, participantsCountTextView, questionQuantityTextView, startNowButton,
          startNowRelativeLayout, testNameTextView, timerImageView);
    }
    // Reached only through a break, and the binding is never built on this path; getResourceName
    // turns the numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
