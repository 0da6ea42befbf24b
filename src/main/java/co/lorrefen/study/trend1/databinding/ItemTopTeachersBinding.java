/*
 * Keeps typed references to the item_top_teachers layout: its LinearLayout root and an
 * AspectRatioImageView with ID imageView. Each inflate overload inflates the view and passes it to
 * bind. bind checks for the image view and throws with its resource name if it is absent.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ItemTopTeachersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final LinearLayout mainLinearLayout;

  private ItemTopTeachersBinding(@NonNull LinearLayout rootView,
      @NonNull AspectRatioImageView imageView, @NonNull LinearLayout mainLinearLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainLinearLayout = mainLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopTeachersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so whoever later adds
    // this view to a container has to supply its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopTeachersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_teachers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopTeachersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imageView;
      // If the view with this ID is some other class rather than AspectRatioImageView, the typed
      // assignment throws a ClassCastException instead of the missing-view message.
      AspectRatioImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // mainLinearLayout and the root are the same object. A layout whose top element is not a
      // LinearLayout fails this cast.
      LinearLayout mainLinearLayout = (LinearLayout) rootView;

      return new ItemTopTeachersBinding((LinearLayout) rootView, imageView, mainLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
