/*
 * Binds a layout of five text views under a LinearLayout root: four download action views and a
 * title. inflate creates the view tree and hands its root to bind. bind checks the five ids in a
 * fixed order and returns a binding only when each one is found. Otherwise it throws with the
 * first missing id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

/**
 * Fields are final and set once through the private constructor, which only bind calls.
 */
public final class BottomSheetDialogDownloadsOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, so callers get only TextView methods on it without a cast.
   */
  @NonNull
  public final TextView downloadDeleteAllButton;

  @NonNull
  public final TextView downloadDeleteButton;

  @NonNull
  public final TextView downloadPauseButton;

  @NonNull
  public final TextView downloadResumeButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only after bind has found all five views.
   */
  private BottomSheetDialogDownloadsOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadDeleteAllButton, @NonNull TextView downloadDeleteButton,
      @NonNull TextView downloadPauseButton, @NonNull TextView downloadResumeButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.downloadDeleteAllButton = downloadDeleteAllButton;
    this.downloadDeleteButton = downloadDeleteButton;
    this.downloadPauseButton = downloadPauseButton;
    this.downloadResumeButton = downloadResumeButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDownloadsOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDownloadsOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as inflate's result, so bind works on it; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_downloads_options, parent, false);
    // When true, the parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDownloadsOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      // Checked first; if this and a later view are both missing, the error names this one.
      id = R.id.downloadDeleteAllButton;
      TextView downloadDeleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDeleteAllButton == null) {
        break missingId;
      }

      id = R.id.downloadDeleteButton;
      TextView downloadDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadDeleteButton == null) {
        break missingId;
      }

      id = R.id.downloadPauseButton;
      TextView downloadPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadPauseButton == null) {
        break missingId;
      }

      id = R.id.downloadResumeButton;
      TextView downloadResumeButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadResumeButton == null) {
        break missingId;
      }

      // Last lookup; passing it means all five views were found.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other type throws ClassCastException.
      return new BottomSheetDialogDownloadsOptionsBinding((LinearLayout) rootView,
          downloadDeleteAllButton, downloadDeleteButton, downloadPauseButton, downloadResumeButton,
          titleTextView);
    }
    // For example, a layout lacking downloadPauseButton but holding both delete views gives a
    // message ending in ":id/downloadPauseButton", and the resume and title views are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
