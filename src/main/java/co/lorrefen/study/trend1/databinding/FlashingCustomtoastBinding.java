/*
 * Binds the flashing_customtoast layout, a LinearLayout root with one TextView found by id.
 * inflate builds the tree and passes it to bind, which checks for that single child and throws if
 * it is absent.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class FlashingCustomtoastBinding implements ViewBinding {
  /**
   * rootView and customToastLayout refer to the same LinearLayout object, because bind uses the
   * root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customToastLayout;

  @NonNull
  public final TextView flashingMobileNumber;

  private FlashingCustomtoastBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToastLayout, @NonNull TextView flashingMobileNumber) {
    this.rootView = rootView;
    this.customToastLayout = customToastLayout;
    this.flashingMobileNumber = flashingMobileNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlashingCustomtoastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlashingCustomtoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach; attaching is done by addView, and a true flag with a
    // null parent fails there.
    View root = inflater.inflate(R.layout.flashing_customtoast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlashingCustomtoastBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The root itself serves as customToastLayout, so no lookup is needed. The cast runs before
      // the check, so a root that is not a LinearLayout throws ClassCastException before the
      // missing-view error can arise.
      LinearLayout customToastLayout = (LinearLayout) rootView;

      id = R.id.flashingMobileNumber;
      TextView flashingMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (flashingMobileNumber == null) {
        break missingId;
      }

      return new FlashingCustomtoastBinding((LinearLayout) rootView, customToastLayout,
          flashingMobileNumber);
    }
    // Reachable only when flashingMobileNumber was not found, since that is the block's only
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
