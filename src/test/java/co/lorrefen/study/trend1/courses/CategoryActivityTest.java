/*
 * Walks the category tree of course 1 one CategoryActivity at a time: each test starts a screen
 * from an intent, reads the rows' texts and clicks a row to get the intent that screen started
 * next. A row with sub-categories starts another CategoryActivity, and a leaf starts
 * VideoPdfTabViewActivity with the course, category and name in its extras.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.util.List;

import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;

/** A course's category tree, one level a screen, down to the video/PDF/test tabs. */
public class CategoryActivityTest extends CourseTestBase {

    @Test
    public void goesDownALevelAndEndsInTheTabScreen() {
        login("1");
        CategoryActivity top = start(CategoryActivity.class, new Intent()
                .putExtra("courseId", "1").putExtra("activityName", "allCourse").putExtra("isCoursePurchased", true));
        RecyclerView list = top.findViewById(R.id.playListRecyclerView);
        assertEquals(List.of("Mechanics", "Optics"), texts(list, R.id.subjectNameTextView));
        // The count is Mechanics' two children, which the next level lists.
        assertEquals("2 items", texts(list, R.id.noOfItemsTextView).get(0));

        click(list, 0, R.id.relativeLayout);
        Intent next = shadowOf(top).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is fed into a new screen, so the level shown is built from that
        // intent.
        CategoryActivity level = start(CategoryActivity.class, next);
        RecyclerView subList = level.findViewById(R.id.playListRecyclerView);
        assertEquals(List.of("Motion", "Force"), texts(subList, R.id.subjectNameTextView));

        click(subList, 0, R.id.relativeLayout);
        Intent tabs = shadowOf(level).getNextStartedActivity();
        assertEquals(VideoPdfTabViewActivity.class.getName(), tabs.getComponent().getClassName());
        // Motion is a leaf, so the tab screen gets the top level's activityName passed down along
        // with Motion's own category id.
        assertEquals("allCourse", tabs.getStringExtra("activityName"));
        assertEquals("1", tabs.getStringExtra("courseId"));
        assertEquals("1003", tabs.getStringExtra("categoryId"));
        assertEquals("Motion", tabs.getStringExtra("subjectName"));
    }

    @Test
    public void searchFiltersByCategoryName() {
        login("1");
        CategoryActivity top = start(CategoryActivity.class, new Intent()
                .putExtra("courseId", "1").putExtra("activityName", "allCourse"));
        RecyclerView list = top.findViewById(R.id.playListRecyclerView);
        assertEquals(2, texts(list, R.id.subjectNameTextView).size());
        // OPT matches Optics though the case differs, so the filter ignores case, and one row is
        // left.
        search(top, "OPT", list, 1);
        assertEquals(List.of("Optics"), texts(list, R.id.subjectNameTextView));
    }
}
