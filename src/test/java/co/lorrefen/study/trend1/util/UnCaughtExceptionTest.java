/*
 * Checks the app's crash handler. A recording handler is made the default before the login screen
 * is set up, so a handler installed during setup can find it as the previous one. The exception is
 * then passed through the current default on a worker thread. The test expects one more crash log
 * on the server, holding the user id, activity, version and stack text. It also expects the very
 * same exception to reach the recording handler. The original default is restored in finally.
 */
package co.lorrefen.study.trend1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import co.lorrefen.study.trend1.AppTestBase;
import co.lorrefen.study.trend1.BuildConfig;
import co.lorrefen.study.trend1.LoginActivity;

/** A crash on a screen is reported with crashLog, then handed to the handler that was there before. */
public class UnCaughtExceptionTest extends AppTestBase {

    @Test
    public void crashIsReportedThenHandedOn() throws Exception {
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
        try {
            AppManager.getInstance(RuntimeEnvironment.getApplication()).setUserId("1");
            Robolectric.buildActivity(LoginActivity.class).setup();
            // Counting first makes the check independent of logs left by other tests.
            int before = server.crashLogs().size();
            RuntimeException crash = new IllegalStateException("boom on login");

            // The default handler is called directly, not by throwing, so no thread really dies.
            // The default is read when the worker runs, after setup may have replaced it.
            Thread worker = new Thread(() -> Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash));
            worker.start();
            // Waits until the worker has finished, because the report and the hand-on both run on
            // that thread.
            await(() -> !worker.isAlive());

            assertSame(crash, handedOn.get());
            List<Map<String, String>> logs = server.crashLogs();
            assertEquals(before + 1, logs.size());
            // The newest log is the last in the list.
            Map<String, String> log = logs.get(logs.size() - 1);
            assertEquals("1", log.get("userId"));
            assertEquals("LoginActivity", log.get("activity"));
            assertEquals(BuildConfig.VERSION_NAME, log.get("appVersion"));
            assertTrue(log.get("crashLog").contains("IllegalStateException: boom on login"));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
