/*
 * Holds the views of one row in the test-result layout: a LinearLayout root and four required text
 * views. inflate builds the row from its layout and hands it to bind. bind looks up the four text
 * views in turn, failing with a NullPointerException that names the first missing id. Fields are
 * final and are set only once, in the private constructor.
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

public final class TestResultSubjectWiseItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting the given view, so the layout's root must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView correctTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final TextView questionsTextView;

  @NonNull
  public final TextView subjectNameTextView;

  /**
   * Private and reached only through bind, after all four lookups have returned non-null views.
   */
  private TestResultSubjectWiseItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView correctTextView, @NonNull TextView percentageTextView,
      @NonNull TextView questionsTextView, @NonNull TextView subjectNameTextView) {
    this.rootView = rootView;
    this.correctTextView = correctTextView;
    this.percentageTextView = percentageTextView;
    this.questionsTextView = questionsTextView;
    this.subjectNameTextView = subjectNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestResultSubjectWiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestResultSubjectWiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.test_result_subject_wise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestResultSubjectWiseItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in the order correctTextView, percentageTextView, questionsTextView,
    // subjectNameTextView. If two are missing, for example percentageTextView and
    // subjectNameTextView, only percentageTextView is reported, because the break leaves id at
    // that lookup.
    missingId: {
      id = R.id.correctTextView;
      TextView correctTextView = ViewBindings.findChildViewById(rootView, id);
      if (correctTextView == null) {
        break missingId;
      }

      id = R.id.percentageTextView;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.questionsTextView;
      TextView questionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionsTextView == null) {
        break missingId;
      }

      id = R.id.subjectNameTextView;
      TextView subjectNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameTextView == null) {
        break missingId;
      }

      return new TestResultSubjectWiseItemBinding((LinearLayout) rootView, correctTextView,
              percentageTextView, questionsTextView, subjectNameTextView);
    }
    // Runs only after a break; getResourceName converts the stored id into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
