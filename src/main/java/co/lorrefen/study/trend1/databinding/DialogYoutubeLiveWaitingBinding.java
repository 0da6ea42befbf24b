/*
 * Binds the dialog_youtube_live_waiting layout, a RelativeLayout root holding an image and three
 * text views, and exposes them as final fields. Both inflate overloads build the tree and pass it
 * to bind. bind looks up the four children in order and throws NullPointerException naming the
 * first missing id. An instance therefore exists only when all four views were found.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class DialogYoutubeLiveWaitingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView timerTextView;

  private DialogYoutubeLiveWaitingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView messageTextView,
      @NonNull TextView startTimeTextView, @NonNull TextView timerTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.messageTextView = messageTextView;
    this.startTimeTextView = startTimeTextView;
    this.timerTextView = timerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYoutubeLiveWaitingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root has nothing to attach to and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYoutubeLiveWaitingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_youtube_live_waiting, parent, false);
    if (attachToParent) {
      // This runs after inflation because the inflater was passed false. It requires a non-null
      // parent whenever the flag is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYoutubeLiveWaitingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, message, start time, then timer. If several are missing, only the
      // earliest in this order is reported.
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

      id = R.id.startTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new DialogYoutubeLiveWaitingBinding((RelativeLayout) rootView, imageView,
          messageTextView, startTimeTextView, timerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
