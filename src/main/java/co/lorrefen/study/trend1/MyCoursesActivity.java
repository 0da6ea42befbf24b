/*
 * Shows the signed-in user's courses inside the MenuActivity shell, with a shimmer placeholder
 * while they load. onCreate fills the content frame and sets up the header, then init requests the
 * course list for the stored user id. A successful response becomes an AllCoursesAdapter in
 * "myCourse" mode, and the header search filters that adapter.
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

public class MyCoursesActivity extends MenuActivity {

    AllCoursesAdapter adapter;
    ShimmerFrameLayout shimmer_sliding_view_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before init, because init finds its views inside this inflated layout.
        setFrameView(R.layout.activity_my_courses);
        setTitle("My Courses");
        showBackButton();
        init();
    }

    private void init() {
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        // The shimmer runs until notify stops and hides it.
        shimmer_sliding_view_container.startShimmer();

        RecyclerView myCoursesRecyclerView = (RecyclerView) findViewById(R.id.myCoursesRecyclerView);
        myCoursesRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resultNotFoundLinearLayout = (LinearLayout) findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = (TextView) findViewById(R.id.resultNotFoundTextView);
        // Shown only if the API reports an error message.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        new RunApi(context).post(new UserFunction().myCourses(AppManager.getInstance(context).getUserId(), false), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A response without a "courses" array throws here; the exception is logged
                    // and no adapter is set.
                    JSONArray courses = response.getJSONArray("courses");
                    // Creating Custom Adapter Object
                    adapter = new AllCoursesAdapter(MyCoursesActivity.this.context, courses, "myCourse");
                    // Setting Adapter To RecyclerView
                    myCoursesRecyclerView.setAdapter(adapter);

                    AnimationUtil.animate(MyCoursesActivity.this.context, myCoursesRecyclerView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                // The error message replaces the default empty-state text.
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(message);
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                // Stops and hides the placeholder that init started, after the base notify
                // handling.
                shimmer_sliding_view_container.stopShimmer();
                shimmer_sliding_view_container.setVisibility(View.GONE);
            }
        });

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String text) {
                // The adapter stays null until a successful response, so search text typed earlier
                // is ignored and is not applied once the list loads.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                }
            }
        });
    }
}
