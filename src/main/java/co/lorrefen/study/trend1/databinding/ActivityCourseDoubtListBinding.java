/*
 * Binds the two required children of the activity_course_doubt_list layout, a TextView and a
 * RecyclerView under a RelativeLayout root, to typed fields. inflate builds the tree and passes it
 * to bind, which returns a binding only when both ids resolve and otherwise throws with the name
 * of the missing id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityCourseDoubtListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTicketButton;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  private ActivityCourseDoubtListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTicketButton, @NonNull RecyclerView ticketRecyclerView) {
    this.rootView = rootView;
    this.addTicketButton = addTicketButton;
    this.ticketRecyclerView = ticketRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDoubtListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDoubtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated root rather than the parent;
    // attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_doubt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDoubtListBinding bind(@NonNull View rootView) {
    int id;
    // If addTicketButton is missing, id stays R.id.addTicketButton for the error message and
    // ticketRecyclerView is never searched.
    missingId: {
      id = R.id.addTicketButton;
      TextView addTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (addTicketButton == null) {
        break missingId;
      }

      id = R.id.ticketRecyclerView;
      RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerView == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the root passed to bind to be that type.
      return new ActivityCourseDoubtListBinding((RelativeLayout) rootView, addTicketButton,
          ticketRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
