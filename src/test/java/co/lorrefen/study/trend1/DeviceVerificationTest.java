/*
 * Checks that a stored login for an account registered to another device is ended by the
 * dashboard. The launcher is run into the dashboard, which must start Login as a fresh task,
 * finish itself and clear the stored login. Login must then show the server's notice as rendered
 * text.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;

/** Launched on a device the account is not bound to, the dashboard logs out to Login with the server's text. */
public class DeviceVerificationTest extends AppTestBase {
    /**
     * JUnit applies this rule, built from the shared stub server, around each test in the class.
     */
    @Rule
    public final TestRule noLiveClass = Accounts.noLiveClass(server);

    @Test
    public void anotherDeviceIsLoggedOutAndLoginShowsWhy() {
        // The account is registered under the device id "other-device", and its login is stored
        // locally before any screen opens.
        Accounts.register(server, "other-device").storeLogin();
        ConfettiActivity launcher = Robolectric.buildActivity(ConfettiActivity.class).setup().get();
        // Idles the main looper ten seconds so that work posted by the launcher runs and its next
        // started activity exists.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();

        // Peek leaves the intent queued, so the getNextStartedActivity call below takes the same
        // Login intent.
        await(() -> {
            Intent next = shadowOf(dashboard).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        Intent toLogin = shadowOf(dashboard).getNextStartedActivity();
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(dashboard.isFinishing());
        AppManager stored = AppManager.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(stored.isLogin());
        assertEquals("", stored.getUserId());

        // Login is built from the dashboard's own intent, so the dialog checked below comes from
        // that launch.
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        String shown = ((TextView) notice.findViewById(R.id.messageTextView)).getText().toString();
        assertTrue(shown, shown.startsWith("Logged out") && shown.contains("logged in on another device"));
        assertFalse("the HTML is shown as text", shown.contains("<b>"));
    }
}
