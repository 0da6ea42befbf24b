/*
 * Wraps the inflated activity_ebook layout and gives typed access to its RelativeLayout root and
 * its single RecyclerView. Both inflate overloads end in bind. bind can also be called directly on
 * a view that is already inflated. The private constructor is reached only through bind.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityEbookBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final RecyclerView pdfRecyclerView;
private ActivityEbookBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView pdfRecyclerView) {
  this.rootView = rootView;
  this.pdfRecyclerView = pdfRecyclerView;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityEbookBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityEbookBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent is passed even though attaching waits, so the inflater can build the root's layout
  // params from it. With attachToParent true and a null parent, addView throws.
  View root = inflater.inflate(R.layout.activity_ebook, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityEbookBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  missingId: {
    id = R.id.pdfRecyclerView;
    RecyclerView pdfRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (pdfRecyclerView == null) {
      break missingId;
    }
    // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
    return new ActivityEbookBinding((RelativeLayout) rootView, pdfRecyclerView);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
