/*
 * Binds the item_pdf_downloads layout, whose LinearLayout root holds twelve required child views:
 * four text views, an AspectRatioImageView, an ImageView, a Button, a ProgressBar, two
 * LinearLayouts, a RelativeLayout and a plain View. The inflate overloads create the view tree and
 * pass its root to bind, which fetches each child by id in a fixed order and only then calls the
 * private constructor. A failed lookup aborts with an exception naming the missing id, so callers
 * can rely on every field being non-null. bind casts the root to LinearLayout, so the layout's top
 * element must be one.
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

public final class ItemPdfDownloadsBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentDownloadSizeTextView;

  @NonNull
  public final TextView currentProgressPercentageTextView;

  @NonNull
  public final View dividerLine;

  /**
   * Typed as the app's AspectRatioImageView, so the layout must use that class or a subclass for
   * this id, or the assignment in bind fails with a cast error.
   */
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

  /**
   * Bound from the resource id title_layout, while the field uses the camel-case form, so a text
   * search for one name will not find the other.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalSizeTextView;

  private ItemPdfDownloadsBinding(@NonNull LinearLayout rootView,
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
  public static ItemPdfDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns this root rather than parent; parent, if given,
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_pdf_downloads, parent, false);
    // Attaches by hand, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw below,
    // with id still holding the id of the lookup that failed. Reordering the steps changes which
    // id is reported when several views are missing.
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

      // Reached only when all twelve lookups succeeded; the root is cast rather than looked up, so
      // it is not among the checked ids.
      return new ItemPdfDownloadsBinding((LinearLayout) rootView, currentDownloadSizeTextView,
          currentProgressPercentageTextView, dividerLine, imageView, optionButton, playButton,
          progressBar, progressBarContainer, relativeLayout, subjectNameTextView, titleLayout,
          totalSizeTextView);
    }
    // getResourceName converts the int id into its full resource name, so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
