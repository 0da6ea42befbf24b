/*
 * Gives typed access to the views of the item_tag_list layout, whose root is a LinearLayout
 * holding a divider, two images, two text views and a RelativeLayout. Both inflate overloads build
 * that layout and pass its root to bind. bind finds each required child by ID and then either
 * builds the holder or throws, naming the first ID it could not find. The holder keeps no state
 * beyond the final view references, so callers just read the public fields after one of the static
 * factories returns.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView noOfItemsTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView rightArrowImageView;

  @NonNull
  public final TextView subjectNameTextView;

  private ItemTagListBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView imageView, @NonNull TextView noOfItemsTextView,
      @NonNull RelativeLayout relativeLayout, @NonNull ImageView rightArrowImageView,
      @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imageView = imageView;
    this.noOfItemsTextView = noOfItemsTextView;
    this.relativeLayout = relativeLayout;
    this.rightArrowImageView = rightArrowImageView;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. The false flag stops it
    // from attaching, so the explicit addView below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.item_tag_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching the descendants of rootView. A break out of
    // this labelled block therefore leaves id holding the first ID that was not found. Lookups
    // stop at that first gap.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.noOfItemsTextView;
      TextView noOfItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noOfItemsTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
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

      // The cast requires the root to be a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemTagListBinding((LinearLayout) rootView, dividerLine, imageView,
          noOfItemsTextView, relativeLayout, rightArrowImageView, subjectNameTextView);
    }
    // Reached only through a break. The numeric ID is turned into its full resource name, in the
    // form package:id/name, so the exception names the missing child rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
