package co.lorrefen.study.trend1.downloads;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;

import co.lorrefen.study.trend1.AppTestBase;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.sqlite.DbManager;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Constant;

/** The sample student (user 1, holds course 1) is logged in with a fresh download database. */
public abstract class DownloadsTestBase extends AppTestBase {
    protected Application app;

    @Before
    public void logIn() throws Exception {
        Field field = DbManager.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        app = RuntimeEnvironment.getApplication();
        AppManager.getInstance(app).setUserId("1");
        AppManager.getInstance(app).setLoginStatus(true);
        configure("pdf_viewer1", "1", "pdf_viewer2", "0", "download_pdf_enabled", "1", "download_video_enabled", "1");
    }

    /** Stores the configuration as the app does after the configuration call; pairs of key, value. */
    protected void configure(String... keyValues) {
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < keyValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"key\":\"").append(keyValues[i]).append("\",\"value\":\"").append(keyValues[i + 1]).append("\"}");
        }
        AppManager.getInstance(app).setConfigurations(new Gson().fromJson(json + "]", ConfigurationDetail[].class));
    }

    /** The content tabs of a category of the held course, as the category list opens them (PDF row 0: "Motion notes"). */
    protected static VideoPdfTabViewActivity motionTabs() {
        return Robolectric.buildActivity(VideoPdfTabViewActivity.class, new Intent()
                .putExtra("activityName", "myCourse").putExtra("courseId", "1")
                .putExtra("categoryId", "1003").putExtra("subjectName", "Motion")).setup().get();
    }

    /** A file in the app's hidden download folder. */
    protected File stored(String name) {
        return new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Constant.HIDDEN_FOLDER_NAME + "/" + name);
    }

    /** Row i of a list once the list has it. */
    protected static View row(RecyclerView list, int i) {
        await(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > i;
        });
        return list.getChildAt(i);
    }

    /** Starts the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
