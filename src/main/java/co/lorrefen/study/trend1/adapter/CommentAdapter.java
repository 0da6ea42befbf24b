/*
 * Shows comments as rows of sender name and message, over a list the caller supplies. New messages
 * are inserted at the top, and updateData swaps the whole list; both redraw every row.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.CommentDetail;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, so addMessage inserts into the caller's own list object.
     */
    List<CommentDetail> commentDetailList;

    public static  class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView, messageTextView;

        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.nameTextView);
            messageTextView = view.findViewById(R.id.messageTextView);
        }
    }

    public CommentAdapter(Context context, List<CommentDetail> commentDetailList) {
        this.context = context;
        this.commentDetailList = commentDetailList;
    }

    /**
     * Replaces the list reference; null is accepted and shows no rows.
     */
    public void updateData(List<CommentDetail> comments) {
        this.commentDetailList =comments;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_comment, parent, false);
        return new CommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentAdapter.ViewHolder holder, int position) {
        CommentDetail commentDetail = commentDetailList.get(position);
        holder.nameTextView.setText(commentDetail.getName());
        holder.messageTextView.setText(commentDetail.getMessage());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if(this.commentDetailList!=null) {
            return this.commentDetailList.size();
        }
        return 0;
    }

    public void addMessage(CommentDetail commentDetail) {
        if(this.commentDetailList!=null) {
            // Index 0 puts the newest comment first; when the list is null, the message is dropped
            // because there is nothing to insert into.
            this.commentDetailList.add(0, commentDetail);
            notifyDataSetChanged();
        }
    }
}
