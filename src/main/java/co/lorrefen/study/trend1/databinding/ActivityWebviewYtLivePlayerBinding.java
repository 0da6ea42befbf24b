/*
 * Binds the live-player layout to fourteen typed fields, covering comment views, a poll counter
 * and floating view, a title row, containers and the YTubePlayerView. inflate creates the view
 * tree and passes its root to bind. bind looks each view up beneath the root in a fixed order and
 * builds the binding only once all fourteen are found. The first failed lookup stops the search,
 * and bind throws naming that id, so callers never get a binding with a null view. Callers reach
 * each view through the public final fields and the root through getRoot.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.widget.MovableFloatingRelativeView;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

/**
 * All fields are final and set once by the private constructor, so the view references stay fixed
 * for the binding's life.
 */
public final class ActivityWebviewYtLivePlayerBinding implements ViewBinding {
  /**
   * Root of the layout; bind fills it by casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final RelativeLayout linearLayout;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final TextView pollCounterTextView;

  @NonNull
  public final MovableFloatingRelativeView pollFloatingButton;

  @NonNull
  public final RelativeLayout relativeExitApp;

  @NonNull
  public final RelativeLayout sendCommentButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  @NonNull
  public final YTubePlayerView youtubePlayerView;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityWebviewYtLivePlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull EditText commentEditText,
      @NonNull RelativeLayout commentLayout, @NonNull RecyclerView commentRecyclerView,
      @NonNull RelativeLayout linearLayout, @NonNull ProgressBar messageProgressBar,
      @NonNull TextView pollCounterTextView, @NonNull MovableFloatingRelativeView pollFloatingButton,
      @NonNull RelativeLayout relativeExitApp, @NonNull RelativeLayout sendCommentButton,
      @NonNull LinearLayout titleLayout, @NonNull TextView videoTitle,
      @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.linearLayout = linearLayout;
    this.messageProgressBar = messageProgressBar;
    this.pollCounterTextView = pollCounterTextView;
    this.pollFloatingButton = pollFloatingButton;
    this.relativeExitApp = relativeExitApp;
    this.sendCommentButton = sendCommentButton;
    this.titleLayout = titleLayout;
    this.videoTitle = videoTitle;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewYtLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and nothing is attached; the caller
    // adds getRoot itself later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewYtLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root even when a parent is passed; the parent
    // is used only to build matching layout params.
    View root = inflater.inflate(R.layout.activity_webview_yt_live_player, parent, false);
    // When the flag is true the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewYtLivePlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the error names only the
      // first; for example, bottomContainer is reported before commentEditText.
      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentRecyclerView;
      RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.messageProgressBar;
      ProgressBar messageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (messageProgressBar == null) {
        break missingId;
      }

      id = R.id.pollCounterTextView;
      TextView pollCounterTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollCounterTextView == null) {
        break missingId;
      }

      id = R.id.pollFloatingButton;
      // The found view is cast to MovableFloatingRelativeView on assignment, so a layout with a
      // different view class under this id throws ClassCastException rather than the missing-view
      // error.
      MovableFloatingRelativeView pollFloatingButton = ViewBindings.findChildViewById(rootView, id);
      if (pollFloatingButton == null) {
        break missingId;
      }

      id = R.id.relativeExitApp;
      RelativeLayout relativeExitApp = ViewBindings.findChildViewById(rootView, id);
      if (relativeExitApp == null) {
        break missingId;
      }

      id = R.id.sendCommentButton;
      RelativeLayout sendCommentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendCommentButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.youtube_player_loadingOverView;
      RelativeLayout youtubePlayerLoadingOverView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerLoadingOverView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fourteen views were found.
      id = R.id.youtube_player_view;
      YTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout for this cast; a root of another type throws
      // ClassCastException even after every lookup has succeeded.
      return new ActivityWebviewYtLivePlayerBinding((RelativeLayout) rootView, bottomContainer,
          commentEditText, commentLayout, commentRecyclerView, linearLayout, messageProgressBar,
          pollCounterTextView, pollFloatingButton, relativeExitApp, sendCommentButton, titleLayout,
          videoTitle, youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, a
    // missing commentEditText yields a message ending in ":id/commentEditText".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so a missing view surfaces at bind time instead of
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
