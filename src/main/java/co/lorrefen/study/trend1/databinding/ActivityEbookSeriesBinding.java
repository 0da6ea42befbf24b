/*
 * Binds the activity_ebook_series layout, a LinearLayout root with three RelativeLayout children,
 * to typed final fields. inflate builds the view tree and hands it to bind. bind resolves all
 * three children before constructing the binding, so an instance never holds a null view field.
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

public final class ActivityEbookSeriesBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;
@NonNull
public final RelativeLayout allEBookSeriesButton;
@NonNull
public final RelativeLayout freeEBookSeriesButton;
@NonNull
public final RelativeLayout myEBookSeriesButton;
private ActivityEbookSeriesBinding(@NonNull LinearLayout rootView,
    @NonNull RelativeLayout allEBookSeriesButton,
    @NonNull RelativeLayout freeEBookSeriesButton,
    @NonNull RelativeLayout myEBookSeriesButton) {
  this.rootView = rootView;
  this.allEBookSeriesButton = allEBookSeriesButton;
  this.freeEBookSeriesButton = freeEBookSeriesButton;
  this.myEBookSeriesButton = myEBookSeriesButton;
}
@Override
@NonNull
public LinearLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityEbookSeriesBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityEbookSeriesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // Here the parent only supplies layout params. The view is added by hand below, so it is
  // attached once, after inflation and before binding.
  View root = inflater.inflate(R.layout.activity_ebook_series, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityEbookSeriesBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  // The three lookups run in the order all, free, my. A layout missing both the free and the my
  // view reports only freeEBookSeriesButton, because the first miss breaks out.
  missingId: {
    id = R.id.allEBookSeriesButton;
    RelativeLayout allEBookSeriesButton = ViewBindings.findChildViewById(rootView, id);
    if (allEBookSeriesButton == null) {
      break missingId;
    }
    id = R.id.freeEBookSeriesButton;
    RelativeLayout freeEBookSeriesButton = ViewBindings.findChildViewById(rootView, id);
    if (freeEBookSeriesButton == null) {
      break missingId;
    }
    id = R.id.myEBookSeriesButton;
    RelativeLayout myEBookSeriesButton = ViewBindings.findChildViewById(rootView, id);
    if (myEBookSeriesButton == null) {
      break missingId;
    }
    // The root must be a LinearLayout. Any other root type throws ClassCastException here instead
    // of the missing-view error.
    return new ActivityEbookSeriesBinding((LinearLayout) rootView, allEBookSeriesButton,
        freeEBookSeriesButton, myEBookSeriesButton);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
