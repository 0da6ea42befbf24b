/*
 * Binds the item_ticket_list layout: a LinearLayout row with an arrow image inside an arrow
 * section, a RelativeLayout and four text views for date, status, ticket category and ticket
 * number. inflate builds the layout and hands it to bind. bind resolves the seven children in a
 * fixed order. Success gives a holder whose final public fields refer to those views. If a child
 * is absent, bind throws a NullPointerException whose message names the first missing ID.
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

public final class ItemTicketListBinding implements ViewBinding {
  /**
   * Row root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout arrowSectionView;

  /**
   * The four ticket text views (date, status, category and number) are separate fields. Each one
   * must exist in the layout, or bind fails.
   */
  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TextView ticketCategoryTextView;

  @NonNull
  public final TextView ticketNumberTextView;

  /**
   * Invoked only by bind, after every lookup has succeeded, so no field is ever null.
   */
  private ItemTicketListBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull RelativeLayout arrowSectionView, @NonNull TextView dateTextView,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView statusTextView,
      @NonNull TextView ticketCategoryTextView, @NonNull TextView ticketNumberTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.arrowSectionView = arrowSectionView;
    this.dateTextView = dateTextView;
    this.relativeLayout = relativeLayout;
    this.statusTextView = statusTextView;
    this.ticketCategoryTextView = ticketCategoryTextView;
    this.ticketNumberTextView = ticketNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row has no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater make matching layout params, while false defers attaching
    // to the explicit addView.
    View root = inflater.inflate(R.layout.item_ticket_list, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent as true must also pass a non-null parent, since addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id and then searches the descendants of rootView. The first
    // null breaks out with that ID still set. For example, if only statusTextView is missing, the
    // first four lookups succeed and the error names R.id.statusTextView.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.arrowSectionView;
      RelativeLayout arrowSectionView = ViewBindings.findChildViewById(rootView, id);
      if (arrowSectionView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.statusTextView;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.ticketCategoryTextView;
      TextView ticketCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryTextView == null) {
        break missingId;
      }

      // The final required lookup. Reaching the constructor means all seven children were found.
      id = R.id.ticketNumberTextView;
      TextView ticketNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemTicketListBinding((LinearLayout) rootView, arrowImageView, arrowSectionView,
          dateTextView, relativeLayout, statusTextView, ticketCategoryTextView, ticketNumberTextView);
    }
    // Reached only through a break; the exception carries the missing view's package:id/name
    // string, not its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
