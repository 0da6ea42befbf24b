/*
 * Binds the nav_header_menu layout, a RelativeLayout root with six required children: frame and
 * share image views, a circular profile image, a profile name text, a template holder layout and
 * one more text view. Inflation goes through bind, which finds each child by ID under the root. If
 * any child is absent, bind throws and names the first missing one.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navFrameImageView;

  @NonNull
  public final CircleImageView navProfileImageView;

  @NonNull
  public final TextView navProfileName;

  @NonNull
  public final ImageView navShareImageView;

  @NonNull
  public final RelativeLayout navTemplateHolderView;

  @NonNull
  public final TextView textView;

  private NavHeaderMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navFrameImageView, @NonNull CircleImageView navProfileImageView,
      @NonNull TextView navProfileName, @NonNull ImageView navShareImageView,
      @NonNull RelativeLayout navTemplateHolderView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.navFrameImageView = navFrameImageView;
    this.navProfileImageView = navProfileImageView;
    this.navProfileName = navProfileName;
    this.navShareImageView = navShareImageView;
    this.navTemplateHolderView = navTemplateHolderView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_ attributes, so whoever adds this
   * view to a container supplies its layout parameters.
   */
  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // Lookups go from navFrameImageView first to textView last. This order decides which ID the
    // exception names when more than one is absent.
    missingId: {
      id = R.id.navFrameImageView;
      ImageView navFrameImageView = ViewBindings.findChildViewById(rootView, id);
      if (navFrameImageView == null) {
        break missingId;
      }

      id = R.id.navProfileImageView;
      // The view with this ID must be a CircleImageView in the layout. If it is another class, the
      // assignment throws a ClassCastException instead of the missing-view message.
      CircleImageView navProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (navProfileImageView == null) {
        break missingId;
      }

      // The resource is R.id.nav_profileName while the field is navProfileName, so code that looks
      // the view up directly must use the underscored ID.
      id = R.id.nav_profileName;
      TextView navProfileName = ViewBindings.findChildViewById(rootView, id);
      if (navProfileName == null) {
        break missingId;
      }

      id = R.id.navShareImageView;
      ImageView navShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (navShareImageView == null) {
        break missingId;
      }

      id = R.id.navTemplateHolderView;
      RelativeLayout navTemplateHolderView = ViewBindings.findChildViewById(rootView, id);
      if (navTemplateHolderView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; a different root
      // type fails with a ClassCastException.
      return new NavHeaderMenuBinding((RelativeLayout) rootView, navFrameImageView,
          navProfileImageView, navProfileName, navShareImageView, navTemplateHolderView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
