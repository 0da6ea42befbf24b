/*
 * Lists the signed-in user's free videos in a recycler view, with a shimmer placeholder while the
 * request runs. onCreate sets up the frame, title and back button, then init starts the shimmer
 * and posts the request through RunApi. The callback builds the adapter from the response on
 * success, shows the message in the not-found panel on error, and hides the shimmer in notify. The
 * header search filters through the same adapter field, which is null until data arrives.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.FreeVideoAdapter;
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

public class FreeVideoActivity extends MenuActivity {

    /**
     * A field rather than a local so the anonymous callback's notify can stop and hide it.
     */
    ShimmerFrameLayout shimmer_sliding_view_container;

    /**
     * Assigned only in onSuccess. Until then, search input is ignored.
     */
    FreeVideoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFrameView(R.layout.activity_free_video);

        setTitle("Free Videos");

        showBackButton();

        init();
    }

    private void init() {
        shimmer_sliding_view_container = findViewById(R.id.shimmer_sliding_view_container);
        shimmer_sliding_view_container.startShimmer();

        RecyclerView freeVideoRecyclerView = findViewById(R.id.freeVideoRecyclerView);
        freeVideoRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        LinearLayout resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);

        // Starts hidden, so it becomes visible only through onErrorMessage.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        new RunApi(context)
                .post(new UserFunction().freeCourseVideo(new AppManager(this).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        try {
                            // A missing or non-array "video" key throws here. The exception is
                            // only printed, so the list stays empty, the adapter stays null and no
                            // not-found text is shown.
                            JSONArray jsonArray = jsonObject.getJSONArray("video");
                            // Built from the parsed array. Its filter is what the header search
                            // drives.
                            adapter = new FreeVideoAdapter(FreeVideoActivity.this.context, jsonArray);
                            freeVideoRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(FreeVideoActivity.this.context, freeVideoRecyclerView);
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
                        // Keeps the base notify behaviour, then takes the shimmer out of the
                        // layout whichever way the request ended.
                        super.notify(context, message);
                        shimmer_sliding_view_container.stopShimmer();
                        shimmer_sliding_view_container.setVisibility(View.GONE);
                    }
                });


        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String text) {
                // Text typed before the adapter exists is not replayed later, so a query entered
                // early has no effect on the loaded list.
                if (adapter != null)
                    adapter.getFilter().filter(text);
            }
        });
    }
}
