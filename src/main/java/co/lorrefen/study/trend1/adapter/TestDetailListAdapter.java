/*
 * Shows a course's tests as RecyclerView rows built from a JSON array, with a name filter over the
 * loaded rows. Each row reads its JSON object in onBindViewHolder and marks it PAID or FREE from
 * access. It then shows either a Start Now button that opens WebViewTestActivity with the testId,
 * or a Buy Now button that asks the hosting BasePaymentActivity to show course info. jsonArray is
 * the shown list and jsonArrayOriginal the full list. The filter reads only the full list and
 * replaces the shown one, while clearAll and addData point both at the same array, so any active
 * filter is dropped.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.WebViewTestActivity;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestDetailListAdapter extends RecyclerView.Adapter<TestDetailListAdapter.ViewHolder> implements Filterable {

    String coursePrice;
    String courseId;
    String coursePackageId;

    /**
     * Set once in the constructor from the reattempt_test_enabled configuration, and stays false
     * unless ConfigurationDetail.isEnabled reports that setting as enabled.
     */
    boolean REATTEMPT_TEST = false;

    private Context context;
    private JSONArray jsonArray;
    /**
     * Full list that filtering searches. jsonArray starts as this same object and is swapped for a
     * filtered array only by publishResults.
     */
    private JSONArray jsonArrayOriginal;
    private boolean isFromTabPage;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView freeOrPaidTextView, participantsCountTextView, testNameTextView, questionQuantityTextView;
        public RelativeLayout startNowRelativeLayout;
        public Button buyNowButton, startNowButton;

        public ViewHolder(View v) {
            super(v);
            freeOrPaidTextView = (TextView) v.findViewById(R.id.freeOrPaidTextView);
            participantsCountTextView = (TextView) v.findViewById(R.id.participantsCountTextView);
            testNameTextView = (TextView) v.findViewById(R.id.testNameTextView);
            questionQuantityTextView = (TextView) v.findViewById(R.id.questionQuantityTextView);
            startNowRelativeLayout = (RelativeLayout) v.findViewById(R.id.startNowRelativeLayout);
            startNowButton = (Button) v.findViewById(R.id.startNowButton);
            buyNowButton = (Button) v.findViewById(R.id.buyNowButton);
        }
    }

    /**
     * The context is cast to BasePaymentActivity when Buy Now is tapped, so the Buy Now path needs
     * that activity. courseId is shared by every row's Buy Now.
     */
    public TestDetailListAdapter(Context context, JSONArray jsonArray, String courseId, boolean isFromTabPage) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.courseId = courseId;
        this.isFromTabPage = isFromTabPage;

        ConfigurationDetail reattempt_test_enabledStr = AppManager.getInstance(context).getConfiguration("reattempt_test_enabled");
        boolean reattempt_test_enabled =  ConfigurationDetail.isEnabled(reattempt_test_enabledStr);
        if(reattempt_test_enabled)
            REATTEMPT_TEST = true;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TestDetailListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_online_test, parent, false);
        TestDetailListAdapter.ViewHolder vh = new TestDetailListAdapter.ViewHolder(layoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TestDetailListAdapter.ViewHolder holder, final int position) {
        try {
            // position indexes the shown list, which may be the filtered one rather than the full
            // list.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // getString throws JSONException for any missing key, including keys read only for
            // their presence below. One absent field ends this bind at the catch, and the recycled
            // row keeps whatever text and listeners it already had.
            final String testId = jsonObject.getString("testId");
            final String testName = jsonObject.getString("testName");
            String testTime = jsonObject.getString("testTime");
            String totalQuestion = jsonObject.getString("totalQuestion");
            String participants = jsonObject.getString("participants");
            jsonObject.getString("questionsNo");
            jsonObject.getString("category");
            String access = jsonObject.getString("access");
            jsonObject.getString("isTestAttempt");
            jsonObject.getString("isTestFinished");
            jsonObject.getString("supportAdvance");
            jsonObject.getString("supportNegativeMarking");
            Float.parseFloat(jsonObject.getString("negativeMark"));
            String isPurchased = jsonObject.getString("isPurchased");
            // Only the exact string "1" counts as live. Any other value, such as "0" or "true", is
            // treated as not live.
            boolean isLive = jsonObject.getString("live").equals("1") ? true : false;

            // Only the Buy Now of a paid, unbought test listens; a recycled row drops its old listener.
            holder.buyNowButton.setOnClickListener(null);
            // access "1" means paid. Any other value, "0" included, takes the free branch.
            if (access.equals("1")) {
                holder.freeOrPaidTextView.setText("PAID");
                holder.freeOrPaidTextView.setTextColor(context.getResources().getColor(R.color.red));

                // A purchased paid test shows Start Now when live. When it is not live, the Buy
                // Now button is reused as a Coming Soon label with its icon removed, and it has no
                // listener because that was cleared above.
                if (isPurchased.equals("1")) {
                    // set button to Start Now
                    holder.buyNowButton.setVisibility(View.GONE);
                    holder.startNowButton.setVisibility(View.VISIBLE);
                    // set button to Coming Soon when not live
                    if (!isLive) {
                        holder.buyNowButton.setText("Coming Soon");
                        holder.buyNowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        holder.buyNowButton.setVisibility(View.VISIBLE);
                        holder.startNowButton.setVisibility(View.GONE);
                    }
                } else {
                    // show buy button
                    holder.buyNowButton.setVisibility(View.VISIBLE);
                    holder.startNowButton.setVisibility(View.GONE);
                    // Tapping Buy Now passes the adapter-wide courseId to showCourseInfo, not this
                    // row's testId.
                    holder.buyNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showCourseInfo(courseId);
                        }
                    });
                }
            } else {
                holder.startNowButton.setVisibility(View.VISIBLE);
                holder.buyNowButton.setVisibility(View.GONE);
                holder.freeOrPaidTextView.setText("FREE");
                holder.freeOrPaidTextView.setTextColor(context.getResources().getColor(R.color.green));

                // set button to Coming Soon when not live
                if (!isLive) {
                    holder.buyNowButton.setVisibility(View.VISIBLE);
                    holder.startNowButton.setVisibility(View.GONE);
                    if (isPurchased.equals("1")) {
                        holder.buyNowButton.setText("Coming Soon");
                        holder.buyNowButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    }
                }
            }

            holder.testNameTextView.setText(testName);
            // Example: totalQuestion "50" and testTime "60" give "50 question * 60 min".
            holder.questionQuantityTextView.setText(totalQuestion + " question * " + testTime + " min");
            holder.participantsCountTextView.setText(participants);

            // start now button
            holder.startNowButton.setText("START NOW");
            // Start Now text, background and colour are reset on every bind, even when the button
            // is hidden.
            holder.startNowButton.setBackgroundResource(R.drawable.button_bg_box_green);
            holder.startNowButton.setTextColor(context.getResources().getColor(R.color.green));

            holder.startNowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // testId is captured per bind, so a recycled holder's listener is replaced and
                    // opens the current row's test.
                    Intent intent = new Intent(context, WebViewTestActivity.class);
                    intent.putExtra("testId", testId);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering this is the number of matches.
        return jsonArray.length();
    }

    @Override
    public Filter getFilter() {
        // The Filter runs performFiltering on a worker thread and publishResults on the main
        // thread. Only publishResults assigns jsonArray.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns the full list object itself, not a copy, so the shown and
                // full lists become the same reference again.
                String charString = charSequence.toString();
                JSONArray result;
                if (charString.isEmpty()) {
                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject object = jsonArrayOriginal.getJSONObject(i);
                            String str = object.getString("testName");
                            // Case-insensitive substring match on testName; for example, the query
                            // "MOCK" keeps "Weekly Mock 2". A row without testName is logged and
                            // left out.
                            if (str.toLowerCase().contains(charString.toLowerCase())) {

                                filteredList.put(object);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping the reference and calling notifyDataSetChanged rebinds every visible
                // row against the new list.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Needs the context to be a BasePaymentActivity, or the cast throws ClassCastException.
     */
    private void showCourseInfo(String courseId) {
        ((BasePaymentActivity) context).showCourseInfo(courseId);
    }

    /**
     * Both lists point at one new empty array, so any filter is dropped. The RecyclerView is not
     * notified here.
     */
    public void clearAll() {
        jsonArray = new JSONArray();
        jsonArrayOriginal = jsonArray;
    }

    public void addData(JSONArray jsonArrayNew) {
        // The result of appending to the shown list also becomes the full list. With a filter
        // active, the full list then holds only the matched rows plus the new page. No notify call
        // is made.
        jsonArray = LoadMoreRecyclerView.concatArray(jsonArray, jsonArrayNew);
        jsonArrayOriginal = jsonArray;
    }
}
