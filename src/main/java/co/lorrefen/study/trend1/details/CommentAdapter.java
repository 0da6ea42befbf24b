/*
 * Shows live comment strings in a RecyclerView, pairing each message with the profile name from
 * AppManager. The adapter stores the caller's list directly, so addMessage changes that same list.
 * New messages go to the head, so the newest comment is always row 0.
 */
package co.lorrefen.study.trend1.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.util.AppManager;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context context;
    List<String> messages;
    String name;
    public CommentAdapter(Context context, List<String> messages) {
        this.context = context;
        this.messages = messages;
        // The name is read once here, so a later profile change is not shown until a new adapter
        // is built.
        name = new AppManager(context).getProfileName();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_live_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String message = messages.get(position);
        // Every row shows this same single name, whatever the message.
        holder.nameTextView.setText(name);
        holder.messageTextView.setText(message);
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView messageTextView;

        public ViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.nameTextView);
            messageTextView = view.findViewById(R.id.messageTextView);
        }
    }

    /**
     * With a null list the message is silently dropped. Inserting at index 0 shifts every existing
     * position by one, which is why the whole data set is re-notified.
     */
    public void addMessage(String message) {
        if (messages != null) {
            messages.add(0, message);
            notifyDataSetChanged();
        }
    }
}
