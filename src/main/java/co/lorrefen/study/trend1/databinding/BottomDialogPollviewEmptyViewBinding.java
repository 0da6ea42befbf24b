/*
 * Binds a layout holding one text view under a LinearLayout root. inflate builds the tree and
 * passes the root to bind, which finds resultNotFoundTextView or throws naming it.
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
 * Instances come only from bind, so resultNotFoundTextView is always set when a binding exists.
 */
public final class BottomDialogPollviewEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resultNotFoundTextView;

  private BottomDialogPollviewEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView resultNotFoundTextView) {
    this.rootView = rootView;
    this.resultNotFoundTextView = resultNotFoundTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogPollviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogPollviewEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the layout root, not the parent, is what bind receives; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottom_dialog_pollview_empty_view, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogPollviewEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.resultNotFoundTextView;
      TextView resultNotFoundTextView = ViewBindings.findChildViewById(rootView, id);
      if (resultNotFoundTextView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new BottomDialogPollviewEmptyViewBinding((LinearLayout) rootView,
          resultNotFoundTextView);
    }
    // Only one lookup exists, so this path always reports resultNotFoundTextView, giving a message
    // ending in ":id/resultNotFoundTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
