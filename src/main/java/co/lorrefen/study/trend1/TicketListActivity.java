/*
 * Shows the user's tickets in a searchable list and opens the screen for filing a new one. Each
 * call to callAPI fetches the tickets and replaces the adapter. Both the search box and the add
 * button read that adapter and act differently while it is still null. Returning from
 * TicketAddActivity with RESULT_OK starts a fresh fetch, so the new ticket appears.
 */
package co.lorrefen.study.trend1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.adapter.TicketListAdapter;
import co.lorrefen.study.trend1.callback.HeaderSearchCallback;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AnimationUtil;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.SimpleDividerItemDecoration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONException;
import org.json.JSONObject;

public class TicketListActivity extends MenuActivity {
    RecyclerView ticketRecyclerView;
    /**
     * Null until the first successful fetch, and replaced rather than updated on each reload.
     */
    TicketListAdapter adapter;
    LinearLayout resultNotFoundLinearLayout;
    TextView resultNotFoundTextView;
    private FloatingActionButton addTicketButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFrameView(R.layout.activity_ticket_list);
        setTitle("Tickets");
        showBackButton();

        ticketRecyclerView = findViewById(R.id.ticketRecyclerView);
        ticketRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ticketRecyclerView.addItemDecoration(new SimpleDividerItemDecoration(ticketRecyclerView.getContext()));

        resultNotFoundLinearLayout = findViewById(R.id.resultNotFoundLinearLayout);
        resultNotFoundTextView = findViewById(R.id.resultNotFoundTextView);
        addTicketButton = findViewById(R.id.addTicketButton);


        enableSearchView(new HeaderSearchCallback() {
            @Override
            public void onTextChanged(String query) {
                // Typing before the tickets arrive has no effect.
                if (adapter!=null) {
                    adapter.getFilter().filter(query);
                }
            }
        });

        addTicketButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The open-ticket limit is checked only once the list has loaded. While adapter is
                // null, before the response or after an error, the add screen opens without the
                // check.
                if (adapter!=null && !adapter.canOpenTicket()){
                    showSnackBarToast(view,"You can't open new ticket until closed your previous ticket");
                }else {
                    Intent intent = new Intent(context, TicketAddActivity.class);
                    startActivityForResult(intent, TicketAddActivity.OPEN_ACTIVITY);
                }

            }
        });

        callAPI();
    }

    private void callAPI() {
        // Hides any earlier error message before each request, so a reload that succeeds leaves it
        // hidden.
        resultNotFoundLinearLayout.setVisibility(View.GONE);
        new RunApi(this).post(new UserFunction().getMyTickets(new AppManager(this).getUserId()), new ApiCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A missing tickets key throws JSONException, which is only logged, and any
                    // earlier adapter stays in place.
                    adapter = new TicketListAdapter(context,result.getJSONArray("tickets"));
                    ticketRecyclerView.setAdapter(adapter);
                    AnimationUtil.animate(context,ticketRecyclerView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorMessage(Context context, String message) {
                // The server's message fills the not-found panel, and the list keeps whatever
                // adapter it already had.
                resultNotFoundLinearLayout.setVisibility(View.VISIBLE);
                resultNotFoundTextView.setText(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed submission reloads. Backing out of the add screen yields
        // RESULT_CANCELED and leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == TicketAddActivity.OPEN_ACTIVITY){
            callAPI();
        }
    }
}
