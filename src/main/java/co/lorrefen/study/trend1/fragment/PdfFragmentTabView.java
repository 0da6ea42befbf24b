/*
 * Shows the PDF list for one category in a tab. The list is loaded once, when the view is created,
 * from one of two endpoints picked by the activityName argument ("myCourse" or "allCourse"), and
 * the request carries the category ID and the user ID from AppManager. The response's "pdf" array
 * goes to a MyDpfAdapter, which also receives this fragment and the activityName and courseId
 * arguments; a request error shows a not-found panel instead. The fragment also starts a payment
 * activity and handles its result, reports the outcome of a file-access permission request as a
 * toast, and passes search text to the adapter's filter once a list has loaded.
 */
package co.lorrefen.study.trend1.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.DashboardActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.RazorPayActivity;
import co.lorrefen.study.trend1.adapter.MyDpfAdapter;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfFragmentTabView extends BaseFragment {

    /**
     * Loading indicator; found in onViewCreated and hidden by notify in either request callback.
     */
    ProgressBar idPBLoading;
    /**
     * Set only in onSuccess, so it stays null until the first list has loaded, and onTextChanged
     * checks for that.
     */
    MyDpfAdapter adapter;

    /**
     * Stores the three values as fragment arguments so they survive the system recreating the
     * fragment. onViewCreated reads activityName and categoryId to pick and fill the request, and
     * courseId is handed on to the adapter.
     */
    public static PdfFragmentTabView newInstance(String activityName, String courseId, String categoryId) {
        PdfFragmentTabView fragment = new PdfFragmentTabView();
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
        return inflater.inflate(R.layout.fragment_pdf_tabview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView pdfRecyclerView = view.findViewById(R.id.pdfRecyclerView);
        pdfRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayout resultNotFoundLinearLayout = view.findViewById(R.id.resultNotFoundLinearLayout);
        TextView resultNotFoundTextView = view.findViewById(R.id.resultNotFoundTextView);
        // The not-found panel starts hidden and is shown only by onErrorMessage.
        resultNotFoundLinearLayout.setVisibility(View.GONE);
        idPBLoading = view.findViewById(R.id.idPBLoading);

        // With no arguments, or with an activityName other than "myCourse" or "allCourse", no
        // request is sent and the list stays empty.
        if(getArguments() != null) {
            if(getArguments().getString("activityName").equals("myCourse")) {
                // The two branches differ only in the UserFunction request they build; their
                // callbacks do the same work.
                new RunApi(getContext()).post(new UserFunction().myCoursePdf(getArguments().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        try {
                            // A response without a "pdf" array throws here. The exception is
                            // printed, no adapter is set and the not-found panel stays hidden.
                            JSONArray results = object.getJSONArray("pdf");
                            // A successful response replaces the adapter rather than adding rows
                            // to an existing one.
                            adapter = new MyDpfAdapter(getContext(), PdfFragmentTabView.this, results, getArguments().getString("activityName"), getArguments().getString("courseId"));
                            pdfRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(getContext(), pdfRecyclerView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorMessage(Context context, String errorMessage) {
                        // The panel shows the error text passed to the callback.
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        resultNotFoundTextView.setText(errorMessage);
                    }

                    @Override
                    public void notify(Context context, String message) {
                        super.notify(context, message);
                        // The loading bar is hidden after the superclass has handled the message.
                        idPBLoading.setVisibility(View.GONE);
                    }
                });
            } else if(getArguments().getString("activityName").equals("allCourse")) {
                // Same flow as the "myCourse" branch, built with allCoursePdf instead of
                // myCoursePdf.
                new RunApi(getContext()).post(new UserFunction().allCoursePdf(getArguments().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), false, new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        try {
                            JSONArray results = object.getJSONArray("pdf");
                            adapter = new MyDpfAdapter(getContext(), PdfFragmentTabView.this, results, getArguments().getString("activityName"), getArguments().getString("courseId"));
                            pdfRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(getContext(), pdfRecyclerView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorMessage(Context context, String errorMessage) {
                        resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                        resultNotFoundTextView.setText(errorMessage);
                    }

                    @Override
                    public void notify(Context context, String message) {
                        super.notify(context, message);
                        idPBLoading.setVisibility(View.GONE);
                    }
                });
            }
        }
    }

    /**
     * Only a permission request made with this code produces a toast here.
     */
    public static final int FILE_ACCESS_REQUEST_CODE = 5;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String message;
        switch (requestCode) {
            case FILE_ACCESS_REQUEST_CODE:
                message = grantResults.length > 0 ? "Permission granted" : "Permission denied";
                // One non-granted entry is enough to report denial. An empty grantResults is
                // reported as denied.
                for(int i : grantResults) {
                    if(i != PackageManager.PERMISSION_GRANTED) {
                        message = "Permission denied";
                        break;
                    }
                }
                break;
            default:
                // Any other request code returns before showToast, so it shows nothing.
                return;
        }
        showToast(message);
    }

    /**
     * Sends the four course values as extras to the payment activity and waits for its result
     * under request code 9999. onActivityResult must match this same code.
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
        // Only the result of the 9999 request from callPayment is handled; other codes get just
        // the superclass handling.
        if(requestCode == 9999) {
            // With RESULT_OK, the dialog appears only when the result carries a true "payment"
            // extra. Any other result code is reported as a cancelled payment.
            if(resultCode == Activity.RESULT_OK) {
                if(data.getBooleanExtra("payment", false)) {
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // A transparent window background, so only the dialog_alert layout's own
                    // background shows.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_alert);

                    TextView titleTextView = dialog.findViewById(R.id.titleTextView);
                    titleTextView.setText("Course Purchased");
                    TextView messageTextView = dialog.findViewById(R.id.messageTextView);
                    // Fixed message text that mentions My Courses.
                    messageTextView.setText("इस कोर्स को देखने के लिए My Courses पे क्लिक करे।  ");

                    View okButton = dialog.findViewById(R.id.okButton);
                    okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Intent intent = new Intent(getContext(), DashboardActivity.class);
                            // CLEAR_TASK combined with NEW_TASK clears the current task, so the
                            // dashboard starts as the only activity and Back does not lead back
                            // here.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            // Also finishes the host activity.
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
     * Passes the search text to the adapter's filter. Before a list has loaded the adapter is null
     * and the text is dropped.
     */
    public void onTextChanged(String s) {
        if(adapter != null)
            adapter.getFilter().filter(s);
    }
}
