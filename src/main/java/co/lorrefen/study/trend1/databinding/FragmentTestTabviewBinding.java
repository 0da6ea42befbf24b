/*
 * Binds the fragment_test_tabview layout, a RelativeLayout root holding a ProgressBar and a
 * LoadMoreRecyclerView from the app's views package. inflate builds the tree and hands it to bind.
 * bind requires both children and otherwise throws, naming the first absent id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

public final class FragmentTestTabviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar idPBLoading;

  /**
   * The field is typed as LoadMoreRecyclerView, so the view with this id must be that class or a
   * subclass. Any other type fails the generic assignment in bind with ClassCastException.
   */
  @NonNull
  public final LoadMoreRecyclerView testDetailListRecyclerView;

  private FragmentTestTabviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar idPBLoading, @NonNull LoadMoreRecyclerView testDetailListRecyclerView) {
    this.rootView = rootView;
    this.idPBLoading = idPBLoading;
    this.testDetailListRecyclerView = testDetailListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_test_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestTabviewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // idPBLoading is looked up first, so when both children are absent the exception names
    // idPBLoading.
    missingId: {
      id = R.id.idPBLoading;
      ProgressBar idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.testDetailListRecyclerView;
      LoadMoreRecyclerView testDetailListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (testDetailListRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a non-RelativeLayout root fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentTestTabviewBinding((RelativeLayout) rootView, idPBLoading, testDetailListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
