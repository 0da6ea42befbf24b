/*
 * Binds the book item layout: a card, two text views for name and amount, an image and a playlist
 * button, all found under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind searches for the five children in the order cardview, courseAmount, courseName,
 * imageView, playListButton, and builds the binding only when each is found. The first one absent
 * ends the search and is reported by resource name in a NullPointerException.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemBooksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button playListButton;

  private ItemBooksBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull TextView courseAmount, @NonNull TextView courseName, @NonNull ImageView imageView,
      @NonNull Button playListButton) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.courseAmount = courseAmount;
    this.courseName = courseName;
    this.imageView = imageView;
    this.playListButton = playListButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent without attaching, so the root returned is the item's own
    // view.
    View root = inflater.inflate(R.layout.item_books, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id tracks the child being looked up; if courseName is absent, the break comes after cardview
    // and courseAmount were found, and the message names courseName.
    missingId: {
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

      id = R.id.playListButton;
      Button playListButton = ViewBindings.findChildViewById(rootView, id);
      if (playListButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown after all children were found.
      return new ItemBooksBinding((LinearLayout) rootView, cardview, courseAmount, courseName,
          imageView, playListButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
