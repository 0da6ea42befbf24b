/*
 * Shows a course category's videos in a list and handles buying a course from it. newInstance
 * stores the screen mode, course id and category id as arguments. onViewCreated reads the mode and
 * posts the matching request through RunApi without its progress dialog. On reply it either hands
 * the "video" array to a MyVideoAdapter or shows the not-found panel. The adapter receives this
 * fragment, callPayment starts the payment screen whose result returns to onActivityResult under
 * request code 9999, and onTextChanged filters the list once the adapter exists.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.RazorPayActivity;
import co.lorrefen.study.trend1.adapter.MyVideoAdapter;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoFragmentTabView extends BaseFragment {
    /**
     * Kept as a field so both request callbacks can hide this loading bar when a reply arrives.
     */
    ProgressBar idPBLoading;
    /**
     * Null until a request returns a "video" array; onTextChanged checks for this before
     * filtering.
     */
    MyVideoAdapter adapter;

    /**
     * The framework recreates fragments through this no-argument constructor, so state belongs in
     * the arguments bundle set by newInstance rather than in constructor parameters.
     */
    public VideoFragmentTabView() {}

    /**
     * activityName picks the request in onViewCreated and must be "myCourse" or "allCourse" for
     * anything to load; categoryId goes into the request while courseId goes only to the adapter.
     */
    public static VideoFragmentTabView newInstance(String activityName, String courseId, String categoryId) {
        VideoFragmentTabView fragment = new VideoFragmentTabView();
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
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_video_tabview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView videoRecyclerView = view.findViewById(R.id.videoRecyclerView);
        videoRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        LinearLayout resultNotFoundLinearLayout = view.findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = view.findViewById(R.id.resultNotFoundTextView);
        // The panel starts hidden and is shown only by a parse failure or an error message from
        // the request.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        idPBLoading = view.findViewById(R.id.idPBLoading);

        // Only these two mode strings start a request; any other value, or no arguments at all,
        // leaves the list empty and the loading bar untouched.
        if (getArguments() != null && getArguments().getString("activityName").equals("myCourse")) {
            // Passing false keeps RunApi's full-screen progress dialog hidden, since this layout
            // has its own loading bar. If RunApi finds no connection it returns without calling
            // back, so that bar is never hidden here.
            new RunApi(getContext()).post(new UserFunction().myCourseVideo(getArguments().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        // A response without a "video" array throws here and the not-found panel
                        // is shown. No adapter is set, so onTextChanged does nothing.
                        JSONArray videoDetailObj = jsonObject.getJSONArray("video");
                        // The adapter receives this fragment along with the mode and course id;
                        // assigning the field is what lets onTextChanged start filtering.
                        adapter = new MyVideoAdapter(getContext(), VideoFragmentTabView.this, videoDetailObj, getArguments().getString("activityName"), getArguments().getString("courseId"));
                        videoRecyclerView.setAdapter(adapter);

                        AnimationUtil.animate(getContext(), videoRecyclerView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onErrorMessage(Context context, String message) {
                    // The server's message replaces the panel's text here, unlike the
                    // parse-failure path above, which leaves the text as the layout set it.
                    resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    resultNotFoundTextView.setText(message);
                }

                @Override
                public void notify(Context context, String result) {
                    // RunApi routes both successful replies and network errors into notify, so
                    // hiding the bar after super.notify covers every reply that arrives.
                    super.notify(context, result);
                    idPBLoading.setVisibility(View.GONE);
                }
            });
        } else if (getArguments() != null && getArguments().getString("activityName").equals("allCourse")) {
            new RunApi(getContext()).post(new UserFunction().allCourseVideo(getArguments().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), false, new ApiCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        JSONArray videoDetailObj = jsonObject.getJSONArray("video");
                        adapter = new MyVideoAdapter(getContext(), VideoFragmentTabView.this, videoDetailObj, getArguments().getString("activityName"), getArguments().getString("courseId"));
                        videoRecyclerView.setAdapter(adapter);

                        AnimationUtil.animate(getContext(), videoRecyclerView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onErrorMessage(Context context, String message) {
                    resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    resultNotFoundTextView.setText(message);
                }

                @Override
                public void notify(Context context, String result) {
                    super.notify(context, result);
                    idPBLoading.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Passes the course details as string extras. Calling startActivityForResult on the fragment
     * routes the result to this fragment's onActivityResult, where 9999 identifies it.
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes are left to the superclass.
        if (requestCode == 9999) {
            // RESULT_OK alone is not enough: the "payment" extra must also be true, and a missing
            // extra counts as false, in which case nothing is shown.
            if (resultCode == Activity.RESULT_OK) {
                boolean paymentStatus = data.getBooleanExtra("payment", false);
                if (paymentStatus) {
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The transparent background lets the dialog_alert layout draw its own shape
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_alert);
                    TextView titleTextView = dialog.findViewById(R.id.titleTextView);
                    titleTextView.setText("Course Purchased");

                    TextView messageTextView = dialog.findViewById(R.id.messageTextView);
                    messageTextView.setText("इस कोर्स को देखने के लिए My Courses पे क्लिक करे।  ");

                    dialog.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                            Intent intent = new Intent(getContext(), DashboardActivity.class);
                            // NEW_TASK with CLEAR_TASK empties the current task so the dashboard
                            // starts as its only activity, and finish also ends the host activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                    dialog.show();
                }
            } else {
                // Any result other than RESULT_OK, including the user backing out, is reported as
                // a canceled payment.
                Util.alertDialog(getContext(), "Payment Failed", "User canceled the payment process, please try again.");
            }
        }
    }

    /**
     * Filtering runs asynchronously through the adapter's Filter; text typed before the list loads
     * is dropped, not applied later.
     */
    public void onTextChanged(String text) {
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }
}
