/*
 * Binds the item_test_series_list layout, a LinearLayout row with an arrow image in an arrow
 * section, a course image, a course name text view and a RelativeLayout. It needs the same
 * children as ItemTestSeriesFragmentListBinding except the divider. The inflate overloads create
 * the layout and delegate to bind. bind checks the five children in order and either returns a
 * fully populated holder or throws, naming the first missing ID.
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

public final class ItemTestSeriesListBinding implements ViewBinding {
  /**
   * Row root, returned by getRoot as a LinearLayout.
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
  public final RelativeLayout relativeLayout;

  /**
   * Reached only through bind, once all five lookups have returned non-null views.
   */
  private ItemTestSeriesListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull RelativeLayout arrowSectionView,
      @NonNull ImageView courseImageView, @NonNull TextView courseNameTextView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.arrowSectionView = arrowSectionView;
    this.courseImageView = courseImageView;
    this.courseNameTextView = courseNameTextView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row with no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is handled by the check that follows.
    View root = inflater.inflate(R.layout.item_test_series_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestSeriesListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves the failing ID in it. If arrowImageView
    // is absent, the very first step breaks and that ID is reported, whatever else is missing.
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

      // The last required child. Only after this lookup succeeds does control reach the
      // constructor.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemTestSeriesListBinding((LinearLayout) rootView, arrowImageView,
          arrowSectionView, courseImageView, courseNameTextView, relativeLayout);
    }
    // Converts the failing ID to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
