/*
 * Binds the test-submit dialog layout: a LinearLayout root with an image view and four text views,
 * two of them named as cancel and submit buttons. inflate loads the layout and passes it to bind.
 * bind resolves the five children in order, throwing on the first missing id, then casts the root.
 * No text or listeners are set here; callers work through the public fields.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class TestSubmitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, not Button. The generic lookup result is assigned to this type, so a
   * view of an incompatible type under this id would fail with a ClassCastException.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private and called only from bind, once every child has been found.
   */
  private TestSubmitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView imageView, @NonNull TextView messageTextView,
      @NonNull TextView submitButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.submitButton = submitButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestSubmitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestSubmitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true; in that
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.test_submit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestSubmitDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Order is cancelButton, imageView, messageTextView, submitButton, titleTextView. If, say,
    // imageView is missing, id equals R.id.imageView when the block is left, and the error names
    // it while the later lookups are skipped.
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported ahead
      // of a wrongly typed root.
      return new TestSubmitDialogBinding((LinearLayout) rootView, cancelButton, imageView,
              messageTextView, submitButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
