/*
 * Binds the views of the course item layout to typed fields, so callers reach its buttons, texts,
 * card and image without their own lookups. Either inflate overload inflates the layout and hands
 * the new root to bind. bind finds each required child by id in a fixed order and builds the
 * binding only when all are present. The first absent child stops the search, and its resource
 * name goes into a NullPointerException. Every field is final and refers to a view inside the one
 * tree returned by getRoot.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ItemAllCoursesNewLatestCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Button groupButton;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final Button playListButton;

  @NonNull
  public final TextView strikeoutPriceTextView;

  private ItemAllCoursesNewLatestCourseBinding(@NonNull LinearLayout rootView,
      @NonNull Button buyButton, @NonNull CardView cardview, @NonNull TextView courseAmount,
      @NonNull TextView courseName, @NonNull Button groupButton,
      @NonNull AspectRatioImageView imageView, @NonNull LinearLayout mainLinearLayout,
      @NonNull Button playListButton, @NonNull TextView strikeoutPriceTextView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardview = cardview;
    this.courseAmount = courseAmount;
    this.courseName = courseName;
    this.groupButton = groupButton;
    this.imageView = imageView;
    this.mainLinearLayout = mainLinearLayout;
    this.playListButton = playListButton;
    this.strikeoutPriceTextView = strikeoutPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout params, while
    // inflate still returns the layout's own root rather than the parent; attaching is done by
    // hand next.
    View root = inflater.inflate(R.layout.item_all_courses_new_latest_course, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCoursesNewLatestCourseBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the absent child's id;
    // for example, with no courseAmount child the search stops after buyButton and cardview were
    // found, and id is R.id.courseAmount.
    missingId: {
      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.courseAmount;
      TextView courseAmount = ViewBindings.findChildViewById(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.groupButton;
      Button groupButton = ViewBindings.findChildViewById(rootView, id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself serves as mainLinearLayout, so it needs no lookup or check, and this
      // field and getRoot() give the same object; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.playListButton;
      Button playListButton = ViewBindings.findChildViewById(rootView, id);
      if (playListButton == null) {
        break missingId;
      }

      id = R.id.strikeoutPriceTextView;
      TextView strikeoutPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (strikeoutPriceTextView == null) {
        break missingId;
      }

      return new ItemAllCoursesNewLatestCourseBinding((LinearLayout) rootView, buyButton, cardview,
          courseAmount, courseName, groupButton, imageView, mainLinearLayout, playListButton,
          strikeoutPriceTextView);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message names the
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
