/*
 * Binds the item_test_series_fragment_list layout: a LinearLayout root containing an arrow image
 * inside an arrow section, a course image, a course name text view, a divider and a
 * RelativeLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * the six children in a fixed order and builds the holder only if all of them are found. Otherwise
 * it throws a NullPointerException naming the first missing ID. The holder only stores final
 * references, so one instance always refers to one inflated row.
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

public final class ItemTestSeriesFragmentListBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final RelativeLayout arrowSectionView;

  @NonNull
  public final ImageView courseImageView;

  @NonNull
  public final TextView courseNameTextView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Called only from bind, after every lookup has returned non-null, so the NonNull fields hold
   * for each instance.
   */
  private ItemTestSeriesFragmentListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RelativeLayout arrowSectionView,
      @NonNull ImageView courseImageView, @NonNull TextView courseNameTextView,
      @NonNull View dividerLine, @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.arrowSectionView = arrowSectionView;
    this.courseImageView = courseImageView;
    this.courseNameTextView = courseNameTextView;
    this.dividerLine = dividerLine;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSeriesFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row that has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSeriesFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; the parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_test_series_fragment_list, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSeriesFragmentListBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching. A break leaves id at the first ID not
    // found, for example R.id.courseNameTextView when both images and the arrow section were found
    // but the name view was not.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.arrowSectionView;
      RelativeLayout arrowSectionView = ViewBindings.findChildViewById(rootView, id);
      if (arrowSectionView == null) {
        break missingId;
      }

      id = R.id.courseImageView;
      ImageView courseImageView = ViewBindings.findChildViewById(rootView, id);
      if (courseImageView == null) {
        break missingId;
      }

      id = R.id.courseNameTextView;
      TextView courseNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTextView == null) {
        break missingId;
      }

      // The divider is required here; a layout without it stops the bind at this step.
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast.
      return new ItemTestSeriesFragmentListBinding((LinearLayout) rootView, arrowImageView,
          arrowSectionView, courseImageView, courseNameTextView, dividerLine, relativeLayout);
    }
    // Reached only through a break; the message shows the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
