/*
 * Shows streams as tappable cards whose background reflects each item's isSelected flag, where "1"
 * means selected. A tap runs the optional callback, clears every flag with resetOld, marks the
 * tapped item and redraws all rows, so after any tap exactly one item is selected.
 * getSelectedStream reads the flags back as a comma-separated string of ids.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.callback.OkCallback;
import co.lorrefen.study.trend1.details.StreamDetail;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.squareup.picasso.Picasso;

import java.util.List;

public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.ViewHolder> {

    private Context context;
    private List<StreamDetail> streamDetailList;
    /**
     * Optional; a null callback is skipped on tap.
     */
    private OkCallback okCallback;

    public StreamAdapter(Context context, List<StreamDetail> streamDetailList, OkCallback okCallback) {
        this.context = context;
        this.streamDetailList = streamDetailList;
        this.okCallback = okCallback;
    }

    @Override
    public StreamAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_stream, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(StreamAdapter.ViewHolder holder, int position) {

        String streamName = streamDetailList.get(position).getStreamName();
        String streamImage = streamDetailList.get(position).getStreamImage();
        String isSelected = streamDetailList.get(position).getIsSelected();

        holder.streamNameTextView.setText(streamName);

        // Without an image, any pending load for this recycled holder is cancelled before the
        // placeholder is set, so an earlier row's image cannot appear here.
        if ( ObjectUtil.notNull(streamImage)) {
            Picasso.get().load(UserFunction.STREAM_IMAGE_HOST +streamImage).placeholder(R.drawable.ic_list_placeholder_potrate).into(holder.streamImage);
        } else {
            Picasso.get().cancelRequest(holder.streamImage);
            holder.streamImage.setImageResource(R.drawable.ic_list_placeholder_potrate);
        }
        // A null flag, or any value other than "1", draws the unselected background.
        if(ObjectUtil.notNull(isSelected) && isSelected.equals("1")) {
            holder.relativeRootView.setBackgroundResource(R.drawable.bg_box_selected);
        }else{
            holder.relativeRootView.setBackgroundResource(R.drawable.stream_rounded_unselected_bg);
        }

        // The callback runs before the flags change, so a call to getSelectedStream from inside it
        // still returns the previous selection. The captured position is refreshed because
        // notifyDataSetChanged rebinds every row.
        holder.relativeRootView.setOnClickListener(view -> {
            if(null != okCallback){
                okCallback.onOk();
            }
            resetOld();
            streamDetailList.get(position).setIsSelected("1");
            notifyDataSetChanged();

        });
    }

    @Override
    public int getItemCount() {
        if(null!= streamDetailList)  return streamDetailList.size();
        return 0;
    }

    /**
     * Joins the ids of all items flagged "1" with commas: items with ids 4 and 9 flagged give
     * "4,9", and no flagged items give "". Assumes a non-null list in which every flag is
     * non-null.
     */
    public String getSelectedStream(){

        String selectedId = "";
        for(StreamDetail streamDetail: streamDetailList){
            if(streamDetail.getIsSelected().equals("1")){
                if(!selectedId.isEmpty()) selectedId+=",";
                selectedId+=streamDetail.getId();
            }
        }
        return selectedId;
    }

    /**
     * Sets every flag to "0". The click handler relies on this to keep the selection to a single
     * item.
     */
    private void resetOld(){
        for(StreamDetail streamDetail: streamDetailList){
            streamDetail.setIsSelected("0");
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView streamNameTextView;
        public ImageView streamImage;
        private RelativeLayout relativeRootView;

        public ViewHolder(View itemView) {
            super(itemView);

            streamNameTextView      = (TextView) itemView.findViewById(R.id.streamNameTextView);
            streamImage             = (ImageView) itemView.findViewById(R.id.streamImage);
            relativeRootView        = (RelativeLayout) itemView.findViewById(R.id.relativeRootView);

        }
    }
}
