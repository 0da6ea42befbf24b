/*
 * Wraps the inflated activity_ebook_list layout, exposing its RelativeLayout root, a RecyclerView
 * and a ProgressBar as final fields. Both inflate overloads pass the new tree to bind. bind looks
 * up each child by id in a fixed order and calls the private constructor only when every lookup
 * succeeds.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityEbookListBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final RecyclerView courseRecyclerView;
@NonNull
public final ProgressBar progressBar;
private ActivityEbookListBinding(@NonNull RelativeLayout rootView,
    @NonNull RecyclerView courseRecyclerView, @NonNull ProgressBar progressBar) {
  this.rootView = rootView;
  this.courseRecyclerView = courseRecyclerView;
  this.progressBar = progressBar;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater) {
  // Inflates with no parent and no attachment, so the root gets no layout params from a container.
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityEbookListBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  View root = inflater.inflate(R.layout.activity_ebook_list, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityEbookListBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  // Lookups run in field order and stop at the first miss. For example, if courseRecyclerView is
  // found but progressBar is not, id still holds R.id.progressBar, and the exception names only
  // that view.
  missingId: {
    id = R.id.courseRecyclerView;
    RecyclerView courseRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (courseRecyclerView == null) {
      break missingId;
    }
    id = R.id.progressBar;
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    return new ActivityEbookListBinding((RelativeLayout) rootView, courseRecyclerView,
        progressBar);
  }
  // Reached only through a break. getResourceName turns the int id into its full resource name for
  // the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
