/*
 * Holds typed references to the views of the exo_player_control_view layout, so callers can reach
 * each playback control without their own lookups. inflate adds the layout's views to a given
 * parent and then binds that parent, so the parent itself becomes the root. bind walks a fixed
 * list of IDs under a root view and builds the holder only when every one is found. The first ID
 * that cannot be found stops the walk and is reported by resource name in a NullPointerException,
 * so a layout lacking any of these views cannot be bound at all.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

/**
 * Instances exist only through bind, so every public field below refers to a view that was
 * actually found under the root.
 */
public final class ExoPlayerControlViewBinding implements ViewBinding {
  /**
   * Typed as plain View because, when built through inflate, this is the parent passed in rather
   * than a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout exoBasicControls;

  @NonNull
  public final FrameLayout exoBottomBar;

  @NonNull
  public final LinearLayout exoCenterControls;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final LinearLayout exoExtraControls;

  @NonNull
  public final HorizontalScrollView exoExtraControlsScrollView;

  @NonNull
  public final ImageButton exoFullscreen;

  @NonNull
  public final ImageButton exoFullscreenButton;

  @NonNull
  public final LinearLayout exoMinimalControls;

  @NonNull
  public final ImageButton exoMinimalFullscreen;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoOverflowHide;

  @NonNull
  public final ImageButton exoOverflowShow;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final View exoProgressPlaceholder;

  @NonNull
  public final ImageButton exoRepeatToggle;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final ImageButton exoShuffle;

  @NonNull
  public final ImageButton exoSubtitle;

  @NonNull
  public final LinearLayout exoTime;

  @NonNull
  public final ImageButton exoVideoQuality;

  @NonNull
  public final ImageButton exoVr;

  private ExoPlayerControlViewBinding(@NonNull View rootView,
      @NonNull LinearLayout exoBasicControls, @NonNull FrameLayout exoBottomBar,
      @NonNull LinearLayout exoCenterControls, @NonNull View exoControlsBackground,
      @NonNull TextView exoDuration, @NonNull LinearLayout exoExtraControls,
      @NonNull HorizontalScrollView exoExtraControlsScrollView, @NonNull ImageButton exoFullscreen,
      @NonNull ImageButton exoFullscreenButton, @NonNull LinearLayout exoMinimalControls,
      @NonNull ImageButton exoMinimalFullscreen, @NonNull ImageButton exoNext,
      @NonNull ImageButton exoOverflowHide, @NonNull ImageButton exoOverflowShow,
      @NonNull ImageButton exoPlayPause, @NonNull TextView exoPosition,
      @NonNull ImageButton exoPrev, @NonNull View exoProgressPlaceholder,
      @NonNull ImageButton exoRepeatToggle, @NonNull ImageButton exoSettings,
      @NonNull ImageButton exoShuffle, @NonNull ImageButton exoSubtitle,
      @NonNull LinearLayout exoTime, @NonNull ImageButton exoVideoQuality, @NonNull ImageButton exoVr) {
    this.rootView = rootView;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoFullscreen = exoFullscreen;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext = exoNext;
    this.exoOverflowHide = exoOverflowHide;
    this.exoOverflowShow = exoOverflowShow;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSettings = exoSettings;
    this.exoShuffle = exoShuffle;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoVideoQuality = exoVideoQuality;
    this.exoVr = exoVr;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind was given; no lookup or inflation happens here.
    return rootView;
  }

  /**
   * The parent is required because the layout's views go straight into it and the parent is what
   * gets bound.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to parent. Its return
    // value is ignored and bind runs on parent, so the lookups cover everything under parent,
    // including views that were already there.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up, so when the block is left early it
        // names the view that was missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the throw at the end. The block
        // cannot complete normally because its last statement returns, so reaching the code after
        // it always means a view was missing.
        missingId: {
            id = R.id.exo_basic_controls;
            // findChildViewById returns null when nothing with this ID is found under rootView.
            // The result is cast to the assignment's type, so a view of another class under this
            // ID fails with a ClassCastException instead of being reported as missing.
            LinearLayout exoBasicControls = ViewBindings.findChildViewById(rootView, id);
            if (exoBasicControls == null) {
                break missingId;
            }

            id = R.id.exo_bottom_bar;
            FrameLayout exoBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (exoBottomBar == null) {
                break missingId;
            }

            id = R.id.exo_center_controls;
            LinearLayout exoCenterControls = ViewBindings.findChildViewById(rootView, id);
            if (exoCenterControls == null) {
                break missingId;
            }

            id = R.id.exo_controls_background;
            View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
            if (exoControlsBackground == null) {
                break missingId;
            }

            id = R.id.exo_duration;
            TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
            if (exoDuration == null) {
                break missingId;
            }

            id = R.id.exo_extra_controls;
            LinearLayout exoExtraControls = ViewBindings.findChildViewById(rootView, id);
            if (exoExtraControls == null) {
                break missingId;
            }

            id = R.id.exo_extra_controls_scroll_view;
            HorizontalScrollView exoExtraControlsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (exoExtraControlsScrollView == null) {
                break missingId;
            }

            // exo_fullscreen and exo_fullscreen_button are separate required IDs; neither lookup
            // can stand in for the other.
            id = R.id.exo_fullscreen;
            ImageButton exoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreen == null) {
                break missingId;
            }

            id = R.id.exo_fullscreen_button;
            ImageButton exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
            if (exoFullscreenButton == null) {
                break missingId;
            }

            id = R.id.exo_minimal_controls;
            LinearLayout exoMinimalControls = ViewBindings.findChildViewById(rootView, id);
            if (exoMinimalControls == null) {
                break missingId;
            }

            // exo_minimal_fullscreen is a third fullscreen button, and it is required just like
            // the two above.
            id = R.id.exo_minimal_fullscreen;
            ImageButton exoMinimalFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (exoMinimalFullscreen == null) {
                break missingId;
            }

            id = R.id.exo_next;
            ImageButton exoNext = ViewBindings.findChildViewById(rootView, id);
            if (exoNext == null) {
                break missingId;
            }

            id = R.id.exo_overflow_hide;
            ImageButton exoOverflowHide = ViewBindings.findChildViewById(rootView, id);
            if (exoOverflowHide == null) {
                break missingId;
            }

            id = R.id.exo_overflow_show;
            ImageButton exoOverflowShow = ViewBindings.findChildViewById(rootView, id);
            if (exoOverflowShow == null) {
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

            id = R.id.exo_progress_placeholder;
            View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (exoProgressPlaceholder == null) {
                break missingId;
            }

            id = R.id.exo_repeat_toggle;
            ImageButton exoRepeatToggle = ViewBindings.findChildViewById(rootView, id);
            if (exoRepeatToggle == null) {
                break missingId;
            }

            id = R.id.exo_settings;
            ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
            if (exoSettings == null) {
                break missingId;
            }

            id = R.id.exo_shuffle;
            ImageButton exoShuffle = ViewBindings.findChildViewById(rootView, id);
            if (exoShuffle == null) {
                break missingId;
            }

            id = R.id.exo_subtitle;
            ImageButton exoSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (exoSubtitle == null) {
                break missingId;
            }

            id = R.id.exo_time;
            LinearLayout exoTime = ViewBindings.findChildViewById(rootView, id);
            if (exoTime == null) {
                break missingId;
            }

            id = R.id.exo_video_quality;
            ImageButton exoVideoQuality = ViewBindings.findChildViewById(rootView, id);
            if (exoVideoQuality == null) {
                break missingId;
            }

            // This is the last check. If only exo_vr is absent, the 24 earlier lookups still run
            // before the exception is thrown.
            id = R.id.exo_vr;
            ImageButton exoVr = ViewBindings.findChildViewById(rootView, id);
            if (exoVr == null) {
                break missingId;
            }

            // Reached only when all 25 lookups returned non-null. The arguments must follow the
            // constructor's parameter order exactly, since many share the ImageButton type and a
            // swap would still compile.
            return new ExoPlayerControlViewBinding(rootView, exoBasicControls, exoBottomBar,
                    exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
                    exoExtraControlsScrollView, exoFullscreen, exoFullscreenButton, exoMinimalControls,
                    exoMinimalFullscreen, exoNext, exoOverflowHide, exoOverflowShow, exoPlayPause,
                    exoPosition, exoPrev, exoProgressPlaceholder, exoRepeatToggle, exoSettings,
                    exoShuffle, exoSubtitle, exoTime, exoVideoQuality, exoVr);
        }
        // getResourceName turns the integer ID into its full resource name. If exo_shuffle were
        // the first missing view, the message would end in id/exo_shuffle rather than show a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
