/*
 * Shows a paged list of tests for one course and category. onViewCreated sets up the views, an
 * empty TestDetailListAdapter and a load-more listener, but sends no request. Each onResume resets
 * pageNumber to 0 and loads the first page, and each load-more trigger moves to the next page.
 * callAPI fills the same adapter from the "test" array, clearing it first on page 0. The fragment
 * also launches the payment activity, shows the purchase result, and filters the list by search
 * text.
 */
package co.lorrefen.study.trend1.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.RazorPayActivity;
import co.lorrefen.study.trend1.adapter.TestDetailListAdapter;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestFragmentTabView extends BaseFragment {

    LoadMoreRecyclerView testDetailListRecyclerView;
    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;
    /**
     * Hidden at start; the load-more listener shows it and notify hides it.
     */
    ProgressBar idPBLoading;

    /**
     * Created empty in onViewCreated so that callAPI can clear it and append rows to the same
     * instance.
     */
    TestDetailListAdapter adapter;
    /**
     * Comes from the "courseId" argument, or "" when that argument is missing, and is sent with
     * each request.
     */
    String courseId;

    /**
     * Stores the values as arguments. courseId and categoryId are read back in onViewCreated and
     * callAPI; activityName is not read in this class.
     */
    public static TestFragmentTabView newInstance(String activityName, String courseId, String categoryId) {
        TestFragmentTabView fragment = new TestFragmentTabView();
        Bundle args = new Bundle();
        args.putString("activityName", activityName);
        args.putString("courseId", courseId);
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_test_tabview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        testDetailListRecyclerView = view.findViewById(R.id.testDetailListRecyclerView);
        testDetailListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        resultNotFoundLinearLayout = view.findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = view.findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        idPBLoading = view.findViewById(R.id.idPBLoading);
        // Unlike the PDF tab, the bar starts hidden here and appears only when more rows are
        // requested.
        idPBLoading.setVisibility(View.GONE);

        courseId = getArguments().getString("courseId", "");

        adapter = new TestDetailListAdapter(context, new JSONArray(), courseId, true);
        testDetailListRecyclerView.setAdapter(adapter);

        // Each trigger advances the page before sending the request. For example, after page 0 the
        // first trigger requests page 1 and the next one requests page 2.
        testDetailListRecyclerView.setOnLoadMoreListener(() -> {
            pageNumber++;
            idPBLoading.setVisibility(View.VISIBLE);
            callAPI();
        });
    }

    /**
     * This counter is shared by onResume and load-more. onResume goes back to page 0.
     */
    int pageNumber = 0;
    /**
     * Sends the test-list request with the user ID, courseId, the "categoryId" argument (or ""),
     * the page and 10. It then fills the shared adapter from the response's "test" array.
     */
    private void callAPI() {
        final int requestedPage = pageNumber;
        new RunApi(getContext()).post(new UserFunction().testList(new AppManager(getContext()).getUserId(), courseId, getArguments().getString("categoryId", ""), requestedPage, 10), false, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // The page number is taken when the request is sent, not when the response arrives.
                    // On page 0 the old rows are cleared first, so a reload replaces the list
                    // instead of appending to it.
                    if (requestedPage == 0) {
                        AnimationUtil.animate(context, testDetailListRecyclerView);
                        adapter.clearAll();
                    }
                    // Rows from every page are appended to the same adapter, so after pages 0 and
                    // 1 it holds the rows of both responses in order.
                    adapter.addData(object.getJSONArray("test"));
                    adapter.notifyDataSetChanged();
                    // Reached only after a successful append; a failed or unparsable response does
                    // not call it.
                    testDetailListRecyclerView.canLoadMore();
                } catch (JSONException e) {
                    // On page 0 the rows are already cleared when a missing "test" array throws
                    // here, so the list ends up empty. On later pages the rows stay as they were.
                    e.printStackTrace();
                }
            }
            @Override
            public void onErrorMessage(Context context, String errorMessage) {
                // Errors on later pages are not shown, so rows from earlier pages stay in view.
                // Only a failed first page shows the not-found panel.
                if (requestedPage == 0) {
                    resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    resultNotFoundTextView.setText(errorMessage);
                }
            }
            @Override
            public void notify(Context context, String message) {
                super.notify(context, message);
                // Hides the bar shown by the load-more listener.
                idPBLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onViewCreated, so the adapter and views already exist. Every return
        // to the fragment reloads from page 0, and a successful page-0 response replaces the old
        // rows.
        pageNumber = 0;
        callAPI();
    }

    /**
     * Launches payment under request code 9999, the code onActivityResult matches.
     */
    public void callPayment(String courseId, String courseName, String coursePrice, String coursePackageId) {
        Intent intent = new Intent(getContext(), RazorPayActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("courseName", courseName);
        intent.putExtra("coursePrice", coursePrice);
        intent.putExtra("coursePackageId", coursePackageId);
        startActivityForResult(intent, 9999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 9999) {
            if(resultCode == Activity.RESULT_OK) {
                // The purchase dialog appears only for RESULT_OK with a true "payment" extra. A
                // non-OK result shows the failure alert instead.
                if(data.getBooleanExtra("payment", false)) {
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_alert);

                    TextView titleTextView = dialog.findViewById(R.id.titleTextView);
                    titleTextView.setText("Course Purchased");
                    TextView messageTextView = dialog.findViewById(R.id.messageTextView);
                    messageTextView.setText("इस कोर्स को देखने के लिए My Courses पे क्लिक करे।  ");

                    View okButton = dialog.findViewById(R.id.okButton);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), DashboardActivity.class);
                            // Clears the task so the dashboard starts alone; the host activity is
                            // finished too.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                    dialog.show();
                }
            } else {
                Util.alertDialog(getContext(), "Payment Failed", "User canceled the payment process, please try again.");
            }
        }
    }

    /**
     * The adapter exists from onViewCreated on, so the filter runs even before the first page
     * arrives.
     */
    public void onTextChanged(String s) {
        if(adapter != null)
            adapter.getFilter().filter(s);
    }
}
