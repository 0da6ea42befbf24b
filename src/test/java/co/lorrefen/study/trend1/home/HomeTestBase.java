package co.lorrefen.study.trend1.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import co.lorrefen.study.trend1.AppTestBase;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;

/** Shared steps of the dashboard, side-menu and their screens' tests. */
abstract class HomeTestBase extends AppTestBase {

    /** Logs in as a sample user with the server's configuration stored, as the dashboard leaves it. */
    static void login(String userId) {
        AppManager appManager = AppManager.getInstance(RuntimeEnvironment.getApplication());
        appManager.setUserId(userId);
        appManager.setLoginStatus(true);
        String configuration = server.call(Map.of("tag", "configuration")).get("configuration").toString().replace("{base}", server.baseUrl());
        appManager.setConfigurations(new Gson().fromJson(configuration, ConfigurationDetail[].class));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The screen the activity started next, checked by class. */
    static Intent next(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Like await, but moves the clock on by a frame each turn, so screens can run with their frames
     * paused (see DashboardActivityTest) and still lay out and get Volley's replies.
     */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out waiting", condition.getAsBoolean());
    }

    /** Waits for the list's rows and lays them out; gives the row at a position. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        return list.getChildAt(position);
    }

    /** Puts rows into a table of the server's state and gives back the rows it held. */
    static JsonArray swap(String table, JsonArray rows) {
        synchronized (server) {
            JsonArray old = server.state().getAsJsonArray(table);
            server.state().add(table, rows);
            return old;
        }
    }

    /** Lets replies still on their way arrive, for checks that nothing changed. */
    static void settle() {
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
    }
}
