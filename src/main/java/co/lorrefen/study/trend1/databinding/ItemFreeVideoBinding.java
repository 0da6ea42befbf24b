/*
 * Binds the free video item: a card, two RelativeLayout containers, an aspect-ratio image, a name
 * text and an inner LinearLayout, all under a LinearLayout root. inflate builds the tree and
 * passes the root to bind, which finds the six children in a fixed order and builds the binding
 * only when each is found. mainLayout is found by id among the children rather than taken from the
 * root. The first absent child ends the search with a NullPointerException naming its id.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;

public final class ItemFreeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final RelativeLayout imageRelativeLayout;

  @NonNull
  public final AspectRatioImageView imageView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final RelativeLayout videoRelativeLayout;

  private ItemFreeVideoBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull RelativeLayout imageRelativeLayout, @NonNull AspectRatioImageView imageView,
      @NonNull LinearLayout mainLayout, @NonNull TextView videoName,
      @NonNull RelativeLayout videoRelativeLayout) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageRelativeLayout = imageRelativeLayout;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.videoName = videoName;
    this.videoRelativeLayout = videoRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params; attachment happens manually, so the return value is the item
    // root.
    View root = inflater.inflate(R.layout.item_free_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeVideoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in the order cardview, imageRelativeLayout, imageView, mainLayout, videoName,
    // videoRelativeLayout; with both RelativeLayouts absent, only imageRelativeLayout is reported
    // because it is searched first.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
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

      // mainLayout is a LinearLayout found by id under the root, so a layout without this id
      // throws even though the root is itself a LinearLayout.
      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.videoName;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.videoRelativeLayout;
      RelativeLayout videoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoRelativeLayout == null) {
        break missingId;
      }

      // rootView is cast here, and all six children are non-null by now.
      return new ItemFreeVideoBinding((LinearLayout) rootView, cardview, imageRelativeLayout,
          imageView, mainLayout, videoName, videoRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
