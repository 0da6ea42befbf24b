/*
 * Gives typed access to the views of the activity_stream_selection layout. Both inflate methods
 * end in bind. bind looks up six descendants of the root by id and either builds one instance
 * holding them in final fields or throws, naming the first id it could not find. getRoot returns
 * the top-level RelativeLayout.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ActivityStreamSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button saveChangesButton;

  @NonNull
  public final TextView selectYourBoardTextView;

  @NonNull
  public final RecyclerView streamRecyclerView;

  @NonNull
  public final RecyclerView superStreamRecyclerView;

  /**
   * Private, so bind is the only way to get an instance, and only after all six views have been
   * found.
   */
  private ActivityStreamSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyTextView, @NonNull ProgressBar progressBar,
      @NonNull Button saveChangesButton, @NonNull TextView selectYourBoardTextView,
      @NonNull RecyclerView streamRecyclerView, @NonNull RecyclerView superStreamRecyclerView) {
    this.rootView = rootView;
    this.emptyTextView = emptyTextView;
    this.progressBar = progressBar;
    this.saveChangesButton = saveChangesButton;
    this.selectYourBoardTextView = selectYourBoardTextView;
    this.streamRecyclerView = streamRecyclerView;
    this.superStreamRecyclerView = superStreamRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStreamSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStreamSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater uses parent only for layout params and returns the
    // layout's own root. Attaching is done separately so that bind receives that root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_stream_selection, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The single-argument
    // inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStreamSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // id is set before each lookup so that, after a break, it names the view that was missing. If
    // saveChangesButton is absent, the block exits with id equal to R.id.saveChangesButton, and
    // the last three lookups never run.
    missingId: {
      id = R.id.emptyTextView;
      TextView emptyTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveChangesButton;
      Button saveChangesButton = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesButton == null) {
        break missingId;
      }

      id = R.id.selectYourBoardTextView;
      TextView selectYourBoardTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectYourBoardTextView == null) {
        break missingId;
      }

      id = R.id.streamRecyclerView;
      RecyclerView streamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (streamRecyclerView == null) {
        break missingId;
      }

      id = R.id.superStreamRecyclerView;
      RecyclerView superStreamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (superStreamRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityStreamSelectionBinding((RelativeLayout) rootView, emptyTextView,
          progressBar, saveChangesButton, selectYourBoardTextView, streamRecyclerView,
          superStreamRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in id/saveChangesButton rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
