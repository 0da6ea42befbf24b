/*
 * Walks a user who has no stream from the dashboard's caution dialog into the stream picker and
 * back, checking that the choice reaches both the server account and the local AppManager, and
 * that a restarted dashboard shows it. The picker is built from the exact intent the dashboard
 * started. Its result is then handed back to the dashboard by hand. The dashboard answers by
 * starting a fresh copy of itself and finishing, so the header is checked on that new instance.
 * Server data is shared with the picker and the dashboard through the inherited server field.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;

/** A user without a stream is sent from the dashboard to choose one; the choice is stored and shown. */
public class StreamSelectionActivityTest extends AppTestBase {
    /**
     * Built from the same server the tests talk to, and applied around every test in this class.
     */
    @Rule
    public final TestRule noLiveClass = Accounts.noLiveClass(server);

    /**
     * Measures and lays the list out at a fixed 1080x1920 size, because a RecyclerView only
     * creates its row views during layout and would otherwise have no children to search. It then
     * clicks the relativeRootView of the first row whose streamNameTextView matches text exactly.
     * If no laid-out row matches, for example when the wanted row lies below the 1920 px height,
     * the test fails with "no row " plus the text.
     */
    private static void click(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (text.contentEquals(((TextView) row.findViewById(R.id.streamNameTextView)).getText())) {
                row.findViewById(R.id.relativeRootView).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void chosenStreamIsStoredAndShownInTheDashboardHeader() {
        // The account is kept so its server-side record can be read back at the end.
        Accounts account = Accounts.register(server, DEVICE_ID).storeLogin();
        // Notifications allowed already, so the dashboard asks for nothing else.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // As LoginActivity opens it after a login.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, launch).setup().get();

        // Checking the title as well as the dialog's presence makes sure the dialog read below is
        // the caution dialog and not some other dialog that is latest at that moment.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Caution".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog caution = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please choose your stream to continue", shadowOf(caution).getMessage().toString());
        caution.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the started activity is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult choose = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(StreamSelectionActivity.class.getName(), choose.intent.getComponent().getClassName());
        // The same intent is later passed to receiveResult, so the dashboard sees its result under
        // this request.
        assertEquals(11, choose.requestCode);

        StreamSelectionActivity selection = Robolectric.buildActivity(StreamSelectionActivity.class, choose.intent).setup().get();
        RecyclerView superStreams = selection.findViewById(R.id.superStreamRecyclerView);
        // The super stream list gets an adapter only after its data arrives, so clicking earlier
        // would find no rows.
        await(() -> superStreams.getAdapter() != null);
        click(superStreams, "CBSE");
        // No wait comes before this click, so it fails with "no row Class 12" if the stream list
        // has not been filled by then.
        click(selection.findViewById(R.id.streamRecyclerView), "Class 12");
        selection.findViewById(R.id.saveChangesButton).performClick();
        // The save only goes through after this confirmation, which is why the test then waits for
        // the picker to finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(selection::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        // Reading the account back from the server proves the choice was sent, not only stored
        // locally.
        assertEquals("12", account.stored(server).get("streamId").getAsString());
        AppManager stored = AppManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("CBSE", stored.getSuperStreamName());
        assertEquals("Class 12", stored.getStreamName());
        assertEquals("class12.png", stored.getStreamImage());

        // Robolectric does not route results between separately built activities, so the picker's
        // result is delivered here by hand.
        shadowOf(dashboard).receiveResult(choose.intent, Activity.RESULT_OK, new Intent());
        Intent restart = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class, restart).setup().get();
        // One second of main-looper time lets delayed work on the new dashboard run before its
        // header is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("CBSE", ((TextView) again.findViewById(R.id.headerSuperStreamTextView)).getText().toString());
        assertEquals("Class 12", ((TextView) again.findViewById(R.id.headerStreamTextView)).getText().toString());
    }
}
