/*
 * Shows a paged list of tests, either free tests or the tests of one course depending on the
 * "fetchType" extra, with a header search box that passes each change to the adapter's filter.
 * onCreate wires the views and an empty adapter, and onResume loads page 0, so every return to the
 * screen rebuilds the list from the start. Scrolling to the end raises pageNumber and calls
 * callAPI again, whose callbacks append that page of ten rows. The shared pageNumber decides, at
 * request time, whether a reply replaces the list and drives the shimmer and empty-state views, or
 * only appends. When "isPurchased" is "0", a course banner with a buy button is shown above the
 * list.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.lorrefen.study.trend1.adapter.TestDetailListAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDetailListActivity extends MenuActivity {

    LoadMoreRecyclerView testDetailListRecyclerView;
    ProgressBar idPBLoading;
    /**
     * Zero-based page index sent to the server; onResume resets it to 0 and each load-more adds 1.
     */
    int pageNumber = 0;
    TextView resultNotFoundTextView;
    LinearLayout resultNotFoundLinearLayout;
    /**
     * Course whose tests are listed in the non-free branch, also handed to the adapter and the buy
     * button; empty string when the extra is absent.
     */
    String courseId;
    TestDetailListAdapter adapter;
    private ShimmerFrameLayout shimmer_sliding_view_container;
    private LinearLayout courseDetailView;
    ImageView courseImageView;
    TextView courseNameTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_test_detail_list);
        setTitle(getIntent().getExtras().getString("label", ""));
        showBackButton();
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        // The shimmer runs until a notify callback of the first request stops it.
        shimmer_sliding_view_container.startShimmer();
        courseImageView = findViewById(R.id.courseImageView);
        courseNameTextView = findViewById(R.id.courseNameTextView);

        testDetailListRecyclerView = findViewById(R.id.testDetailListRecyclerView);
        testDetailListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);
        idPBLoading = findViewById(R.id.idPBLoading);
        idPBLoading.setVisibility(View.GONE);
        courseDetailView = findViewById(R.id.courseDetailView);
        // The banner stays hidden unless the purchase check below shows it.
        courseDetailView.setVisibility(View.GONE);
        courseId = getIntent().getExtras().getString("courseId", "");
        // Starts empty; rows only arrive through addData in the callbacks of callAPI.
        adapter = new TestDetailListAdapter(context, new JSONArray(), courseId, false);
        testDetailListRecyclerView.setAdapter(adapter);
        // Only an explicit "0" shows the banner; a missing extra or any other value leaves it
        // hidden.
        if (ObjectUtil.notNull(getIntent().getStringExtra("isPurchased")) && getIntent().getStringExtra("isPurchased").equals("0")) {
            final String courseName = getIntent().getExtras().getString("label");
            String courseImage = getIntent().getExtras().getString("imageURL");

            courseDetailView.setVisibility(View.VISIBLE);
            TextView courseName1 = (TextView) findViewById(R.id.courseNameTextView);
            ImageView imageView = (ImageView) findViewById(R.id.courseImageView);

            courseName1.setText(courseName);
            // The image is loaded only for a non-empty URL; otherwise the view keeps whatever the
            // layout gives it.
            if ((courseImage != null && !"".equals(courseImage))) {
                Picasso.get()
                        .load(courseImage)
                        .into(imageView);
            }

            // The click casts context to BasePaymentActivity, so the context must be one or the
            // cast throws ClassCastException.
            findViewById(R.id.buyNowButton).setOnClickListener(v -> ((BasePaymentActivity) context).showCourseInfo(courseId));
        }
        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String searchString) {
                if (adapter != null) adapter.getFilter().filter(searchString);
            }
        });

        // Each scroll to the end requests the next page; for example, after page 0 two triggers
        // request pages 1 and 2, and the small progress bar stays up until that request's notify
        // callback.
        testDetailListRecyclerView.setOnLoadMoreListener(() -> {
            pageNumber++;
            idPBLoading.setVisibility(View.VISIBLE);
            callAPI();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting before callAPI makes showLoading true, so the reply clears the adapter instead
        // of appending to the rows already shown.
        pageNumber = 0;
        callAPI();
    }

    private void callAPI() {
        // Captured once per request so the callbacks act on the page they asked for, even if
        // pageNumber moves before the reply arrives; a page 2 reply never clears the list.
        final boolean showLoading = pageNumber == 0;
        // Only the exact value "freeTest" selects the free-test endpoint; no extras, no fetchType
        // or any other value falls through to the course test list.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("fetchType", null) != null &&
                getIntent().getExtras().getString("fetchType").equals("freeTest")) {
            // Free tests are fetched for the current user only, ten per page, without courseId.
            new RunApi(this).post(new UserFunction().freeTest(new AppManager(context).getUserId(), pageNumber, 10), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (showLoading) {
                            resultNotFoundLinearLayout.setVisibility(View.GONE);
                            AnimationUtil.animate(TestDetailListActivity.this.context, testDetailListRecyclerView);
                            // Clearing only on page 0 means a reload replaces the list while later
                            // pages append.
                            adapter.clearAll();
                        }
                        adapter.addData(response.getJSONArray("test"));
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply without a "test" array shows the empty state only on the first
                        // load; on later pages the rows already shown stay.
                        if (showLoading) {
                            resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    // Lets the next scroll to the end trigger another page, also after a
                    // malformed response.
                    testDetailListRecyclerView.canLoadMore();
                }

                @Override
                public void onErrorMessage(Context context, String response) {
                    // Errors on later pages are not shown, leaving the loaded rows in place.
                    if (showLoading) {
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        resultNotFoundTextView.setText(response);
                    }
                }

                @Override
                public void notify(Context context, String message) {
                    super.notify(context, message);
                    idPBLoading.setVisibility(View.GONE);
                    // In this branch only the first request's callback stops the shimmer; later
                    // pages hide just the bottom spinner.
                    if (showLoading) {
                        shimmer_sliding_view_container.stopShimmer();
                        shimmer_sliding_view_container.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // Course test list for this user and courseId; the empty string argument is sent as
            // is, with ten rows per page.
            new RunApi(this).post(new UserFunction().testList(new AppManager(this).getUserId(), courseId, "", pageNumber, 10), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        if (showLoading) {
                            resultNotFoundLinearLayout.setVisibility(View.GONE);
                            AnimationUtil.animate(TestDetailListActivity.this.context, testDetailListRecyclerView);
                            adapter.clearAll();
                        }
                        adapter.addData(response.getJSONArray("test"));
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (showLoading) {
                            resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        }
                    }
                    testDetailListRecyclerView.canLoadMore();
                }

                @Override
                public void onErrorMessage(Context context, String response) {
                    if (showLoading) {
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        resultNotFoundTextView.setText(response);
                    }
                }

                @Override
                public void notify(Context context, String message) {
                    super.notify(context, message);
                    idPBLoading.setVisibility(View.GONE);
                    // Unlike the free-test branch, the shimmer is stopped on every page; after the
                    // first it is already hidden.
                    shimmer_sliding_view_container.stopShimmer();
                    shimmer_sliding_view_container.setVisibility(View.GONE);
                }
            });
        }
    }

}
