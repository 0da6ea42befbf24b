/*
 * Binds the activity_exo_player_media3_live_player layout to fourteen public view fields plus the
 * private root. Both inflate overloads pass the new tree to bind. bind looks up thirteen children
 * by id in a fixed order and builds the binding only when all of them are found. The root
 * RelativeLayout is stored twice, as rootView and as mainLiveContainer, so getRoot() and
 * mainLiveContainer return the same object. Each field is final, so a binding keeps pointing at
 * the views of the tree it was built from.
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
import co.lorrefen.study.trend1.views.widget.MovableFloatingRelativeView;

public final class ActivityExoPlayerMedia3LivePlayerBinding implements ViewBinding {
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
public final FrameLayout frameLayoutPlayer;
@NonNull
public final RelativeLayout linearLayout;
/**
 * Not looked up by id. bind fills it with the root view itself.
 */
@NonNull
public final RelativeLayout mainLiveContainer;
@NonNull
public final ProgressBar messageProgressBar;
@NonNull
public final TextView pollCounterTextView;
/**
 * A custom view type. The lookup's generic return type is inferred from this declared type, so a
 * view of another class under that id throws ClassCastException at the assignment in bind.
 */
@NonNull
public final MovableFloatingRelativeView pollFloatingButton;
@NonNull
public final RelativeLayout relativeExitApp;
@NonNull
public final RelativeLayout sendCommentButton;
@NonNull
public final LinearLayout titleLayout;
@NonNull
public final TextView videoTitle;
/**
 * Arguments follow field order. The mainLiveContainer argument is expected to be the same view as
 * rootView.
 */
private ActivityExoPlayerMedia3LivePlayerBinding(@NonNull RelativeLayout rootView,
    @NonNull RelativeLayout bottomContainer, @NonNull EditText commentEditText,
    @NonNull RelativeLayout commentLayout, @NonNull RecyclerView commentRecyclerView,
    @NonNull FrameLayout frameLayoutPlayer, @NonNull RelativeLayout linearLayout,
    @NonNull RelativeLayout mainLiveContainer, @NonNull ProgressBar messageProgressBar,
    @NonNull TextView pollCounterTextView, @NonNull MovableFloatingRelativeView pollFloatingButton,
    @NonNull RelativeLayout relativeExitApp, @NonNull RelativeLayout sendCommentButton,
    @NonNull LinearLayout titleLayout, @NonNull TextView videoTitle) {
  this.rootView = rootView;
  this.bottomContainer = bottomContainer;
  this.commentEditText = commentEditText;
  this.commentLayout = commentLayout;
  this.commentRecyclerView = commentRecyclerView;
  this.frameLayoutPlayer = frameLayoutPlayer;
  this.linearLayout = linearLayout;
  this.mainLiveContainer = mainLiveContainer;
  this.messageProgressBar = messageProgressBar;
  this.pollCounterTextView = pollCounterTextView;
  this.pollFloatingButton = pollFloatingButton;
  this.relativeExitApp = relativeExitApp;
  this.sendCommentButton = sendCommentButton;
  this.titleLayout = titleLayout;
  this.videoTitle = videoTitle;
}
@Override
@NonNull
public RelativeLayout getRoot() {
  return this.rootView;
}
@NonNull
public static ActivityExoPlayerMedia3LivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}
@NonNull
public static ActivityExoPlayerMedia3LivePlayerBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // The parent only provides layout params here. Attaching, if asked for, is done by the addView
  // call below, which needs a non-null parent.
  View root = inflater.inflate(R.layout.activity_exo_player_media3_live_player, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}
@NonNull
public static ActivityExoPlayerMedia3LivePlayerBinding bind(@NonNull View rootView) {
  // A missing view breaks out with its id, which names it in the error.
  int id;
  // Lookups run top to bottom and stop at the first miss. For example, if commentEditText and
  // videoTitle are both absent, id holds R.id.commentEditText when the block is left, so only that
  // view is named in the exception.
  missingId: {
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
    RecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (commentRecyclerView == null) {
      break missingId;
    }
    id = R.id.frameLayoutPlayer;
    FrameLayout frameLayoutPlayer = ViewBindings.findChildViewById(rootView, id);
    if (frameLayoutPlayer == null) {
      break missingId;
    }
    id = R.id.linearLayout;
    RelativeLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
    if (linearLayout == null) {
      break missingId;
    }
    // The root is cast here, between the linearLayout and messageProgressBar lookups. A root that
    // is not a RelativeLayout throws ClassCastException at this point, unless an earlier lookup
    // already broke out, in which case the missing-view error is thrown instead.
    RelativeLayout mainLiveContainer = (RelativeLayout) rootView;
    id = R.id.messageProgressBar;
    ProgressBar messageProgressBar = ViewBindings.findChildViewById(rootView, id);
    if (messageProgressBar == null) {
      break missingId;
    }
    id = R.id.pollCounterTextView;
    TextView pollCounterTextView = ViewBindings.findChildViewById(rootView, id);
    if (pollCounterTextView == null) {
      break missingId;
    }
    id = R.id.pollFloatingButton;
    MovableFloatingRelativeView pollFloatingButton = ViewBindings.findChildViewById(rootView, id);
    if (pollFloatingButton == null) {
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
    // The resource id is title_layout, which differs in form from the field name. A changed id in
    // the layout breaks this reference when compiling.
    id = R.id.title_layout;
    LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
    if (titleLayout == null) {
      break missingId;
    }
    id = R.id.videoTitle;
    TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
    if (videoTitle == null) {
      break missingId;
    }
    // The same root object goes in as both rootView and mainLiveContainer, so the two fields refer
    // to one view.
    return new ActivityExoPlayerMedia3LivePlayerBinding(mainLiveContainer, bottomContainer,
        commentEditText, commentLayout, commentRecyclerView, frameLayoutPlayer, linearLayout,
        mainLiveContainer, messageProgressBar, pollCounterTextView, pollFloatingButton,
        relativeExitApp, sendCommentButton, titleLayout, videoTitle);
  }
  // Only a failed lookup gets here. getResourceName expands the last tried id into its full
  // resource name for the message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
