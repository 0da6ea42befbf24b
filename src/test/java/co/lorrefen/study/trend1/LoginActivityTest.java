/*
 * Tests the login screen reached from the launcher. A successful login stores the profile and
 * opens the dashboard as a new task, while field checks and a wrong password keep the user on
 * Login. The forgot-password dialog verifies the server's OTP, resets the password and logs in.
 * Each test starts from the Login built in openLogin, and helpers type into fields, read errors
 * and wait for the next started screen.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;

/** Log in and forgot password, on the login screen the launcher opens. */
public class LoginActivityTest extends AppTestBase {
    /**
     * Set by openLogin before each test and used by every helper.
     */
    private LoginActivity login;

    @Before
    public void openLogin() {
        ConfettiActivity launcher = Robolectric.buildActivity(ConfettiActivity.class).setup().get();
        // Idles the main looper ten seconds so the launcher's posted work has started Login before
        // its intent is read.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        Intent next = shadowOf(launcher).getNextStartedActivity();
        login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private CharSequence error(int id) {
        return ((EditText) login.findViewById(id)).getError();
    }

    /** Runs the main looper (clock included) until the screen starts another one. */
    private Intent awaitNext() {
        // Each poll advances the clock 100 ms, since the screen's start may be posted with a delay
        // that plain waiting never reaches.
        await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        return shadowOf(login).getNextStartedActivity();
    }

    private static AppManager stored() {
        return AppManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logInStoresTheProfileAndOpensTheDashboard() {
        type(R.id.mobileNumberEditText, "9876543210");
        type(R.id.passwordEditText, "secret123");
        login.findViewById(R.id.loginButton).performClick();

        Intent next = awaitNext();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        // Both flags must be set, so the dashboard starts a new task with the login screen cleared
        // from it.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0 && (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(login.isFinishing());
        assertTrue(stored().isLogin());
        assertEquals("1", stored().getUserId());
        assertEquals("Asha Verma", stored().getProfileName());
        assertEquals("9876543210", stored().getProfileMobile());
        assertEquals("user1.jpg", stored().getProfileImage());
    }

    @Test
    public void fieldErrorsStopTheLogin() {
        View button = login.findViewById(R.id.loginButton);
        // Each click reports only the first failing field: empty mobile, then a too-short one,
        // then an empty password.
        button.performClick();
        assertEquals("Enter Mobile Number", error(R.id.mobileNumberEditText));

        type(R.id.mobileNumberEditText, "98765");
        button.performClick();
        assertEquals("Enter valid Mobile Number", error(R.id.mobileNumberEditText));

        type(R.id.mobileNumberEditText, "9876543210");
        button.performClick();
        assertEquals("Enter Password", error(R.id.passwordEditText));
        // A second of looper time shows that the rejected clicks started no screen later either.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(stored().isLogin());
    }

    @Test
    public void wrongPasswordShowsTheServersText() {
        type(R.id.mobileNumberEditText, "9876543210");
        type(R.id.passwordEditText, "wrong");
        login.findViewById(R.id.loginButton).performClick();

        // The toast text is the server's reply to the wrong password, and no screen starts.
        await(() -> "Incorrect password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(stored().isLogin());
    }

    @Test
    public void forgotPasswordWithTheIssuedOtpResetsAndLogsIn() {
        // Registers a fresh account bound to this device so that its issued OTP can be read from
        // the stub server.
        Accounts account = Accounts.register(server, DEVICE_ID);
        login.findViewById(R.id.forgotButton).performClick();
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((EditText) forgot.findViewById(R.id.mobileNumberEditText)).setText(account.mobile);
        forgot.findViewById(R.id.submitButton).performClick();
        // The wait ends when the OTP fields appear after the mobile number is submitted.
        await(() -> forgot.findViewById(R.id.otpLinearLayout).getVisibility() == View.VISIBLE);

        String otp = server.lastOtp(account.mobile);
        EditText otpField = forgot.findViewById(R.id.otpEditText);
        // Types a code that differs from the issued one: "111111" when the OTP is "000000", else
        // "000000".
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        forgot.findViewById(R.id.submitButton).performClick();
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(forgot.isShowing());

        otpField.setText(otp);
        forgot.findViewById(R.id.submitButton).performClick();
        // A correct OTP closes the forgot dialog and opens the reset dialog read next.
        await(() -> !forgot.isShowing());
        Dialog reset = ShadowDialog.getLatestDialog();
        ((EditText) reset.findViewById(R.id.passwordEditText)).setText("fresh456");
        ((EditText) reset.findViewById(R.id.confirmPasswordEditText)).setText("fresh456");
        reset.findViewById(R.id.submitButton).performClick();

        Intent next = awaitNext();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account.userId, stored().getUserId());
        assertEquals(account.name, stored().getProfileName());
        assertTrue(stored().isLogin());
        // The server's stored password for the account must now be the new one.
        assertEquals("fresh456", account.stored(server).get("password").getAsString());
    }
}
