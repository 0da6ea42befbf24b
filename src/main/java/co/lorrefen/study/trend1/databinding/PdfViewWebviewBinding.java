/*
 * Binds the pdf_view_webview layout: a LinearLayout root with a PDFView, a ProgressWheel, a footer
 * RelativeLayout and a TextView named morebutton. Both inflate overloads end in bind. bind
 * resolves the four children under the root in the order footerlayout, morebutton, pdfView,
 * progresswheel, and throws naming the first one that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

import com.github.barteksc.pdfviewer.PDFView;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class PdfViewWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout footerlayout;

  /**
   * Despite its name, this field is a TextView, so only TextView members are available on it
   * without a cast.
   */
  @NonNull
  public final TextView morebutton;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final ProgressWheel progresswheel;

  private PdfViewWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout footerlayout, @NonNull TextView morebutton, @NonNull PDFView pdfView,
      @NonNull ProgressWheel progresswheel) {
    this.rootView = rootView;
    this.footerlayout = footerlayout;
    this.morebutton = morebutton;
    this.pdfView = pdfView;
    this.progresswheel = progresswheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfViewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfViewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens in a separate addView because inflating with attachToRoot true returns the
    // parent rather than the inflated view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.pdf_view_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfViewWebviewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.footerlayout;
      RelativeLayout footerlayout = ViewBindings.findChildViewById(rootView, id);
      if (footerlayout == null) {
        break missingId;
      }

      id = R.id.morebutton;
      TextView morebutton = ViewBindings.findChildViewById(rootView, id);
      if (morebutton == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // A layout element here of a class other than PDFView is not reported as missing; instead
      // the typed assignment throws a ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progresswheel;
      ProgressWheel progresswheel = ViewBindings.findChildViewById(rootView, id);
      if (progresswheel == null) {
        break missingId;
      }

      return new PdfViewWebviewBinding((LinearLayout) rootView, footerlayout, morebutton, pdfView,
          progresswheel);
    }
    // For example, if footerlayout and morebutton resolve but pdfView is absent, id is
    // R.id.pdfView at the break and progresswheel is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
