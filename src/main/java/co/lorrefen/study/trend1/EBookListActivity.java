/*
 * Lists courses as e-books in a two-column grid, titled by the "label" extra. The "fetchType"
 * extra (default "myEBook") picks either the user's own courses or all of them. The list is
 * fetched in onResume, so it reloads each time the screen comes back to the foreground. The shared
 * apiCallback field builds a new adapter on success, shows the server message on error, and hides
 * the progress bar in notify. The header search filters through whichever adapter is current.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.EBookListAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import org.json.JSONException;
import org.json.JSONObject;

public class EBookListActivity extends MenuActivity {

    RecyclerView courseRecyclerView;

    EBookListAdapter adapter;

    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_ebook_list);
        // Launching this screen without any extras throws here, because getExtras() would return
        // null.
        setTitle(getIntent().getExtras().getString("label", ""));
        showBackButton();

        progressBar = findViewById(R.id.progressBar);

        courseRecyclerView = findViewById(R.id.courseRecyclerView);
        // Two columns per row. The divider decoration is added once, in onCreate, so repeated
        // reloads in onResume don't stack decorations.
        courseRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        courseRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(courseRecyclerView.getContext()));

        resultNotFoundLinearLayout = (LinearLayout) findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = (TextView) findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String s) {
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        callAPI();
    }

    private void callAPI() {

        // Any fetchType other than exactly "myEBook" takes the all-courses branch below.
        if (getIntent().getExtras().getString("fetchType", "myEBook").equals("myEBook")) {
            new RunApi(this).post(new UserFunction().myCourses(new AppManager(this).getUserId(), true), false, apiCallback);
        } else {
            new RunApi(this).post(new UserFunction().allCourses(new AppManager(this).getUserId(), true), false, apiCallback);
        }

    }

    /**
     * Initialised with the activity, so it exists before the first onResume. One instance serves
     * both request branches.
     */
    ApiCallback apiCallback = new ApiCallback() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            try {
                // fetchType is handed to the adapter as well, so each item can tell which of the
                // two lists it belongs to.
                adapter = new EBookListAdapter(context, jsonObject.getJSONArray("courses"), getIntent().getExtras().getString("fetchType", "myEBook"));
                courseRecyclerView.setAdapter(adapter);
                AnimationUtil.animate(context, courseRecyclerView);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorMessage(Context context, String msg) {
            resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
            resultNotFoundTextView.setText(msg);
        }

        @Override
        public void notify(Context context, String title) {
            super.notify(context, title);
            // Runs after the base notify. This is the only place the progress bar is hidden.
            progressBar.setVisibility(View.GONE);
        }
    };

}
