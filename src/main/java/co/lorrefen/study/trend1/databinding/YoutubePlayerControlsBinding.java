/*
 * Binds the player-controls layout: a LinearLayout root holding two text views, two image buttons
 * and an AppCompatSeekBar. inflate loads the layout and hands it to bind. bind checks the five
 * children in order, failing with a NullPointerException that names the first missing id, and only
 * then casts the root. The youtubePlayerControls field is not a separate child but the root view
 * itself.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class YoutubePlayerControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView elapsedTime;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final TextView liveTextView;

  @NonNull
  public final ImageButton playPauseButton;

  /**
   * Typed as the AppCompat seek bar, so the view under this id must be an AppCompatSeekBar or a
   * subclass of it.
   */
  @NonNull
  public final AppCompatSeekBar scrubber;

  /**
   * Same object as rootView and getRoot; it is filled by casting the root rather than by lookup.
   */
  @NonNull
  public final LinearLayout youtubePlayerControls;

  private YoutubePlayerControlsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView elapsedTime, @NonNull ImageButton fullScreenButton,
      @NonNull TextView liveTextView, @NonNull ImageButton playPauseButton,
      @NonNull AppCompatSeekBar scrubber, @NonNull LinearLayout youtubePlayerControls) {
    this.rootView = rootView;
    this.elapsedTime = elapsedTime;
    this.fullScreenButton = fullScreenButton;
    this.liveTextView = liveTextView;
    this.playPauseButton = playPauseButton;
    this.scrubber = scrubber;
    this.youtubePlayerControls = youtubePlayerControls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubePlayerControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubePlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent
    // afterwards, which then must be non-null.
    View root = inflater.inflate(R.layout.youtube_player_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubePlayerControlsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The resource id is snake_case, while the field uses the camel-case form of that name.
      id = R.id.elapsed_time;
      TextView elapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (elapsedTime == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.liveTextView;
      TextView liveTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveTextView == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.scrubber;
      AppCompatSeekBar scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      // This cast happens after all lookups, so a missing child is reported before a wrongly typed
      // root would be; the same object fills both rootView and youtubePlayerControls.
      LinearLayout youtubePlayerControls = (LinearLayout) rootView;

      return new YoutubePlayerControlsBinding((LinearLayout) rootView, elapsedTime, fullScreenButton,
              liveTextView, playPauseButton, scrubber, youtubePlayerControls);
    }
    // Reached only after a break; the id left by the failed lookup is turned into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
