/*
 * Binds the layout_countdown tree, giving typed references to an ImageView, three TextViews and
 * the LinearLayout root. inflate produces the tree and calls bind. bind looks up four children by
 * ID and reuses the root itself as countdownLayout. It then builds the binding, or throws a
 * NullPointerException naming the first missing ID.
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

public final class LayoutCountdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView blinkingClock;

  @NonNull
  public final TextView countdownDisplay;

  /**
   * Same object as rootView, not a separate child, so both getRoot and this field return the outer
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout countdownLayout;

  @NonNull
  public final TextView mainMessage;

  @NonNull
  public final TextView pleaseWaitMessage;

  private LayoutCountdownBinding(@NonNull LinearLayout rootView, @NonNull ImageView blinkingClock,
      @NonNull TextView countdownDisplay, @NonNull LinearLayout countdownLayout,
      @NonNull TextView mainMessage, @NonNull TextView pleaseWaitMessage) {
    this.rootView = rootView;
    this.blinkingClock = blinkingClock;
    this.countdownDisplay = countdownDisplay;
    this.countdownLayout = countdownLayout;
    this.mainMessage = mainMessage;
    this.pleaseWaitMessage = pleaseWaitMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCountdownBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.blinkingClock;
      ImageView blinkingClock = ViewBindings.findChildViewById(rootView, id);
      if (blinkingClock == null) {
        break missingId;
      }

      id = R.id.countdownDisplay;
      TextView countdownDisplay = ViewBindings.findChildViewById(rootView, id);
      if (countdownDisplay == null) {
        break missingId;
      }

      // Taken from the root instead of by ID lookup, so this step cannot fail and leaves id
      // unchanged; findChildViewById skips the view it is given, so it would not find the root's
      // own ID.
      LinearLayout countdownLayout = (LinearLayout) rootView;

      id = R.id.mainMessage;
      TextView mainMessage = ViewBindings.findChildViewById(rootView, id);
      if (mainMessage == null) {
        break missingId;
      }

      id = R.id.pleaseWaitMessage;
      TextView pleaseWaitMessage = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWaitMessage == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout twice, first above for countdownLayout, so a root of any
      // other type fails at that earlier cast.
      return new LayoutCountdownBinding((LinearLayout) rootView, blinkingClock, countdownDisplay,
          countdownLayout, mainMessage, pleaseWaitMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
