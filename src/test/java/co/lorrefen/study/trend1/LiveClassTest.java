/*
 * Drives the live class screens against the stub server and checks them against the server's
 * stored state. tapLiveClass opens the list and taps a row, stored filters a server table by event
 * id, and message and row read bound list rows. The tests cover the player choice dialog leading
 * to the Media3 live screen with its comments, voting on a poll, and the enter and exit attendance
 * rows written by the WebView player. They also cover the event video page's two WebViews.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import co.lorrefen.study.trend1.yt.YTubePlayerView;

/** A live class from its list, with the event's chat, polls and attendance; the event video page. */
public class LiveClassTest extends PlayerTestBase {

    /** Opens the live list and taps a row: 0 is event 1 (the live doubt session), 1 is event 2 (an event video). */
    private LiveClassActivity tapLiveClass(int position) {
        LiveClassActivity list = Robolectric.buildActivity(LiveClassActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.liveClassRecyclerView);
        // Waits until the list has loaded from the server, since tapping before then would find no
        // row to click.
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertEquals("only the running events", 2, rows.getAdapter().getItemCount());
        // The click goes to the row's mainLayout view, not the row root.
        row(rows, position).findViewById(R.id.mainLayout).performClick();
        return list;
    }

    /**
     * Builds the intent the players need for event 1, so a test can open a player screen directly
     * without the list.
     */
    private static Intent liveClass(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("videoId", "liveDbt0001")
                .putExtra("videoTitle", "Live: Physics doubt session").putExtra("eventId", "1");
    }

    private static List<JsonObject> stored(String table, String eventId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray(table)) {
            JsonObject o = e.getAsJsonObject();
            // Rows without an eventId compare against null and are skipped; ids are matched as
            // strings, so a numeric 1 and "1" both match.
            if (eventId.equals(o.has("eventId") ? o.get("eventId").getAsString() : null)) out.add(o);
        }
        return out;
    }

    private static String message(RecyclerView comments, int position) {
        return ((TextView) row(comments, position).findViewById(R.id.messageTextView)).getText().toString();
    }

    @Test
    public void aLiveClassPlaysAndListsAndTakesTheEventsComments() {
        LiveClassActivity list = tapLiveClass(0);
        // Tapping the live row shows a two-item choice; item 0 leads to the Media3 live player
        // checked below.
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, shadowOf(choice).getItems().length);
        shadowOf(choice).clickOnItem(0);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(ExoPlayerMedia3LiveActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("liveDbt0001", opened.getStringExtra("videoId"));
        assertEquals("1", opened.getStringExtra("eventId"));

        ExoPlayerMedia3LiveActivity screen = Robolectric.buildActivity(ExoPlayerMedia3LiveActivity.class, opened).setup().get();
        RecyclerView comments = screen.findViewById(R.id.commentRecyclerView);
        List<JsonObject> before = stored("comments", "1");
        // before is read once, so the wait ends when the screen shows exactly the comments the
        // server held for event 1.
        await(() -> comments.getAdapter().getItemCount() == before.size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.commentLayout).getVisibility());
        // Newest first, at the bottom of the reversed list.
        assertEquals(before.get(before.size() - 1).get("message").getAsString(), message(comments, 0));
        // Waits for the player to exist and hold a media item, because the URI check below needs
        // both.
        await(() -> screen.playerFragment.getPlayer() != null && screen.playerFragment.getPlayer().getCurrentMediaItem() != null);
        assertEquals(server.baseUrl() + "/public/storage/video/sample_360.mp4",
                screen.playerFragment.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());

        ((EditText) screen.findViewById(R.id.commentEditText)).setText("Is this class recorded?");
        // The new comment must be at position 0 right after the click, with no wait, while the
        // server's copy is awaited afterwards.
        screen.findViewById(R.id.sendCommentButton).performClick();
        assertEquals("Is this class recorded?", message(comments, 0));
        await(() -> stored("comments", "1").size() == before.size() + 1);
        // The filtered list keeps the table's order, so the new comment sits at index
        // before.size(), one past the old ones.
        JsonObject sent = stored("comments", "1").get(before.size());
        assertEquals("1", sent.get("userId").getAsString());
        assertEquals("Asha Verma", sent.get("name").getAsString());
        assertEquals("Is this class recorded?", sent.get("message").getAsString());
    }

    @Test
    public void aVoteIsCountedAndThePollShowsTheResults() {
        ExoPlayerMedia3LiveActivity screen = Robolectric.buildActivity(ExoPlayerMedia3LiveActivity.class, liveClass(ExoPlayerMedia3LiveActivity.class)).setup().get();
        TextView counter = screen.findViewById(R.id.pollCounterTextView);
        // The counter appears once the screen has loaded the polls; here it reads 1.
        await(() -> counter.getVisibility() == View.VISIBLE);
        assertEquals("1", counter.getText().toString());

        screen.findViewById(R.id.pollFloatingButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView polls = sheet.findViewById(R.id.pollRecyclerView);
        // Before voting, the first option hides its result bar.
        assertEquals(View.GONE, firstOption(polls).findViewById(R.id.progressBarContainer).getVisibility());
        firstOption(polls).performClick();
        // The vote is confirmed with the alert dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The vote's write to the event's database node makes the screen reload the polls.
        await(() -> firstOption(polls).findViewById(R.id.progressBarContainer).getVisibility() == View.VISIBLE);
        List<JsonObject> votes = new ArrayList<>();
        for (JsonElement e : server.state().getAsJsonArray("votes")) {
            if (e.getAsJsonObject().get("pollId").getAsString().equals("1")) votes.add(e.getAsJsonObject());
        }
        // The test's own vote is taken to be the last row for poll 1 in the votes table.
        JsonObject mine = votes.get(votes.size() - 1);
        assertEquals("1", mine.get("userId").getAsString());
        assertEquals("11", mine.get("pollOptionId").getAsString());
        // The expected percent truncates like an int cast: with 3 votes and 2 of them for option
        // 11, 2 * 100f / 3 is 66.67, giving "66%".
        long forFirst = votes.stream().filter(v -> v.get("pollOptionId").getAsString().equals("11")).count();
        assertEquals((int) (forFirst * 100f / votes.size()) + "%",
                ((TextView) firstOption(polls).findViewById(R.id.progressText)).getText().toString());
    }

    private static View firstOption(RecyclerView polls) {
        return ((ViewGroup) row(polls, 0).findViewById(R.id.pollOptionsLinearLayout)).getChildAt(0);
    }

    @Test
    public void attendanceIsRecordedOnEnteringAndLeaving() {
        // Counts the existing attendance rows so that only the ones this visit adds are checked.
        int before = stored("eventWatching", "1").size();
        ActivityController<WebViewYtLivePlayerActivity> controller = Robolectric.buildActivity(WebViewYtLivePlayerActivity.class, liveClass(WebViewYtLivePlayerActivity.class)).setup();
        YTubePlayerView player = controller.get().findViewById(R.id.youtube_player_view);
        // The player view loads its page through loadDataWithBaseURL; that base URL must be the
        // sample 720 video on the stub server.
        await(() -> shadowOf(player).getLastLoadDataWithBaseURL() != null);
        assertEquals(server.baseUrl() + "/public/storage/video/sample_720.mp4", shadowOf(player).getLastLoadDataWithBaseURL().baseUrl);

        // Pausing the screen must add an exit row after the enter row written when it opened, so
        // two new rows in that order.
        controller.pause();
        await(() -> stored("eventWatching", "1").size() == before + 2);
        List<JsonObject> visits = stored("eventWatching", "1");
        assertEquals("enter", visits.get(before).get("action").getAsString());
        assertEquals("exit", visits.get(before + 1).get("action").getAsString());
        assertEquals("1", visits.get(before + 1).get("userId").getAsString());
    }

    @Test
    public void anEventVideoShowsItsPageAndComments() {
        LiveClassActivity list = tapLiveClass(1);
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayEventVideoActivity.class.getName(), opened.getComponent().getClassName());
        // The event video row passes the event's page on the stub server as the videoLink extra.
        String page = server.baseUrl() + "/event/2";
        assertEquals(page, opened.getStringExtra("videoLink"));

        PlayEventVideoActivity screen = Robolectric.buildActivity(PlayEventVideoActivity.class, opened).setup().get();
        // The screen loads that page in one WebView and the page plus /comments in the other.
        assertEquals(page, shadowOf(screen.binding.eventViewWebView).getLastLoadedUrl());
        assertEquals(page + "/comments", shadowOf(screen.binding.commentsViewWebView).getLastLoadedUrl());
    }
}
