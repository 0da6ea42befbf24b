/*
 * Lists the signed-in user's live classes in a recycler view, with a shimmer placeholder while the
 * request runs. onCreate sets the frame, title and back button, then init starts the shimmer and
 * posts the request through RunApi. The callback fills the list from the response on success,
 * shows the error message on failure, and hides the shimmer in notify. The header search filters
 * through the shared adapter field once that field has been set.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.LiveClassAdapter;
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

public class LiveClassActivity extends MenuActivity {

    /**
     * Held as a field so the anonymous callback's notify can stop and hide it.
     */
    ShimmerFrameLayout shimmer_sliding_view_container;

    /**
     * Null until onSuccess runs, so the search callback must check it before filtering.
     */
    LiveClassAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFrameView(R.layout.activity_live_class);

        setTitle("Live Classes");

        showBackButton();

        init();
    }

    private void init() {
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        RecyclerView liveClassRecyclerView = findViewById(R.id.liveClassRecyclerView);
        liveClassRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);

        // Hidden first, so the not-found panel shows only after onErrorMessage.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        // Unlike the free PDF and video screens, the user id here comes from
        // AppManager.getInstance rather than from a new AppManager.
        new RunApi(context).post(new UserFunction().liveClass(AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // A missing or non-array "liveClass" key throws here. The exception is
                            // only printed, leaving the list empty, the adapter null and no
                            // not-found message.
                            JSONArray jsonArray = jsonObject.getJSONArray("liveClass");
                            adapter = new LiveClassAdapter(LiveClassActivity.this.context, jsonArray);
                            liveClassRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(LiveClassActivity.this.context, liveClassRecyclerView);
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
                        // Keeps the base notify behaviour, then removes the shimmer so it does not
                        // cover the list or the error panel.
                        super.notify(context, message);
                        shimmer_sliding_view_container.stopShimmer();
                        shimmer_sliding_view_container.setVisibility(View.GONE);
                    }
                });

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String text) {
                // Queries typed before the response arrives are dropped and are not applied after
                // the adapter is created.
                if (adapter != null)
                    adapter.getFilter().filter(text);
            }
        });
    }
}
