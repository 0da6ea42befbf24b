/*
 * Binds the frame button item, whose one required child is a CircleImageView under a LinearLayout
 * root. inflate builds the layout and passes the root to bind. bind looks the image up by id and
 * either returns the binding or throws a NullPointerException naming the absent id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemFrameButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView frameImageView;

  private ItemFrameButtonBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView frameImageView) {
    this.rootView = rootView;
    this.frameImageView = frameImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFrameButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFrameButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies parent for layout params but attaches manually, so the item's own root is what bind
    // receives.
    View root = inflater.inflate(R.layout.item_frame_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFrameButtonBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The break can only occur with id set to R.id.frameImageView, the sole lookup.
    missingId: {
      id = R.id.frameImageView;
      CircleImageView frameImageView = ViewBindings.findChildViewById(rootView, id);
      if (frameImageView == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException after the
      // image was found.
      return new ItemFrameButtonBinding((LinearLayout) rootView, frameImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
