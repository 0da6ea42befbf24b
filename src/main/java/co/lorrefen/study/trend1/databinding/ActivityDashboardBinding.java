/*
 * Binds the dashboard layout's views to typed, final fields so callers can reach each view without
 * looking it up themselves. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an already inflated root straight to bind. bind looks
 * up every required view by id in a fixed order. Only when all of them are found does it hand
 * them, with the root, to the private constructor. The first absent id instead raises a
 * NullPointerException that names that resource. A built binding holds nothing but these view
 * references, and getRoot returns the root they were found under.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import co.lorrefen.study.trend1.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field of a built
 * binding refers to a view found under the same root.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the inflated root to that class; getRoot hands it
   * out under this narrower type instead of plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and non-null once the binding exists, so callers can use it without
   * null checks; field names are camel-case forms of the layout ids, for instance
   * latestCourseViewContainer comes from R.id.latestCourse_view_container.
   */
  @NonNull
  public final LinearLayout allCoursesButton;

  @NonNull
  public final LinearLayout booksButton;

  @NonNull
  public final LinearLayout bottomNavDownloadsButton;

  @NonNull
  public final LinearLayout bottomNavHelpButton;

  @NonNull
  public final LinearLayout bottomNavHomeButton;

  @NonNull
  public final LinearLayout bottomNavMyCourseButton;

  @NonNull
  public final LinearLayout bottomNavigationView;

  @NonNull
  public final LinearLayout buybook;

  @NonNull
  public final RelativeLayout doubtButton;

  @NonNull
  public final RecyclerView latestCourseRecyclerView;

  @NonNull
  public final LinearLayout latestCourseViewContainer;

  @NonNull
  public final RelativeLayout liveClassButton;

  /**
   * Declared as a plain View, so only View methods are usable without a cast, and bind accepts a
   * view of any class under this id.
   */
  @NonNull
  public final View liveIndicatorView;

  @NonNull
  public final LinearLayout myCoursesButton;

  @NonNull
  public final LinearLayout ncrtBookButton;

  @NonNull
  public final LinearLayout newsAndBoardResultButton;

  @NonNull
  public final RelativeLayout offerButton;

  @NonNull
  public final RelativeLayout offerSlidingContainerRelativeLayout;

  @NonNull
  public final ViewPager2 offerViewPager;

  @NonNull
  public final RelativeLayout pdfButton;

  @NonNull
  public final LinearLayout pdfButton1;

  @NonNull
  public final RelativeLayout scanQReButton;

  /**
   * The four shimmer containers are ShimmerFrameLayout instances from the imported shimmer
   * library, looked up and stored like every other view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLatestCourseViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerSlidingViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerTopStudentsViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerTopTeachersViewContainer;

  @NonNull
  public final RelativeLayout slidingContainerRelativeLayout;

  @NonNull
  public final LinearLayout socialLinkButton;

  /**
   * Bound like the other views; nothing in this class connects this TabLayout to either ViewPager2
   * field.
   */
  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final LinearLayout testButton;

  @NonNull
  public final LinearLayout topCoursesButton;

  @NonNull
  public final LinearLayout topCoursesButton11;

  @NonNull
  public final TextView topStudentErrorTextView;

  @NonNull
  public final RecyclerView topStudentsRecyclerView;

  @NonNull
  public final LinearLayout topStudentsViewContainer;

  @NonNull
  public final TextView topTeacherErrorTextView;

  @NonNull
  public final RecyclerView topTeachersRecyclerView;

  @NonNull
  public final LinearLayout topTeachersViewContainer;

  @NonNull
  public final RelativeLayout videoButton;

  @NonNull
  public final LinearLayout videoButton1;

  /**
   * Same class as offerViewPager but a separate instance, found under a different id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores the references it is given; bind is its sole caller, so adding a view takes a
   * field, a parameter, an assignment and a lookup in bind, all kept in matching positions.
   */
  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout allCoursesButton, @NonNull LinearLayout booksButton,
      @NonNull LinearLayout bottomNavDownloadsButton, @NonNull LinearLayout bottomNavHelpButton,
      @NonNull LinearLayout bottomNavHomeButton, @NonNull LinearLayout bottomNavMyCourseButton,
      @NonNull LinearLayout bottomNavigationView, @NonNull LinearLayout buybook,
      @NonNull RelativeLayout doubtButton, @NonNull RecyclerView latestCourseRecyclerView,
      @NonNull LinearLayout latestCourseViewContainer, @NonNull RelativeLayout liveClassButton,
      @NonNull View liveIndicatorView, @NonNull LinearLayout myCoursesButton,
      @NonNull LinearLayout ncrtBookButton, @NonNull LinearLayout newsAndBoardResultButton,
      @NonNull RelativeLayout offerButton,
      @NonNull RelativeLayout offerSlidingContainerRelativeLayout,
      @NonNull ViewPager2 offerViewPager, @NonNull RelativeLayout pdfButton,
      @NonNull LinearLayout pdfButton1, @NonNull RelativeLayout scanQReButton,
      @NonNull ShimmerFrameLayout shimmerLatestCourseViewContainer,
      @NonNull ShimmerFrameLayout shimmerSlidingViewContainer,
      @NonNull ShimmerFrameLayout shimmerTopStudentsViewContainer,
      @NonNull ShimmerFrameLayout shimmerTopTeachersViewContainer,
      @NonNull RelativeLayout slidingContainerRelativeLayout, @NonNull LinearLayout socialLinkButton,
      @NonNull TabLayout tabIndicator, @NonNull LinearLayout testButton,
      @NonNull LinearLayout topCoursesButton, @NonNull LinearLayout topCoursesButton11,
      @NonNull TextView topStudentErrorTextView, @NonNull RecyclerView topStudentsRecyclerView,
      @NonNull LinearLayout topStudentsViewContainer, @NonNull TextView topTeacherErrorTextView,
      @NonNull RecyclerView topTeachersRecyclerView, @NonNull LinearLayout topTeachersViewContainer,
      @NonNull RelativeLayout videoButton, @NonNull LinearLayout videoButton1,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.allCoursesButton = allCoursesButton;
    this.booksButton = booksButton;
    this.bottomNavDownloadsButton = bottomNavDownloadsButton;
    this.bottomNavHelpButton = bottomNavHelpButton;
    this.bottomNavHomeButton = bottomNavHomeButton;
    this.bottomNavMyCourseButton = bottomNavMyCourseButton;
    this.bottomNavigationView = bottomNavigationView;
    this.buybook = buybook;
    this.doubtButton = doubtButton;
    this.latestCourseRecyclerView = latestCourseRecyclerView;
    this.latestCourseViewContainer = latestCourseViewContainer;
    this.liveClassButton = liveClassButton;
    this.liveIndicatorView = liveIndicatorView;
    this.myCoursesButton = myCoursesButton;
    this.ncrtBookButton = ncrtBookButton;
    this.newsAndBoardResultButton = newsAndBoardResultButton;
    this.offerButton = offerButton;
    this.offerSlidingContainerRelativeLayout = offerSlidingContainerRelativeLayout;
    this.offerViewPager = offerViewPager;
    this.pdfButton = pdfButton;
    this.pdfButton1 = pdfButton1;
    this.scanQReButton = scanQReButton;
    this.shimmerLatestCourseViewContainer = shimmerLatestCourseViewContainer;
    this.shimmerSlidingViewContainer = shimmerSlidingViewContainer;
    this.shimmerTopStudentsViewContainer = shimmerTopStudentsViewContainer;
    this.shimmerTopTeachersViewContainer = shimmerTopTeachersViewContainer;
    this.slidingContainerRelativeLayout = slidingContainerRelativeLayout;
    this.socialLinkButton = socialLinkButton;
    this.tabIndicator = tabIndicator;
    this.testButton = testButton;
    this.topCoursesButton = topCoursesButton;
    this.topCoursesButton11 = topCoursesButton11;
    this.topStudentErrorTextView = topStudentErrorTextView;
    this.topStudentsRecyclerView = topStudentsRecyclerView;
    this.topStudentsViewContainer = topStudentsViewContainer;
    this.topTeacherErrorTextView = topTeacherErrorTextView;
    this.topTeachersRecyclerView = topTeachersRecyclerView;
    this.topTeachersViewContainer = topTeachersViewContainer;
    this.videoButton = videoButton;
    this.videoButton1 = videoButton1;
    this.viewPager = viewPager;
  }

  /**
   * Meets the ViewBinding contract with a covariant RelativeLayout return, the same object that
   * was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element of the layout are not turned
   * into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies the root's LayoutParams even when attachToParent is false;
   * attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater returns the inflated
    // root itself rather than the parent, which is the view bind has to cast.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if a lookup then fails, the half-bound layout is
      // already inside parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere; such a root must be a RelativeLayout, or the cast at
   * the constructor call throws ClassCastException, and that cast is reached only after every
   * lookup succeeds.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the code after it, skipping the
    // constructor call; the only normal way out of the block is the return.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so a layout missing several
      // ids reports only the earliest: with allCoursesButton and booksButton present but
      // bottomNavDownloadsButton absent, id still holds R.id.bottomNavDownloadsButton at the
      // throw.
      id = R.id.allCoursesButton;
      // findChildViewById searches below rootView for the id and yields null when nothing matches;
      // its generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException instead of reaching the null check.
      LinearLayout allCoursesButton = ViewBindings.findChildViewById(rootView, id);
      if (allCoursesButton == null) {
        break missingId;
      }

      id = R.id.booksButton;
      LinearLayout booksButton = ViewBindings.findChildViewById(rootView, id);
      if (booksButton == null) {
        break missingId;
      }

      id = R.id.bottomNavDownloadsButton;
      LinearLayout bottomNavDownloadsButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavDownloadsButton == null) {
        break missingId;
      }

      id = R.id.bottomNavHelpButton;
      LinearLayout bottomNavHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHelpButton == null) {
        break missingId;
      }

      id = R.id.bottomNavHomeButton;
      LinearLayout bottomNavHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavHomeButton == null) {
        break missingId;
      }

      id = R.id.bottomNavMyCourseButton;
      LinearLayout bottomNavMyCourseButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavMyCourseButton == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      LinearLayout bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.buybook;
      LinearLayout buybook = ViewBindings.findChildViewById(rootView, id);
      if (buybook == null) {
        break missingId;
      }

      id = R.id.doubtButton;
      RelativeLayout doubtButton = ViewBindings.findChildViewById(rootView, id);
      if (doubtButton == null) {
        break missingId;
      }

      id = R.id.latestCourseRecyclerView;
      RecyclerView latestCourseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestCourseRecyclerView == null) {
        break missingId;
      }

      // The resource id keeps its underscores while the local variable and field are camel case;
      // the two have to stay in step with the layout's id, not with each other.
      id = R.id.latestCourse_view_container;
      LinearLayout latestCourseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (latestCourseViewContainer == null) {
        break missingId;
      }

      id = R.id.liveClassButton;
      RelativeLayout liveClassButton = ViewBindings.findChildViewById(rootView, id);
      if (liveClassButton == null) {
        break missingId;
      }

      id = R.id.liveIndicatorView;
      View liveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorView == null) {
        break missingId;
      }

      id = R.id.myCoursesButton;
      LinearLayout myCoursesButton = ViewBindings.findChildViewById(rootView, id);
      if (myCoursesButton == null) {
        break missingId;
      }

      id = R.id.ncrtBookButton;
      LinearLayout ncrtBookButton = ViewBindings.findChildViewById(rootView, id);
      if (ncrtBookButton == null) {
        break missingId;
      }

      id = R.id.newsAndBoardResultButton;
      LinearLayout newsAndBoardResultButton = ViewBindings.findChildViewById(rootView, id);
      if (newsAndBoardResultButton == null) {
        break missingId;
      }

      id = R.id.offerButton;
      RelativeLayout offerButton = ViewBindings.findChildViewById(rootView, id);
      if (offerButton == null) {
        break missingId;
      }

      id = R.id.offerSlidingContainerRelativeLayout;
      RelativeLayout offerSlidingContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerSlidingContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.offerViewPager;
      ViewPager2 offerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (offerViewPager == null) {
        break missingId;
      }

      id = R.id.pdfButton;
      RelativeLayout pdfButton = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton == null) {
        break missingId;
      }

      id = R.id.pdfButton1;
      LinearLayout pdfButton1 = ViewBindings.findChildViewById(rootView, id);
      if (pdfButton1 == null) {
        break missingId;
      }

      id = R.id.scanQReButton;
      RelativeLayout scanQReButton = ViewBindings.findChildViewById(rootView, id);
      if (scanQReButton == null) {
        break missingId;
      }

      id = R.id.shimmer_latestCourse_view_container;
      ShimmerFrameLayout shimmerLatestCourseViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLatestCourseViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_sliding_view_container;
      ShimmerFrameLayout shimmerSlidingViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSlidingViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_top_students_view_container;
      ShimmerFrameLayout shimmerTopStudentsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopStudentsViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_top_teachers_view_container;
      ShimmerFrameLayout shimmerTopTeachersViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTopTeachersViewContainer == null) {
        break missingId;
      }

      id = R.id.slidingContainerRelativeLayout;
      RelativeLayout slidingContainerRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingContainerRelativeLayout == null) {
        break missingId;
      }

      id = R.id.socialLinkButton;
      LinearLayout socialLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (socialLinkButton == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.testButton;
      LinearLayout testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.topCoursesButton;
      LinearLayout topCoursesButton = ViewBindings.findChildViewById(rootView, id);
      if (topCoursesButton == null) {
        break missingId;
      }

      id = R.id.topCoursesButton11;
      LinearLayout topCoursesButton11 = ViewBindings.findChildViewById(rootView, id);
      if (topCoursesButton11 == null) {
        break missingId;
      }

      id = R.id.topStudentErrorTextView;
      TextView topStudentErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (topStudentErrorTextView == null) {
        break missingId;
      }

      id = R.id.topStudentsRecyclerView;
      RecyclerView topStudentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topStudentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.topStudents_view_container;
      LinearLayout topStudentsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topStudentsViewContainer == null) {
        break missingId;
      }

      id = R.id.topTeacherErrorTextView;
      TextView topTeacherErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTeacherErrorTextView == null) {
        break missingId;
      }

      id = R.id.topTeachersRecyclerView;
      RecyclerView topTeachersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topTeachersRecyclerView == null) {
        break missingId;
      }

      id = R.id.topTeachers_view_container;
      LinearLayout topTeachersViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (topTeachersViewContainer == null) {
        break missingId;
      }

      id = R.id.videoButton;
      RelativeLayout videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      id = R.id.videoButton1;
      LinearLayout videoButton1 = ViewBindings.findChildViewById(rootView, id);
      if (videoButton1 == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; because the root cast comes after them, a
      // root of the wrong class with a missing child is reported as a missing id first.
      return new ActivityDashboardBinding((RelativeLayout) rootView, allCoursesButton, booksButton,
          bottomNavDownloadsButton, bottomNavHelpButton, bottomNavHomeButton,
          bottomNavMyCourseButton, bottomNavigationView, buybook, doubtButton,
          latestCourseRecyclerView, latestCourseViewContainer, liveClassButton, liveIndicatorView,
          myCoursesButton, ncrtBookButton, newsAndBoardResultButton, offerButton,
          offerSlidingContainerRelativeLayout, offerViewPager, pdfButton, pdfButton1, scanQReButton,
          shimmerLatestCourseViewContainer, shimmerSlidingViewContainer,
          shimmerTopStudentsViewContainer, shimmerTopTeachersViewContainer,
          slidingContainerRelativeLayout, socialLinkButton, tabIndicator, testButton,
          topCoursesButton, topCoursesButton11, topStudentErrorTextView, topStudentsRecyclerView,
          topStudentsViewContainer, topTeacherErrorTextView, topTeachersRecyclerView,
          topTeachersViewContainer, videoButton, videoButton1, viewPager);
    }
    // getResourceName turns the int id into its package:type/entry form, so a missing booksButton
    // is reported with a name ending in id/booksButton.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code that catches failures from bind or inflate sees that
    // type rather than a resource-specific one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
