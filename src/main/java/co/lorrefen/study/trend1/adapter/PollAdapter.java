/*
 * Lists polls as cards in a RecyclerView, one per poll, with each poll's options inflated into a
 * vertical container at bind time, or shows a single empty-state row when the list is null or
 * empty. getItemCount and getItemViewType agree on that empty case, so onCreateViewHolder picks
 * the layout and onBindViewHolder fills only data rows. For an unanswered poll each option row is
 * tappable, and a tap runs voteFor. voteFor asks for confirmation, posts the vote and, on success,
 * writes a new random value to myPollRef.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.PollDetail;
import co.lorrefen.study.trend1.details.PollOption;
import co.lorrefen.study.trend1.framework.ApiCallback;
import co.lorrefen.study.trend1.framework.RunApi;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.google.firebase.database.DatabaseReference;

import java.util.List;

import org.json.JSONObject;

public class PollAdapter extends RecyclerView.Adapter<PollAdapter.ViewHolder> {

    private Context context;
    /**
     * Letters shown before each option. The bind loop indexes them with index % 26, so a 27th
     * option (index 26) is labelled "A" again.
     */
    static final String[] alphabets = { "A", "B", "C", "D", "E", "F", "G","H","I","J","K","L", "M", "N", "O", "P","Q","R","S", "T", "U", "V", "W","X","Y","Z"};
    /**
     * The adapter keeps the caller's list by reference rather than copying it, and updateData
     * swaps it for another list.
     */
    List<PollDetail> pollDetailList;
    /**
     * May be null, in which case voteFor skips the write after a successful vote.
     */
    DatabaseReference myPollRef;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView pollQuestionNumberTextView;
        public TextView pollTextView;
        public LinearLayout pollOptionsLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            pollQuestionNumberTextView    = (TextView) itemView.findViewById(R.id.pollQuestionNumberTextView);
            pollTextView            = (TextView) itemView.findViewById(R.id.pollTextView);
            pollOptionsLinearLayout = (LinearLayout) itemView.findViewById(R.id.pollOptionsLinearLayout);
        }
    }

    LayoutInflater layoutInflater;
    private static final int VIEW_TYPE_EMPTY = 0;
    private static final int VIEW_TYPE_DATA = 1;

    public PollAdapter(Context context, List<PollDetail> pollDetailList, DatabaseReference myPollRef) {
        this.context    = context;
        this.pollDetailList = pollDetailList;
        this.myPollRef = myPollRef;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and redraws every row. Passing null or an empty list switches the adapter
     * to its single empty-state row.
     */
    public void updateData(List<PollDetail> pollDetailList) {
        this.pollDetailList = pollDetailList;
        notifyDataSetChanged();
    }

    /**
     * The empty layout is still wrapped in ViewHolder, but its poll view fields are never used,
     * because onBindViewHolder skips empty rows.
     */
    @Override
    public PollAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == VIEW_TYPE_DATA){
            View contactView = layoutInflater.inflate(R.layout.item_poll_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(contactView);
            return viewHolder;
        }

        View contactView = layoutInflater.inflate(R.layout.bottom_dialog_pollview_empty_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(PollAdapter.ViewHolder holder, int position) {

        if (getItemViewType(position) == VIEW_TYPE_DATA) {

            PollDetail pollDetail = pollDetailList.get(position);
            // Question numbers are 1-based, so position 0 shows "Question 1:".
            holder.pollQuestionNumberTextView.setText("Question " + (position+1) + ":");
            holder.pollTextView.setText(Html.fromHtml(pollDetail.getPoll()));

            int index = 0;
            // Holders are recycled, so option rows left from the poll that was previously bound
            // here must be cleared before new ones are added.
            holder.pollOptionsLinearLayout.removeAllViews();

            for (PollOption option : pollDetail.getPollOptions()) {

                View view = layoutInflater.inflate(R.layout.polling_widget, null, false);

                RelativeLayout progressBarContainer = (RelativeLayout) view.findViewById(R.id.progressBarContainer);
                TextView optionNumberTextView = (TextView) view.findViewById(R.id.optionNumberTextView);
                TextView pollOptionTextView = (TextView) view.findViewById(R.id.pollOptionTextView);
                TextView progressText = (TextView) view.findViewById(R.id.progressText);
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

                // Already voted: show results; otherwise let the user pick an option
                if (pollDetail.getAttempted() == 1) {
                    // The percentage is truncated, not rounded: 3 votes out of 8 gives 37.5, shown
                    // as "37%".
                    progressText.setText((int) (((float) option.getVote() / (float) option.getTotalVote()) * 100f) + "%");
                    // The bar's max is the poll total and its progress is this option's votes, so
                    // the fill matches the percentage text.
                    progressBar.setMax(option.getTotalVote());
                    progressBar.setProgress(option.getVote(), true);
                } else {
                    progressBarContainer.setVisibility(View.GONE);
                    // The lambda captures this iteration's option, so each row votes for its own
                    // option id.
                    view.setOnClickListener(view1 -> voteFor(option));
                }

                optionNumberTextView.setText(alphabets[index%26]);
                pollOptionTextView.setText(Html.fromHtml(option.getPollOption()));
                holder.pollOptionsLinearLayout.addView(view);
                index++;
            }
        }
    }

    /**
     * The vote is sent only after the user confirms. The request carries the stored user id, the
     * option's poll id and the option's own id. The random write changes the value at myPollRef
     * after each successful vote; this adapter does not rebuild its own list.
     */
    private void voteFor(PollOption pollOption) {

        Util.confirmationDialog(context, "Confirmation", "Are you sure want to submit?", new OkCallback() {
            @Override
            public void onOk() {
                new RunApi(context).post(new UserFunction().pollVote(
                        new AppManager(context).getUserId(),
                        pollOption.getPollId(),
                        pollOption.getId()
                        ), "Saving...", new ApiCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if(null != myPollRef) {
                            myPollRef.setValue(ObjectUtil.generateRandom());
                        }
                    }
                });

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one item, so that the empty-state row is shown.
        if (null != pollDetailList && pollDetailList.size() != 0)
            return pollDetailList.size();
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Must stay in step with getItemCount: in the empty case, the only position (0) gets the
        // empty type.
        if(pollDetailList == null || pollDetailList.size() == 0){
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_DATA;
    }
}
