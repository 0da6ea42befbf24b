/*
 * Tests registration from Login's register button. open builds Login, follows its register intent
 * and waits until the signup_otp configuration is stored; fill enters one set of details with a
 * given mobile. With signup_otp on, the first click asks for the OTP and a second click with the
 * server's OTP registers. With it set to "0", one click registers and a repeat with the same
 * mobile is refused.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import co.lorrefen.study.trend1.util.AppManager;

/** Register from the login screen's register button, with and without the OTP step. */
public class RegisterActivityTest extends AppTestBase {
    private AppManager stored;

    @Before
    public void appManager() {
        // Fetched before each test and read by open and assertLoggedInAs.
        stored = AppManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The register screen as Login's register button opens it, with the configuration loaded. */
    private RegisterActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerButton).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        // Registration behaves differently by signup_otp, so the test waits until the
        // configuration has been fetched and stored.
        await(() -> stored.getConfiguration("signup_otp") != null);
        return register;
    }

    private static void fill(RegisterActivity register, String mobile) {
        ((EditText) register.findViewById(R.id.nameEditText)).setText("Meena Rao");
        ((EditText) register.findViewById(R.id.mobileNumberEditText)).setText(mobile);
        ((EditText) register.findViewById(R.id.emailEditText)).setText("meena@example.com");
        ((EditText) register.findViewById(R.id.stateEditText)).setText("Kerala");
        ((EditText) register.findViewById(R.id.passwordEditText)).setText("meena123");
    }

    private void assertLoggedInAs(RegisterActivity register, String mobile) {
        // Waits until the register screen starts its next screen, which must be the dashboard.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // Takes the last user on the server with this mobile and checks that it is bound to this
        // device and matches the stored login.
        JsonObject user = null;
        for (var e : server.state().getAsJsonArray("users")) {
            if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) user = e.getAsJsonObject();
        }
        assertNotNull("the server stores the new user", user);
        assertEquals(DEVICE_ID, user.get("androidId").getAsString());
        assertTrue(stored.isLogin());
        assertEquals(user.get("userId").getAsString(), stored.getUserId());
        assertEquals("Meena Rao", stored.getProfileName());
        assertEquals(mobile, stored.getProfileMobile());
    }

    @Test
    public void registerWithTheOtpTheServerIssued() {
        RegisterActivity register = open();
        String mobile = Accounts.newMobile();
        fill(register, mobile);
        register.findViewById(R.id.registerButton).performClick();
        // The first click only reveals the OTP fields; no screen starts yet.
        await(() -> register.findViewById(R.id.otpLinearLayout).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(register).getNextStartedActivity());

        ((EditText) register.findViewById(R.id.otpEditText)).setText(server.lastOtp(mobile));
        register.findViewById(R.id.registerButton).performClick();
        assertLoggedInAs(register, mobile);
    }

    @Test
    public void withoutSignupOtpRegistersAtOnceAndOnlyOnce() {
        JsonObject signupOtp = null;
        for (var e : server.state().getAsJsonArray("configuration")) {
            if (e.getAsJsonObject().get("key").getAsString().equals("signup_otp")) signupOtp = e.getAsJsonObject();
        }
        // Turns the signup OTP off in the server's configuration row before open fetches it.
        signupOtp.addProperty("value", "0");
        try {
            RegisterActivity register = open();
            String mobile = Accounts.newMobile();
            fill(register, mobile);
            register.findViewById(R.id.registerButton).performClick();
            assertLoggedInAs(register, mobile);
            // The OTP fields stayed hidden for the whole registration.
            assertEquals(View.GONE, register.findViewById(R.id.otpLinearLayout).getVisibility());

            RegisterActivity again = open();
            fill(again, mobile);
            again.findViewById(R.id.registerButton).performClick();
            await(() -> "This mobile number is already registered".equals(ShadowToast.getTextOfLatestToast()));
            // Idles a second to show that the refused registration started no screen.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNull(shadowOf(again).getNextStartedActivity());
        } finally {
            // Sets the value back to "1" even if an assertion failed, so later tests see the OTP
            // step on.
            signupOtp.addProperty("value", "1");
        }
    }
}
