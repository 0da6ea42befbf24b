/*
 * Binds the item_social_link layout, exposing a divider view, an ImageView and a TextView from a
 * LinearLayout root, and the root a second time as mainLayout. inflate creates the tree and defers
 * to bind, which checks three child ids in order and throws on the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemSocialLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as the root: bind fills it by casting rootView, not by a lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView socialLinkNameTextView;

  private ItemSocialLinkBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView imageView, @NonNull LinearLayout mainLayout,
      @NonNull TextView socialLinkNameTextView) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imageView = imageView;
    this.mainLayout = mainLayout;
    this.socialLinkNameTextView = socialLinkNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root, not parent, is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_social_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialLinkBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found, and
    // the throw below uses it.
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root is the view this field stands for, so it is cast rather than searched for and
      // needs no null check. A root that is not a LinearLayout fails here with a
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.socialLinkNameTextView;
      TextView socialLinkNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkNameTextView == null) {
        break missingId;
      }

      return new ItemSocialLinkBinding((LinearLayout) rootView, dividerLine, imageView, mainLayout,
          socialLinkNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
