/*
 * Lists support tickets as RecyclerView rows from a JSON array, with a filter on category name and
 * a check that decides whether a new ticket may be opened. onBindViewHolder shows the ticket
 * number, category, status label and an optional creation date. A tap opens TicketViewActivity
 * with the ticket's category, problem, image and solution. Filtering searches jsonArrayOriginal
 * and replaces jsonArray, which getItemCount and canOpenTicket both read, so canOpenTicket answers
 * only for the rows currently shown.
 */
package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.TicketViewActivity;
import co.lorrefen.study.trend1.util.DateTimeUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TicketListAdapter extends RecyclerView.Adapter<TicketListAdapter.ViewHolder> implements Filterable {

    private Context context;
    private JSONArray jsonArray;
    private JSONArray jsonArrayOriginal;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView ticketNumberTextView, ticketCategoryTextView, statusTextView, dateTextView;
        private RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            super(v);
            ticketNumberTextView = (TextView) v.findViewById(R.id.ticketNumberTextView);
            ticketCategoryTextView = (TextView) v.findViewById(R.id.ticketCategoryTextView);
            statusTextView = (TextView) v.findViewById(R.id.statusTextView);
            dateTextView = (TextView) v.findViewById(R.id.dateTextView);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
        }
    }

    /**
     * The array may be null; getItemCount then reports 0 rows.
     */
    public TicketListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TicketListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_ticket_list, parent, false);
        TicketListAdapter.ViewHolder vh = new TicketListAdapter.ViewHolder(layoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TicketListAdapter.ViewHolder holder, final int position) {
        try {
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // Every key read here except createdAt and updatedAt must be present. A missing one
            // sends the bind to the catch, which blanks the row and removes its tap.
            final String ticketNumber = jsonObject.getString("ticketNumber");
            final String categoryName = jsonObject.getString("categoryName");
            final String problem = jsonObject.getString("problem");
            final String ticketImage = jsonObject.getString("ticketImage");
            final String solution = jsonObject.getString("solution");
            final String status = jsonObject.getString("status");
            // createdAt is optional. When it is absent, the date view is cleared.
            String createdAt = null;
            if(jsonObject.has("createdAt")) {
                createdAt = jsonObject.getString("createdAt");
            }
            if(jsonObject.has("updatedAt")) {
                // updatedAt is read when present but is not shown anywhere in the row.
                jsonObject.getString("updatedAt");
            }

            if(ObjectUtil.notNull(createdAt)) {
                // The stored date goes through DateTimeUtil.convertDBDateToUIDate and gets the
                // prefix "Date : ".
                holder.dateTextView.setText("Date : " + DateTimeUtil.convertDBDateToUIDate(createdAt));
            } else {
                holder.dateTextView.setText("");
            }
            // Example: ticketNumber "1042" shows as "Ticket : #1042".
            holder.ticketNumberTextView.setText("Ticket : #"+ticketNumber);
            holder.ticketCategoryTextView.setText(categoryName);
            // Status codes map as 100 to "In Queue", 200 to "Resolving" and 300 to "Closed". Any
            // other code clears the status text.
            if(ObjectUtil.notNull(status)) {
                switch(status) {
                    case "100":
                        holder.statusTextView.setText("In Queue");
                        break;
                    case "200":
                        holder.statusTextView.setText("Resolving");
                        break;
                    case "300":
                        holder.statusTextView.setText("Closed");
                        break;
                    default:
                        holder.statusTextView.setText("");
                        break;
                }
            }

            // The extras carry strings captured from this row. The ticket number and status are
            // not passed to TicketViewActivity.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, TicketViewActivity.class);
                    intent.putExtra("titleName", "View Ticket");
                    intent.putExtra("categoryName", categoryName);
                    intent.putExtra("problem", problem);
                    intent.putExtra("ticketImage", ticketImage);
                    intent.putExtra("solution", solution);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            holder.ticketNumberTextView.setText("");
            holder.ticketCategoryTextView.setText("");
            holder.statusTextView.setText("");
            holder.dateTextView.setText("");
            holder.relativeLayout.setOnClickListener(null);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Guards the null array allowed by the constructor.
        return (jsonArray != null) ? jsonArray.length() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                JSONArray result;
                if (charString.isEmpty()) {
                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject object = jsonArrayOriginal.getJSONObject(i);
                            // Case-insensitive substring match on categoryName; for example, the
                            // query "pay" keeps "Payment Issue". A row without categoryName is
                            // logged and left out.
                            String str = object.getString("categoryName");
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
                // Replaces the shown list, which also changes the rows that canOpenTicket
                // inspects, then redraws every row.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns false as soon as any shown ticket has status "100" or "200", meaning in queue or
     * resolving. "300", any other code and rows whose status can't be read don't block. Example:
     * statuses "300" then "100" give false at the second row, and an empty list gives true.
     */
    public boolean canOpenTicket() {
        for(int i=0; i<getItemCount(); i++) {
            try {
                JSONObject object = (JSONObject) jsonArray.get(i);
                String status = object.getString("status");
                if(ObjectUtil.notNull(status)) {
                    switch(status) {
                        case "100":
                            return false;

                        case "200":
                            return false;

                        case "300":
                            // A closed ticket: break leaves only the switch, and the loop goes on
                            // to the next row.
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return true;
    }
}
