/*
 * Holds typed references to the dialog_content_expired layout: title and message texts, close and
 * view-download buttons, and nested pdf and video content containers inside a card. The root is a
 * RelativeLayout, so getRoot and the root-typed fields use that type. inflate builds the tree and
 * calls bind. bind fetches thirteen child views by id in a fixed order and throws on the first one
 * absent, so a built instance has every field set.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class DialogContentExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLayoutHolder;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout ddd;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout pdfContentLayout;

  @NonNull
  public final LinearLayout pdfMainContentLayout;

  @NonNull
  public final RelativeLayout rootVoew;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final LinearLayout videoContentLayout;

  @NonNull
  public final LinearLayout videoMainContentLayout;

  @NonNull
  public final Button viewDownloadButton;

  private DialogContentExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLayoutHolder, @NonNull CardView cardview,
      @NonNull Button closeButton, @NonNull LinearLayout contentLayout, @NonNull RelativeLayout ddd,
      @NonNull TextView messageTextView, @NonNull LinearLayout pdfContentLayout,
      @NonNull LinearLayout pdfMainContentLayout, @NonNull RelativeLayout rootVoew,
      @NonNull TextView titleTextView, @NonNull LinearLayout videoContentLayout,
      @NonNull LinearLayout videoMainContentLayout, @NonNull Button viewDownloadButton) {
    this.rootView = rootView;
    this.buttonLayoutHolder = buttonLayoutHolder;
    this.cardview = cardview;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.ddd = ddd;
    this.messageTextView = messageTextView;
    this.pdfContentLayout = pdfContentLayout;
    this.pdfMainContentLayout = pdfMainContentLayout;
    this.rootVoew = rootVoew;
    this.titleTextView = titleTextView;
    this.videoContentLayout = videoContentLayout;
    this.videoMainContentLayout = videoMainContentLayout;
    this.viewDownloadButton = viewDownloadButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back; a LayoutParams object is still built from
    // parent when one is given.
    View root = inflater.inflate(R.layout.dialog_content_expired, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentExpiredBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below sets id before searching, so a break leaves id on the view that was
    // missing. With several absent, the first in this order is the one reported.
    missingId: {
      id = R.id.buttonLayoutHolder;
      // A rootView that is not a ViewGroup makes this lookup return null, so the error then names
      // buttonLayoutHolder.
      LinearLayout buttonLayoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayoutHolder == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ddd;
      RelativeLayout ddd = ViewBindings.findChildViewById(rootView, id);
      if (ddd == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.pdfContentLayout;
      LinearLayout pdfContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfContentLayout == null) {
        break missingId;
      }

      id = R.id.pdfMainContentLayout;
      LinearLayout pdfMainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfMainContentLayout == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper skips the root. The cast sits mid-sequence, so a
      // root of another type throws ClassCastException before titleTextView and the later ids are
      // checked.
      RelativeLayout rootVoew = (RelativeLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.videoContentLayout;
      LinearLayout videoContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoContentLayout == null) {
        break missingId;
      }

      id = R.id.videoMainContentLayout;
      LinearLayout videoMainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMainContentLayout == null) {
        break missingId;
      }

      id = R.id.viewDownloadButton;
      Button viewDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadButton == null) {
        break missingId;
      }

      // The same root object fills both the private root field and rootVoew.
      return new DialogContentExpiredBinding((RelativeLayout) rootView, buttonLayoutHolder, cardview,
          closeButton, contentLayout, ddd, messageTextView, pdfContentLayout, pdfMainContentLayout,
          rootVoew, titleTextView, videoContentLayout, videoMainContentLayout, viewDownloadButton);
    }
    // Resolves the failed id to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
