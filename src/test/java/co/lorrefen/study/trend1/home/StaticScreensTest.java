/*
 * Opens three screens after a sample login and checks what each shows. The side-menu screen shows
 * its header title and exactly one child in its content frame. The test video screen loads a fixed
 * embed address. The top student player loads data whose base URL points under the server's
 * storage path.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import co.lorrefen.study.trend1.DirectLaunchActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VTestActivity;
import co.lorrefen.study.trend1.WebViewTopStudentYtPlayerActivity;

/** The screens with fixed content open and show it (the board result page is in its own test). */
public class StaticScreensTest extends HomeTestBase {

    @Test
    public void screensShowTheirContent() {
        login("1");
        DirectLaunchActivity direct = start(DirectLaunchActivity.class, new Intent());
        assertEquals("Course Detail", ((TextView) direct.findViewById(R.id.headerTitleTextView)).getText().toString());
        // Counts only direct children of content_frame.
        assertEquals(1, ((android.view.ViewGroup) direct.findViewById(R.id.content_frame)).getChildCount());

        VTestActivity vtest = start(VTestActivity.class, new Intent());
        assertEquals("https://www.youtube.com/embed/NwGgUxevEfI",
                shadowOf((WebView) vtest.findViewById(R.id.youtube_player_view)).getLastLoadedUrl());

        // The top student's video: its id is resolved by the extraction service into a stored file.
        WebViewTopStudentYtPlayerActivity student = start(WebViewTopStudentYtPlayerActivity.class,
                new Intent().putExtra("videoId", "stuTalk0001"));
        ShadowWebView player = shadowOf((WebView) student.findViewById(R.id.youtube_player_view));
        // The player's load happens only after the id lookup replies, so the test polls until it
        // is recorded.
        await(() -> player.getLastLoadDataWithBaseURL() != null);
        String source = player.getLastLoadDataWithBaseURL().baseUrl;
        // The actual source is the assertion message, so a failure shows the address received.
        // Only the prefix is fixed.
        assertTrue(source, source.startsWith(server.baseUrl() + "/public/storage/video/sample"));
    }
}
