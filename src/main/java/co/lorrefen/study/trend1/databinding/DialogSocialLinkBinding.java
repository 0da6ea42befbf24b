/*
 * Wraps the inflated dialog_social_link layout behind typed final fields: a LinearLayout root
 * holding a close image, an empty-state text, a loading spinner and a RecyclerView. inflate
 * creates the view tree and hands it to bind, and bind can also be called on a tree inflated
 * elsewhere. bind finds each child by id in a fixed order and throws on the first one that is
 * absent, so any instance it returns has every field set.
 */
package co.lorrefen.study.trend1.databinding;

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

import co.lorrefen.study.trend1.R;

public final class DialogSocialLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView noSocialLinkAvailableTextView;

  @NonNull
  public final ProgressBar socialLoadingProgressBar;

  @NonNull
  public final RecyclerView socialRecyclerView;

  private DialogSocialLinkBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeImageView,
      @NonNull TextView noSocialLinkAvailableTextView, @NonNull ProgressBar socialLoadingProgressBar,
      @NonNull RecyclerView socialRecyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.noSocialLinkAvailableTextView = noSocialLinkAvailableTextView;
    this.socialLoadingProgressBar = socialLoadingProgressBar;
    this.socialRecyclerView = socialRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the returned root has no parent and gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only supplies layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_social_link, parent, false);
    // A true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialLinkBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.noSocialLinkAvailableTextView;
      TextView noSocialLinkAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (noSocialLinkAvailableTextView == null) {
        break missingId;
      }

      id = R.id.socialLoadingProgressBar;
      ProgressBar socialLoadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (socialLoadingProgressBar == null) {
        break missingId;
      }

      id = R.id.socialRecyclerView;
      RecyclerView socialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (socialRecyclerView == null) {
        break missingId;
      }

      return new DialogSocialLinkBinding((LinearLayout) rootView, closeImageView,
          noSocialLinkAvailableTextView, socialLoadingProgressBar, socialRecyclerView);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
