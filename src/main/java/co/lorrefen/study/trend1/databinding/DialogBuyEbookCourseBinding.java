/*
 * Holds typed references to the views of the dialog_buy_ebook_course layout: buy button, price,
 * course name, detail and read-more texts, image container, image and table. It mirrors the course
 * purchase binding, but the image is a plain ImageView. inflate builds the tree from the layout
 * and passes the root to bind. bind resolves every child by id in a fixed order and throws on the
 * first absence, so a returned instance always has all fields non-null.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class DialogBuyEbookCourseBinding implements ViewBinding {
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
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final TableLayout table;

  private DialogBuyEbookCourseBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull Button buyButton, @NonNull CardView cardview,
      @NonNull TextView courseAmount, @NonNull TextView courseDetailTextView,
      @NonNull TextView courseName, @NonNull RelativeLayout imageContainerRelativeLayout,
      @NonNull RelativeLayout imageRelativeLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout mainLayout, @NonNull TextView readMoreButton, @NonNull TableLayout table) {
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
  public static DialogBuyEbookCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so root LayoutParams from XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyEbookCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so inflate returns the layout root rather than the parent, and
    // bind receives the view it needs.
    View root = inflater.inflate(R.layout.dialog_buy_ebook_course, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyEbookCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the lookup in progress. Breaking out of this block with it lets one shared path
    // report which id was absent.
    missingId: {
      id = R.id.buyButton;
      // If rootView is not a ViewGroup, this first lookup returns null, and the error names
      // buyButton.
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
      // This slot is a plain ImageView; a layout that still declares a subclass of ImageView also
      // satisfies it.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast precedes the table lookup, so a non-LinearLayout root fails with
      // ClassCastException before table is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new DialogBuyEbookCourseBinding((LinearLayout) rootView, rootView2, buyButton, cardview,
          courseAmount, courseDetailTextView, courseName, imageContainerRelativeLayout,
          imageRelativeLayout, imageView, mainLayout, readMoreButton, table);
    }
    // Converts the failing id to its full resource name for the message. The exception type is
    // NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
