/*
 * Checks the three course lists as user 1, who holds two of the three courses. In All Courses the
 * row button reads Content for a held course and opens its categories, and reads Buy Now for any
 * other course and opens the purchase dialog. The header search narrows the list before that
 * click. Top Courses and My Courses are only read.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import co.lorrefen.study.trend1.AllCoursesActivity;
import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.MyCoursesActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.TopCoursesActivity;

/** All courses (with search), top courses and my courses; a held course opens, another sells. */
public class CourseListsTest extends CourseTestBase {

    @Test
    public void allCoursesSearchesAndSellsWhatIsNotHeld() {
        login("1");
        AllCoursesActivity screen = start(AllCoursesActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.allCoursesRecyclerView);
        assertEquals(List.of("Physics Foundation", "Maths Crash Course", "Board Mock Test Series"), texts(list, R.id.courseName));
        // Physics Foundation and Board Mock Test Series are user 1's courses, which My Courses
        // below also lists.
        assertEquals(List.of("Content", "Buy Now", "Content"), texts(list, R.id.buyButton));

        click(list, 0, R.id.buyButton);
        Intent content = shadowOf(screen).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("1", content.getStringExtra("courseId"));
        // The category screen is told the course is held.
        assertTrue(content.getBooleanExtra("isCoursePurchased", false));

        search(screen, "maths", list, 1);
        // After the search, Maths Crash Course is the only row, at position 0.
        click(list, 0, R.id.buyButton);
        Dialog purchase = ShadowDialog.getLatestDialog();
        // The dialog fills its views after it is shown, so the name is read once the view exists.
        await(() -> purchase.findViewById(R.id.courseName) != null);
        assertEquals("Maths Crash Course", ((TextView) purchase.findViewById(R.id.courseName)).getText().toString());
    }

    @Test
    public void topCoursesListsTheTopOnes() {
        login("1");
        TopCoursesActivity screen = start(TopCoursesActivity.class, new Intent());
        assertEquals(List.of("Physics Foundation", "Maths Crash Course"),
                texts(screen.findViewById(R.id.allCoursesRecyclerView), R.id.courseName));
    }

    @Test
    public void myCoursesListsTheHeldOnesWithExpiry() {
        login("1");
        MyCoursesActivity screen = start(MyCoursesActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.myCoursesRecyclerView);
        assertEquals(List.of("Physics Foundation", "Board Mock Test Series"), texts(list, R.id.courseName));
        // In My Courses the courseAmount view holds the expiry label.
        assertTrue(texts(list, R.id.courseAmount).get(0).startsWith("Expiry Date : "));
    }
}
