/*
 * Shows the signed-in user's free PDFs in a recycler view, with a shimmer placeholder while the
 * request runs. onCreate sets up the frame, title and back button, calls callConfigurationAPI, and
 * then runs init. init posts the request through RunApi. Its callback fills the list on success,
 * shows the error text on failure, and hides the shimmer when notify is called. The adapter field
 * is shared between that callback and the header search, and search only filters once an adapter
 * exists.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.FreeDpfAdapter;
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

public class FreePdfActivity extends MenuActivity {

    /**
     * Kept as a field so the anonymous API callback can stop and hide it from notify.
     */
    private ShimmerFrameLayout shimmer_sliding_view_container;

    /**
     * Stays null until onSuccess parses the response, so search does nothing before then.
     */
    FreeDpfAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFrameView(R.layout.activity_free_pdf);

        setTitle("Free PDF");

        showBackButton();

        callConfigurationAPI();

        init();
    }

    private void init() {

        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        RecyclerView freePdfRecyclerView = findViewById(R.id.freePdfRecyclerView);
        freePdfRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);

        // Hidden at the start so the not-found panel appears only when onErrorMessage runs.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        // The views looked up above are effectively final locals, which lets the anonymous
        // callback use them without extra fields.
        new RunApi(context)
                .post(new UserFunction().freeCoursePdf(new AppManager(this).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // If the response has no "pdf" array, getJSONArray throws and the
                            // exception is only printed. The adapter then stays null, the list
                            // stays empty and no not-found message appears.
                            JSONArray jsonArray = jsonObject.getJSONArray("pdf");
                            // Unlike the video and live-class screens, this adapter is also given
                            // the activity itself along with the context.
                            adapter = new FreeDpfAdapter(FreePdfActivity.this.context, FreePdfActivity.this, jsonArray);
                            freePdfRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(FreePdfActivity.this.context, freePdfRecyclerView);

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
                        // Runs the base notify behaviour first, then removes the shimmer so it
                        // does not stay over the list or the error panel.
                        super.notify(context, message);
                        shimmer_sliding_view_container.stopShimmer();
                        shimmer_sliding_view_container.setVisibility(View.GONE);
                    }
                });

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String text) {
                // Text typed before the response arrives is dropped and is not reapplied once the
                // adapter is set.
                if (adapter != null)
                    adapter.getFilter().filter(text);
            }
        });
    }
}
