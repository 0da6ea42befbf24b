/*
 * Wraps the result-not-found layout, whose LinearLayout root holds one required text view. inflate
 * loads the layout and passes it to bind. bind casts the root, looks up the text view and throws a
 * NullPointerException naming the missing id if it is absent.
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

public final class ResultNotFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it by casting rootView rather than by lookup.
   */
  @NonNull
  public final LinearLayout resultNotFoundLinearLayout;

  @NonNull
  public final TextView resultNotFoundTextView;

  private ResultNotFoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout resultNotFoundLinearLayout,
      @NonNull TextView resultNotFoundTextView) {
    this.rootView = rootView;
    this.resultNotFoundLinearLayout = resultNotFoundLinearLayout;
    this.resultNotFoundTextView = resultNotFoundTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added by hand only when attachToParent is true, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.result_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultNotFoundBinding bind(@NonNull View rootView) {
    // The cast requires the given view to be a LinearLayout; any other root fails here with a
    // ClassCastException before the child lookup runs.
    LinearLayout resultNotFoundLinearLayout = (LinearLayout) rootView;

    int id = R.id.resultNotFoundTextView;
    TextView tvResultNotFound = ViewBindings.findChildViewById(rootView, id);
    if (tvResultNotFound == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(id)));
    }

    return new ResultNotFoundBinding((LinearLayout) rootView, resultNotFoundLinearLayout,
            tvResultNotFound);
  }
}
