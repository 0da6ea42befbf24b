/*
 * Shows the current user's course list. It starts a shimmer placeholder, requests all courses for
 * the stored user id through RunApi, and fills a RecyclerView with an AllCoursesAdapter built from
 * the response's "courses" array. A server error message goes into the result-not-found panel, and
 * the header search box filters the adapter once it exists.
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
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllCoursesActivity extends MenuActivity {
    ShimmerFrameLayout shimmer_sliding_view_container;
    /**
     * Stays null until a successful courses response arrives, so the search callback must check it
     * before filtering.
     */
    AllCoursesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init, because init looks up every view from it with
        // findViewById.
        setFrameView(R.layout.activity_all_courses);
        setTitle("All Courses");
        showBackButton();
        init();
    }

    private void init() {

        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();
        RecyclerView allCoursesRecyclerView = findViewById(R.id.allCoursesRecyclerView);
        allCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        // The panel starts hidden and is shown only by onErrorMessage, so a successful load never
        // displays it.
        resultNotFoundLinearLayout.setVisibility(View.GONE);
        new RunApi(context).post(new UserFunction().allCourses(AppManager.getInstance(context).getUserId(), false), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                JSONArray coursesArray = null;
                try {
                    // If "courses" is missing or not an array, the JSONException is printed and no
                    // adapter is set. The list stays empty and search stays inactive.
                    coursesArray = jsonObject.getJSONArray("courses");
                    adapter = new AllCoursesAdapter(context,
                            coursesArray, "allCourse"
                    );
                    allCoursesRecyclerView.setAdapter(adapter);
                    AnimationUtil.animate(context, allCoursesRecyclerView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onErrorMessage(Context context, String message) {
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(message);
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                // The placeholder is stopped and removed in the notify hook, after the superclass
                // handling has run.
                shimmer_sliding_view_container.stopShimmer();
                shimmer_sliding_view_container.setVisibility(View.GONE);
            }
        });

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String text) {
                // Text typed before the courses load is ignored rather than queued; later typing
                // filters the full loaded list.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                }
            }
        });
    }
}
