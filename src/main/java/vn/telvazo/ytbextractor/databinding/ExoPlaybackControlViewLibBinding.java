/*
 * Holds final, typed references to the nineteen required child views of the
 * exo_playback_control_view_lib layout, which all sit under one RelativeLayout root. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind can also
 * take a tree that was inflated elsewhere. It finds each child by ID and hands them all to the
 * private constructor. If any child is absent, no binding is built and a NullPointerException
 * names the first missing ID.
 */
package vn.telvazo.ytbextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.telvazo.ytbextractor.ExtendedTimeBar;
import vn.telvazo.ytbextractor.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every public field is
 * final and non-null once bind has returned.
 */
public final class ExoPlaybackControlViewLibBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, whose return type
   * narrows ViewBinding's View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView artworkThumbnail;

  @NonNull
  public final ImageButton bottomPlayPauseButton;

  @NonNull
  public final ImageView buttonFullScreen;

  @NonNull
  public final ImageView buttonSelectQuality;

  @NonNull
  public final ImageButton centerForward10Button;

  @NonNull
  public final ImageButton centerRewind10Button;

  @NonNull
  public final LinearLayout durationAndLiveContainer;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  /**
   * Looked up as ExtendedTimeBar, so the layout must declare that class or a subclass at this ID,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ExtendedTimeBar exoProgress;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final RelativeLayout layoutPlayerControllerBottom;

  @NonNull
  public final RelativeLayout layoutTimeBar;

  @NonNull
  public final TextView liveIndicator;

  @NonNull
  public final TextView playbackSpeedButton;

  /**
   * Private, so a binding can only be built through bind, which has already checked that every
   * argument is non-null; the constructor just stores the references.
   */
  private ExoPlaybackControlViewLibBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView artworkThumbnail, @NonNull ImageButton bottomPlayPauseButton,
      @NonNull ImageView buttonFullScreen, @NonNull ImageView buttonSelectQuality,
      @NonNull ImageButton centerForward10Button, @NonNull ImageButton centerRewind10Button,
      @NonNull LinearLayout durationAndLiveContainer, @NonNull TextView exoDuration,
      @NonNull ImageButton exoNext, @NonNull ImageButton exoPlayPause,
      @NonNull TextView exoPosition, @NonNull ImageButton exoPrev,
      @NonNull ExtendedTimeBar exoProgress, @NonNull ImageButton exoRepeatToggle,
      @NonNull ImageButton exoShuffle, @NonNull RelativeLayout layoutPlayerControllerBottom,
      @NonNull RelativeLayout layoutTimeBar, @NonNull TextView liveIndicator,
      @NonNull TextView playbackSpeedButton) {
    this.rootView = rootView;
    this.artworkThumbnail = artworkThumbnail;
    this.bottomPlayPauseButton = bottomPlayPauseButton;
    this.buttonFullScreen = buttonFullScreen;
    this.buttonSelectQuality = buttonSelectQuality;
    this.centerForward10Button = centerForward10Button;
    this.centerRewind10Button = centerRewind10Button;
    this.durationAndLiveContainer = durationAndLiveContainer;
    this.exoDuration = exoDuration;
    this.exoNext = exoNext;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoShuffle = exoShuffle;
    this.layoutPlayerControllerBottom = layoutPlayerControllerBottom;
    this.layoutTimeBar = layoutTimeBar;
    this.liveIndicator = liveIndicator;
    this.playbackSpeedButton = playbackSpeedButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it itself.
   */
  @NonNull
  public static ExoPlaybackControlViewLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params and the inflater returns the
    // layout's own root rather than parent; attaching is done below by hand.
    View root = inflater.inflate(R.layout.exo_playback_control_view_lib, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only ones made by inflate; rootView must be a
   * RelativeLayout, because it is cast to one when the binding is built.
   */
  @NonNull
  public static ExoPlaybackControlViewLibBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, after an early break, it still holds the ID that
      // failed; for example, if exo_next is absent, id equals R.id.exo_next when control reaches
      // the throw.
      id = R.id.artworkThumbnail;
      ImageView artworkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (artworkThumbnail == null) {
        break missingId;
      }

      id = R.id.bottom_play_pause_button;
      ImageButton bottomPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.buttonFullScreen;
      ImageView buttonFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonFullScreen == null) {
        break missingId;
      }

      id = R.id.buttonSelectQuality;
      ImageView buttonSelectQuality = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectQuality == null) {
        break missingId;
      }

      id = R.id.center_forward_10_button;
      ImageButton centerForward10Button = ViewBindings.findChildViewById(rootView, id);
      if (centerForward10Button == null) {
        break missingId;
      }

      id = R.id.center_rewind_10_button;
      ImageButton centerRewind10Button = ViewBindings.findChildViewById(rootView, id);
      if (centerRewind10Button == null) {
        break missingId;
      }

      id = R.id.durationAndLiveContainer;
      LinearLayout durationAndLiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (durationAndLiveContainer == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      ExtendedTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
      if (exoShuffle == null) {
        break missingId;
      }

      id = R.id.layoutPlayerControllerBottom;
      RelativeLayout layoutPlayerControllerBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayerControllerBottom == null) {
        break missingId;
      }

      id = R.id.layoutTimeBar;
      RelativeLayout layoutTimeBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBar == null) {
        break missingId;
      }

      id = R.id.live_indicator;
      TextView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.playback_speed_button;
      TextView playbackSpeedButton = ViewBindings.findChildViewById(rootView, id);
      if (playbackSpeedButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // the tree's root is not a RelativeLayout.
      return new ExoPlaybackControlViewLibBinding((RelativeLayout) rootView, artworkThumbnail,
          bottomPlayPauseButton, buttonFullScreen, buttonSelectQuality, centerForward10Button,
          centerRewind10Button, durationAndLiveContainer, exoDuration, exoNext, exoPlayPause,
          exoPosition, exoPrev, exoProgress, exoRepeatToggle, exoShuffle,
          layoutPlayerControllerBottom, layoutTimeBar, liveIndicator, playbackSpeedButton);
    }
    // Runs only after a break; getResourceName turns the numeric ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
