/*
 * Binds the layout_list_bottom_sheet_dialog tree under a LinearLayout root, exposing two
 * TextViews, an ImageView, a ProgressBar and a RecyclerView. inflate creates the tree and passes
 * its root to bind. bind checks the five children in a fixed order and returns a binding only when
 * all are present; otherwise a NullPointerException names the first missing ID. The fields are
 * final, so each binding stays tied to the one view tree it was built from.
 */
package vn.telvazo.ytbextractor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.telvazo.ytbextractor.R;

public final class LayoutListBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar qualityProgressBar;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class or a subclass at
   * this ID, or bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTitle;

  private LayoutListBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonClose, @NonNull ImageView imageLogo,
      @NonNull ProgressBar qualityProgressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.imageLogo = imageLogo;
    this.qualityProgressBar = qualityProgressBar;
    this.recyclerView = recyclerView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root and from returning parent as the
    // result; the explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id tracks the current lookup; if, say, recyclerView is absent, the block exits with id
      // equal to R.id.recyclerView, and that name appears in the exception.
      id = R.id.buttonClose;
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.qualityProgressBar;
      ProgressBar qualityProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (qualityProgressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeeded; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new LayoutListBottomSheetDialogBinding((LinearLayout) rootView, buttonClose, imageLogo,
          qualityProgressBar, recyclerView, textTitle);
    }
    // Resolves the integer ID to its resource name only on failure, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
