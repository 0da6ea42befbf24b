/*
 * Binds the device_verification_alert layout: a RelativeLayout root holding a card, an image, a
 * message text and an OK button. The inflate overloads inflate it detached, add it to a parent
 * only on request, and then call bind, which checks the four ids in order and throws on the first
 * one not found.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class DeviceVerificationAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView internetImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final Button okButton;

  private DeviceVerificationAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardview, @NonNull ImageView internetImageView,
      @NonNull TextView messageTextView, @NonNull Button okButton) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.internetImageView = internetImageView;
    this.messageTextView = messageTextView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVerificationAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVerificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false whatever the flag says; when attachToParent is true the root is added below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.device_verification_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVerificationAlertBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the code after the block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.internetImageView;
      ImageView internetImageView = ViewBindings.findChildViewById(rootView, id);
      if (internetImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root is then cast, and a root that is not
      // a RelativeLayout fails here with ClassCastException.
      return new DeviceVerificationAlertBinding((RelativeLayout) rootView, cardview,
          internetImageView, messageTextView, okButton);
    }
    // If, say, messageTextView is absent, id is still R.id.messageTextView when the block is left,
    // and okButton is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
