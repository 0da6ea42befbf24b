package co.lorrefen.study.trend1;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManagerGlobal;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import co.lorrefen.study.trend1.util.AppManager;
import stubserver.StubServer;

/**
 * Base of the app's tests: one stand-in server for the whole run, with the app's settings pointed
 * at it before any app class reads them, and a fresh AppManager for each test's application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        synchronized (AppTestBase.class) {
            if (server == null) {
                server = StubServer.start();
                System.setProperty("app.host", server.baseUrl());
                System.setProperty("app.extract.url", server.baseUrl() + "/extractor/");
                System.setProperty("app.ytdl.url", server.baseUrl() + "/ytdl/");
            }
        }
    }

    /** The device id the app sends with login and the device check; Robolectric has none. */
    protected static final String DEVICE_ID = "test-device-1";

    @Before
    public void resetAppManager() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        // The host creates the manifest's providers; Robolectric leaves them out. The drawer screens need Picasso's.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Field field = AppManager.class.getDeclaredField("appManager");
        field.setAccessible(true);
        field.set(null, null);
    }

    /**
     * Takes down the windows this test left open. Their screens' own timers (the sliders') keep
     * firing in real time, and an attached view that animates makes Robolectric move the shared
     * clock a frame at a time, which would run a later test's delayed work early.
     */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) windows.removeView(root, true);
        }
    }

    /** Runs the main looper until the condition holds; Volley answers on it. */
    protected static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out waiting", condition.getAsBoolean());
    }
}
