package co.lorrefen.study.trend1.util;

import android.content.Context;
import android.os.Build;

import co.lorrefen.study.trend1.BuildConfig;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;

import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Process-wide crash handler: reports the crash to the server (tag crashLog) and then hands the
 * exception on to the handler that was installed before, which normally ends the process.
 */
public class UnCaughtException implements Thread.UncaughtExceptionHandler {

    // Time the report gets to leave the device before the process goes down.
    private static final long SEND_WAIT_MILLIS = 3000;

    private final Context context;
    private final Thread.UncaughtExceptionHandler previousHandler;

    public UnCaughtException(Context context) {
        this.context = context;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Every screen installs its own instance, so chain to the one that was there before them.
        if (current instanceof UnCaughtException) {
            current = ((UnCaughtException) current).previousHandler;
        }
        previousHandler = current;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            sendCrashLog(throwable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Posts the report and waits until the reply arrives or the wait time is over. When the crash
     * is on the main thread the reply cannot be delivered, but the request is sent meanwhile.
     */
    private void sendCrashLog(Throwable throwable) throws InterruptedException {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));

        final CountDownLatch sent = new CountDownLatch(1);
        new RunApi(context).post(new UserFunction().crashLog(
                AppManager.getInstance(context).getUserId(),
                BuildConfig.VERSION_NAME,
                Build.VERSION.RELEASE,
                Build.MODEL,
                Build.BRAND,
                context.getClass().getSimpleName(),
                stackTrace.toString()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                sent.countDown();
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                sent.countDown();
            }
        });
        sent.await(SEND_WAIT_MILLIS, TimeUnit.MILLISECONDS);
    }
}
