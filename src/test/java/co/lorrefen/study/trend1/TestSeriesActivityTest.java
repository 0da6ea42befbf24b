/*
 * Starts from the test series hub and follows each button: My and All test series open a series
 * list, while Free test series opens a test list directly. Every navigation step checks the
 * started intent's target before building the next screen from that intent, so a wrong route fails
 * at the hop where it happens. The lists fill from the stub server after the screens open, so each
 * step waits for a known row before using it. User "2" owns no series, while user "1" owns Board
 * Mock Test Series, and the expected buttons and texts follow from that.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The test series hub, its lists, a course's tests and the exam page. */
public class TestSeriesActivityTest extends AppTestBase {

    /**
     * Returns the next activity the click started, or null if it started none; open then fails on
     * that null.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Robolectric builds type whatever component the intent names, so the assertion is what proves
     * the app routed to the expected screen.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps "Board Mock Test Series" in a series list and gives its tests' list once it is filled. */
    private static RecyclerView boardMockTests(TestSeriesListActivity series) {
        // Both the series list and the test list fill asynchronously, hence a wait on each before
        // the next tap.
        RecyclerView seriesList = series.findViewById(R.id.courseRecyclerView);
        await(() -> Screens.row(seriesList, "Board Mock Test Series") != null);
        Screens.row(seriesList, "Board Mock Test Series").findViewById(R.id.relativeLayout).performClick();
        // The tap only records a started intent, so the test list is built from that intent here.
        TestDetailListActivity tests = open(TestDetailListActivity.class, shadowOf(series).getNextStartedActivity());
        RecyclerView list = tests.findViewById(R.id.testDetailListRecyclerView);
        await(() -> Screens.row(list, "Mock Test 1") != null);
        return list;
    }

    @Test
    public void seriesListsFollowTheFetchType() {
        // User "2" owns nothing, so My Test Series ends on the empty-result text.
        Screens.login("2");
        TestSeriesActivity hub = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();

        TestSeriesListActivity mine = open(TestSeriesListActivity.class, click(hub, R.id.myTestSeriesButton));
        TextView notFound = mine.findViewById(R.id.resultNotFoundTextView);
        await(() -> notFound.isShown());
        assertEquals("You have no test series yet", notFound.getText().toString());

        // A paid test of a course the user has not bought offers that course's buy dialog.
        RecyclerView testList = boardMockTests(open(TestSeriesListActivity.class, click(hub, R.id.allTestSeriesButton)));
        TextView buyNow = Screens.row(testList, "Mock Test 1").findViewById(R.id.buyNowButton);
        assertEquals("Buy Now", buyNow.getText().toString());
        buyNow.performClick();
        // The dialog opens at once, but its course fields are filled later, hence the wait on
        // courseName.
        Dialog dialog = ShadowDialog.getLatestDialog();
        await(() -> dialog.findViewById(R.id.courseName) != null);
        assertEquals("Board Mock Test Series", ((TextView) dialog.findViewById(R.id.courseName)).getText().toString());
    }

    @Test
    public void courseTestsShowWhatCanBeStarted() {
        // User "1" owns the course, so its started test shows Start Now instead of a buy button.
        Screens.login("1");
        TestSeriesActivity hub = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        RecyclerView list = boardMockTests(open(TestSeriesListActivity.class, click(hub, R.id.myTestSeriesButton)));

        View started = Screens.row(list, "Mock Test 1");
        assertEquals("PAID", ((TextView) started.findViewById(R.id.freeOrPaidTextView)).getText().toString());
        // Shown as the question count and duration joined as "4 question * 30 min".
        assertEquals("4 question * 30 min", ((TextView) started.findViewById(R.id.questionQuantityTextView)).getText().toString());
        assertEquals(View.VISIBLE, started.findViewById(R.id.startNowButton).getVisibility());
        TextView comingSoon = Screens.row(list, "Final Mock Test").findViewById(R.id.buyNowButton);
        assertEquals(View.VISIBLE, comingSoon.getVisibility());
        assertEquals("Coming Soon", comingSoon.getText().toString());
        // An unreleased test shows Coming Soon on the buy button, which has no click listener at
        // all.
        assertFalse(comingSoon.hasOnClickListeners());
        // getRootView reaches the whole activity window, because courseDetailView lies outside the
        // list.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.courseDetailView).getVisibility());
    }

    @Test
    public void aFreeTestOpensTheExamPageForItsTestAndUser() {
        Screens.login("2");
        TestSeriesActivity hub = Robolectric.buildActivity(TestSeriesActivity.class).setup().get();
        // Free Test Series goes straight to a test list, without a series list in between.
        TestDetailListActivity free = open(TestDetailListActivity.class, click(hub, R.id.freeTestSeriesButton));
        RecyclerView list = free.findViewById(R.id.testDetailListRecyclerView);
        await(() -> Screens.row(list, "Motion Quiz") != null);

        View row = Screens.row(list, "Motion Quiz");
        assertEquals("FREE", ((TextView) row.findViewById(R.id.freeOrPaidTextView)).getText().toString());
        row.findViewById(R.id.startNowButton).performClick();
        Intent exam = shadowOf(free).getNextStartedActivity();
        // The row passes its test id as a string extra. Test "3" is used below in the page
        // address.
        assertEquals("3", exam.getStringExtra("testId"));
        WebViewTestActivity page = open(WebViewTestActivity.class, exam);
        WebView webView = page.findViewById(R.id.webView);
        assertNotNull(webView);
        // The exam address is CONDUCT_TEST_URL filled with the test id and then the user id, so
        // swapping those two would fail here.
        assertEquals(String.format(WebViewTestActivity.CONDUCT_TEST_URL, "3", "2"), shadowOf(webView).getLastLoadedUrl());
    }
}
