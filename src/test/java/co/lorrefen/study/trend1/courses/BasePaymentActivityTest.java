/*
 * Checks the free and paid plan choices in the course purchase dialog and on the course page, each
 * test logged in as a newly registered buyer. Both free-plan tests end in enrolled, which answers
 * the confirmation alert, waits for the completion alert and then opens My Courses. The paid-plan
 * test stops at the cart intent and reads the price and plan id the dialog put in it.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import co.lorrefen.study.trend1.AllCoursesActivity;
import co.lorrefen.study.trend1.CourseDetailActivity;
import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.MyCoursesActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.ShoppingCartActivity;

/** The course dialog's plans, and a free plan enrolled from the dialog or from the course page. */
public class BasePaymentActivityTest extends PurchaseTestBase {

    @Test
    public void freePlanFromTheDialogEnrolsAndShowsInMyCourses() {
        loginAsNewBuyer();
        AllCoursesActivity all = start(AllCoursesActivity.class, new Intent());
        Dialog dialog = openCourseDialog(all, "Maths Crash Course");
        // The free plan labels the button Enroll Now, and its click leads to the confirmation
        // alert that enrolled answers.
        assertEquals("Enroll Now", text(dialog, R.id.buyButton));
        dialog.findViewById(R.id.buyButton).performClick();
        enrolled(all);
    }

    @Test
    public void freePlanFromTheCoursePageEnrols() {
        loginAsNewBuyer();
        CourseDetailActivity page = start(CourseDetailActivity.class, new Intent().putExtra("courseId", "2"));
        // Clicking waits until the content view is visible, so the button acts on the loaded
        // course.
        await(() -> page.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.buyButton).performClick();
        enrolled(page);
    }

    @Test
    public void lastPlanIsPreselectedAndAnotherChangesThePrice() {
        loginAsNewBuyer();
        AllCoursesActivity all = start(AllCoursesActivity.class, new Intent());
        Dialog dialog = openCourseDialog(all, "Physics Foundation");
        assertEquals("₹ 499", text(dialog, R.id.courseAmount));
        ((TableLayout) dialog.findViewById(R.id.table)).getChildAt(0).performClick();
        assertEquals("₹ 299", text(dialog, R.id.courseAmount));

        // The cart intent carries the chosen first row's price and plan id, 299 and 101, as
        // strings.
        dialog.findViewById(R.id.buyButton).performClick();
        Intent cart = shadowOf(all).getNextStartedActivity();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("299", cart.getStringExtra("coursePrice"));
        assertEquals("101", cart.getStringExtra("coursePackageId"));
    }

    /** Confirms the enrolment, then expects the plan named, the dashboard, and the course in My Courses. */
    private static void enrolled(Activity screen) {
        confirm("Confirmation!");
        await(() -> "Enrolled Completed".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("enrolled for 1 Year"));
        confirm("Enrolled Completed");
        // Tapping OK on the completion alert starts the dashboard, and getNextStartedActivity
        // takes that intent from the screen's queue.
        assertEquals(DashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        MyCoursesActivity mine = start(MyCoursesActivity.class, new Intent());
        RecyclerView list = mine.findViewById(R.id.myCoursesRecyclerView);
        // A fresh buyer holds nothing else, so the list is exactly the one course enrolled here,
        // from the dialog or from course 2's page.
        assertEquals(List.of("Maths Crash Course"), texts(list, R.id.courseName));
    }
}
