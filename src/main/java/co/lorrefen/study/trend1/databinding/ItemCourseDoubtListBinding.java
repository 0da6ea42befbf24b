/*
 * Binds the doubt list item layout, exposing an arrow image and its section, date, status,
 * category and number text views, and a RelativeLayout, all under a LinearLayout root. The inflate
 * overloads build the tree and pass the root to bind, which looks up all seven children in a fixed
 * order. Only when every lookup succeeds is the binding built. The first failed lookup stops the
 * search, and its id's resource name is thrown in a NullPointerException.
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

public final class ItemCourseDoubtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout arrowSectionView;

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

  private ItemCourseDoubtListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RelativeLayout arrowSectionView,
      @NonNull TextView dateTextView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView statusTextView, @NonNull TextView ticketCategoryTextView,
      @NonNull TextView ticketNumberTextView) {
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
  public static ItemCourseDoubtListBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form gives the root no parent layout params and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDoubtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it supply layout params while returning the item's own
    // root; manual attachment follows.
    View root = inflater.inflate(R.layout.item_course_doubt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDoubtListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The order of lookups decides which id is reported when several children are absent: only the
    // first, for example arrowImageView before any later one, reaches the message.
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

      // relativeLayout and arrowSectionView are both RelativeLayout and are matched only by id, so
      // the ids in the layout alone decide which container lands in which field.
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

      id = R.id.ticketNumberTextView;
      TextView ticketNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNumberTextView == null) {
        break missingId;
      }

      // Every child field is non-null here, which matches the @NonNull annotations on the fields.
      return new ItemCourseDoubtListBinding((LinearLayout) rootView, arrowImageView,
          arrowSectionView, dateTextView, relativeLayout, statusTextView, ticketCategoryTextView,
          ticketNumberTextView);
    }
    // The message carries the full resource name, such as package:id/dateTextView when
    // dateTextView is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
