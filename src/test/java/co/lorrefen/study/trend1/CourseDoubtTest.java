/*
 * Drives a course's doubt screens against the test server's data. Activities are built by hand
 * from the intents that earlier screens recorded, and results are handed back with receiveResult.
 * await idles the main looper until the server's replies have reached the views. The tests cover
 * the full add flow, the order of the add screen's checks, and the rule that an open doubt blocks
 * a new one.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** A course's doubts, from the category screen's button: list, add with an image, view. */
public class CourseDoubtTest extends AppTestBase {

    private static CourseDoubtListActivity openList(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDoubtListActivity.class).putExtra("courseId", courseId);
        return Robolectric.buildActivity(CourseDoubtListActivity.class, intent).setup().get();
    }

    /** Opens the category dialog and picks Mechanics > Force. */
    private static void chooseForce(CourseDoubtAddActivity add) {
        // The dialog's list fills in later, so the wait lasts until Mechanics appears in the
        // latest dialog shown.
        add.findViewById(R.id.ticketCategoryDropdown).performClick();
        await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && Screens.text(shown.getWindow().getDecorView(), "Mechanics") != null;
        });
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.text(dialog, "Mechanics").performClick();
        // Force appears in the same dialog only after Mechanics is clicked.
        await(() -> Screens.text(dialog, "Force") != null);
        Screens.text(dialog, "Force").performClick();
    }

    @Test
    public void aDoubtAddedWithAnImageIsListedBack() throws Exception {
        Screens.login("1");
        Intent categoryIntent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class)
                .putExtra("courseId", "1").putExtra("isCoursePurchased", true);
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, categoryIntent).setup().get();
        // Robolectric records the started activity instead of starting it, so the list is built
        // from that intent.
        category.findViewById(R.id.doubtFabButton).performClick();
        Intent listIntent = shadowOf(category).getNextStartedActivity();
        CourseDoubtListActivity list = Robolectric.buildActivity(CourseDoubtListActivity.class, listIntent).setup().get();
        RecyclerView rows = list.findViewById(R.id.ticketRecyclerView);
        // A Solved row from the server's data shows that the list has loaded.
        await(() -> Screens.row(rows, "Solved") != null);

        list.findViewById(R.id.addTicketButton).performClick();
        // The add screen is opened for a result; the recorded request lets that result be
        // delivered back below.
        ShadowActivity.IntentForResult addIntent = shadowOf(list).getNextStartedActivityForResult();
        CourseDoubtAddActivity add = Robolectric.buildActivity(CourseDoubtAddActivity.class, addIntent.intent).setup().get();
        chooseForce(add);
        assertEquals("Force", ((TextView) add.findViewById(R.id.categoryNameTextView)).getText().toString());
        ((EditText) add.findViewById(R.id.problemEditText)).setText("Why does friction oppose motion?");
        add.findViewById(R.id.imageSelectionButton).performClick();
        Screens.pickImage(add);
        add.findViewById(R.id.submitButton).performClick();
        // The add screen finishes once submission completes, with RESULT_OK.
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Robolectric does not route the result by itself, so it is handed to the list here; the
        // list then shows the new doubt as Pending.
        shadowOf(list).receiveResult(addIntent.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        await(() -> Screens.row(rows, "Pending") != null);
        View row = Screens.row(rows, "Pending");
        assertEquals("Force", ((TextView) row.findViewById(R.id.ticketCategoryTextView)).getText().toString());
        row.findViewById(R.id.relativeLayout).performClick();
        Intent view = shadowOf(list).getNextStartedActivity();
        assertEquals(TicketViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("Why does friction oppose motion?", view.getStringExtra("problem"));
        String image = view.getStringExtra("ticketImage");
        // The image chosen in the add screen travels through the server to the view screen's
        // extra.
        assertFalse(image.isEmpty());
        assertEquals(200, Screens.storedPicture(image));
    }

    @Test
    public void addDoubtAsksForTheCategoryThenTheProblem() {
        Screens.login("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDoubtAddActivity.class).putExtra("courseId", "1");
        CourseDoubtAddActivity add = Robolectric.buildActivity(CourseDoubtAddActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.problemEditText)).setText("A problem");
        // With a problem but no category, the category message comes first.
        add.findViewById(R.id.submitButton).performClick();
        await(() -> Screens.snackbar(add) != null);
        assertEquals("Please choose your category", Screens.snackbar(add));

        // Once a category is chosen and the problem is emptied, only the problem check can fail.
        chooseForce(add);
        ((EditText) add.findViewById(R.id.problemEditText)).setText("");
        add.findViewById(R.id.submitButton).performClick();
        // Waits for this exact text, because the earlier category snackbar may still be shown.
        await(() -> "Please describe your problem".equals(Screens.snackbar(add)));
        assertFalse(add.isFinishing());
    }

    @Test
    public void anOpenDoubtBlocksANewOne() {
        Screens.login("2");
        // An open doubt is placed on the server directly for user 2, so the list starts with a
        // Pending row.
        server.call(Map.of("tag", "addCourseDoubt", "userId", "2", "categoryId", "1003", "categoryName", "Motion", "problem", "Open one"));
        CourseDoubtListActivity list = openList("1");
        RecyclerView rows = list.findViewById(R.id.ticketRecyclerView);
        await(() -> Screens.row(rows, "Pending") != null);

        list.findViewById(R.id.addTicketButton).performClick();
        await(() -> Screens.snackbar(list) != null);
        assertEquals("You can't ask a new doubt until your previous doubt is closed", Screens.snackbar(list));
        // The add screen is not opened.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
