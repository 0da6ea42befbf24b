/*
 * Lists top courses for the current user through a single request made when the screen is created.
 * On success, the courses array goes to AllCoursesAdapter with the allCourse tag. On an error
 * message, the not-found panel shows the server's text instead.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.AllCoursesAdapter;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopCoursesActivity extends MenuActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_top_courses);
        setTitle("Top Courses");
        showBackButton();

        init();
    }

    private void init(){
        // The views are locals that the anonymous callback captures, which Java allows because
        // they are effectively final.
        RecyclerView allCoursesRecyclerView = findViewById(R.id.allCoursesRecyclerView);
        allCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);

        // Hidden before the request, so the panel appears only if onErrorMessage runs.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        // The user id comes from the AppManager singleton, while the ticket screens build a new
        // AppManager for it.
        new RunApi(context).post(new UserFunction().topCourses(AppManager.getInstance(context).getUserId(),false), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    JSONArray jsonArray = result.getJSONArray("courses");
                    AllCoursesAdapter adapter = new AllCoursesAdapter(context, jsonArray, "allCourse");
                    allCoursesRecyclerView.setAdapter(adapter);
                    AnimationUtil.animate(context,allCoursesRecyclerView);
                } catch (JSONException e) {
                    // A missing courses key is only logged, which leaves the list empty and the
                    // not-found panel hidden.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(message);
            }
        });
    }
}
