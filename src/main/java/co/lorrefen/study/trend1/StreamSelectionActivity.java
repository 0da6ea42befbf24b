/*
 * Lets the user pick streams grouped under super-streams and save the choice. callAPI loads the
 * super-streams into a two-column grid. Picking one builds a new StreamAdapter for its streams in
 * the lower list, and any change reported by that adapter reveals the save button. Saving asks for
 * confirmation, posts the adapter's selected streams, runs checkStreamSelection and then finishes
 * with RESULT_OK. Because streamAdapter is replaced on every super-stream pick, only the selection
 * from the most recently shown stream list is posted.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.StreamAdapter;
import co.lorrefen.study.trend1.adapter.SuperStreamAdapter;
import co.lorrefen.study.trend1.callback.ListItemSelectionCallback;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.callback.TrueCallback;
import co.lorrefen.study.trend1.details.StreamDetail;
import co.lorrefen.study.trend1.details.SuperStreamDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamSelectionActivity extends NoMenuActivity {
    public static final int STREAM_ACTIVITY_CODE = 11;
    private ProgressBar progressBar;
    RecyclerView superStreamRecyclerView, streamRecyclerView;
    StreamAdapter streamAdapter;
    SuperStreamAdapter superStreamAdapter;
    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;
    Button saveChangesButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_stream_selection);
        setTitle("Select Streams");

        progressBar = findViewById(R.id.progressBar);


        superStreamRecyclerView = findViewById(R.id.superStreamRecyclerView);
        superStreamRecyclerView.setLayoutManager(new GridLayoutManager(StreamSelectionActivity.this, 2));
        superStreamRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(superStreamRecyclerView.getContext()));
        // removeItemDecorationAt(0) removes the first decoration on the list; with none added
        // earlier that is the divider added just above, so the grid ends up without it.
        superStreamRecyclerView.removeItemDecorationAt(0);


        streamRecyclerView = findViewById(R.id.streamRecyclerView);
        streamRecyclerView.setLayoutManager(new GridLayoutManager(StreamSelectionActivity.this, 1));
        streamRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(streamRecyclerView.getContext()));
        streamRecyclerView.removeItemDecorationAt(0);

        resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        // The not-found panel stays hidden unless loading the super-streams reports an error.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        saveChangesButton = findViewById(R.id.saveChangesButton);
        // Starting as GONE rather than INVISIBLE is what lets the first stream change play the
        // entrance animation.
        saveChangesButton.setVisibility(View.GONE);


        saveChangesButton.setOnClickListener(v -> {
            // Before any super-stream is picked streamAdapter is null, so tapping save does
            // nothing.
            if (streamAdapter != null) {
                Util.confirmationDialog(context, "Confirmation", "Do you want to save your changes?", new TrueCallback() {
                    @Override
                    public void onOk(boolean yes) {
                        if (yes) {
                            new RunApi(context).post(new UserFunction().saveStream(AppManager.getInstance(context).getUserId(), streamAdapter.getSelectedStream()), new ApiCallback() {
                                @Override
                                public void onSuccess(JSONObject success) {
                                    // The result is set and the screen closed only after
                                    // checkStreamSelection calls back, not straight after the save
                                    // request succeeds.
                                    checkStreamSelection(true, new OkCallback() {
                                        @Override
                                        public void onOk() {
                                            Intent intent = new Intent();
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        });
        callAPI();
    }


    private void callAPI() {
        new RunApi(context).post(new UserFunction().superStream(AppManager.getInstance(context).getUserId()), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject success) {
                try {
                    // A response without a "superStreams" array throws a JSONException that is
                    // only logged, leaving both lists empty.
                    List<SuperStreamDetail> superStreamDetailList = new Gson().fromJson(success.getJSONArray("superStreams").toString(), new TypeToken<List<SuperStreamDetail>>() {
                    }.getType());

                    superStreamAdapter = new SuperStreamAdapter(context, superStreamDetailList, new ListItemSelectionCallback<StreamDetail>() {
                        @Override
                        public void onSelection(List<StreamDetail> stream) {
                            // A shown button becomes INVISIBLE rather than GONE, so the entrance
                            // animation in onOk plays only for the first change after the screen opens.
                            if (saveChangesButton.getVisibility() == View.VISIBLE) {
                                saveChangesButton.setVisibility(View.INVISIBLE);
                            }
                            // The empty-state text shows when the picked super-stream has a null
                            // or empty stream list; the adapter is still replaced, so the lower
                            // list clears.
                            findViewById(R.id.emptyTextView).setVisibility(stream == null || stream.isEmpty() ? View.VISIBLE : View.GONE);
                            streamAdapter = new StreamAdapter(context, stream, new OkCallback() {
                                @Override
                                public void onOk() {
                                    // Only the GONE state set in onCreate triggers the animation;
                                    // later changes just make the button visible again.
                                    if (saveChangesButton.getVisibility() == View.GONE) {
                                        AnimationUtil.animate(context, saveChangesButton);
                                    }
                                    saveChangesButton.setVisibility(View.VISIBLE);
                                }
                            });
                            streamRecyclerView.setAdapter(streamAdapter);

                        }
                    });
                    superStreamRecyclerView.setAdapter(superStreamAdapter);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                // Errors replace nothing in the lists; they only reveal the not-found panel with
                // the server message.
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(message);
            }


            @Override
            public void notify(Context context, String message) {
                // The parent behaviour runs first, then the progress bar is hidden.
                super.notify(context, message);
                StreamSelectionActivity.this.progressBar.setVisibility(View.GONE);
            }
        });
    }

}
