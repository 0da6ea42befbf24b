/*
 * Binds the top-students player layout to typed fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up a container, a loading overlay view
 * and the YTubePlayerView under that root, and keeps the references for callers. Each lookup must
 * succeed, or bind throws instead of returning a partial binding.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

/**
 * Instances come only from bind, because the constructor is private, so a binding never holds a
 * null view.
 */
public final class ActivityWebviewTopStudentsYtPlayerBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout in bind and handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  @NonNull
  public final YTubePlayerView youtubePlayerView;

  private ActivityWebviewTopStudentsYtPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout linearLayout,
      @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewTopStudentsYtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewTopStudentsYtPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root even when a parent is given, so bind
    // always receives the root; the parent only supplies fitting layout params.
    View root = inflater.inflate(R.layout.activity_webview_top_students_yt_player, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewTopStudentsYtPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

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

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityWebviewTopStudentsYtPlayerBinding((RelativeLayout) rootView, linearLayout,
          youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // Turns the id of the first missing view into its full resource name; for example, a missing
    // overlay gives a message ending in ":id/youtube_player_loadingOverView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
