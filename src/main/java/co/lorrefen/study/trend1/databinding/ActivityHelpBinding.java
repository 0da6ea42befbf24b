/*
 * Binds the activity_help layout: a RelativeLayout root with two ImageViews, two TextViews and two
 * LinearLayouts, exposed as final fields. Inflation always ends in bind. bind checks six ids in
 * order and constructs the binding only if all are found, so every public field is non-null for as
 * long as the binding exists.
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

public final class ActivityHelpBinding implements ViewBinding {
@NonNull
private final RelativeLayout rootView;
@NonNull
public final ImageView copyButton;
@NonNull
public final ImageView copyButton2;
/**
 * Both number views are plain TextViews. This class sets no text on them.
 */
@NonNull
public final TextView helpMobileNumberTextView;
@NonNull
public final TextView helpMobileNumberTextView2;
@NonNull
public final LinearLayout whatsappButton;
@NonNull
public final LinearLayout whatsappButton1;
private ActivityHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView copyButton,
    @NonNull ImageView copyButton2, @NonNull TextView helpMobileNumberTextView,
    @NonNull TextView helpMobileNumberTextView2, @NonNull LinearLayout whatsappButton,
    @NonNull LinearLayout whatsappButton1) {
  this.rootView = rootView;
  this.copyButton = copyButton;
  this.copyButton2 = copyButton2;
  this.helpMobileNumberTextView = helpMobileNumberTextView;
  this.helpMobileNumberTextView2 = helpMobileNumberTextView2;
  this.whatsappButton = whatsappButton;
  this.whatsappButton1 = whatsappButton1;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
  // Passes a null parent and no attachment, so the root is built without layout params from a
  // container.
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only feeds layout params to the inflater here. Attaching is left to the addView
  // call below, which needs a non-null parent when attachToParent is true.
  View root = inflater.inflate(R.layout.activity_help, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityHelpBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  // Checks run in the order copyButton, copyButton2, helpMobileNumberTextView,
  // helpMobileNumberTextView2, whatsappButton, whatsappButton1. If copyButton2 and whatsappButton1
  // are both absent, only copyButton2 is reported, because the first miss leaves the block.
  missingId: {
    id = R.id.copyButton;
    ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
    if (copyButton == null) {
      break missingId;
    }
    id = R.id.copyButton2;
    ImageView copyButton2 = ViewBindings.findChildViewById(rootView, id);
    if (copyButton2 == null) {
      break missingId;
    }
    id = R.id.helpMobileNumberTextView;
    TextView helpMobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
    if (helpMobileNumberTextView == null) {
      break missingId;
    }
    id = R.id.helpMobileNumberTextView2;
    TextView helpMobileNumberTextView2 = ViewBindings.findChildViewById(rootView, id);
    if (helpMobileNumberTextView2 == null) {
      break missingId;
    }
    id = R.id.whatsappButton;
    LinearLayout whatsappButton = ViewBindings.findChildViewById(rootView, id);
    if (whatsappButton == null) {
      break missingId;
    }
    id = R.id.whatsappButton1;
    LinearLayout whatsappButton1 = ViewBindings.findChildViewById(rootView, id);
    if (whatsappButton1 == null) {
      break missingId;
    }
    // The cast requires a RelativeLayout root and throws ClassCastException for any other type.
    return new ActivityHelpBinding((RelativeLayout) rootView, copyButton, copyButton2,
        helpMobileNumberTextView, helpMobileNumberTextView2, whatsappButton, whatsappButton1);
  }
  // id still holds the last id tried, which is the missing one. getResourceName turns it into the
  // full resource name appended to the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
