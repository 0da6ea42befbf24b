/*
 * Binds the shopping-bag footer layout: a LinearLayout root plus a relative layout, five row
 * layouts and ten text views split into label and value groups. inflate loads the layout detached,
 * optionally adds it to the parent, then calls bind. bind resolves all sixteen children in a fixed
 * order. The first child absent from the layout stops the lookup and raises a NullPointerException
 * naming its resource id. The resulting object only holds final references and never changes them.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ShoppingBagFooterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; unlike the children, it is not looked up but is the
   * view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lablePromoDiscount;

  @NonNull
  public final TextView lableServiceFee;

  @NonNull
  public final TextView lableSubTotle;

  @NonNull
  public final TextView lableTex;

  @NonNull
  public final TextView lableTotal;

  @NonNull
  public final RelativeLayout relativeLayout4;

  /**
   * The five row containers are found by id, and bind requires every one. Removing a row from the
   * layout therefore makes binding fail rather than leaving a null field.
   */
  @NonNull
  public final LinearLayout tableRow1;

  @NonNull
  public final LinearLayout tableRow2;

  @NonNull
  public final LinearLayout tableRow3;

  @NonNull
  public final LinearLayout tableRow4;

  @NonNull
  public final LinearLayout tableRow5;

  /**
   * The value text views are required just like the labels; bind fails if any of them is missing
   * from the layout.
   */
  @NonNull
  public final TextView valuePromoDiscount;

  @NonNull
  public final TextView valueServiceFee;

  @NonNull
  public final TextView valueSubTotal;

  @NonNull
  public final TextView valueTex;

  @NonNull
  public final TextView valueTotal;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the seventeen
   * arguments is null.
   */
  private ShoppingBagFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lablePromoDiscount, @NonNull TextView lableServiceFee,
      @NonNull TextView lableSubTotle, @NonNull TextView lableTex, @NonNull TextView lableTotal,
      @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout tableRow1,
      @NonNull LinearLayout tableRow2, @NonNull LinearLayout tableRow3,
      @NonNull LinearLayout tableRow4, @NonNull LinearLayout tableRow5,
      @NonNull TextView valuePromoDiscount, @NonNull TextView valueServiceFee,
      @NonNull TextView valueSubTotal, @NonNull TextView valueTex, @NonNull TextView valueTotal) {
    this.rootView = rootView;
    this.lablePromoDiscount = lablePromoDiscount;
    this.lableServiceFee = lableServiceFee;
    this.lableSubTotle = lableSubTotle;
    this.lableTex = lableTex;
    this.lableTotal = lableTotal;
    this.relativeLayout4 = relativeLayout4;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.valuePromoDiscount = valuePromoDiscount;
    this.valueServiceFee = valueServiceFee;
    this.valueSubTotal = valueSubTotal;
    this.valueTex = valueTex;
    this.valueTotal = valueTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingBagFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingBagFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; the detached root is returned
    // and added by hand when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shopping_bag_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingBagFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block exits on the first null, and id always holds the id of that lookup. For
    // instance, if tableRow3 is missing, the lookups up to tableRow2 have succeeded, id equals
    // R.id.tableRow3, the thrown message carries that resource name, and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.lablePromoDiscount;
      TextView lablePromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lablePromoDiscount == null) {
        break missingId;
      }

      id = R.id.lableServiceFee;
      TextView lableServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (lableServiceFee == null) {
        break missingId;
      }

      id = R.id.lableSubTotle;
      TextView lableSubTotle = ViewBindings.findChildViewById(rootView, id);
      if (lableSubTotle == null) {
        break missingId;
      }

      id = R.id.lableTex;
      TextView lableTex = ViewBindings.findChildViewById(rootView, id);
      if (lableTex == null) {
        break missingId;
      }

      id = R.id.lableTotal;
      TextView lableTotal = ViewBindings.findChildViewById(rootView, id);
      if (lableTotal == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      LinearLayout tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      LinearLayout tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      LinearLayout tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      LinearLayout tableRow4 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4 == null) {
        break missingId;
      }

      id = R.id.tableRow5;
      LinearLayout tableRow5 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5 == null) {
        break missingId;
      }

      id = R.id.valuePromoDiscount;
      TextView valuePromoDiscount = ViewBindings.findChildViewById(rootView, id);
      if (valuePromoDiscount == null) {
        break missingId;
      }

      id = R.id.valueServiceFee;
      TextView valueServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (valueServiceFee == null) {
        break missingId;
      }

      id = R.id.valueSubTotal;
      TextView valueSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueSubTotal == null) {
        break missingId;
      }

      id = R.id.valueTex;
      TextView valueTex = ViewBindings.findChildViewById(rootView, id);
      if (valueTex == null) {
        break missingId;
      }

      id = R.id.valueTotal;
      TextView valueTotal = ViewBindings.findChildViewById(rootView, id);
      if (valueTotal == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root is cast to LinearLayout
      // here, so a differently typed root fails with a ClassCastException even after every child
      // was found.
      return new ShoppingBagFooterBinding((LinearLayout) rootView, lablePromoDiscount,
              lableServiceFee, lableSubTotle, lableTex, lableTotal, relativeLayout4, tableRow1,
              tableRow2, tableRow3, tableRow4, tableRow5, valuePromoDiscount, valueServiceFee,
              valueSubTotal, valueTex, valueTotal);
    }
    // getResourceName turns the numeric id back into its resource name so the message shows which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
