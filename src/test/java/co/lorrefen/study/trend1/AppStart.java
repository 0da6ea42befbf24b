/*
 * Drives the app from its launcher intent under Robolectric and follows the chain of activities it
 * starts. Each screen is built and set up, and the main looper is idled so the screen's work and
 * timers run. The screen is then printed and drawn to a PNG, and the activity it started next
 * becomes the following screen.
 */
package co.lorrefen.study.trend1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): the host's part only. It starts the launcher as Android would,
 * lets the app's own timers run, follows each screen the app starts, and for each one prints its
 * visible texts and saves a PNG of it in target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        System.out.println("Stand-in server: " + server.baseUrl());
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName("co.lorrefen.study.trend1", ConfettiActivity.class.getName());
        // Stops after five screens or when a screen starts nothing.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The class comes from the intent's component name, so only explicit intents can be
            // followed.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup creates, starts, resumes and shows the activity.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Two seconds let the screen's first work settle before it is drawn.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
            show(activity, new File(out, screen + "-" + type.getSimpleName() + ".png"));
            // Ten more seconds let delayed work, such as the launcher's wait, fire and start the
            // next screen.
            ShadowLooper.idleMainLooper(Duration.ofSeconds(10).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window that has not been laid out
        // still gets a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   saved " + png);
    }

    private static void printTexts(View view) {
        // A view that is not shown is left out, together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText();
            // An empty EditText prints its hint in brackets; for example, the hint Mobile prints
            // [Mobile].
            if (text.length() == 0 && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (text.length() > 0) {
                System.out.println("   " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
