/*
 * Binds one item_quality row, exposing an ImageView and a TextView found under a LinearLayout
 * root. inflate creates the tree and calls bind. bind runs the lookups in order, and a missing
 * child stops construction with a NullPointerException naming its ID.
 */
package vn.telvazo.ytbextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.telvazo.ytbextractor.R;

public final class ItemQualityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChecked;

  @NonNull
  public final TextView textTitle;

  private ItemQualityBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChecked,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageChecked = imageChecked;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand rather than through the inflater, so the binding's root is always the row
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, if textTitle is missing, id equals
      // R.id.textTitle when the exception message is built.
      id = R.id.imageChecked;
      ImageView imageChecked = ViewBindings.findChildViewById(rootView, id);
      if (imageChecked == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only if the row's root is one; otherwise it throws
      // ClassCastException.
      return new ItemQualityBinding((LinearLayout) rootView, imageChecked, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
