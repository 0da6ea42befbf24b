/*
 * Binds the item_test layout, whose RelativeLayout root holds a CardView, a question area, five
 * answer options labelled A to E and a solution area. Each option contributes an ImageView, a
 * LinearLayout container and a LatexWebView, and the question and solution areas have a similar
 * image/text pairing, with a LinearLayout wrapping the solution. inflate builds the layout and
 * calls bind. bind must find all 21 children, in a fixed order, before it constructs the holder. A
 * single absent ID aborts the whole bind with a NullPointerException naming that ID, so the layout
 * and this class have to keep exactly the same set of IDs and view types.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.widget.LatexWebView;

public final class ItemTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The card child, listed first because bind looks it up first.
   */
  @NonNull
  public final CardView cardview;

  /**
   * The five option groups A to E share one shape: an image, a LinearLayout holder and a
   * LatexWebView, each stored in its own field, not in an array. Code that iterates over options
   * has to name all five sets.
   */
  @NonNull
  public final ImageView optionAImageView;

  @NonNull
  public final LinearLayout optionALayout;

  @NonNull
  public final LatexWebView optionATextView;

  @NonNull
  public final ImageView optionBImageView;

  @NonNull
  public final LinearLayout optionBLayout;

  @NonNull
  public final LatexWebView optionBTextView;

  @NonNull
  public final ImageView optionCImageView;

  @NonNull
  public final LinearLayout optionCLayout;

  @NonNull
  public final LatexWebView optionCTextView;

  @NonNull
  public final ImageView optionDImageView;

  @NonNull
  public final LinearLayout optionDLayout;

  @NonNull
  public final LatexWebView optionDTextView;

  @NonNull
  public final ImageView optionEImageView;

  @NonNull
  public final LinearLayout optionELayout;

  @NonNull
  public final LatexWebView optionETextView;

  /**
   * Question image and LatexWebView. Unlike the options and the solution, the question has no
   * LinearLayout wrapper field.
   */
  @NonNull
  public final ImageView questionImageView;

  @NonNull
  public final LatexWebView questionTextView;

  @NonNull
  public final ImageView solutionImageView;

  /**
   * Container of the solution area, stored next to its own image and LatexWebView.
   */
  @NonNull
  public final LinearLayout solutionLinearLayout;

  @NonNull
  public final LatexWebView solutionTextView;

  /**
   * Every argument must be non-null; bind guarantees this by calling the constructor only after
   * all 21 lookups have succeeded.
   */
  private ItemTestBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView optionAImageView, @NonNull LinearLayout optionALayout,
      @NonNull LatexWebView optionATextView, @NonNull ImageView optionBImageView,
      @NonNull LinearLayout optionBLayout, @NonNull LatexWebView optionBTextView,
      @NonNull ImageView optionCImageView, @NonNull LinearLayout optionCLayout,
      @NonNull LatexWebView optionCTextView, @NonNull ImageView optionDImageView,
      @NonNull LinearLayout optionDLayout, @NonNull LatexWebView optionDTextView,
      @NonNull ImageView optionEImageView, @NonNull LinearLayout optionELayout,
      @NonNull LatexWebView optionETextView, @NonNull ImageView questionImageView,
      @NonNull LatexWebView questionTextView, @NonNull ImageView solutionImageView,
      @NonNull LinearLayout solutionLinearLayout, @NonNull LatexWebView solutionTextView) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.optionAImageView = optionAImageView;
    this.optionALayout = optionALayout;
    this.optionATextView = optionATextView;
    this.optionBImageView = optionBImageView;
    this.optionBLayout = optionBLayout;
    this.optionBTextView = optionBTextView;
    this.optionCImageView = optionCImageView;
    this.optionCLayout = optionCLayout;
    this.optionCTextView = optionCTextView;
    this.optionDImageView = optionDImageView;
    this.optionDLayout = optionDLayout;
    this.optionDTextView = optionDTextView;
    this.optionEImageView = optionEImageView;
    this.optionELayout = optionELayout;
    this.optionETextView = optionETextView;
    this.questionImageView = questionImageView;
    this.questionTextView = questionTextView;
    this.solutionImageView = solutionImageView;
    this.solutionLinearLayout = solutionLinearLayout;
    this.solutionTextView = solutionTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The root then gets no layout params from a
    // parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to the explicit check below.
    View root = inflater.inflate(R.layout.item_test, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; the call goes straight to it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the shared error path with id still set to
    // the failing ID. This replaces 21 separate throw statements.
    missingId: {
      // The card is checked first, so a layout missing both the card and some option reports the
      // card.
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // Option lookups go A to E, and within each option in the order image, layout, text view;
      // the first gap in that order is the one reported.
      id = R.id.optionAImageView;
      ImageView optionAImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionAImageView == null) {
        break missingId;
      }

      id = R.id.optionALayout;
      LinearLayout optionALayout = ViewBindings.findChildViewById(rootView, id);
      if (optionALayout == null) {
        break missingId;
      }

      id = R.id.optionATextView;
      // findChildViewById infers its result type from the variable, so this lookup yields a
      // LatexWebView. A view with this ID but a different class fails with ClassCastException, not
      // with the missing-view message.
      LatexWebView optionATextView = ViewBindings.findChildViewById(rootView, id);
      if (optionATextView == null) {
        break missingId;
      }

      id = R.id.optionBImageView;
      ImageView optionBImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionBImageView == null) {
        break missingId;
      }

      id = R.id.optionBLayout;
      LinearLayout optionBLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionBLayout == null) {
        break missingId;
      }

      id = R.id.optionBTextView;
      LatexWebView optionBTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionBTextView == null) {
        break missingId;
      }

      id = R.id.optionCImageView;
      ImageView optionCImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionCImageView == null) {
        break missingId;
      }

      id = R.id.optionCLayout;
      LinearLayout optionCLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionCLayout == null) {
        break missingId;
      }

      id = R.id.optionCTextView;
      LatexWebView optionCTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionCTextView == null) {
        break missingId;
      }

      id = R.id.optionDImageView;
      ImageView optionDImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionDImageView == null) {
        break missingId;
      }

      id = R.id.optionDLayout;
      LinearLayout optionDLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionDLayout == null) {
        break missingId;
      }

      id = R.id.optionDTextView;
      LatexWebView optionDTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionDTextView == null) {
        break missingId;
      }

      id = R.id.optionEImageView;
      ImageView optionEImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionEImageView == null) {
        break missingId;
      }

      id = R.id.optionELayout;
      LinearLayout optionELayout = ViewBindings.findChildViewById(rootView, id);
      if (optionELayout == null) {
        break missingId;
      }

      id = R.id.optionETextView;
      LatexWebView optionETextView = ViewBindings.findChildViewById(rootView, id);
      if (optionETextView == null) {
        break missingId;
      }

      // The question pair is looked up after all five options.
      id = R.id.questionImageView;
      ImageView questionImageView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageView == null) {
        break missingId;
      }

      id = R.id.questionTextView;
      LatexWebView questionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionTextView == null) {
        break missingId;
      }

      id = R.id.solutionImageView;
      ImageView solutionImageView = ViewBindings.findChildViewById(rootView, id);
      if (solutionImageView == null) {
        break missingId;
      }

      // The solution container, like every earlier lookup, is required; no child here is optional.
      id = R.id.solutionLinearLayout;
      LinearLayout solutionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (solutionLinearLayout == null) {
        break missingId;
      }

      id = R.id.solutionTextView;
      LatexWebView solutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (solutionTextView == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root must be a RelativeLayout for this
      // cast to pass.
      return new ItemTestBinding((RelativeLayout) rootView, cardview, optionAImageView, optionALayout,
          optionATextView, optionBImageView, optionBLayout, optionBTextView, optionCImageView,
          optionCLayout, optionCTextView, optionDImageView, optionDLayout, optionDTextView,
          optionEImageView, optionELayout, optionETextView, questionImageView, questionTextView,
          solutionImageView, solutionLinearLayout, solutionTextView);
    }
    // Turns the failing numeric ID into its package:id/name resource string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
