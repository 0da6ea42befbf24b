/*
 * Binds the dialog_all_category_list layout: a LinearLayout root with a close image and a
 * RecyclerView. inflate creates it detached and adds it to the parent only on request. bind then
 * finds both ids and throws a NullPointerException naming the first one missing.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class DialogAllCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogAllCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeImageView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_all_category_list, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new DialogAllCategoryListBinding((LinearLayout) rootView, closeImageView, recyclerView
          );
    }
    // If closeImageView is missing, id is still R.id.closeImageView and recyclerView is never
    // looked up, so only that first name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
