package co.lorrefen.study.trend1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;

/** Small helpers shared by the screen tests: log in, find views by text, pick a picture. */
final class Screens {
    private Screens() {
    }

    /** Logs the user in; also creates Picasso's provider, which Robolectric leaves out and the menu screens need. */
    static void login(String userId) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppManager manager = AppManager.getInstance(RuntimeEnvironment.getApplication());
        manager.setUserId(userId);
        manager.setLoginStatus(true);
    }

    /** The first view under root that is a TextView showing exactly text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list's row (a direct child) that shows text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The text of the snackbar showing in the activity's window, or null. */
    static String snackbar(Activity activity) {
        TextView view = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return view == null ? null : view.getText().toString();
    }

    /** The HTTP status of the stored picture the ticket view would load for this name. */
    static int storedPicture(String name) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(UserFunction.TICKET_IMAGE_HOST + name).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    /** Answers the image chooser the activity has just opened with a real JPEG picture. */
    static void pickImage(Activity activity) throws IOException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picture = Uri.parse("content://media/picked/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("stubs/server/data/files/course/mock.jpg"))));
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }
}
