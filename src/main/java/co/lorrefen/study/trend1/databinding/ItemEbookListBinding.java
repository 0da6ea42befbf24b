/*
 * Binds the e-book list item: a card, an image, name, amount and strikeout price texts, and a
 * buyButton that is a TextView rather than a Button. inflate builds the tree and hands the root to
 * bind, which finds the children in a fixed order and creates the binding only when all are
 * present. The root doubles as mainLinearLayout, so both that field and getRoot() give the same
 * LinearLayout. An absent child stops the search and is named in a NullPointerException.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemEbookListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so Button-specific API is not reachable through this field; a Button in the
   * layout still matches, since Button extends TextView.
   */
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  @NonNull
  public final TextView strikeoutPriceTextView;

  private ItemEbookListBinding(@NonNull LinearLayout rootView, @NonNull TextView buyButton,
      @NonNull CardView cardview, @NonNull TextView courseAmount, @NonNull TextView courseName,
      @NonNull ImageView imageView, @NonNull LinearLayout mainLinearLayout,
      @NonNull TextView strikeoutPriceTextView) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.cardview = cardview;
    this.courseAmount = courseAmount;
    this.courseName = courseName;
    this.imageView = imageView;
    this.mainLinearLayout = mainLinearLayout;
    this.strikeoutPriceTextView = strikeoutPriceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, so the return value is the
    // item root.
    View root = inflater.inflate(R.layout.item_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id follows the lookup in progress; if imageView is absent, the break happens with id set to
    // R.id.imageView, and the later strikeout lookup never runs.
    missingId: {
      id = R.id.buyButton;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // No lookup is needed since the root is this view; strikeoutPriceTextView is still checked
      // afterwards as the last required child.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      id = R.id.strikeoutPriceTextView;
      TextView strikeoutPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (strikeoutPriceTextView == null) {
        break missingId;
      }

      return new ItemEbookListBinding((LinearLayout) rootView, buyButton, cardview, courseAmount,
          courseName, imageView, mainLinearLayout, strikeoutPriceTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
