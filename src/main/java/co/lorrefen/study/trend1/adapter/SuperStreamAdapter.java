/*
 * Shows super streams as a single-choice list, where each row's radio button and background follow
 * the item's isSelected flag ("1" means selected). Tapping a row passes that super stream's list
 * of streams to the optional callback. It then clears all flags, marks the tapped item and redraws
 * every row, so only one item stays selected.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.callback.ListItemSelectionCallback;
import co.lorrefen.study.trend1.details.StreamDetail;
import co.lorrefen.study.trend1.details.SuperStreamDetail;
import co.lorrefen.study.trend1.util.ObjectUtil;

import java.util.List;

public class SuperStreamAdapter extends RecyclerView.Adapter<SuperStreamAdapter.ViewHolder> {

    private Context context;
    private List<SuperStreamDetail> superStreamDetailList;

    /**
     * May be null, in which case a tap only updates the selection.
     */
    private ListItemSelectionCallback <StreamDetail> callback;

    public SuperStreamAdapter(Context context, List<SuperStreamDetail> superStreamDetailList, ListItemSelectionCallback <StreamDetail> callback) {
        this.context = context;
        this.superStreamDetailList = superStreamDetailList;
        this.callback = callback;
    }

    @Override
    public SuperStreamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_super_stream, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SuperStreamAdapter.ViewHolder holder, int position) {

        String superStreamName = superStreamDetailList.get(position).getSuperStreamName();
        String isSelected = superStreamDetailList.get(position).getIsSelected();

        holder.streamNameTextView.setText(superStreamName);

        // Both branches set the radio button and the background, because a recycled holder keeps
        // the state of the row it showed before.
        if(ObjectUtil.notNull(isSelected) && isSelected.equals("1")) {
            holder.streamNameTextView.setBackgroundResource(R.drawable.bg_box_selected);
            holder.radioButton.setChecked(true);
        }else{
            holder.streamNameTextView.setBackgroundResource(R.drawable.stream_rounded_unselected_bg);
            holder.radioButton.setChecked(false);
        }

        // The callback receives the streams before the flags change, so during the call the
        // previously selected item is still marked.
        holder.relativeRootView.setOnClickListener(view -> {
            if(null != callback){
                callback.onSelection(superStreamDetailList.get(position).getStreams());
            }
            resetOld();
            superStreamDetailList.get(position).setIsSelected("1");
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if(null!= superStreamDetailList)  return superStreamDetailList.size();
        return 0;
    }


    /**
     * Clears every item's flag to "0", so that the setIsSelected call that follows leaves exactly
     * one selection.
     */
    private void resetOld(){
        for(SuperStreamDetail streamDetail: superStreamDetailList){
            streamDetail.setIsSelected("0");
        }
    }

    /**
     * Views are found once per holder. relativeRootView is the LinearLayout that receives the row
     * tap.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView streamNameTextView;
        public final LinearLayout relativeRootView;
        public RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);

            streamNameTextView      = (TextView) itemView.findViewById(R.id.streamNameTextView);
            relativeRootView        = (LinearLayout) itemView.findViewById(R.id.relativeRootView);
            radioButton             = (RadioButton) itemView.findViewById(R.id.radioButton);

        }
    }
}
