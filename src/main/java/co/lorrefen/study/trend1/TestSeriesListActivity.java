/*
 * Lists test-series courses in pages of ten, of the kind named by the "fetchType" extra ("myTest"
 * when absent), which goes both to the adapter and to the server request. onResume reloads from
 * page 0, and scrolling to the end fetches the next page through callAPI, whose callbacks append
 * rows. pageNumber, captured per request, decides whether a reply replaces the list and whether an
 * error shows the empty state. The header search box passes each change to the adapter's filter.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.lorrefen.study.trend1.adapter.TestSeriesListAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesListActivity extends MenuActivity {

    LoadMoreRecyclerView courseRecyclerView;
    ProgressBar idPBLoading;
    /**
     * Zero-based page sent to the server; reset to 0 in onResume and raised by 1 per load-more.
     */
    int pageNumber = 0;
    TextView resultNotFoundTextView;
    LinearLayout resultNotFoundLinearLayout;
    TestSeriesListAdapter adapter;
    private ShimmerFrameLayout shimmer_sliding_view_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_test_series_list);
        setTitle(getIntent().getExtras().getString("label", ""));
        showBackButton();
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        courseRecyclerView = findViewById(R.id.courseRecyclerView);
        courseRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);
        idPBLoading = findViewById(R.id.idPBLoading);
        idPBLoading.setVisibility(View.GONE);

        // Same default as callAPI, so adapter and request agree on the list kind when the extra is
        // missing.
        adapter = new TestSeriesListAdapter(context, new JSONArray(), getIntent().getExtras().getString("fetchType", "myTest"), false);
        courseRecyclerView.setAdapter(adapter);

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String searchString) {
                if (adapter != null) adapter.getFilter().filter(searchString);
            }
        });

        // The small progress bar stays up until the request's notify callback hides it.
        courseRecyclerView.setOnLoadMoreListener(() -> {
            pageNumber++;
            idPBLoading.setVisibility(View.VISIBLE);
            callAPI();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting first makes the next reply replace the list instead of appending.
        pageNumber = 0;
        callAPI();
    }

    private void callAPI() {

        // Fixed per request, so a late reply for page 1 never clears the list.
        final boolean showLoading = pageNumber == 0;

        // The empty string argument is passed as is; ten courses per page.
        new RunApi(this).post(new UserFunction().testCourseList(new AppManager(this).getUserId(),
                getIntent().getExtras().getString("fetchType", "myTest"), "", pageNumber, 10),
                false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {

                            if (showLoading) {
                                AnimationUtil.animate(TestSeriesListActivity.this.context, courseRecyclerView);
                                // Only the first page clears; later pages append.
                                adapter.clearAll();
                            }
                            adapter.addData(response.getJSONArray("courses"));
                            adapter.notifyDataSetChanged();
                            // Reached only when the "courses" array parsed, so it follows a
                            // successful page.
                            courseRecyclerView.canLoadMore();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void notify(Context context, String message) {
                        super.notify(context, message);
                        idPBLoading.setVisibility(View.GONE);
                        // The shimmer is stopped on every reply; after the first it is already
                        // hidden.
                        shimmer_sliding_view_container.stopShimmer();
                        shimmer_sliding_view_container.setVisibility(View.GONE);
                    }

                    @Override
                    public void onErrorMessage(Context context, String response) {
                        // Errors on later pages are not shown, so rows already loaded stay
                        // visible.
                        if (showLoading) {
                            resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                            resultNotFoundTextView.setText(response);
                        }
                    }
                });
    }

}
