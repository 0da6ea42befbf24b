/*
 * Binds the item_video_downloads layout: a LinearLayout root holding twelve required child views.
 * Among them are text views for download sizes and progress percentage, a progress bar and its
 * container, play and option buttons, and an AspectRatioImageView. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view to bind. Both paths end
 * in bind, which resolves every child by ID in a fixed order and builds the binding only when all
 * twelve are found. The first absent view stops the search and is reported by resource name.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ItemVideoDownloadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDownloadSizeTextView;

  @NonNull
  public final TextView currentProgressPercentageTextView;

  /**
   * dividerLine is typed as a plain View, so only View members can be used on it without a cast.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final ImageView optionButton;

  @NonNull
  public final Button playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressBarContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView subjectNameTextView;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalSizeTextView;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private ItemVideoDownloadsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentDownloadSizeTextView,
      @NonNull TextView currentProgressPercentageTextView, @NonNull View dividerLine,
      @NonNull AspectRatioImageView imageView, @NonNull ImageView optionButton,
      @NonNull Button playButton, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressBarContainer, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView subjectNameTextView, @NonNull LinearLayout titleLayout,
      @NonNull TextView totalSizeTextView) {
    this.rootView = rootView;
    this.currentDownloadSizeTextView = currentDownloadSizeTextView;
    this.currentProgressPercentageTextView = currentProgressPercentageTextView;
    this.dividerLine = dividerLine;
    this.imageView = imageView;
    this.optionButton = optionButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.relativeLayout = relativeLayout;
    this.subjectNameTextView = subjectNameTextView;
    this.titleLayout = titleLayout;
    this.totalSizeTextView = totalSizeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   * The inflater itself never attaches, so the view is added exactly once.
   */
  @NonNull
  public static ItemVideoDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDownloadsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups run in field order, so when several views are missing only the first one, starting
    // with currentDownloadSizeTextView, is named in the exception.
    missingId: {
      id = R.id.currentDownloadSizeTextView;
      TextView currentDownloadSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentDownloadSizeTextView == null) {
        break missingId;
      }

      id = R.id.currentProgressPercentageTextView;
      TextView currentProgressPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentProgressPercentageTextView == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // optionButton is looked up as an ImageView, while playButton below is a Button. The
      // lookup's generic result is assigned to the declared type, so a layout view of another
      // class throws a ClassCastException rather than giving the missing-ID message.
      id = R.id.optionButton;
      ImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
        break missingId;
      }

      id = R.id.playButton;
      Button playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      LinearLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // The resource ID is the underscored title_layout, while the field is titleLayout.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalSizeTextView;
      TextView totalSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeTextView == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeeded. The root cast assumes the
      // layout's top element is a LinearLayout.
      return new ItemVideoDownloadsBinding((LinearLayout) rootView, currentDownloadSizeTextView,
          currentProgressPercentageTextView, dividerLine, imageView, optionButton, playButton,
          progressBar, progressBarContainer, relativeLayout, subjectNameTextView, titleLayout,
          totalSizeTextView);
    }
    // For example, if the first eleven views are found but totalSizeTextView is absent, id still
    // holds R.id.totalSizeTextView when the block is left, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
