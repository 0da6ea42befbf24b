/*
 * Holds typed references to the views in the dialog_buy_course layout: the buy button, price,
 * name, detail and read-more texts, image views and table. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up every required child by id and stops at the
 * first one that is absent. Only when all are found does it build the immutable instance, whose
 * getRoot gives the top LinearLayout to display.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class DialogBuyCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseDetailTextView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final RelativeLayout imageContainerRelativeLayout;

  @NonNull
  public final RelativeLayout imageRelativeLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final TableLayout table;

  private DialogBuyCourseBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull Button buyButton, @NonNull CardView cardview, @NonNull TextView courseAmount,
      @NonNull TextView courseDetailTextView, @NonNull TextView courseName,
      @NonNull RelativeLayout imageContainerRelativeLayout,
      @NonNull RelativeLayout imageRelativeLayout, @NonNull AspectRatioImageView imageView,
      @NonNull LinearLayout mainLayout, @NonNull TextView readMoreButton,
      @NonNull TableLayout table) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardview = cardview;
    this.courseAmount = courseAmount;
    this.courseDetailTextView = courseDetailTextView;
    this.courseName = courseName;
    this.imageContainerRelativeLayout = imageContainerRelativeLayout;
    this.imageRelativeLayout = imageRelativeLayout;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.readMoreButton = readMoreButton;
    this.table = table;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to build LayoutParams from, so
    // they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply LayoutParams, but attach stays false. That way inflate
    // returns the layout root, which is what bind needs, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_buy_course, parent, false);
    // attachToParent true requires a non-null parent; with null, parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps out of this labelled block with id still holding the id it searched
    // for. Lookups run in field order, so if both cardview and table are absent, the error names
    // cardview.
    missingId: {
      id = R.id.buyButton;
      // findChildViewById searches the root's children and their subtrees but never the root
      // itself. It returns null when rootView is not a ViewGroup, so passing a plain view fails
      // here, on buyButton.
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

      id = R.id.courseDetailTextView;
      TextView courseDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTextView == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.imageContainerRelativeLayout;
      RelativeLayout imageContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.imageRelativeLayout;
      RelativeLayout imageRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageRelativeLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      // The root is taken by cast because the lookup helper never matches the root. The cast comes
      // before the table lookup, so a root that is not a LinearLayout throws ClassCastException
      // here instead of the missing-view error.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      return new DialogBuyCourseBinding((LinearLayout) rootView, rootView2, buyButton, cardview,
          courseAmount, courseDetailTextView, courseName, imageContainerRelativeLayout,
          imageRelativeLayout, imageView, mainLayout, readMoreButton, table);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
