/*
 * Binds the poll bottom-dialog layout. inflate builds the tree, bind finds the one RecyclerView
 * beneath its RelativeLayout root, and the binding exposes both; if the list is absent, bind
 * throws naming its id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

/**
 * Only bind creates instances, and only after pollRecyclerView is found, so that field is never
 * null.
 */
public final class BottomDialogPollviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView pollRecyclerView;

  private BottomDialogPollviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView pollRecyclerView) {
    this.rootView = rootView;
    this.pollRecyclerView = pollRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogPollviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogPollviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the value handed to bind; a given parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.bottom_dialog_pollview, parent, false);
    // Needs a non-null parent when true, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogPollviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error below.
    int id;
    missingId: {
      id = R.id.pollRecyclerView;
      RecyclerView pollRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pollRecyclerView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other type throws ClassCastException.
      return new BottomDialogPollviewBinding((RelativeLayout) rootView, pollRecyclerView);
    }
    // For example, a missing list gives a message ending in ":id/pollRecyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
