/*
 * Binds the exo_player layout, a LinearLayout root that contains a SimpleExoPlayerView, a media
 * frame, a progress bar, an exit area and a toolbar. inflate creates the tree and calls bind,
 * which looks up five children by id and throws on the first missing one. The root is stored both
 * as the private rootView and as the public mainExoPlayerContainer.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public final class ExoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleExoPlayerView exoplayer;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final LinearLayout mainExoPlayerContainer;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeExitApp;

  @NonNull
  public final RelativeLayout toolbar;

  private ExoPlayerBinding(@NonNull LinearLayout rootView, @NonNull SimpleExoPlayerView exoplayer,
      @NonNull LinearLayout mainExoPlayerContainer, @NonNull FrameLayout mainMediaFrame,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeExitApp,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.exoplayer = exoplayer;
    this.mainExoPlayerContainer = mainExoPlayerContainer;
    this.mainMediaFrame = mainMediaFrame;
    this.progressBar = progressBar;
    this.relativeExitApp = relativeExitApp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The caller's flag is applied by the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exoplayer is checked before the root cast, so if it is missing the NullPointerException is
      // thrown even when the root is not a LinearLayout.
      id = R.id.exoplayer;
      SimpleExoPlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, and this cast throws ClassCastException
      // if the root is another type.
      LinearLayout mainExoPlayerContainer = (LinearLayout) rootView;

      id = R.id.main_media_frame;
      FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainMediaFrame == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.relativeExitApp;
      RelativeLayout relativeExitApp = ViewBindings.findChildViewById(rootView, id);
      if (relativeExitApp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and mainExoPlayerContainer receive the same object.
      return new ExoPlayerBinding((LinearLayout) rootView, exoplayer, mainExoPlayerContainer,
          mainMediaFrame, progressBar, relativeExitApp, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
