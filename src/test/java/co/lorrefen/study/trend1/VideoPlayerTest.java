/*
 * Checks how course videos reach a player and how the player behaves, using the configuration,
 * users and server from PlayerTestBase. The player count set by configure decides whether a tap
 * opens ExoPlayerMedia3Activity at once or offers a choice that can lead to the web player. Every
 * expected address is built by stream from the stub server's base URL, so the checks compare whole
 * URLs. Further tests cover the seek position kept in AppManager and reused by the offline player,
 * the timed number toast, the download button, the device check that logs out, and pausing while
 * the audio mode is a ringtone. Private members of ExoPlayerMedia3Activity are reached by
 * reflection where the screen exposes no way in.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Constant;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.yt.YTubePlayerView;
import vn.telvazo.ytbextractor.MediaSourceYtb;

/** A course video opens in the configured player, which plays the extracted stream; the player's rules. */
public class VideoPlayerTest extends PlayerTestBase {

    /**
     * Full address of a file under the stub server's video storage.
     */
    private String stream(String name) {
        return server.baseUrl() + "/public/storage/video/" + name;
    }

    /** Taps the first free video ("Introduction to Motion", id motIntro001). */
    private FreeVideoActivity tapFirstFreeVideo() {
        FreeVideoActivity list = Robolectric.buildActivity(FreeVideoActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.freeVideoRecyclerView);
        // The adapter and its items arrive after a server reply, so row 0 is only tapped once it
        // exists.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.mainLayout).performClick();
        return list;
    }

    /**
     * Waits for both a player and a current media item, because the item is set only after the
     * stream address is resolved.
     */
    private static ExoPlayerMedia3Activity play(Intent intent) {
        ExoPlayerMedia3Activity player = Robolectric.buildActivity(ExoPlayerMedia3Activity.class, intent).setup().get();
        await(() -> player(player) != null && player(player).getCurrentMediaItem() != null);
        return player;
    }

    private static Player player(ExoPlayerMedia3Activity screen) {
        // May be null until the fragment has set up its player, which every wait checks first.
        return screen.playerFragment.getPlayer();
    }

    private static Intent courseVideo(String videoId) {
        // The video id goes in hashed, matching the extra the free-video list sends, as checked in
        // the first test.
        return new Intent(RuntimeEnvironment.getApplication(), ExoPlayerMedia3Activity.class)
                .putExtra("videoId", HashingManager.getHashed(videoId))
                .putExtra("videoTitle", "Introduction to Motion").putExtra("videoImg", "video1.jpg");
    }

    @Test
    public void theOneConfiguredPlayerPlaysTheExtractedStream() {
        // With video_player2 set to "0" only one player is configured, so the tap starts
        // ExoPlayerMedia3Activity directly, without the choice dialog the next test sees.
        configure("video_player2", "0");
        Intent opened = shadowOf(tapFirstFreeVideo()).getNextStartedActivity();
        assertEquals(ExoPlayerMedia3Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("motIntro001", HashingManager.getUnHashed(opened.getStringExtra("videoId")));

        ExoPlayerMedia3Activity screen = play(opened);
        // The first media item played is the 360p stream.
        assertEquals(stream("sample_360.mp4"), player(screen).getCurrentMediaItem().localConfiguration.uri.toString());
        // Once playing, the list keeps the 360p stream and the ytdl-style lookup adds the other qualities.
        await(() -> screen.playerFragment.isAPICallingFinished());
        // Collected in list order, because the expected order is 144, 240, 360 and then 720.
        List<String> qualities = new ArrayList<>();
        for (MediaSourceYtb source : screen.playerFragment.getSourceList()) qualities.add(source.getVideoUrl());
        assertEquals(List.of(stream("sample_144_v.mp4"), stream("sample_240_v.mp4"), stream("sample_360.mp4"),
                stream("sample_720_v.mp4")), qualities);
    }

    @Test
    public void twoConfiguredPlayersAreOfferedAndTheWebPlayerShowsTheStream() {
        // With the default configuration both players are configured, so the tap shows a choice
        // dialog.
        FreeVideoActivity list = tapFirstFreeVideo();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of("Player 1", "Player 2"), items(choice));
        // Items are zero-based, so 1 picks "Player 2", the web player.
        shadowOf(choice).clickOnItem(1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(WebViewYtPlayerActivity.class.getName(), opened.getComponent().getClassName());

        WebViewYtPlayerActivity screen = Robolectric.buildActivity(WebViewYtPlayerActivity.class, opened).setup().get();
        YTubePlayerView view = screen.findViewById(R.id.youtube_player_view);
        // The web player loads HTML through loadDataWithBaseURL only after the stream is resolved.
        await(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(view).getLastLoadDataWithBaseURL();
        // Unlike ExoPlayerMedia3Activity, which starts at 360p, the web page uses the 720p stream
        // as both its base URL and its video src.
        assertEquals(stream("sample_720.mp4"), page.baseUrl);
        assertTrue(page.data.contains("<video id=\"player\" src=\"" + stream("sample_720.mp4") + "\""));
    }

    @Test
    public void aLinkVideoOfACoursePlaysItsOwnAddress() {
        Intent tab = new Intent(RuntimeEnvironment.getApplication(), VideoPdfTabViewActivity.class).putExtra("activityName", "myCourse")
                .putExtra("courseId", "1").putExtra("categoryId", "1004").putExtra("subjectName", "Force");
        VideoPdfTabViewActivity course = Robolectric.buildActivity(VideoPdfTabViewActivity.class, tab).setup().get();
        RecyclerView videos = course.findViewById(R.id.videoRecyclerView);
        // Exactly two videos are expected in this category. The second, row 1, is the link video.
        await(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        row(videos, 1).findViewById(R.id.mainLayout).performClick();
        Intent opened = shadowOf(course).getNextStartedActivity();
        assertEquals(ExoPlayerVimeoActivity.class.getName(), opened.getComponent().getClassName());

        ExoPlayerVimeoActivity screen = Robolectric.buildActivity(ExoPlayerVimeoActivity.class, opened).setup().get();
        // Reads the screen's binding and player fields directly.
        assertEquals("Friction Demo", screen.binding.videoTitle.getText().toString());
        assertEquals(stream("sample_360.mp4"), screen.player.getCurrentMediaItem().localConfiguration.uri.toString());
    }

    @Test
    public void aTopStudentsVideoShowsItsStream() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewTopStudentYtPlayerActivity.class).putExtra("videoId", "stuTalk0001");
        WebViewTopStudentYtPlayerActivity screen = Robolectric.buildActivity(WebViewTopStudentYtPlayerActivity.class, intent).setup().get();
        YTubePlayerView view = screen.findViewById(R.id.youtube_player_view);
        await(() -> shadowOf(view).getLastLoadDataWithBaseURL() != null);
        assertEquals(stream("sample_720.mp4"), shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
    }

    @Test
    public void aDownloadedVideoResumesWhereThePlayerLeftIt() throws Exception {
        // The controller is kept so the test can drive the lifecycle down to destroy.
        ActivityController<ExoPlayerMedia3Activity> controller = Robolectric.buildActivity(ExoPlayerMedia3Activity.class, courseVideo("motIntro001")).setup();
        await(() -> player(controller.get()) != null && player(controller.get()).isPlaying());
        // Advances main-looper time so playback moves forward.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Position must reach 500 ms before destroy, so the saved value is known to be non-zero.
        await(() -> player(controller.get()).getCurrentPosition() >= 500);
        await(() -> controller.get().playerFragment.isAPICallingFinished());
        // Tearing the screen down stores the playback position under the hashed video id. The
        // check allows 500 to 2000 ms.
        controller.pause().stop().destroy();
        String videoId = HashingManager.getHashed("motIntro001");
        long saved = AppManager.getInstance(RuntimeEnvironment.getApplication()).getSeekTon(videoId);
        assertTrue("saved " + saved, saved >= 500 && saved < 2000);

        // The copy is named after the hashed id plus the video extension, inside a hidden folder
        // of the app's downloads directory.
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Constant.HIDDEN_FOLDER_NAME);
        folder.mkdirs();
        Files.copy(Paths.get("stubs/server/data/files/video/sample_360.mp4"), new File(folder, videoId + Constant.VIDEO_EXTENSION).toPath());
        Intent offline = new Intent(RuntimeEnvironment.getApplication(), ExoPlayerActivity.class).putExtra("videoId", videoId);
        // Only create() runs, so the position is read before any playback could move it past the
        // saved value.
        ExoPlayerActivity downloaded = Robolectric.buildActivity(ExoPlayerActivity.class, offline).create().get();
        assertEquals(saved, downloaded.player.getCurrentPosition());
    }

    @Test
    public void theMobileNumberFlashesEveryConfiguredMinutes() {
        // "2" sets the flashing interval in minutes.
        configure("number_flashing_time", "2");
        play(courseVideo("motIntro001"));
        // Within 5 s the first toast shows the user's number.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(List.of("9876543210"), flashes());
        // At 124 s there is still one toast, and at 126 s there are two. The second flash
        // therefore lands about 120 s after the first.
        ShadowLooper.idleMainLooper(119, TimeUnit.SECONDS);
        assertEquals(1, flashes().size());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(2, flashes().size());
    }

    @Test
    public void theDownloadButtonHidesForDisabledDownloadsAndPlaylistStreams() throws Exception {
        // With downloads disabled the button ends hidden, and the wait allows for it to be set
        // after loading.
        configure("download_video_enabled", "0");
        ExoPlayerMedia3Activity screen = play(courseVideo("motIntro001"));
        View button = screen.findViewById(R.id.downloadButtonContainer);
        await(() -> button.getVisibility() == View.GONE);

        configure("download_video_enabled", "1");
        // Feeds an mp4 address, which shows the button when downloads are enabled.
        showDownloadButtonFor(screen, stream("sample_360.mp4"));
        assertEquals(View.VISIBLE, button.getVisibility());
        // An HLS playlist address (.m3u8) hides the button even though downloads are enabled.
        showDownloadButtonFor(screen, server.baseUrl() + "/public/storage/video/live/index.m3u8");
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void aRefusedDeviceIsLoggedOut() {
        // The server now records another device for user "1", so the player's device check is
        // refused.
        user("1").addProperty("androidId", "other-device");
        ExoPlayerMedia3Activity screen = Robolectric.buildActivity(ExoPlayerMedia3Activity.class, courseVideo("motIntro001")).setup().get();
        await(screen::isFinishing);
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getStringExtra("deviceVerificationMessage").contains("logged in on another device"));
        // Being refused also clears the stored login, not only the open screen.
        assertFalse(AppManager.getInstance(RuntimeEnvironment.getApplication()).isLogin());
    }

    @Test
    public void aPhoneCallPausesTheVideoUntilItEnds() {
        ExoPlayerMedia3Activity screen = play(courseVideo("motIntro001"));
        await(() -> player(screen).isPlaying());
        AudioManager audio = screen.getSystemService(AudioManager.class);
        // The ringtone mode counts as a call. Idling lets the screen react before checking that
        // playback stopped.
        audio.setMode(AudioManager.MODE_RINGTONE);
        ShadowLooper.idleMainLooper();
        assertFalse(player(screen).isPlaying());
        audio.setMode(AudioManager.MODE_NORMAL);
        // Back in normal mode, playback resumes on its own.
        await(() -> player(screen).isPlaying());
    }

    /**
     * Labels of the dialog's list items in display order.
     */
    private static List<String> items(AlertDialog dialog) {
        List<String> out = new ArrayList<>();
        for (CharSequence item : shadowOf(dialog).getItems()) out.add(item.toString());
        return out;
    }

    /** The mobile numbers shown so far by the flashing-number toast. */
    private static List<String> flashes() {
        List<String> out = new ArrayList<>();
        // Toasts without a custom view, or without flashingMobileNumber, are skipped, so other
        // toasts do not count.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View view = toast.getView();
            TextView number = view == null ? null : view.findViewById(R.id.flashingMobileNumber);
            if (number != null) out.add(number.getText().toString());
        }
        return out;
    }

    /** Gives the screen a stream address to offer for download, as its extraction listeners do. */
    private static void showDownloadButtonFor(ExoPlayerMedia3Activity screen, String url) throws Exception {
        // Reflection depends on the exact private names, so renaming either member makes this
        // throw NoSuchFieldException or NoSuchMethodException.
        Field field = ExoPlayerMedia3Activity.class.getDeclaredField("_360pOldVideoUrl");
        field.setAccessible(true);
        field.set(screen, url);
        Method show = ExoPlayerMedia3Activity.class.getDeclaredMethod("showHideDownloadButton");
        show.setAccessible(true);
        show.invoke(screen);
        // Runs any work the method posted before visibility is checked.
        ShadowLooper.idleMainLooper();
    }
}
