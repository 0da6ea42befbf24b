/*
 * Binds the web-view player layout to typed fields. Its LinearLayout root is exposed both through
 * getRoot and as mainWebViewContainer. inflate builds the tree and passes its root to bind. bind
 * looks up three views beneath the root and takes the container from the root itself, throwing
 * with the first id it cannot find.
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
import co.lorrefen.study.trend1.yt.YTubePlayerView;

/**
 * Unlike the other two player bindings here, its root is a LinearLayout, so getRoot returns that
 * type.
 */
public final class ActivityWebviewYtPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout;

  /**
   * Refers to the same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final LinearLayout mainWebViewContainer;

  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  @NonNull
  public final YTubePlayerView youtubePlayerView;

  private ActivityWebviewYtPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout linearLayout, @NonNull LinearLayout mainWebViewContainer,
      @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.mainWebViewContainer = mainWebViewContainer;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewYtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewYtPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root; a given parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_webview_yt_player, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewYtPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root view itself is the web view container.
      LinearLayout mainWebViewContainer = (LinearLayout) rootView;

      // findChildViewById searches only below the root, which is why the container above is taken
      // from the root directly rather than looked up.
      id = R.id.youtube_player_loadingOverView;
      RelativeLayout youtubePlayerLoadingOverView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerLoadingOverView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView is cast twice, here and for the container; a root of another type fails at the
      // first cast, just after linearLayout is found.
      return new ActivityWebviewYtPlayerBinding((LinearLayout) rootView, linearLayout,
          mainWebViewContainer, youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // For example, a missing player view gives a message ending in ":id/youtube_player_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
