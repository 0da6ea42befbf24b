/*
 * Binds the views of the activity_course_detail layout to typed fields, so callers reach each
 * child without their own lookups and casts. A caller gets an instance from either inflate
 * overload, which builds the view tree and hands it to bind, or calls bind directly on a tree it
 * already has. bind looks up all 23 required children in a fixed order and builds the binding only
 * when every one is present; otherwise it throws, so an instance never holds a null field. getRoot
 * returns the top-level view, which bind has cast to RelativeLayout.
 */
package co.lorrefen.study.trend1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.views.AspectRatioImageView;
import co.lorrefen.study.trend1.yt.YTubePlayerView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds view references only; every field is final and set once in the constructor, so a binding
 * never changes which views it points to.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and reached through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below carries a non-null promise that holds because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final GifImageView buyButton;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final TextView courseAmount;

  @NonNull
  public final TextView courseDetailTextView;

  @NonNull
  public final RecyclerView courseFeaturesRecyclerView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView haveMorePackageDropdownImageView;

  @NonNull
  public final LinearLayout haveMorePackageDropdownLinearLayout;

  @NonNull
  public final ProgressBar loaderViewProgressBar;

  @NonNull
  public final RelativeLayout offViewLayout;

  @NonNull
  public final TextView packageDisplayNameTextView;

  @NonNull
  public final CardView playListButton;

  @NonNull
  public final ImageView shareCourseButton;

  @NonNull
  public final TextView strikeoutPriceTextView;

  @NonNull
  public final TextView teacherNotAvailableTextView;

  @NonNull
  public final AspectRatioImageView timeTableImageView;

  @NonNull
  public final TextView timeTableNotAvailableTextView;

  @NonNull
  public final RecyclerView topTeachersRecyclerView;

  @NonNull
  public final RelativeLayout videoMainLinearLayout;

  @NonNull
  public final TextView whatPercentOffTetView;

  /**
   * Bound to R.id.youtube_player_loadingOverView, so when tracing this field back to the layout,
   * search for that id rather than for the field's own spelling.
   */
  @NonNull
  public final RelativeLayout youtubePlayerLoadingOverView;

  /**
   * Bound to R.id.youtube_player_view, which is likewise spelled differently from the field.
   */
  @NonNull
  public final YTubePlayerView youtubePlayerView;

  /**
   * Private so that bind is the only way to build a binding, which keeps the all-views-present
   * check in one place; arguments arrive in the order bind looked them up.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull GifImageView buyButton,
      @NonNull RelativeLayout contentView, @NonNull TextView courseAmount,
      @NonNull TextView courseDetailTextView, @NonNull RecyclerView courseFeaturesRecyclerView,
      @NonNull TextView courseName, @NonNull ImageView haveMorePackageDropdownImageView,
      @NonNull LinearLayout haveMorePackageDropdownLinearLayout,
      @NonNull ProgressBar loaderViewProgressBar, @NonNull RelativeLayout offViewLayout,
      @NonNull TextView packageDisplayNameTextView, @NonNull CardView playListButton,
      @NonNull ImageView shareCourseButton, @NonNull TextView strikeoutPriceTextView,
      @NonNull TextView teacherNotAvailableTextView, @NonNull AspectRatioImageView timeTableImageView,
      @NonNull TextView timeTableNotAvailableTextView,
      @NonNull RecyclerView topTeachersRecyclerView, @NonNull RelativeLayout videoMainLinearLayout,
      @NonNull TextView whatPercentOffTetView,
      @NonNull RelativeLayout youtubePlayerLoadingOverView,
      @NonNull YTubePlayerView youtubePlayerView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.buyButton = buyButton;
    this.contentView = contentView;
    this.courseAmount = courseAmount;
    this.courseDetailTextView = courseDetailTextView;
    this.courseFeaturesRecyclerView = courseFeaturesRecyclerView;
    this.courseName = courseName;
    this.haveMorePackageDropdownImageView = haveMorePackageDropdownImageView;
    this.haveMorePackageDropdownLinearLayout = haveMorePackageDropdownLinearLayout;
    this.loaderViewProgressBar = loaderViewProgressBar;
    this.offViewLayout = offViewLayout;
    this.packageDisplayNameTextView = packageDisplayNameTextView;
    this.playListButton = playListButton;
    this.shareCourseButton = shareCourseButton;
    this.strikeoutPriceTextView = strikeoutPriceTextView;
    this.teacherNotAvailableTextView = teacherNotAvailableTextView;
    this.timeTableImageView = timeTableImageView;
    this.timeTableNotAvailableTextView = timeTableNotAvailableTextView;
    this.topTeachersRecyclerView = topTeachersRecyclerView;
    this.videoMainLinearLayout = videoMainLinearLayout;
    this.whatPercentOffTetView = whatPercentOffTetView;
    this.youtubePlayerLoadingOverView = youtubePlayerLoadingOverView;
    this.youtubePlayerView = youtubePlayerView;
  }

  /**
   * Returns the exact view that was passed to bind, narrowed to RelativeLayout by the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes from the XML have
   * no container to be resolved against.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent still supplies layout params for the root, and
    // attaching is done separately below, so root is always the inflated layout rather than the
    // parent, and bind receives the view it expects.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere. rootView must be a RelativeLayout or the final cast throws
   * ClassCastException, and it must contain every id below or a NullPointerException names the
   * first one that is missing.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives a break and
    // identifies which lookup failed.
    int id;
    // Each step assigns id before searching, then breaks out on null, so the first absent view
    // stops the remaining lookups. For example, if bottomView and buyButton are found but
    // contentView is not, the break leaves id equal to R.id.contentView and the exception names
    // that resource.
    missingId: {
      id = R.id.bottomView;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buyButton;
      GifImageView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      RelativeLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.courseAmount;
      TextView courseAmount = ViewBindings.findChildViewById(rootView, id);
      if (courseAmount == null) {
        break missingId;
      }

      id = R.id.courseDetailTextView;
      TextView courseDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTextView == null) {
        break missingId;
      }

      id = R.id.courseFeaturesRecyclerView;
      RecyclerView courseFeaturesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseFeaturesRecyclerView == null) {
        break missingId;
      }

      id = R.id.courseName;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.haveMorePackageDropdownImageView;
      ImageView haveMorePackageDropdownImageView = ViewBindings.findChildViewById(rootView, id);
      if (haveMorePackageDropdownImageView == null) {
        break missingId;
      }

      id = R.id.haveMorePackageDropdownLinearLayout;
      LinearLayout haveMorePackageDropdownLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (haveMorePackageDropdownLinearLayout == null) {
        break missingId;
      }

      id = R.id.loaderViewProgressBar;
      ProgressBar loaderViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loaderViewProgressBar == null) {
        break missingId;
      }

      id = R.id.offViewLayout;
      RelativeLayout offViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (offViewLayout == null) {
        break missingId;
      }

      id = R.id.packageDisplayNameTextView;
      TextView packageDisplayNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageDisplayNameTextView == null) {
        break missingId;
      }

      id = R.id.playListButton;
      CardView playListButton = ViewBindings.findChildViewById(rootView, id);
      if (playListButton == null) {
        break missingId;
      }

      id = R.id.shareCourseButton;
      ImageView shareCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (shareCourseButton == null) {
        break missingId;
      }

      id = R.id.strikeoutPriceTextView;
      TextView strikeoutPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (strikeoutPriceTextView == null) {
        break missingId;
      }

      id = R.id.teacherNotAvailableTextView;
      TextView teacherNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.timeTableImageView;
      AspectRatioImageView timeTableImageView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableImageView == null) {
        break missingId;
      }

      id = R.id.timeTableNotAvailableTextView;
      TextView timeTableNotAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTableNotAvailableTextView == null) {
        break missingId;
      }

      id = R.id.topTeachersRecyclerView;
      RecyclerView topTeachersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topTeachersRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoMainLinearLayout;
      RelativeLayout videoMainLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMainLinearLayout == null) {
        break missingId;
      }

      id = R.id.whatPercentOffTetView;
      TextView whatPercentOffTetView = ViewBindings.findChildViewById(rootView, id);
      if (whatPercentOffTetView == null) {
        break missingId;
      }

      id = R.id.youtube_player_loadingOverView;
      RelativeLayout youtubePlayerLoadingOverView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerLoadingOverView == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned views; this cast is the only type check made on
      // rootView itself.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, bottomView, buyButton,
          contentView, courseAmount, courseDetailTextView, courseFeaturesRecyclerView, courseName,
          haveMorePackageDropdownImageView, haveMorePackageDropdownLinearLayout, loaderViewProgressBar,
          offViewLayout, packageDisplayNameTextView, playListButton, shareCourseButton,
          strikeoutPriceTextView, teacherNotAvailableTextView, timeTableImageView,
          timeTableNotAvailableTextView, topTeachersRecyclerView, videoMainLinearLayout,
          whatPercentOffTetView, youtubePlayerLoadingOverView, youtubePlayerView);
    }
    // Turns the numeric id into its full resource name so the message is readable; this runs only
    // on the break path, because the block otherwise ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
