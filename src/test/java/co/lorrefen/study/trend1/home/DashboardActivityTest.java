/*
 * Runs the dashboard for user 1 against the test server. It checks the server-filled sliders and
 * lists, the screen or link opened by each tile and bottom-bar button, top students' videos, the
 * social links dialog, the QR scan path with its camera permission, and sending the push
 * subscription id. The helper treats the dashboard as ready once the top-teachers list has an
 * adapter. Tests that change the server's shared state or the OneSignal field put the old values
 * back in finally.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.onesignal.OneSignal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import co.lorrefen.study.trend1.AllCoursesActivity;
import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.EBookListActivity;
import co.lorrefen.study.trend1.EBookSeriesActivity;
import co.lorrefen.study.trend1.FreeVideoActivity;
import co.lorrefen.study.trend1.HelpActivity;
import co.lorrefen.study.trend1.LiveClassActivity;
import co.lorrefen.study.trend1.MyCoursesActivity;
import co.lorrefen.study.trend1.NewsAndBoardResultActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.TestSeriesActivity;
import co.lorrefen.study.trend1.TopCoursesActivity;
import co.lorrefen.study.trend1.WebViewTopStudentYtPlayerActivity;
import co.lorrefen.study.trend1.util.AppManager;

/** The dashboard's sections, tiles, top students, social links, QR scan and push id. */
public class DashboardActivityTest extends HomeTestBase {

    /**
     * Frames run only when the clock is moved on (waitFor moves it a frame at a time): the live
     * dot's animation restarts itself for ever, and Robolectric would otherwise keep running its
     * frames without end.
     */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** The dashboard as the launcher opens it for user 1, once its configuration-driven rows are in. */
    private static DashboardActivity dashboard() {
        login("1");
        DashboardActivity dashboard = start(DashboardActivity.class, new Intent().putExtra("isFromLogin", true));
        RecyclerView teachers = dashboard.findViewById(R.id.topTeachersRecyclerView);
        waitFor(() -> teachers.getAdapter() != null);
        return dashboard;
    }

    @Test
    public void sectionsFillFromTheServer() {
        DashboardActivity dashboard = dashboard();
        ViewPager2 slider = dashboard.findViewById(R.id.viewPager);
        ViewPager2 offers = dashboard.findViewById(R.id.offerViewPager);
        // The two sliders get their adapters only after loading, so the test waits for both before
        // counting 2 slides and 1 offer.
        waitFor(() -> slider.getAdapter() != null && offers.getAdapter() != null);
        assertEquals(2, slider.getAdapter().getItemCount());
        assertEquals(1, offers.getAdapter().getItemCount());
        // With one offer present, the offer container is shown.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.offerSlidingContainerRelativeLayout).getVisibility());

        RecyclerView courses = dashboard.findViewById(R.id.latestCourseRecyclerView);
        assertEquals("Physics Foundation", ((TextView) row(courses, 0).findViewById(R.id.courseName)).getText().toString());
        assertEquals(3, courses.getAdapter().getItemCount());
        RecyclerView teachers = dashboard.findViewById(R.id.topTeachersRecyclerView);
        // The first teacher's image carries the name and subject, joined by a comma, as its
        // content description.
        assertEquals("Dr. Meera Iyer, Physics", row(teachers, 0).findViewById(R.id.imageView).getContentDescription());
        assertEquals(2, teachers.getAdapter().getItemCount());
        // Only that a second student row exists is checked, not what it shows.
        assertNotNull(row(dashboard.findViewById(R.id.topStudentsRecyclerView), 1));

        View liveDot = dashboard.findViewById(R.id.liveIndicatorView);
        // The dot turns visible because the server's events include a live one; the last test
        // keeps it GONE with only a past event.
        waitFor(() -> liveDot.getVisibility() == View.VISIBLE);
        // The push service's stand-in reports no subscription, so no id was stored or sent.
        assertEquals("", AppManager.getInstance(dashboard).getFcmId());
    }

    @Test
    public void tilesAndBottomBarOpenTheirScreens() {
        DashboardActivity dashboard = dashboard();
        // LinkedHashMap keeps insertion order, so the buttons are clicked in the listed order and
        // each click is paired with next() for its screen before the next click.
        Map<Integer, Class<?>> screens = new LinkedHashMap<>();
        screens.put(R.id.videoButton1, FreeVideoActivity.class);
        screens.put(R.id.pdfButton1, EBookSeriesActivity.class);
        screens.put(R.id.myCoursesButton, MyCoursesActivity.class);
        screens.put(R.id.liveClassButton, LiveClassActivity.class);
        screens.put(R.id.allCoursesButton, AllCoursesActivity.class);
        screens.put(R.id.topCoursesButton, TopCoursesActivity.class);
        screens.put(R.id.testButton, TestSeriesActivity.class);
        screens.put(R.id.newsAndBoardResultButton, NewsAndBoardResultActivity.class);
        // The home button starts the dashboard again rather than doing nothing.
        screens.put(R.id.bottomNavHomeButton, DashboardActivity.class);
        screens.put(R.id.bottomNavMyCourseButton, MyCoursesActivity.class);
        screens.put(R.id.bottomNavDownloadsButton, DownloadsTabViewActivity.class);
        screens.put(R.id.bottomNavHelpButton, HelpActivity.class);
        screens.forEach((id, screen) -> {
            dashboard.findViewById(id).performClick();
            next(dashboard, screen);
        });

        dashboard.findViewById(R.id.ncrtBookButton).performClick();
        Intent books = next(dashboard, EBookListActivity.class);
        // The NCERT button opens the e-book list with a fetch type of "allEBook" and the label
        // shown as its title.
        assertEquals("allEBook", books.getStringExtra("fetchType"));
        assertEquals("NCERT Books", books.getStringExtra("label"));

        Map<Integer, String> links = new LinkedHashMap<>();
        links.put(R.id.doubtButton, "https://chat.example/studygroup");
        links.put(R.id.buybook, "https://payments.example/bookorder");
        links.put(R.id.offerButton, "https://site.example/");
        links.put(R.id.booksButton, "https://site.example/Book%20Page.html");
        // Each of these buttons opens its link externally with ACTION_VIEW; the last link keeps
        // its space encoded as %20.
        links.forEach((id, url) -> {
            dashboard.findViewById(id).performClick();
            Intent link = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(url, link.getDataString());
        });
    }

    @Test
    public void topStudentTileOpensTheStudentsVideo() {
        DashboardActivity dashboard = dashboard();
        RecyclerView students = dashboard.findViewById(R.id.topStudentsRecyclerView);
        row(students, 0).performClick();
        // Student 0 has a video id and opens the player with it, while student 1 has none and gets
        // an alert instead.
        assertEquals("stuTalk0001", next(dashboard, WebViewTopStudentYtPlayerActivity.class).getStringExtra("videoId"));

        row(students, 1).performClick();
        assertEquals("Video link not available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void socialLinksDialogOpensALink() {
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.socialLinkButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView links = dialog.findViewById(R.id.socialRecyclerView);
        View telegram = row(links, 0);
        assertEquals("Telegram", ((TextView) telegram.findViewById(R.id.socialLinkNameTextView)).getText().toString());
        assertEquals(2, links.getAdapter().getItemCount());

        telegram.performClick();
        Intent link = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The Telegram row opens a link on the test server itself, so the expected URL is built
        // from this run's base URL.
        assertEquals(server.baseUrl() + "/link/telegram", link.getDataString());
    }

    @Test
    public void qrScanAsksForTheCameraThenOpensWhatItRead() {
        DashboardActivity dashboard = dashboard();
        dashboard.findViewById(R.id.scanQReButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(dashboard).getLastRequestedPermission();
        // The first tap only asks for the camera permission; no scanner is started yet.
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted on the application and the result is delivered by hand, taking
        // the place of the system permission dialog.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted", ShadowToast.getTextOfLatestToast());

        // The camera feature is switched on before the second tap, which then starts the barcode
        // CaptureActivity.
        shadowOf(dashboard.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        dashboard.findViewById(R.id.scanQReButton).performClick();
        Intent scan = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.getComponent().getClassName());

        String read = server.baseUrl() + "/link/telegram";
        // The scanner's text comes back under "SCAN_RESULT", and a URL is opened with ACTION_VIEW.
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", read));
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(read, opened.getDataString());

        // Text that no app can open is reported instead of crashing the dashboard.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(dashboard).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "Roll no 42"));
        assertEquals("No app found to open this content", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscribedDeviceSendsItsPushId() {
        // The static subscription id is set before the dashboard is built and cleared in finally,
        // so other tests still see no subscription.
        OneSignal.subscriptionId = "push-device-1";
        JsonObject user = server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        // Keeps the user's current fcmId so that it can be written back afterwards.
        String saved = user.get("fcmId").getAsString();
        try {
            DashboardActivity dashboard = dashboard();
            assertEquals("push-device-1", AppManager.getInstance(dashboard).getFcmId());
            // The stored id is only half the check; the test also waits until the server's user
            // record carries the same id. Both this read and the restore lock on server while
            // touching the shared user object.
            waitFor(() -> {
                synchronized (server) {
                    return "push-device-1".equals(user.get("fcmId").getAsString());
                }
            });
        } finally {
            OneSignal.subscriptionId = null;
            synchronized (server) {
                user.addProperty("fcmId", saved);
            }
        }
    }

    @Test
    public void emptyListsShowTheServersTextAndNoLiveClassLeavesTheDotHidden() {
        // Each swap's result is kept and swapped back in finally, so the empty lists and the
        // single past event do not leak into later tests.
        JsonArray teachers = swap("teachers", new JsonArray());
        JsonArray students = swap("students", new JsonArray());
        // Only an event that is over: nothing is live.
        JsonArray past = new JsonArray();
        // A deep copy keeps the new array from sharing that event object with the original array
        // that is restored later.
        past.add(server.state().getAsJsonArray("events").get(2).deepCopy());
        JsonArray events = swap("events", past);
        try {
            login("1");
            // Started directly rather than through dashboard(), with no isFromLogin extra.
            DashboardActivity dashboard = start(DashboardActivity.class, new Intent());
            TextView teacherError = dashboard.findViewById(R.id.topTeacherErrorTextView);
            TextView studentError = dashboard.findViewById(R.id.topStudentErrorTextView);
            waitFor(() -> "No teachers found".contentEquals(teacherError.getText()) && "No top students yet".contentEquals(studentError.getText()));
            assertEquals(View.VISIBLE, teacherError.getVisibility());
            assertEquals(View.VISIBLE, studentError.getVisibility());
            settle();
            // With nothing live, the dot stays GONE.
            assertEquals(View.GONE, dashboard.findViewById(R.id.liveIndicatorView).getVisibility());
        } finally {
            swap("teachers", teachers);
            swap("students", students);
            swap("events", events);
        }
    }
}
