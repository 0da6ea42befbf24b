/*
 * Binds one entry of the top-rank list layout: a LinearLayout root with three required text views.
 * inflate loads the layout, optionally adds it to the parent, and calls bind. bind looks up the
 * children in a fixed order and raises a NullPointerException naming the first missing id.
 * Otherwise it returns an object whose final fields point at those views.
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

public final class TestTopRankHolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three text views is required; the binding cannot be created unless bind finds all
   * of them.
   */
  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView rankTextView;

  private TestTopRankHolderItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nameTextView, @NonNull TextView percentageTextView,
      @NonNull TextView rankTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.percentageTextView = percentageTextView;
    this.rankTextView = rankTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestTopRankHolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestTopRankHolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.test_top_rank_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestTopRankHolderItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id tracks the current lookup. If rankTextView is the only absent view, the first two lookups
    // succeed, id ends as R.id.rankTextView, and that name appears in the exception.
    missingId: {
      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.percentageTextView;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at this point, so a root of another type fails here after
      // all the lookups.
      return new TestTopRankHolderItemBinding((LinearLayout) rootView, nameTextView,
              percentageTextView, rankTextView);
    }
    // Reached only via a break; the stored id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
