/*
 * Exercises the category screen, which shows a course category's videos, PDFs and tests in three
 * recycler lists. Its intents follow the all-courses path (activityName "allCourse", course 1).
 * The tests check the header and the list contents, searching the video list, what a tap on a free
 * or paid video does for a user who holds the course and for one whose enrolment has expired, and
 * that test-list paging repeats no rows after a pause and resume. The paging test appends rows to
 * the server's shared state and removes them in finally, so later tests see the original data.
 */
package co.lorrefen.study.trend1.courses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

/** One category's videos, PDFs and tests in three tabs; locked items sell the course. */
public class VideoPdfTabViewActivityTest extends CourseTestBase {

    /**
     * Each call builds a new intent for category 1003, so a caller can override extras such as
     * categoryId without affecting other tests.
     */
    private static Intent motion() {
        return new Intent(RuntimeEnvironment.getApplication(), VideoPdfTabViewActivity.class)
                .putExtra("activityName", "allCourse").putExtra("courseId", "1")
                .putExtra("categoryId", "1003").putExtra("subjectName", "Motion");
    }

    /**
     * Gives null when no alert has been shown yet, so an assertion against "Select Player" fails
     * on a comparison rather than on a NullPointerException.
     */
    private static String latestAlertTitle() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null ? null : shadowOf(alert).getTitle().toString();
    }

    @Test
    public void showsTheCategoryInThreeTabsAndSearchesTheShownOne() {
        login("1");
        VideoPdfTabViewActivity screen = start(VideoPdfTabViewActivity.class, motion());
        assertEquals("Motion", ((TextView) screen.findViewById(R.id.headerTitleTextView)).getText().toString());
        RecyclerView videos = screen.findViewById(R.id.videoRecyclerView);
        assertEquals(List.of("Introduction to Motion", "Equations of Motion"), texts(videos, R.id.videoName));
        assertEquals(List.of("Motion notes"), texts(screen.findViewById(R.id.pdfRecyclerView), R.id.pdfNameTextView));
        assertEquals(List.of("Motion Quiz"), texts(screen.findViewById(R.id.testDetailListRecyclerView), R.id.testNameTextView));

        search(screen, "equations", videos, 1);
        // The course is held, so its paid video plays.
        click(videos, 0, R.id.mainLayout);
        // "Select Player" is the alert a playable video opens; the locked case in the next test
        // opens the purchase dialog instead.
        assertEquals("Select Player", latestAlertTitle());
    }

    @Test
    public void lockedItemsOpenThePurchaseDialogFreeOnesOpen() {
        login("2"); // user 2's enrolment in this course has expired
        VideoPdfTabViewActivity screen = start(VideoPdfTabViewActivity.class, motion());
        RecyclerView videos = screen.findViewById(R.id.videoRecyclerView);
        // Both videos are listed even though the enrolment has expired; only what a tap does
        // differs.
        assertEquals(2, texts(videos, R.id.videoName).size());

        click(videos, 0, R.id.mainLayout); // access "0": free
        assertEquals("Select Player", latestAlertTitle());
        click(videos, 1, R.id.mainLayout); // paid, not bought
        Dialog purchase = ShadowDialog.getLatestDialog();
        // courseName may not exist in the dialog yet when it first shows, so the test waits for
        // the view before reading it.
        await(() -> purchase.findViewById(R.id.courseName) != null);
        assertEquals("Physics Foundation", ((TextView) purchase.findViewById(R.id.courseName)).getText().toString());
    }

    @Test
    public void returningAfterTheSecondPageDoesNotRepeatRows() {
        // Eleven tests in the "Force" category: two pages of ten.
        JsonArray tests = server.state().getAsJsonArray("tests");
        // "Motion Quiz" is used as the template for the new rows; if it were not in the data, quiz
        // would stay null and deepCopy below would throw.
        JsonObject quiz = null;
        for (JsonElement test : tests) {
            if ("Motion Quiz".equals(test.getAsJsonObject().get("testName").getAsString())) quiz = test.getAsJsonObject();
        }
        // Appends eleven deep copies with testIds 901 to 911 in category 1004, named "Force Quiz
        // 1" to "Force Quiz 11"; copying leaves the template itself unchanged.
        for (int i = 1; i <= 11; i++) {
            JsonObject test = quiz.deepCopy();
            test.addProperty("testId", String.valueOf(900 + i));
            test.addProperty("categoryId", "1004");
            test.addProperty("testName", "Force Quiz " + i);
            tests.add(test);
        }
        try {
            login("1");
            ActivityController<VideoPdfTabViewActivity> controller = Robolectric.buildActivity(VideoPdfTabViewActivity.class,
                    motion().putExtra("categoryId", "1004").putExtra("subjectName", "Force")).setup();
            LoadMoreRecyclerView list = controller.get().findViewById(R.id.testDetailListRecyclerView);
            // The first page holds ten rows before any scrolling.
            await(() -> list.getAdapter().getItemCount() == 10);
            // The list gets a real 1080×400 size and layout so that a scroll can move it;
            // scrolling 100000 pixels takes it to its end, where the next page is asked for.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 400);
            list.scrollBy(0, 100_000);
            // The second page adds the one remaining test: 10 + 1 = 11.
            await(() -> list.getAdapter().getItemCount() == 11);

            AtomicInteger replies = new AtomicInteger();
            // The observer is registered only after both pages are in, so it counts only the
            // onChanged calls that follow the pause and resume.
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    replies.incrementAndGet();
                }
            });
            // Pause then resume must produce at least one onChanged; the names are read only after
            // that, so the check covers the list as rebuilt on return.
            controller.pause().resume();
            await(() -> replies.get() > 0);
            List<String> names = texts(list, R.id.testNameTextView);
            // A repeated name leaves fewer distinct entries than rows, so the two sizes differ.
            assertEquals("no row repeats", names.size(), new HashSet<>(names).size());
        } finally {
            // Removes the eleven appended entries from the end, whether or not the test passed;
            // this only works because nothing else was appended after them.
            for (int i = 0; i < 11; i++) tests.remove(tests.size() - 1);
        }
    }
}
