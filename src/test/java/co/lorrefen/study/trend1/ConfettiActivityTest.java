/*
 * Checks where the launcher sends the user once its wait ends, depending on the login state.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;

/** The launcher routes by login state once its wait is over. */
public class ConfettiActivityTest extends AppTestBase {

    /**
     * Asserts that the wait lies between 9 and 10 seconds: the launcher is still open after 9
     * seconds and finishing after one more.
     */
    private Intent launch() {
        ConfettiActivity activity = Robolectric.buildActivity(ConfettiActivity.class).setup().get();
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loggedOutGoesToLogin() {
        // The base class resets AppManager before each test, so no login carries over from another
        // test.
        Intent next = launch();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.hasExtra("isFromLogin"));
    }

    @Test
    public void loggedInGoesToDashboardFromLogin() {
        // Only the login flag is set, and that alone sends the launcher to the dashboard.
        AppManager.getInstance(RuntimeEnvironment.getApplication()).setLoginStatus(true);
        Intent next = launch();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // The launcher marks this route with isFromLogin set to true.
        assertTrue(next.getBooleanExtra("isFromLogin", false));
    }
}
