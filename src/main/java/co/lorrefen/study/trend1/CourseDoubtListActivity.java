/*
 * Shows the current user's doubts for one course, given by the "courseId" extra, in a searchable
 * list, and lets the user ask a new one. onCreate wires the views, connects the header search to
 * the adapter's filter and sets up the add button, then calls callAPI once. callAPI posts the
 * request: success replaces the adapter, and an error shows the empty-state panel. The add screen
 * is started with TicketAddActivity.OPEN_ACTIVITY as its request code, and onActivityResult
 * reloads the list only when that code comes back with RESULT_OK.
 */
package co.lorrefen.study.trend1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.CourseDoubtListAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDoubtListActivity extends MenuActivity {

    RecyclerView ticketRecyclerView;

    /**
     * Stays null until the first successful response, which is why the search callback and the add
     * button both check it first.
     */
    CourseDoubtListAdapter adapter;

    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;

    private TextView addTicketButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_course_doubt_list);
        setTitle("Doubts");
        showBackButton();

        ticketRecyclerView = findViewById(R.id.ticketRecyclerView);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ticketRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ticketRecyclerView.getContext()));

        resultNotFoundLinearLayout = (LinearLayout) findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = (TextView) findViewById(R.id.resultNotFoundTextView);
        addTicketButton = (TextView) findViewById(R.id.addTicketButton);

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String s) {
                // Text typed before the list has loaded is dropped and is not applied once the
                // data arrives.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });

        addTicketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a loaded adapter can block a new doubt, as in TicketListActivity.
                if (adapter != null && !adapter.canOpenTicket()) {
                    showSnackBarToast(v, "You can't ask a new doubt until your previous doubt is closed");
                    return;
                }

                Intent intent = new Intent(context, CourseDoubtAddActivity.class);
                // Passes on the same course id, so the add screen works on the course this list
                // shows.
                intent.putExtra("courseId", getIntent().getStringExtra("courseId"));
                startActivityForResult(intent, TicketAddActivity.OPEN_ACTIVITY);
            }
        });

        callAPI();
    }

    private void callAPI() {
        // Hidden before every load, so a reload after adding a doubt clears an earlier "no doubts"
        // panel.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        new RunApi(this).post(new UserFunction().getMyCourseDoubt(new AppManager(this).getUserId(), getIntent().getStringExtra("courseId")), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // Each success builds a new adapter over the fresh array, and any search text
                    // already typed is not reapplied here.
                    adapter = new CourseDoubtListAdapter(context, jsonObject.getJSONArray("courseDoubts"));
                    ticketRecyclerView.setAdapter(adapter);
                    AnimationUtil.animate(context, ticketRecyclerView);

                } catch (JSONException e) {
                    // If the "courseDoubts" key is missing, the failure is only logged, and the
                    // previous adapter and panel state stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String msg) {
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                // The server's msg is not used: every error shows the same fixed text.
                resultNotFoundTextView.setText("वर्तमान में आपका कोई Doubt नहीं है");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, so a cancelled add screen or an unrelated result leaves the list
        // untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == TicketAddActivity.OPEN_ACTIVITY) {
            callAPI();
        }
    }
}
