/*
 * Binds the six required children of the activity_course_doubt_add layout, whose root is a
 * ScrollView, to typed fields. Instances come from inflate, which builds the tree and delegates to
 * bind, or from bind called on an existing tree. bind checks each id in field order and throws,
 * naming the first id it cannot find, rather than returning a binding with a gap.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ActivityCourseDoubtAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView categoryNameTextView;

  @NonNull
  public final ImageView imageSelectionButton;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final EditText problemEditText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout ticketCategoryDropdown;

  /**
   * Private; only bind calls it, after confirming that every view exists.
   */
  private ActivityCourseDoubtAddBinding(@NonNull ScrollView rootView,
      @NonNull TextView categoryNameTextView, @NonNull ImageView imageSelectionButton,
      @NonNull AspectRatioImageView imageView, @NonNull EditText problemEditText,
      @NonNull Button submitButton, @NonNull FrameLayout ticketCategoryDropdown) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.imageSelectionButton = imageSelectionButton;
    this.imageView = imageView;
    this.problemEditText = problemEditText;
    this.submitButton = submitButton;
    this.ticketCategoryDropdown = ticketCategoryDropdown;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseDoubtAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDoubtAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is not attached during inflation, so root is
    // the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_course_doubt_add, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDoubtAddBinding bind(@NonNull View rootView) {
    int id;
    // If, say, problemEditText is absent, id still holds R.id.problemEditText when the break
    // fires, and that resource name ends up in the exception message; submitButton and
    // ticketCategoryDropdown are then never looked up.
    missingId: {
      id = R.id.categoryNameTextView;
      TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.imageSelectionButton;
      ImageView imageSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectionButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.problemEditText;
      EditText problemEditText = ViewBindings.findChildViewById(rootView, id);
      if (problemEditText == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.ticketCategoryDropdown;
      FrameLayout ticketCategoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ticketCategoryDropdown == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a root of another type.
      return new ActivityCourseDoubtAddBinding((ScrollView) rootView, categoryNameTextView,
          imageSelectionButton, imageView, problemEditText, submitButton, ticketCategoryDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
