/*
 * Covers the support-ticket screens: listing, adding with a category, text and picked image,
 * viewing read-only, the form's validation order, and the block on a second open ticket. openList
 * and openAdd wait for server data, rows or spinner categories, before a test touches a screen.
 * Results between list and add screens are handed back by hand with the original request intent,
 * and the list then reloads from the stub server. That server keeps what is added, so a ticket
 * created in one step is what later list rows, view intents and the stored-picture check see.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

/** Support tickets, a registered screen its host opens: list, add with an image, view. */
public class TicketTest extends AppTestBase {

    /**
     * Throws if the view is missing or is not a TextView, which makes an unexpected layout fail
     * loudly.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static TicketListActivity openList() {
        TicketListActivity list = Robolectric.buildActivity(TicketListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.ticketRecyclerView);
        // Rows come from the server, and the wait assumes the logged-in user already has at least
        // one ticket.
        await(() -> rows.getChildCount() > 0);
        return list;
    }

    private static TicketAddActivity openAdd(Intent intent) {
        TicketAddActivity add = Robolectric.buildActivity(TicketAddActivity.class, intent).setup().get();
        Spinner spinner = add.findViewById(R.id.ticketCategorySpinner);
        // Spinner categories are loaded from the server, so selections must wait for the adapter.
        await(() -> spinner.getAdapter() != null);
        return add;
    }

    @Test
    public void aTicketAddedWithAnImageIsListedBack() throws Exception {
        Screens.login("1");
        TicketListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.ticketRecyclerView);
        list.findViewById(R.id.addTicketButton).performClick();
        ShadowActivity.IntentForResult addIntent = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(TicketAddActivity.class.getName(), addIntent.intent.getComponent().getClassName());

        // Built from the list's own request intent, so the result can later be delivered under
        // that same request.
        TicketAddActivity add = openAdd(addIntent.intent);
        ((Spinner) add.findViewById(R.id.ticketCategorySpinner)).setSelection(1);
        ((EditText) add.findViewById(R.id.problemEditText)).setText("Charged twice for one course.");
        // The click must come first, because pickImage answers the next started
        // activity-for-result and asserts that it is a chooser.
        add.findViewById(R.id.imageSelectionButton).performClick();
        Screens.pickImage(add);
        add.findViewById(R.id.submitButton).performClick();
        // Submitting uploads the ticket, and the screen only finishes after the server answers.
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Passing the add screen's own result intent back makes the list reload.
        shadowOf(list).receiveResult(addIntent.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        // "In Queue" only appears on the new ticket, so waiting for it proves the list was
        // refreshed.
        await(() -> Screens.row(rows, "In Queue") != null);
        View row = Screens.row(rows, "In Queue");
        assertEquals("Payment issue", text(row, R.id.ticketCategoryTextView));
        row.findViewById(R.id.relativeLayout).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals("Charged twice for one course.", view.getStringExtra("problem"));
        String image = view.getStringExtra("ticketImage");
        assertFalse(image.isEmpty());
        // A 200 from the ticket image host proves the picked JPEG was actually stored under the
        // name the list passes on.
        assertEquals(200, Screens.storedPicture(image));
    }

    @Test
    public void aTicketOpensReadOnly() {
        Screens.login("1");
        TicketListActivity list = openList();
        // "Video not playing" is an existing ticket of user "1" that already has a solution.
        Screens.row(list.findViewById(R.id.ticketRecyclerView), "Video not playing").findViewById(R.id.relativeLayout).performClick();
        TicketViewActivity view = Robolectric.buildActivity(TicketViewActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();

        // The header title is looked up through the window's decor view because the helper takes a
        // View.
        assertEquals("View Ticket", text(view.getWindow().getDecorView(), R.id.headerTitleTextView));
        EditText problem = view.findViewById(R.id.problemEditText);
        assertEquals("Video stops at 2 minutes.", problem.getText().toString());
        assertFalse(problem.isEnabled());
        assertFalse(view.findViewById(R.id.ticketCategoryEditText).isEnabled());
        assertEquals("Please update the app and try again.", text(view.getWindow().getDecorView(), R.id.solutionTextView));
        assertEquals(View.GONE, view.findViewById(R.id.imageSelectionButton).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.solutionImageContainer).getVisibility());
    }

    @Test
    public void addTicketAsksForTheProblemThenTheDescription() {
        Screens.login("1");
        // Opened directly rather than through the list, since only validation is tested.
        TicketAddActivity add = openAdd(new Intent(RuntimeEnvironment.getApplication(), TicketAddActivity.class));
        ((EditText) add.findViewById(R.id.problemEditText)).setText("Something");
        add.findViewById(R.id.submitButton).performClick();
        await(() -> Screens.snackbar(add) != null);
        assertEquals("Please choose your problem", Screens.snackbar(add));

        ((Spinner) add.findViewById(R.id.ticketCategorySpinner)).setSelection(3);
        EditText other = add.findViewById(R.id.ticketCategoryEditText);
        await(other::isShown);
        ((EditText) add.findViewById(R.id.problemEditText)).setText("");
        add.findViewById(R.id.submitButton).performClick();
        // Waiting for this exact text avoids reading the previous snackbar, which may still be
        // showing.
        await(() -> "Please enter your problem category".equals(Screens.snackbar(add)));
        other.setText("Refund");
        add.findViewById(R.id.submitButton).performClick();
        await(() -> "Please describe your problem".equals(Screens.snackbar(add)));
        assertFalse(add.isFinishing());
    }

    @Test
    public void anOpenTicketBlocksANewOne() {
        Screens.login("2");
        // Creates an open ticket for user "2" on the server before the list loads.
        server.call(Map.of("tag", "addTicket", "userId", "2", "categoryId", "2", "categoryName", "Video not playing", "problem", "Open one"));
        TicketListActivity list = openList();

        list.findViewById(R.id.addTicketButton).performClick();
        await(() -> Screens.snackbar(list) != null);
        assertEquals("You can't open new ticket until closed your previous ticket", Screens.snackbar(list));
        // The block must stop the add screen from being started at all, not just show a message.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
