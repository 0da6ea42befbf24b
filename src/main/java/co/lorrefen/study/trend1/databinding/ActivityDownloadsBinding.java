/*
 * Binds the downloads layout: a RelativeLayout root holding one required RecyclerView. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind looks the list up by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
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

public final class ActivityDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView downloadsRecyclerView;

  private ActivityDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView downloadsRecyclerView) {
    this.rootView = rootView;
    this.downloadsRecyclerView = downloadsRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With a single lookup the block can leave only by the return or by the break for
    // downloadsRecyclerView, so the reported id is always that one.
    missingId: {
      id = R.id.downloadsRecyclerView;
      RecyclerView downloadsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (downloadsRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the list is found, so a wrong root class
      // surfaces as ClassCastException here.
      return new ActivityDownloadsBinding((RelativeLayout) rootView, downloadsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
