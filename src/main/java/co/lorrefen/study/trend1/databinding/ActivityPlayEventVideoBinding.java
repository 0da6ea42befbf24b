/*
 * Binds R.layout.activity_play_event_video: a LinearLayout root with back, fullscreen and
 * exit-fullscreen image views and two WebViews, one for the event and one for comments. inflate
 * builds the tree and calls bind. bind resolves the five children in order and either builds the
 * holder or throws with the first missing id's resource name. It differs from
 * ActivityPlayVideoBinding only by the comments WebView.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityPlayEventVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView commentsViewWebView;

  @NonNull
  public final WebView eventViewWebView;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView fullscreenExitButton;

  private ActivityPlayEventVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull WebView commentsViewWebView,
      @NonNull WebView eventViewWebView, @NonNull ImageView fullscreenButton,
      @NonNull ImageView fullscreenExitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.commentsViewWebView = commentsViewWebView;
    this.eventViewWebView = eventViewWebView;
    this.fullscreenButton = fullscreenButton;
    this.fullscreenExitButton = fullscreenExitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayEventVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayEventVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root, which bind needs. addView attaches it
    // only on request.
    View root = inflater.inflate(R.layout.activity_play_event_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayEventVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in a fixed order, starting with the back button, so when several ids are
      // absent the earliest one in this order is reported.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.commentsViewWebView;
      // The comments WebView is required here, so a layout without it fails to bind even though
      // ActivityPlayVideoBinding works without one.
      WebView commentsViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (commentsViewWebView == null) {
        break missingId;
      }

      id = R.id.eventViewWebView;
      WebView eventViewWebView = ViewBindings.findChildViewById(rootView, id);
      if (eventViewWebView == null) {
        break missingId;
      }

      id = R.id.fullscreenButton;
      ImageView fullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenButton == null) {
        break missingId;
      }

      id = R.id.fullscreenExitButton;
      ImageView fullscreenExitButton = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenExitButton == null) {
        break missingId;
      }

      // This is reached only when all five lookups are non-null. The cast requires a LinearLayout
      // root.
      return new ActivityPlayEventVideoBinding((LinearLayout) rootView, backButton,
          commentsViewWebView, eventViewWebView, fullscreenButton, fullscreenExitButton);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
