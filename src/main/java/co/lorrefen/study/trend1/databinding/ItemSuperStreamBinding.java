/*
 * Binds the item_super_stream layout: a RadioButton and a TextView found under a LinearLayout
 * root, with the root also exposed as relativeRootView. Both inflate overloads delegate to bind,
 * which checks the two children in order. It throws with the first missing id's name instead of
 * building a partial binding.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemSuperStreamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  /**
   * Refers to the root view itself, not a separate child; bind fills it with the cast root.
   */
  @NonNull
  public final LinearLayout relativeRootView;

  @NonNull
  public final TextView streamNameTextView;

  private ItemSuperStreamBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioButton,
      @NonNull LinearLayout relativeRootView, @NonNull TextView streamNameTextView) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.relativeRootView = relativeRootView;
    this.streamNameTextView = streamNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuperStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuperStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; when attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_super_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuperStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is this view, so a cast suffices. id
      // still holds the RadioButton's id until the next step overwrites it.
      LinearLayout relativeRootView = (LinearLayout) rootView;

      id = R.id.streamNameTextView;
      TextView streamNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (streamNameTextView == null) {
        break missingId;
      }

      return new ItemSuperStreamBinding((LinearLayout) rootView, radioButton, relativeRootView,
          streamNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
