/*
 * Binds the exo_player_live layout, whose root is a RelativeLayout, to typed fields for its player
 * frame, progress bars, title bar and comment area. Both inflate overloads create the layout
 * without attaching it, optionally add it to a parent, and then pass the root to bind. bind looks
 * up fifteen views by ID in a fixed order and wraps the waiting-time view in its own nested
 * binding. It throws a NullPointerException naming the first ID it cannot find.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;

public final class ExoPlayerLiveBinding implements ViewBinding {
  /**
   * The layout root itself, kept with its concrete type so that getRoot can return a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final FrameLayout mainMediaFrame;

  @NonNull
  public final ProgressBar mainProgressBar;

  @NonNull
  public final ProgressBar messageProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout relativeExitApp;

  @NonNull
  public final RelativeLayout sendCommentButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final RelativeLayout waitingBaseTimeRelativeLayout;

  /**
   * Holds a nested binding rather than a view. It is built by passing the view found under the
   * waitingTimeRelativeLayout ID to that binding's bind.
   */
  @NonNull
  public final DialogYoutubeLiveWaitingBinding waitingTimeRelativeLayout;

  /**
   * Private; only bind calls it, after every lookup has succeeded and the nested binding has been
   * built.
   */
  private ExoPlayerLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomContainer, @NonNull EditText commentEditText,
      @NonNull RelativeLayout commentLayout, @NonNull RecyclerView commentRecyclerView,
      @NonNull FrameLayout mainMediaFrame, @NonNull ProgressBar mainProgressBar,
      @NonNull ProgressBar messageProgressBar, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout relativeExitApp, @NonNull RelativeLayout sendCommentButton,
      @NonNull LinearLayout titleLayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView videoTitle, @NonNull RelativeLayout waitingBaseTimeRelativeLayout,
      @NonNull DialogYoutubeLiveWaitingBinding waitingTimeRelativeLayout) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.commentEditText = commentEditText;
    this.commentLayout = commentLayout;
    this.commentRecyclerView = commentRecyclerView;
    this.mainMediaFrame = mainMediaFrame;
    this.mainProgressBar = mainProgressBar;
    this.messageProgressBar = messageProgressBar;
    this.progressBar = progressBar;
    this.relativeExitApp = relativeExitApp;
    this.sendCommentButton = sendCommentButton;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.videoTitle = videoTitle;
    this.waitingBaseTimeRelativeLayout = waitingBaseTimeRelativeLayout;
    this.waitingTimeRelativeLayout = waitingTimeRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // parent without adding the view. Attaching is done separately below, so bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.exo_player_live, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerLiveBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error message below can name the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in this fixed order, and the first null breaks out of the block; any
            // later IDs are not checked.
            id = R.id.bottomContainer;
            RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.commentEditText;
            EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
            if (commentEditText == null) {
                break missingId;
            }

            id = R.id.commentLayout;
            RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
            if (commentLayout == null) {
                break missingId;
            }

            id = R.id.commentRecyclerView;
            // As with every lookup here, the cast to the assigned type means a view of another
            // class under this ID fails with a ClassCastException rather than a null.
            RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commentRecyclerView == null) {
                break missingId;
            }

            id = R.id.main_media_frame;
            FrameLayout mainMediaFrame = ViewBindings.findChildViewById(rootView, id);
            if (mainMediaFrame == null) {
                break missingId;
            }

            id = R.id.mainProgressBar;
            ProgressBar mainProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mainProgressBar == null) {
                break missingId;
            }

            id = R.id.messageProgressBar;
            ProgressBar messageProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (messageProgressBar == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.relativeExitApp;
            RelativeLayout relativeExitApp = ViewBindings.findChildViewById(rootView, id);
            if (relativeExitApp == null) {
                break missingId;
            }

            id = R.id.sendCommentButton;
            RelativeLayout sendCommentButton = ViewBindings.findChildViewById(rootView, id);
            if (sendCommentButton == null) {
                break missingId;
            }

            id = R.id.title_layout;
            LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoTitle;
            TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
            if (videoTitle == null) {
                break missingId;
            }

            id = R.id.waitingBaseTimeRelativeLayout;
            RelativeLayout waitingBaseTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingBaseTimeRelativeLayout == null) {
                break missingId;
            }

            id = R.id.waitingTimeRelativeLayout;
            // Looked up as a plain View because it is passed to the nested binding rather than
            // stored directly.
            View waitingTimeRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingTimeRelativeLayout == null) {
                break missingId;
            }
            // The nested binding is built only after the containing view has been found, so a
            // missing waitingTimeRelativeLayout ID is reported here rather than inside the nested
            // bind.
            DialogYoutubeLiveWaitingBinding binding_waitingTimeRelativeLayout = DialogYoutubeLiveWaitingBinding.bind(waitingTimeRelativeLayout);

            // The cast requires the layout root to be a RelativeLayout. Any other root type fails
            // here with a ClassCastException, even though all fifteen lookups succeeded.
            return new ExoPlayerLiveBinding((RelativeLayout) rootView, bottomContainer, commentEditText,
                    commentLayout, commentRecyclerView, mainMediaFrame, mainProgressBar,
                    messageProgressBar, progressBar, relativeExitApp, sendCommentButton,
                    titleLayout, toolbar, videoTitle, waitingBaseTimeRelativeLayout,
                    binding_waitingTimeRelativeLayout);
        }
        // Reached only through a break. id still holds the failed ID, for example R.id.toolbar,
        // and getResourceName turns it into a readable name ending in id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
