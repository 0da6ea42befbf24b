/*
 * Binds the fragment_video_tabview layout, a RelativeLayout root with a ProgressBar and a
 * RecyclerView. Both inflate overloads produce the root and delegate to bind. bind accepts the
 * tree only when both children exist and otherwise throws, naming the first id that was not found.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class FragmentVideoTabviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * Declared as plain RecyclerView, so any RecyclerView subclass with this id passes bind.
   */
  @NonNull
  public final RecyclerView videoRecyclerView;

  private FragmentVideoTabviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar idPBLoading, @NonNull RecyclerView videoRecyclerView) {
    this.rootView = rootView;
    this.idPBLoading = idPBLoading;
    this.videoRecyclerView = videoRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a given parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_video_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTabviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups go idPBLoading, then videoRecyclerView; the first one that returns null decides the
    // id in the message.
    missingId: {
      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.videoRecyclerView;
      RecyclerView videoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last, so it can only fail once both children have been
      // found.
      return new FragmentVideoTabviewBinding((RelativeLayout) rootView, idPBLoading,
          videoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
