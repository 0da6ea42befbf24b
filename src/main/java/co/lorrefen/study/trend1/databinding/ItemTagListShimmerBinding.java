/*
 * Gives typed access to the views of the item_tag_list_shimmer layout: a LinearLayout root with a
 * divider, two images and one text view. The inflate overloads build that layout and delegate to
 * bind. bind resolves the four children in order and returns the holder only when every one of
 * them is present; otherwise it throws with the first missing ID's resource name. The fields are
 * final and set once, so a holder always refers to a single inflated tree.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemTagListShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView item1;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView subjectNameTextView;

  private ItemTagListShimmerBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView item1, @NonNull ImageView rightArrowImageView,
      @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.item1 = item1;
    this.rightArrowImageView = rightArrowImageView;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagListShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagListShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching waits for the check below.
    View root = inflater.inflate(R.layout.item_tag_list_shimmer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call, so parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagListShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If, for example, dividerLine and item1 are found but
    // rightArrowImageView is not, the break leaves id equal to R.id.rightArrowImageView, and that
    // ID is the one reported.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.item1;
      ImageView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightArrowImageView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      // Needs a LinearLayout root; a different root type throws ClassCastException at this cast.
      return new ItemTagListShimmerBinding((LinearLayout) rootView, dividerLine, item1,
          rightArrowImageView, subjectNameTextView);
    }
    // Only a failed lookup reaches here, and the exception message carries the readable resource
    // name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
