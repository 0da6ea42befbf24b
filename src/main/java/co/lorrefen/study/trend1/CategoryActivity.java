/*
 * Lists the categories of a course, or of a category within it, read from the launching Intent's
 * extras. It shows a shimmer while the request runs, then either fills a filterable list or shows
 * a not-found or error message. The header search box filters that list once it exists. The doubt
 * button opens the course's doubt list only when the course is marked as purchased; otherwise it
 * is hidden.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.CategoryAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached with extras for course id, optional category id, activity name and purchase flag.
 */
public class CategoryActivity extends MenuActivity {

    private boolean isCoursePurchased;
    String activityName;
    CategoryAdapter adapter;
    /**
     * Started in init and stopped and hidden in the request's notify callback.
     */
    ShimmerFrameLayout shimmer_sliding_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_category);

        String title = "Categories";
        // Falls back to "Categories" when no category name extra is given.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("categoryName")) {
            title = getIntent().getExtras().getString("categoryName");
        }
        setTitle(title);

        showBackButton();

        // Without extras, init never runs: no request is made and the search box is never enabled.
        if (ObjectUtil.notNull(getIntent().getExtras())) {
            String courseId = getIntent().getExtras().getString("courseId");
            // A missing category id becomes an empty string rather than null before it is passed
            // to the request.
            String categoryId = getIntent().getExtras().containsKey("categoryId") ? getIntent().getExtras().getString("categoryId") : "";
            activityName = getIntent().getExtras().getString("activityName");
            isCoursePurchased = getIntent().getBooleanExtra("isCoursePurchased", false);
            init(courseId, categoryId);
        }
    }

    private void init(final String courseId, final String categoryId) {
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        final RecyclerView playListRecyclerView = findViewById(R.id.playListRecyclerView);
        playListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        final LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        final TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        // The course and category ids are captured so the doubt screen opens for the same scope.
        if (isCoursePurchased) {
            findViewById(R.id.doubtFabButton).setOnClickListener(view -> {
                Intent intent = new Intent(CategoryActivity.this, CourseDoubtListActivity.class);
                intent.putExtra("courseId", courseId);
                intent.putExtra("categoryId", categoryId);
                startActivity(intent);
            });
        } else {
            findViewById(R.id.doubtFabButton).setVisibility(View.GONE);
        }

        new RunApi(context).post(new UserFunction().getCategory(courseId, categoryId), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray category = jsonObject.getJSONArray("category");
                    // An empty array shows "No item found." and leaves the adapter null.
                    if (category.length() > 0) {
                        adapter = new CategoryAdapter(context, category, activityName, isCoursePurchased);
                        playListRecyclerView.setAdapter(adapter);
                        AnimationUtil.animate(context, playListRecyclerView);
                    } else {
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        resultNotFoundTextView.setText("No item found.");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String errorMessage) {
                // Shows the server's message; the shimmer is left to the notify callback.
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(errorMessage);
            }

            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                shimmer_sliding_view_container.stopShimmer();
                shimmer_sliding_view_container.setVisibility(View.GONE);
            }
        });

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String query) {
                // Queries typed before the list loads are ignored because the adapter is still
                // null.
                if (adapter != null) {
                    adapter.getFilter().filter(query);
                }
            }
        });

    }
}
