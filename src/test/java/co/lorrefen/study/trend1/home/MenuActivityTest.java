/*
 * Logs in, opens the screen holding the side menu and walks its rows: first their titles, then a
 * click on each row by its child position. Screen rows are checked by the class of the activity
 * they start, link rows by the data of the recorded intent, the share row by the intent wrapped in
 * a chooser, and the support row by a dial intent. Which link rows appear depends on the server
 * configuration that login stores, so changing that configuration shifts both the titles and the
 * positions clicked below.
 */
package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import co.lorrefen.study.trend1.AboutUsActivity;
import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.DirectLaunchActivity;
import co.lorrefen.study.trend1.DownloadsTabViewActivity;
import co.lorrefen.study.trend1.HelpActivity;
import co.lorrefen.study.trend1.LiveClassActivity;
import co.lorrefen.study.trend1.MyCoursesActivity;
import co.lorrefen.study.trend1.ProfileActivity;
import co.lorrefen.study.trend1.R;

/** The side menu's entries, with the link entries shown only when configured. */
public class MenuActivityTest extends HomeTestBase {

    @Test
    public void entriesOpenTheirScreensAndLinks() {
        login("1");
        DirectLaunchActivity screen = start(DirectLaunchActivity.class, new Intent());
        LinearLayout menu = screen.findViewById(R.id.menusLinearLayout);
        List<String> titles = new ArrayList<>();
        // Reads the titles in display order. A child without a titleTextView would make this line
        // throw.
        for (int i = 0; i < menu.getChildCount(); i++) {
            titles.add(((TextView) menu.getChildAt(i).findViewById(R.id.titleTextView)).getText().toString());
        }
        // The server configures Telegram, YouTube and the support number; its Facebook link is empty.
        assertEquals(List.of("Home", "Profile", "My Courses", "Live Classes", "Downloads", "About Us", "Share App",
                "Join Telegram Group", "Join YouTube", "Support Call", "Help"), titles);

        // Listed in the same order as the first six titles, so entry i is the screen child i
        // should open.
        Class<?>[] screens = {DashboardActivity.class, ProfileActivity.class, MyCoursesActivity.class,
                LiveClassActivity.class, DownloadsTabViewActivity.class, AboutUsActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(i).performClick();
            next(screen, screens[i]);
        }

        // Child 6 is Share App. The started intent is a chooser, and the send intent sits in its
        // EXTRA_INTENT.
        menu.getChildAt(6).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(screen.getString(R.string.application_url)));

        menu.getChildAt(7).performClick();
        assertEquals(server.baseUrl() + "/link/telegram", shadowOf(screen).getNextStartedActivity().getDataString());
        menu.getChildAt(8).performClick();
        assertEquals(server.baseUrl() + "/link/youtube", shadowOf(screen).getNextStartedActivity().getDataString());
        menu.getChildAt(9).performClick();
        // getSchemeSpecificPart drops the URI's scheme and leaves only the number to compare.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("+15550100001", dial.getData().getSchemeSpecificPart());
        // Child 10, the last row, opens the help screen through a plain activity start.
        menu.getChildAt(10).performClick();
        next(screen, HelpActivity.class);
    }
}
