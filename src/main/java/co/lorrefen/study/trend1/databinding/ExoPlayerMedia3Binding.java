/*
 * Binds the exo_player_media3 layout, whose root is a LinearLayout, and exposes the player frames,
 * toolbar and exit area as typed fields. inflate creates the layout, optionally attaches it, and
 * passes the root to bind. bind looks up four IDs in order and throws a NullPointerException
 * naming the first one missing.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ExoPlayerMedia3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutPlayer;

  @NonNull
  public final FrameLayout mainMediaFrame;

  /**
   * The same object as rootView; it is taken from the cast root rather than from an ID lookup, so
   * it can never be the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout mainVideoContainer;

  @NonNull
  public final RelativeLayout relativeExitApp;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private; only bind constructs it, once every lookup has succeeded.
   */
  private ExoPlayerMedia3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutPlayer, @NonNull FrameLayout mainMediaFrame,
      @NonNull LinearLayout mainVideoContainer, @NonNull RelativeLayout relativeExitApp,
      @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.frameLayoutPlayer = frameLayoutPlayer;
    this.mainMediaFrame = mainMediaFrame;
    this.mainVideoContainer = mainVideoContainer;
    this.relativeExitApp = relativeExitApp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerMedia3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerMedia3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but not attached. Attaching happens
    // only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.exo_player_media3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerMedia3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id tracks the current lookup so that a break leaves it naming the missing view.
            id = R.id.frameLayoutPlayer;
            FrameLayout frameLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutPlayer == null) {
                break missingId;
            }

            id = R.id.main_media_frame;
            FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainMediaFrame == null) {
                break missingId;
            }

            // The root view itself is the main video container.
            LinearLayout mainVideoContainer = (LinearLayout) rootView;

            // By this point the root has already been cast to LinearLayout. A root of another type
            // therefore fails with a ClassCastException before this lookup, even when later IDs
            // are also missing.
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

            // The root is passed twice, as rootView and as mainVideoContainer, so both fields
            // refer to one view.
            return new ExoPlayerMedia3Binding((LinearLayout) rootView, frameLayoutPlayer, mainMediaFrame,
                    mainVideoContainer, relativeExitApp, toolbar);
        }
        // Reached only after a break. If R.id.toolbar was the failed lookup, the message ends in
        // id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
