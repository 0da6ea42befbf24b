/*
 * Wraps the exo_player_vimeo layout so callers reach its ten child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up each required child by id, stops at the first one it cannot find, and
 * otherwise passes all of them to the private constructor. The root must be a LinearLayout,
 * because bind casts it when constructing. Once built, the binding never changes its fields and
 * holds the views for as long as the caller keeps it.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public final class ExoPlayerVimeoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with its LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final SimpleExoPlayerView exoplayer;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeExitApp;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Held only as View, so a view of any type with this id satisfies bind; callers must cast to use
   * subtype behavior.
   */
  @NonNull
  public final View ttt;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final Button viewRecordsButton;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ExoPlayerVimeoBinding(@NonNull LinearLayout rootView, @NonNull Button downloadButton,
      @NonNull SimpleExoPlayerView exoplayer, @NonNull FrameLayout mainMediaFrame,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeExitApp,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout toolbar, @NonNull View ttt,
      @NonNull TextView videoTitle, @NonNull Button viewRecordsButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.exoplayer = exoplayer;
    this.mainMediaFrame = mainMediaFrame;
    this.progressBar = progressBar;
    this.relativeExitApp = relativeExitApp;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.ttt = ttt;
    this.videoTitle = videoTitle;
    this.viewRecordsButton = viewRecordsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerVimeoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerVimeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still supplies layout params
    // for the root, and attaching happens through addView below.
    View root = inflater.inflate(R.layout.exo_player_vimeo, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerVimeoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in this fixed order, so when several views are absent the exception names the
    // first of them; with exoplayer and toolbar both missing, id holds R.id.exoplayer at the
    // break.
    missingId: {
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      SimpleExoPlayerView exoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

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

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ttt;
      View ttt = ViewBindings.findChildViewById(rootView, id);
      if (ttt == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.viewRecordsButton;
      Button viewRecordsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewRecordsButton == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // non-LinearLayout root can fail with ClassCastException.
      return new ExoPlayerVimeoBinding((LinearLayout) rootView, downloadButton, exoplayer,
          mainMediaFrame, progressBar, relativeExitApp, titleLayout, toolbar, ttt, videoTitle,
          viewRecordsButton);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
