/*
 * Fetches the user's delivered notifications and lists them in a vertical RecyclerView with
 * dividers. onCreate sets up the list and the not-found panel, then calls callAPI. callAPI hides
 * the panel and posts the request. On success it parses the "notifications" array with Gson into
 * NotificationDetail objects for a new adapter; on error the panel shows the returned message.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.NotificationListAdapter;
import co.lorrefen.study.trend1.details.NotificationDetail;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationListActivity extends MenuActivity {

    RecyclerView notificationRecyclerView;
    NotificationListAdapter adapter;

    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_notification_list);

        setTitle("Notifications");
        showBackButton();

        notificationRecyclerView = (RecyclerView) findViewById(R.id.notificationRecyclerView);
        notificationRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        notificationRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(notificationRecyclerView.getContext()));

        resultNotFoundLinearLayout = (LinearLayout) findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = (TextView) findViewById(R.id.resultNotFoundTextView);
        callAPI();

    }

    private void callAPI(){

        // Hidden before each request so an earlier error does not stay on screen over fresh
        // results.
        resultNotFoundLinearLayout.setVisibility(View.GONE);

        java.util.Map<String, String> param = new UserFunction().getDeliveredNotifications(
                new AppManager(this).getUserId()
        );

        new RunApi(this).post(param, new ApiCallback() {
            @Override
            public void onSuccess(JSONObject json) {

                try {

                    // The anonymous TypeToken subclass keeps the generic element type, which a
                    // plain class literal would lose to erasure.
                    Type listType = new TypeToken<ArrayList<NotificationDetail>>(){}.getType();
                    // The org.json array is turned back into a string for Gson to parse. A missing
                    // key throws JSONException, which is only logged, and the list is then left
                    // without a new adapter.
                    List<NotificationDetail> list = new Gson().fromJson(json.getJSONArray("notifications").toString(), listType);

                    // Each successful call replaces the previous adapter.
                    adapter = new NotificationListAdapter(context, list);
                    notificationRecyclerView.setAdapter(adapter);
                    // Runs after the adapter is set so the new items are animated.
                    AnimationUtil.animate(context, notificationRecyclerView);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String errorMessage) {
                // Shows the message; the list keeps whatever adapter it already had.
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(errorMessage);
            }

        });

    }
}
