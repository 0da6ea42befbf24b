/*
 * Binds the item_poll_list layout, exposing a child LinearLayout and two TextViews under a
 * LinearLayout root. Both inflate overloads hand their root to bind, which resolves the three
 * children in order. It builds the binding only if all three are present and otherwise throws with
 * the missing id's name.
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

public final class ItemPollListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child found by id; only the container itself is a field, so views added inside
   * it at runtime are not reachable through this binding.
   */
  @NonNull
  public final LinearLayout pollOptionsLinearLayout;

  @NonNull
  public final TextView pollQuestionNumberTextView;

  @NonNull
  public final TextView pollTextView;

  private ItemPollListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pollOptionsLinearLayout,
      @NonNull TextView pollQuestionNumberTextView, @NonNull TextView pollTextView) {
    this.rootView = rootView;
    this.pollOptionsLinearLayout = pollOptionsLinearLayout;
    this.pollQuestionNumberTextView = pollQuestionNumberTextView;
    this.pollTextView = pollTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPollListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so this returns the inflated root. The optional addView below does
    // the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_poll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPollListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break the throw below names the first missing view;
    // the order is pollOptionsLinearLayout, pollQuestionNumberTextView, then pollTextView.
    missingId: {
      id = R.id.pollOptionsLinearLayout;
      LinearLayout pollOptionsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (pollOptionsLinearLayout == null) {
        break missingId;
      }

      id = R.id.pollQuestionNumberTextView;
      TextView pollQuestionNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestionNumberTextView == null) {
        break missingId;
      }

      id = R.id.pollTextView;
      TextView pollTextView = ViewBindings.findChildViewById(rootView, id);
      if (pollTextView == null) {
        break missingId;
      }

      return new ItemPollListBinding((LinearLayout) rootView, pollOptionsLinearLayout,
          pollQuestionNumberTextView, pollTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
