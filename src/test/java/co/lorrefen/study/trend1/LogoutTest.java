/*
 * Fills in a logged-in profile, opens the help screen and taps its logout view. It then checks
 * that Login starts as a new task, the screen finishes and every stored profile field is empty.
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

import co.lorrefen.study.trend1.util.AppManager;

/** The drawer's logout clears the stored profile and leaves only the login screen. */
public class LogoutTest extends AppTestBase {

    @Test
    public void drawerLogoutClearsTheProfileAndOpensLogin() {
        AppManager stored = AppManager.getInstance(RuntimeEnvironment.getApplication());
        // Each field is set non-empty so the checks below show that logout cleared it.
        stored.setLoginStatus(true);
        stored.setUserId("1");
        stored.setProfileName("Asha Verma");
        stored.setProfileEmail("asha@example.com");
        stored.setProfileMobile("9876543210");
        stored.setProfileImage("user1.jpg");
        // Help is opened with no intent; its drawer holds the logout view.
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();

        screen.findViewById(R.id.logoutView).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags are needed so that Login replaces the whole task.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(screen.isFinishing());
        assertFalse(stored.isLogin());
        // Cleared fields read as empty strings, not null.
        assertEquals("", stored.getUserId());
        assertEquals("", stored.getProfileName());
        assertEquals("", stored.getProfileEmail());
        assertEquals("", stored.getProfileMobile());
        assertEquals("", stored.getProfileImage());
    }
}
