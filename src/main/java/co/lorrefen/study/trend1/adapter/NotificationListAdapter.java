/*
 * Binds a list of NotificationDetail objects to rows showing each message and its formatted
 * creation date, and tapping a row opens an alert dialog with that notification's title and
 * message.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.NotificationDetail;
import co.lorrefen.study.trend1.util.DateTimeUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    private Context context;
    private List<NotificationDetail> notificationDetailList;

    public NotificationListAdapter(Context context, List<NotificationDetail> notificationDetailList) {
        this.context = context;
        this.notificationDetailList = notificationDetailList;
    }

    @NonNull
    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(NotificationListAdapter.ViewHolder holder, int position) {
        // The item at position always exists, because getItemCount reports this list's size.
        NotificationDetail notificationDetail = notificationDetailList.get(position);
        // The date line is written only when createdAt is non-null; otherwise the text view is
        // cleared.
        String createdAt = null;
        if (ObjectUtil.notNull(notificationDetail.getCreatedAt())) {
            createdAt = notificationDetail.getCreatedAt();
        }
        if (ObjectUtil.notNull(createdAt)) {
            // The stored createdAt value is converted by DateTimeUtil to the display format and
            // given a "Date : " prefix.
            holder.dateTextView.setText("Date : " + DateTimeUtil.convertDBDateToUIDate(createdAt));
        } else {
            holder.dateTextView.setText("");
        }
        // The message is set on every bind, so recycled holders never keep a previous row's text.
        holder.notificationMessageTextView.setText(notificationDetail.getMessage());
        // The listener captures this row's NotificationDetail, so a tap shows the item bound here
        // even after the holder is reused.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLastOneSignalMessage(notificationDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of throwing.
        if (notificationDetailList != null) {
            return notificationDetailList.size();
        }
        return 0;
    }

    /**
     * This passes the notification's title and message to Util's alert dialog, with null as the
     * last argument.
     */
    private void showLastOneSignalMessage(NotificationDetail notificationDetail) {
        Util.notificationAlertDialog(context, notificationDetail.getTitle(), notificationDetail.getMessage(), null);
    }

    /**
     * This looks up the message, date and clickable row views once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView notificationMessageTextView;
        public TextView dateTextView;
        private RelativeLayout relativeLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            notificationMessageTextView = (TextView) itemView.findViewById(R.id.notificationMessageTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);

        }
    }
}
