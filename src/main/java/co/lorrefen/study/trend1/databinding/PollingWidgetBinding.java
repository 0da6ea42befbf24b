/*
 * Binds polling_widget: a LinearLayout root holding an option number text, the poll option text, a
 * ProgressBar inside a RelativeLayout container, and a progress text. bind looks up the five
 * children by ID in that order under the root. It returns a binding holding all of them, or throws
 * with the resource name of the first one not found. Both inflate overloads hand their newly
 * inflated root to bind.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class PollingWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionNumberTextView;

  @NonNull
  public final TextView pollOptionTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * R.id.progressBarContainer is one ID used by more than one layout. Here the view must be a
   * RelativeLayout, while the video downloads item binds the same ID as a LinearLayout.
   */
  @NonNull
  public final RelativeLayout progressBarContainer;

  @NonNull
  public final TextView progressText;

  private PollingWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionNumberTextView, @NonNull TextView pollOptionTextView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressBarContainer,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.optionNumberTextView = optionNumberTextView;
    this.pollOptionTextView = pollOptionTextView;
    this.progressBar = progressBar;
    this.progressBarContainer = progressBarContainer;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollingWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so the container this
    // view is later added to decides its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollingWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.polling_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollingWidgetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.optionNumberTextView;
      TextView optionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionNumberTextView == null) {
        break missingId;
      }

      id = R.id.pollOptionTextView;
      TextView pollOptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarContainer;
      RelativeLayout progressBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarContainer == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new PollingWidgetBinding((LinearLayout) rootView, optionNumberTextView,
          pollOptionTextView, progressBar, progressBarContainer, progressText);
    }
    // For example, if optionNumberTextView and pollOptionTextView are present but progressBar is
    // absent, id holds R.id.progressBar and the two later lookups are skipped. The message then
    // ends with the progressBar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
