/*
 * Opens course pages as user 2 and reads their texts from the window's decor view once the content
 * view is visible. The first test checks the preselected plan's price, name and discount and the
 * teachers list, then checks that choosing a plan in the plans dialog updates the page price. The
 * second checks that the percent off is truncated.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import co.lorrefen.study.trend1.CourseDetailActivity;
import co.lorrefen.study.trend1.R;

/** A course's page with its price, plans and teachers. */
public class CourseDetailActivityTest extends CourseTestBase {

    private static CourseDetailActivity open(String courseId) {
        login("2");
        CourseDetailActivity screen = start(CourseDetailActivity.class, new Intent().putExtra("courseId", courseId));
        // Reads wait until the content view is visible, so they see the loaded course and not an
        // empty page.
        await(() -> screen.findViewById(R.id.contentView).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void showsPricePlansAndTeachers() {
        CourseDetailActivity screen = open("1");
        assertEquals("Physics Foundation", text(screen.getWindow().getDecorView(), R.id.courseName));
        // The last plan is preselected: 499 for 6 months, struck from 999.
        assertEquals("₹499", text(screen.getWindow().getDecorView(), R.id.courseAmount));
        assertEquals("6 Months", text(screen.getWindow().getDecorView(), R.id.packageDisplayNameTextView));
        // (999 - 499) / 999 is 50.05 %, shown as 50% OFF.
        assertEquals("50% OFF", text(screen.getWindow().getDecorView(), R.id.whatPercentOffTetView));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.bottomView).getVisibility());

        RecyclerView teachers = screen.findViewById(R.id.topTeachersRecyclerView);
        // The teachers adapter is set after the content, so the count waits for it.
        await(() -> teachers.getAdapter() != null);
        assertEquals(2, teachers.getAdapter().getItemCount());

        screen.findViewById(R.id.haveMorePackageDropdownLinearLayout).performClick();
        Dialog plans = ShadowDialog.getLatestDialog();
        TableLayout table = plans.findViewById(R.id.table);
        assertEquals(2, table.getChildCount());
        assertEquals("299/", text(table.getChildAt(0), R.id.selectedAmountText));
        table.getChildAt(0).performClick();
        // Choosing the first row in the dialog changes the page's own price, not only the
        // dialog's.
        assertEquals("₹299", text(screen.getWindow().getDecorView(), R.id.courseAmount));
    }

    /**
     * Rounding 33.6 would give 34, so the expected 33 shows the fraction is dropped.
     */
    @Test
    public void percentOffIsCutNotRounded() {
        // 99 struck from 149 is 33.6 % off.
        assertEquals("33% OFF", text(open("3").getWindow().getDecorView(), R.id.whatPercentOffTetView));
    }
}
