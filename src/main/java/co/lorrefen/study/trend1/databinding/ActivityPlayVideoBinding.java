/*
 * Binds R.layout.activity_play_video: a LinearLayout root with back, fullscreen and
 * exit-fullscreen image views and a single event WebView. inflate builds the tree and passes its
 * root to bind. bind looks up the four children in order, then builds the holder or throws with
 * the first missing id's resource name.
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

public final class ActivityPlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final WebView eventViewWebView;

  @NonNull
  public final ImageView fullscreenButton;

  @NonNull
  public final ImageView fullscreenExitButton;

  private ActivityPlayVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull WebView eventViewWebView, @NonNull ImageView fullscreenButton,
      @NonNull ImageView fullscreenExitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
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
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false makes inflate return the layout's own root. The explicit addView is the only
    // attachment.
    View root = inflater.inflate(R.layout.activity_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names exactly the view that was not
      // found.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.eventViewWebView;
      // The result is cast to WebView, so a different view type under this id throws
      // ClassCastException instead of reaching the missing-view path.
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

      // This is reached only when all four lookups succeed. A root that isn't a LinearLayout
      // throws ClassCastException here.
      return new ActivityPlayVideoBinding((LinearLayout) rootView, backButton, eventViewWebView,
          fullscreenButton, fullscreenExitButton);
    }
    // The resource name of the missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
