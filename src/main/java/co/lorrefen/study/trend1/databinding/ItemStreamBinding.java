/*
 * Binds the item_stream layout, exposing a RelativeLayout, an ImageView, a CircleImageView from
 * the de.hdodenhof library and a TextView found under a LinearLayout root. Both inflate overloads
 * end in bind, which resolves these four children in a fixed order. It constructs the binding only
 * once all four are present; otherwise it throws with the name of the first missing id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by id, distinct from the LinearLayout root kept in rootView.
   */
  @NonNull
  public final RelativeLayout relativeRootView;

  @NonNull
  public final ImageView rightArrow;

  /**
   * bind assigns the lookup result to this type, so the layout must use CircleImageView or a
   * subclass for this id.
   */
  @NonNull
  public final CircleImageView streamImage;

  @NonNull
  public final TextView streamNameTextView;

  private ItemStreamBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout relativeRootView, @NonNull ImageView rightArrow,
      @NonNull CircleImageView streamImage, @NonNull TextView streamNameTextView) {
    this.rootView = rootView;
    this.relativeRootView = relativeRootView;
    this.rightArrow = rightArrow;
    this.streamImage = streamImage;
    this.streamNameTextView = streamNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStreamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this call returns the new root. The root is added to parent afterwards
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStreamBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that a break leaves it naming the one that failed. For
    // example, it names rightArrow when relativeRootView was found but rightArrow was not.
    missingId: {
      id = R.id.relativeRootView;
      RelativeLayout relativeRootView = ViewBindings.findChildViewById(rootView, id);
      if (relativeRootView == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.streamImage;
      CircleImageView streamImage = ViewBindings.findChildViewById(rootView, id);
      if (streamImage == null) {
        break missingId;
      }

      id = R.id.streamNameTextView;
      TextView streamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (streamNameTextView == null) {
        break missingId;
      }

      return new ItemStreamBinding((LinearLayout) rootView, relativeRootView, rightArrow,
          streamImage, streamNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
