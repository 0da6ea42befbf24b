/*
 * Binds the activity_test layout to typed fields: thirteen descendant views plus the private
 * RelativeLayout root. The thirteen are four LinearLayout views, five TextView views, an
 * ImageView, a nested RelativeLayout, a ProgressBar and a ViewPager. Callers get an instance
 * through inflate, which inflates and optionally attaches the layout before delegating, or through
 * bind on an existing tree. bind resolves every id in a fixed order and never builds a partial
 * binding: either all fields are non-null or an exception names the missing id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.lorrefen.study.trend1.R;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * backButton, like nextButton, is typed as LinearLayout rather than Button, so callers get only
   * LinearLayout methods on it. The view in the layout must be of that type or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final ImageView dropImageView;

  @NonNull
  public final TextView headerSubmitTestNowButton;

  @NonNull
  public final LinearLayout layout1;

  /**
   * A RelativeLayout found below the root, separate from the root itself, which stays private
   * behind getRoot.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedCourseTextView;

  @NonNull
  public final LinearLayout subjectMenuLinearLayout;

  @NonNull
  public final TextView textViewQuestionNumberStatus;

  @NonNull
  public final TextView textViewStatus;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private constructor. bind passes the views in the same order it looked them up.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout backButton,
      @NonNull ImageView dropImageView, @NonNull TextView headerSubmitTestNowButton,
      @NonNull LinearLayout layout1, @NonNull RelativeLayout mainContent,
      @NonNull LinearLayout nextButton, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedCourseTextView, @NonNull LinearLayout subjectMenuLinearLayout,
      @NonNull TextView textViewQuestionNumberStatus, @NonNull TextView textViewStatus,
      @NonNull TextView timerTextView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dropImageView = dropImageView;
    this.headerSubmitTestNowButton = headerSubmitTestNowButton;
    this.layout1 = layout1;
    this.mainContent = mainContent;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.selectedCourseTextView = selectedCourseTextView;
    this.subjectMenuLinearLayout = subjectMenuLinearLayout;
    this.textViewQuestionNumberStatus = textViewQuestionNumberStatus;
    this.textViewStatus = textViewStatus;
    this.timerTextView = timerTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from it while
    // still returning the inflated root. With true, the inflater would return parent instead of
    // the new root.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Thirteen lookups run in field order, and only the first missing view is reported. If layout1
    // is absent, id is left at R.id.layout1 and mainContent through viewPager are never looked up,
    // even if some of them are also missing.
    missingId: {
      id = R.id.backButton;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dropImageView;
      ImageView dropImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropImageView == null) {
        break missingId;
      }

      id = R.id.headerSubmitTestNowButton;
      TextView headerSubmitTestNowButton = ViewBindings.findChildViewById(rootView, id);
      if (headerSubmitTestNowButton == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.nextButton;
      LinearLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectedCourseTextView;
      TextView selectedCourseTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourseTextView == null) {
        break missingId;
      }

      id = R.id.subjectMenuLinearLayout;
      LinearLayout subjectMenuLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectMenuLinearLayout == null) {
        break missingId;
      }

      id = R.id.textViewQuestionNumberStatus;
      TextView textViewQuestionNumberStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestionNumberStatus == null) {
        break missingId;
      }

      id = R.id.textViewStatus;
      TextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only with all thirteen views non-null. The cast assumes the layout's root is a
      // RelativeLayout.
      return new ActivityTestBinding((RelativeLayout) rootView, backButton, dropImageView,
          headerSubmitTestNowButton, layout1, mainContent, nextButton, progressBar,
          selectedCourseTextView, subjectMenuLinearLayout, textViewQuestionNumberStatus,
          textViewStatus, timerTextView, viewPager);
    }
    // The message uses the resource entry name, for example one ending in id/layout1, which
    // matches the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
