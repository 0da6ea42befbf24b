/*
 * Binds the activity_test_result layout, rooted at a LinearLayout, to sixteen typed view fields:
 * ten TextView views, three CircularProgressBar views and three LinearLayout containers. Either
 * inflate method ends in bind. bind finds all sixteen by id beneath the root and returns one
 * instance whose fields are final and non-null, or throws naming the first id that is absent.
 * getRoot gives back the LinearLayout root.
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivityTestResultBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts the passed view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accuracyTextView;

  @NonNull
  public final TextView attemptTextView;

  /**
   * circularProgressBar1 to circularProgressBar3 are all the same type, and only their ids tell
   * them apart. Swapping ids in the layout swaps which field each view lands in.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar1;

  @NonNull
  public final CircularProgressBar circularProgressBar2;

  @NonNull
  public final CircularProgressBar circularProgressBar3;

  @NonNull
  public final TextView correctTextView;

  @NonNull
  public final TextView marksTextView;

  @NonNull
  public final TextView rankTextView;

  @NonNull
  public final LinearLayout subjectWiseLinearLayout;

  @NonNull
  public final TextView table1Heading;

  @NonNull
  public final TextView table2Heading;

  /**
   * topRankHolderLayout and topRankLinearLayout are separate fields found by their own ids, so
   * neither stands in for the other if one is missing.
   */
  @NonNull
  public final LinearLayout topRankHolderLayout;

  @NonNull
  public final LinearLayout topRankLinearLayout;

  /**
   * viewSolutionsButton is held as a TextView, so only TextView methods are available on it. The
   * layout must declare a TextView or a subclass, such as Button, for the lookup to succeed.
   */
  @NonNull
  public final TextView viewSolutionsButton;

  @NonNull
  public final TextView viewSolutionsTiming;

  @NonNull
  public final TextView wrongTextView;

  /**
   * Private. bind passes the sixteen views positionally, so argument order must match the
   * parameter list.
   */
  private ActivityTestResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accuracyTextView, @NonNull TextView attemptTextView,
      @NonNull CircularProgressBar circularProgressBar1,
      @NonNull CircularProgressBar circularProgressBar2,
      @NonNull CircularProgressBar circularProgressBar3, @NonNull TextView correctTextView,
      @NonNull TextView marksTextView, @NonNull TextView rankTextView,
      @NonNull LinearLayout subjectWiseLinearLayout, @NonNull TextView table1Heading,
      @NonNull TextView table2Heading, @NonNull LinearLayout topRankHolderLayout,
      @NonNull LinearLayout topRankLinearLayout, @NonNull TextView viewSolutionsButton,
      @NonNull TextView viewSolutionsTiming, @NonNull TextView wrongTextView) {
    this.rootView = rootView;
    this.accuracyTextView = accuracyTextView;
    this.attemptTextView = attemptTextView;
    this.circularProgressBar1 = circularProgressBar1;
    this.circularProgressBar2 = circularProgressBar2;
    this.circularProgressBar3 = circularProgressBar3;
    this.correctTextView = correctTextView;
    this.marksTextView = marksTextView;
    this.rankTextView = rankTextView;
    this.subjectWiseLinearLayout = subjectWiseLinearLayout;
    this.table1Heading = table1Heading;
    this.table2Heading = table2Heading;
    this.topRankHolderLayout = topRankHolderLayout;
    this.topRankLinearLayout = topRankLinearLayout;
    this.viewSolutionsButton = viewSolutionsButton;
    this.viewSolutionsTiming = viewSolutionsTiming;
    this.wrongTextView = wrongTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. attachToRoot false makes it
    // return this layout's root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_test_result, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Sixteen lookups run in field order, and the first null ends the block with id naming that
    // view. If only wrongTextView, the last lookup, is missing, the fifteen views already found
    // are dropped and the message names wrongTextView. If accuracyTextView is also missing, only
    // accuracyTextView is reported.
    missingId: {
      id = R.id.accuracyTextView;
      TextView accuracyTextView = ViewBindings.findChildViewById(rootView, id);
      if (accuracyTextView == null) {
        break missingId;
      }

      id = R.id.attemptTextView;
      TextView attemptTextView = ViewBindings.findChildViewById(rootView, id);
      if (attemptTextView == null) {
        break missingId;
      }

      id = R.id.circularProgressBar1;
      CircularProgressBar circularProgressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar1 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar2;
      CircularProgressBar circularProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar2 == null) {
        break missingId;
      }

      id = R.id.circularProgressBar3;
      CircularProgressBar circularProgressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar3 == null) {
        break missingId;
      }

      id = R.id.correctTextView;
      TextView correctTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctTextView == null) {
        break missingId;
      }

      id = R.id.marksTextView;
      TextView marksTextView = ViewBindings.findChildViewById(rootView, id);
      if (marksTextView == null) {
        break missingId;
      }

      id = R.id.rankTextView;
      TextView rankTextView = ViewBindings.findChildViewById(rootView, id);
      if (rankTextView == null) {
        break missingId;
      }

      id = R.id.subjectWiseLinearLayout;
      LinearLayout subjectWiseLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectWiseLinearLayout == null) {
        break missingId;
      }

      id = R.id.table1Heading;
      TextView table1Heading = ViewBindings.findChildViewById(rootView, id);
      if (table1Heading == null) {
        break missingId;
      }

      id = R.id.table2Heading;
      TextView table2Heading = ViewBindings.findChildViewById(rootView, id);
      if (table2Heading == null) {
        break missingId;
      }

      id = R.id.topRankHolderLayout;
      LinearLayout topRankHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRankHolderLayout == null) {
        break missingId;
      }

      id = R.id.topRankLinearLayout;
      LinearLayout topRankLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topRankLinearLayout == null) {
        break missingId;
      }

      id = R.id.viewSolutionsButton;
      TextView viewSolutionsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutionsButton == null) {
        break missingId;
      }

      id = R.id.viewSolutionsTiming;
      TextView viewSolutionsTiming = ViewBindings.findChildViewById(rootView, id);
      if (viewSolutionsTiming == null) {
        break missingId;
      }

      id = R.id.wrongTextView;
      TextView wrongTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrongTextView == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTestResultBinding((LinearLayout) rootView, accuracyTextView,
          attemptTextView, circularProgressBar1, circularProgressBar2, circularProgressBar3,
          correctTextView, marksTextView, rankTextView, subjectWiseLinearLayout, table1Heading,
          table2Heading, topRankHolderLayout, topRankLinearLayout, viewSolutionsButton,
          viewSolutionsTiming, wrongTextView);
    }
    // getResourceName gives the package:type/entry string, so in the example above the message
    // ends in id/wrongTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
