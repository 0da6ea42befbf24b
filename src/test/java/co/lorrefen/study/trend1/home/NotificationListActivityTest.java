/*
 * Tests the notification list reached from the header bell. With the server's notifications, it
 * checks the first two messages, the first row's date, the item count and the dialog a tap opens.
 * With the notification table swapped for an empty array, it checks the empty-result text and
 * layout. Row lookups go through row, which waits for enough items and lays the list out so
 * getChildAt finds the view.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import co.lorrefen.study.trend1.DirectLaunchActivity;
import co.lorrefen.study.trend1.NotificationListActivity;
import co.lorrefen.study.trend1.R;

/** The header bell lists the user's delivered notifications, newest first. */
public class NotificationListActivityTest extends HomeTestBase {

    /**
     * Returns one row's message. The wait inside row fails if the adapter never holds more than
     * position items.
     */
    private static String message(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.notificationMessageTextView)).getText().toString();
    }

    @Test
    public void bellListsTheNotificationsAndATapShowsOne() {
        login("1");
        DirectLaunchActivity screen = start(DirectLaunchActivity.class, new Intent());
        screen.findViewById(R.id.notificationBellButton).performClick();
        // The intent the bell recorded is started by hand, so the list screen gets whatever extras
        // the bell put on it.
        NotificationListActivity notifications = start(NotificationListActivity.class, next(screen, NotificationListActivity.class));
        RecyclerView list = notifications.findViewById(R.id.notificationRecyclerView);
        assertEquals("You now have access to Physics Foundation.", message(list, 0));
        // Sent at 2025-01-10 23:30:00: the stored day shows, in any device zone.
        assertEquals("Date : 10-01-2025", ((TextView) row(list, 0).findViewById(R.id.dateTextView)).getText().toString());
        assertEquals("New mock tests are live. All the best!", message(list, 1));
        // This is safe to read directly because the row calls above already waited for the
        // adapter.
        assertEquals(2, list.getAdapter().getItemCount());

        // The click goes to the row's relativeLayout child, and the title is read from the latest
        // dialog Robolectric tracked.
        row(list, 1).findViewById(R.id.relativeLayout).performClick();
        assertEquals("Welcome", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void noNotificationsShowsTheServersText() {
        // swap hands back the previous rows so finally can restore them.
        JsonArray saved = swap("notifications", new JsonArray());
        try {
            login("1");
            NotificationListActivity notifications = start(NotificationListActivity.class, new Intent());
            TextView text = notifications.findViewById(R.id.resultNotFoundTextView);
            // Polls because the empty text is only shown after the server's reply.
            await(() -> "No notifications yet".contentEquals(text.getText()));
            assertEquals(View.VISIBLE, notifications.findViewById(R.id.resultNotFoundLinearLayout).getVisibility());
        } finally {
            swap("notifications", saved);
        }
    }
}
