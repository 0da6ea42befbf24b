/*
 * Wraps a layout whose only view is a RoundedImageView from the makeramen library, so the root and
 * the image field refer to the same view. inflate loads the layout, and bind checks for null,
 * casts the view and stores it. There are no child lookups, so no missing-id error can occur.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.lorrefen.study.trend1.R;

import com.makeramen.roundedimageview.RoundedImageView;

public final class SlidingImageItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView slidingImageView;

  private SlidingImageItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView slidingImageView) {
    this.rootView = rootView;
    this.slidingImageView = slidingImageView;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlidingImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlidingImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sliding_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlidingImageItemBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a NullPointerException whose message is just the parameter
    // name, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    RoundedImageView slidingImageView = (RoundedImageView) rootView;

    return new SlidingImageItemBinding((RoundedImageView) rootView, slidingImageView);
  }
}
