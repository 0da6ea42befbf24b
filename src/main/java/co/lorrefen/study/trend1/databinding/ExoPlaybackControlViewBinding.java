/*
 * Gives typed access to the playback control layout, a RelativeLayout root. It carries play,
 * pause, rewind and fast-forward buttons, position and duration text, a seek bar, fullscreen,
 * playback-speed and quality controls, and a live label. inflate builds the tree and delegates to
 * bind, which checks thirteen children by id and throws on the first one missing. The root appears
 * twice in the result, as the private rootView returned by getRoot and as the public exoController
 * field, so both name the same object.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root. bind fills it from the cast root view rather than from an id lookup.
   */
  @NonNull
  public final RelativeLayout exoController;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageButton exoFfwd;

  @NonNull
  public final FrameLayout exoFullscreenButton;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final SeekBar exoProgress;

  @NonNull
  public final ImageButton exoRew;

  @NonNull
  public final ImageView ivPlaybackspeed;

  @NonNull
  public final RelativeLayout ivPlaybackspeedLayout;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final ImageView qualityButton;

  private ExoPlaybackControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout exoController, @NonNull TextView exoDuration,
      @NonNull ImageButton exoFfwd, @NonNull FrameLayout exoFullscreenButton,
      @NonNull ImageView exoFullscreenIcon, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay, @NonNull TextView exoPosition, @NonNull SeekBar exoProgress,
      @NonNull ImageButton exoRew, @NonNull ImageView ivPlaybackspeed,
      @NonNull RelativeLayout ivPlaybackspeedLayout, @NonNull TextView liveTextView,
      @NonNull ImageView qualityButton) {
    this.rootView = rootView;
    this.exoController = exoController;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.ivPlaybackspeed = ivPlaybackspeed;
    this.ivPlaybackspeedLayout = ivPlaybackspeedLayout;
    this.liveTextView = liveTextView;
    this.qualityButton = qualityButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the control tree is returned on its own for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The parent only provides layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    // Calling with true and a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException and no missing-id message is built.
    RelativeLayout rootview = (RelativeLayout) rootView;
    // Updated before every lookup, so the throw below reports exactly the id that returned null.
    int id;
    missingId: {
      // The thirteen checks run in this order. For example, if both exo_rew and quality_button are
      // absent, the message names exo_rew because its break is reached first.
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_button;
      FrameLayout exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      SeekBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.iv_playbackspeed;
      ImageView ivPlaybackspeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackspeed == null) {
        break missingId;
      }

      id = R.id.iv_playbackspeedLayout;
      RelativeLayout ivPlaybackspeedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaybackspeedLayout == null) {
        break missingId;
      }

      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.id.quality_button;
      ImageView qualityButton = ViewBindings.findChildViewById(rootView, id);
      if (qualityButton == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same view. rootView and rootview go into the
      // rootView and exoController slots.
      return new ExoPlaybackControlViewBinding((RelativeLayout) rootView, rootview, exoDuration,
          exoFfwd, exoFullscreenButton, exoFullscreenIcon, exoPause, exoPlay, exoPosition,
          exoProgress, exoRew, ivPlaybackspeed, ivPlaybackspeedLayout, liveTextView, qualityButton);
    }
    // Reached only by a break. getResourceName gives the readable resource name of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
