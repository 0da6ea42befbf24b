/*
 * Holds typed references to the views of the dialog_forgot_password layout: a close image,
 * mobile-number and OTP edit texts, an OTP container, resend and timer texts, and a submit button.
 * inflate creates the tree from the layout and passes its root to bind. bind finds all seven
 * children by id in a fixed order and throws, naming the first one missing. getRoot returns the
 * LinearLayout root for display.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class DialogForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final EditText otpEditText;

  @NonNull
  public final LinearLayout otpLinearLayout;

  @NonNull
  public final TextView resendOTPTextView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView timerTextView;

  private DialogForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull EditText mobileNumberEditText,
      @NonNull EditText otpEditText, @NonNull LinearLayout otpLinearLayout,
      @NonNull TextView resendOTPTextView, @NonNull Button submitButton,
      @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.mobileNumberEditText = mobileNumberEditText;
    this.otpEditText = otpEditText;
    this.otpLinearLayout = otpLinearLayout;
    this.resendOTPTextView = resendOTPTextView;
    this.submitButton = submitButton;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root that bind needs; the parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order of lookups decides the reported id. For example, with both otpEditText and
    // timerTextView absent, id is otpEditText at the break, and that is the name in the message.
    missingId: {
      id = R.id.closeImageView;
      // Searches only below the root. A rootView that is not a ViewGroup returns null here, so the
      // error names closeImageView.
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.otpEditText;
      EditText otpEditText = ViewBindings.findChildViewById(rootView, id);
      if (otpEditText == null) {
        break missingId;
      }

      id = R.id.otpLinearLayout;
      LinearLayout otpLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLinearLayout == null) {
        break missingId;
      }

      id = R.id.resendOTPTextView;
      TextView resendOTPTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPTextView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // No field here is filled from the root, so the only type check on it is this final cast to
      // LinearLayout, which throws ClassCastException after all seven lookups pass.
      return new DialogForgotPasswordBinding((LinearLayout) rootView, closeImageView,
          mobileNumberEditText, otpEditText, otpLinearLayout, resendOTPTextView, submitButton,
          timerTextView);
    }
    // getResourceName converts the failed id into its readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
