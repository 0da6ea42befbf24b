/*
 * Binds the item_pdf_expired layout: a LinearLayout root holding a divider view, an ImageView, a
 * TextView and a RelativeLayout, each exposed as a final field. Inflation and binding follow one
 * path, with both inflate overloads delegating to bind. bind looks up the four children in order
 * and throws on the first one it cannot find. A binding that exists therefore has every field set.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ItemPdfExpiredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView pdfNameTextView;

  @NonNull
  public final RelativeLayout relativeLayout;

  private ItemPdfExpiredBinding(@NonNull LinearLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView imageView, @NonNull TextView pdfNameTextView,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.imageView = imageView;
    this.pdfNameTextView = pdfNameTextView;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is the new root. Attaching, when asked, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfExpiredBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, and a break jumps past the return to the throw, which
    // reports whichever id was last written. For example, it reports pdfNameTextView if the first
    // two lookups succeeded and the third did not.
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

      id = R.id.pdfNameTextView;
      TextView pdfNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pdfNameTextView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new ItemPdfExpiredBinding((LinearLayout) rootView, dividerLine, imageView,
          pdfNameTextView, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
