/*
 * Tests the profile screen opened from the help screen's Profile menu row for a freshly registered
 * account. Each test starts after the profile has loaded. One picks a frame and a new photo and
 * saves, checking both the server and AppManager; one stops the stub server to see the failure
 * toast. A third walks the field checks that must stop a save before any request.
 */
package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import stubserver.StubServer;

/** The profile screen from the drawer: load, frames, photo, save, and the save rules. */
public class ProfileActivityTest extends AppTestBase {
    private Accounts account;
    private ProfileActivity profile;

    @Before
    public void openFromTheDrawer() {
        // Registers an account bound to this device and stores its login, so the screens open as
        // that user.
        account = Accounts.register(server, DEVICE_ID).storeLogin();
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewGroup menu = help.findViewById(R.id.menusLinearLayout);
        // Clicks the menu row whose title is Profile; the intent it starts is used to build
        // ProfileActivity.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if ("Profile".contentEquals(((TextView) row.findViewById(R.id.titleTextView)).getText())) row.performClick();
        }
        profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        // mainContent becomes visible once the profile has loaded from the server.
        await(() -> profile.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE);
    }

    private EditText field(int id) {
        return profile.findViewById(id);
    }

    @Test
    public void editedProfileWithANewPhotoIsSavedAndStored() throws Exception {
        assertEquals(account.name, field(R.id.nameEditText).getText().toString());
        assertEquals("Goa", field(R.id.stateEditText).getText().toString());
        ViewGroup frames = profile.findViewById(R.id.frameLinearViewContainer);
        // The server offers two frames; picking the second stores frame2.png at once, before any
        // save.
        await(() -> frames.getChildCount() == 2);
        frames.getChildAt(1).performClick();
        AppManager stored = AppManager.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("frame2.png", stored.getProfileFrame());

        profile.findViewById(R.id.changeProfileImageButton).performClick();
        // The photo button starts a GET_CONTENT picker for a result; the test answers it with a
        // content URI it registers itself.
        ShadowActivity.IntentForResult picker = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        Uri picture = Uri.parse("content://media/picked/7");
        // The picked image is the stub server's mock JPEG, served through the shadow content
        // resolver under that URI.
        byte[] jpeg = Files.readAllBytes(Paths.get("stubs/server/data/files/course/mock.jpg"));
        shadowOf(profile.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(jpeg));
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picture));

        field(R.id.nameEditText).setText("Meena Iyer");
        profile.findViewById(R.id.submitButton).performClick();
        // Waits for the success alert, whose positive button then leads to the dashboard.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Profile updated successfully.", shadowOf(done).getMessage().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the work posted by the button click finishes before the started
        // screen is read.
        ShadowLooper.idleMainLooper();

        assertEquals(DashboardActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = account.stored(server);
        assertEquals("Meena Iyer", user.get("name").getAsString());
        assertEquals("Meena Iyer", stored.getProfileName());
        String pic = user.get("userPic").getAsString();
        assertEquals(pic, stored.getProfileImage());
        // Downloads the saved picture from the image host; a JPEG's first byte is 0xFF.
        try (InputStream in = new URL(UserFunction.PROFILE_IMAGE_HOST + pic).openStream()) {
            assertEquals("the picked JPEG is served as the user's picture", 0xFF, in.read());
        }
    }

    @Test
    public void aSaveThatCannotReachTheServerSaysSo() {
        // The port is kept so the server can be restarted on it in finally, leaving later tests a
        // working server.
        int port = server.port();
        server.stop();
        try {
            profile.findViewById(R.id.submitButton).performClick();
            await(() -> "Something went wrong, please try again.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server = StubServer.start(port);
        }
    }

    @Test
    public void saveRulesStopBeforeTheServer() {
        // Each save click shows one error at a time, in order: empty name, bad email, blank state,
        // wrong old password.
        View save = profile.findViewById(R.id.submitButton);
        field(R.id.nameEditText).setText("");
        save.performClick();
        assertEquals("Please enter name", field(R.id.nameEditText).getError());

        field(R.id.nameEditText).setText("Meena Iyer");
        field(R.id.emailEditText).setText("meena.example.com");
        save.performClick();
        assertEquals("Please enter valid email", field(R.id.emailEditText).getError());

        field(R.id.emailEditText).setText("meena@example.com");
        // A single space counts as no state.
        field(R.id.stateEditText).setText(" ");
        save.performClick();
        assertEquals("Please enter state name", field(R.id.stateEditText).getError());

        field(R.id.stateEditText).setText("Kerala");
        ((Switch) profile.findViewById(R.id.updatePasswordSwitch)).setChecked(true);
        // Prefixing "not-" gives an old password that cannot match the account's.
        field(R.id.oldPasswordEditText).setText("not-" + account.password);
        field(R.id.newPasswordEditText).setText("fresh456");
        save.performClick();
        assertEquals("Old password is not correct, please try again.", field(R.id.oldPasswordEditText).getError());

        // No dialog at all shows that no update request started, and the server's name is
        // unchanged.
        assertNull("no update was sent (it would show the progress dialog)", ShadowDialog.getLatestDialog());
        assertEquals(account.name, account.stored(server).get("name").getAsString());
    }
}
