package co.lorrefen.study.trend1.courses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import co.lorrefen.study.trend1.AppTestBase;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;

/** Shared steps of the course screens' tests: log in, start a screen, read and click list rows, search. */
abstract class CourseTestBase extends AppTestBase {

    /** Robolectric does not create the manifest's providers by itself; the menu screens need Picasso's. */
    @Before
    public void createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Logs in as a sample user with the server's configuration stored, as the dashboard leaves it. */
    static void login(String userId) {
        AppManager appManager = AppManager.getInstance(RuntimeEnvironment.getApplication());
        appManager.setUserId(userId);
        appManager.setLoginStatus(true);
        String configuration = server.call(Map.of("tag", "configuration")).get("configuration").toString();
        appManager.setConfigurations(new Gson().fromJson(configuration, ConfigurationDetail[].class));
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** Waits for the list's rows and gives the text of one view of each row. */
    static List<String> texts(RecyclerView list, int textViewId) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(textViewId)).getText().toString());
        }
        return out;
    }

    /** Clicks a view of the row at a position. */
    static void click(RecyclerView list, int position, int viewId) {
        layOut(list);
        View row = list.getChildAt(position);
        (row.getId() == viewId ? row : row.findViewById(viewId)).performClick();
    }

    /** Types into the header search and waits until the list holds that many rows. */
    static void search(Activity screen, String text, RecyclerView list, int expectedRows) {
        screen.findViewById(R.id.headerSearchButton).performClick();
        EditText field = findEditText(screen.findViewById(R.id.searchView));
        field.setText(text);
        await(() -> list.getAdapter().getItemCount() == expectedRows);
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void layOut(RecyclerView list) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }
}
