/*
 * Lists the PDFs of one category, given by the "categoryId" extra. The "activityName" extra,
 * "myEBook" or "allEBook", picks whether they come from the user's own courses or from all
 * courses. init runs once from onCreate, looks up the views as final locals captured by the
 * callbacks, and posts a single request. On success it builds a MyDpfAdapter that is handed this
 * activity, the mode and "courseId"; on error it shows the server's message. It also turns the
 * result of a permission request with code 5 into a toast.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.MyDpfAdapter;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EbookActivity extends MenuActivity {

    MyDpfAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_ebook);

        // The title is the "subjectName" extra when extras exist (empty if that key is absent),
        // and "PDF" when there are no extras at all.
        setTitle(ObjectUtil.notNull(getIntent().getExtras()) ? getIntent().getExtras().getString("subjectName", "") : "PDF");
        showBackButton();

        init();
    }

    private void init() {
        // Final locals, so the anonymous callbacks below can set the adapter and show the empty
        // panel.
        final RecyclerView pdfRecyclerView = (RecyclerView) findViewById(R.id.pdfRecyclerView);
        pdfRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        final LinearLayout resultNotFoundLinearLayout = (LinearLayout) findViewById(R.id.resultNotFoundLinearLayout);
        final TextView resultNotFoundTextView = (TextView) findViewById(R.id.resultNotFoundTextView);
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        // With no extras, or an activityName other than the two handled values, no request is sent
        // and the list stays empty with the panel hidden. When extras exist, "activityName" must
        // be present, because equals is called on its value.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("activityName").equals("myEBook")) {
            new RunApi(getContext()).post(new UserFunction().myCoursePdf(getIntent().getExtras().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), new ApiCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                        JSONArray jsonArray =  jsonObject.getJSONArray("pdf");
                        // The activity itself is passed alongside the context, together with the
                        // mode and "courseId" from the same extras.
                        adapter = new MyDpfAdapter(getContext(), EbookActivity.this, jsonArray, getIntent().getExtras().getString("activityName"), getIntent().getExtras().getString("courseId"));

                        pdfRecyclerView.setAdapter(adapter);
                        AnimationUtil.animate(getContext(), pdfRecyclerView);

                    } catch (JSONException e) {
                        // A response without a "pdf" array is only logged, so the screen shows
                        // neither items nor the empty message.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorMessage(Context context, String msg) {
                    resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    resultNotFoundTextView.setText(msg);
                }
            });
        } else if (getIntent().getExtras() != null && getIntent().getExtras().getString("activityName").equals("allEBook")){
            // Same handling as the branch above; only the endpoint differs.
            new RunApi(getContext()).post(new UserFunction().allCoursePdf(getIntent().getExtras().getString("categoryId"), AppManager.getInstance(getContext()).getUserId()), new ApiCallback() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    try {
                            JSONArray jsonArray =  jsonObject.getJSONArray("pdf");
                            adapter = new MyDpfAdapter(getContext(), EbookActivity.this, jsonArray, getIntent().getExtras().getString("activityName"), getIntent().getExtras().getString("courseId"));
                            pdfRecyclerView.setAdapter(adapter);
                            AnimationUtil.animate(getContext(), pdfRecyclerView);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorMessage(Context context, String msg) {
                    resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                    resultNotFoundTextView.setText(msg);
                }
            });
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 5 gets a toast. Any other code just goes through to the base class.
        switch (requestCode) {
            case 5: {
                // Granted only if results arrived and no single permission was refused
                String message = grantResults.length > 0 ? "Permission granted" : "Permission denied";
                // An empty grantResults array skips the loop, so the toast says "Permission
                // denied".
                for (int permissionOutput : grantResults) {
                    if (permissionOutput != PackageManager.PERMISSION_GRANTED) {
                        message = "Permission denied";
                        break;
                    }
                }
                showToast(message);
            }
        }
    }

}
