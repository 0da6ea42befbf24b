/*
 * Shows course doubts held as JSON objects in a RecyclerView, one row per object, with a filter on
 * category name and a check of whether any shown doubt is still open. onBindViewHolder reads each
 * object's fields, fills the row, and sets a click that opens TicketViewActivity with the doubt's
 * problem, images and solution. getFilter builds a narrowed JSONArray from jsonArrayOriginal and
 * swaps it into jsonArray. onBindViewHolder, getItemCount and canOpenTicket all read jsonArray, so
 * after filtering they see only the matching entries.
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

public class CourseDoubtListAdapter  extends RecyclerView.Adapter<CourseDoubtListAdapter.ViewHolder> implements Filterable {

    /**
     * jsonArray is the list being shown and may be a filtered subset, while jsonArrayOriginal
     * keeps the full list the filter always starts from. The constructor points both at the same
     * array.
     */
    private JSONArray jsonArray, jsonArrayOriginal;
    private Context context;

    public CourseDoubtListAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        jsonArrayOriginal = jsonArray;
    }

    @Override
    public CourseDoubtListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_doubt_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        String categoryName = null;
        String problem = null;
        String image = null;
        String solutionImage = null;
        String solution = null;
        String status = null;

        // getString throws JSONException for any missing key, so courseDoubtNumber, categoryName,
        // problem, image, solutionImage, solution and status must all be present. If any is
        // missing, the catch below blanks the row instead.
        try {
            JSONObject jsonObject = (JSONObject)jsonArray.get(position);
            String courseDoubtNumber = jsonObject.getString("courseDoubtNumber");
            categoryName = jsonObject.getString("categoryName");
            problem = jsonObject.getString("problem");
            image = jsonObject.getString("image");
            solutionImage = jsonObject.getString("solutionImage");
            solution = jsonObject.getString("solution");
            status = jsonObject.getString("status");

            // createdAt and updatedAt are optional: has() guards them, so leaving them out does
            // not send the row to the catch.
            String createdAt = null;
            if (jsonObject.has("createdAt")) {
                createdAt = jsonObject.getString("createdAt");
            }
            String  updatedAt = null;
            if (jsonObject.has("updatedAt")) {
                updatedAt = jsonObject.getString("updatedAt");
            }

            // The date line is written only when createdAt is present, and the value passes
            // through DateTimeUtil.convertDBDateToUIDate before display.
            if(ObjectUtil.notNull(createdAt)) {
                holder.dateTextView.setText("Date : " + DateTimeUtil.convertDBDateToUIDate(createdAt));
            }
            holder.ticketNumberTextView.setText("Doubts : #"+courseDoubtNumber);
            holder.ticketCategoryTextView.setText(categoryName);
            if(ObjectUtil.notNull(status)) {
                // Status codes map to labels as "100" Pending, "200" Resolving and "300" Solved.
                // Any other code leaves statusTextView as it was.
                switch (status) {
                    case "100":
                        holder.statusTextView.setText("Pending");
                        break;
                    case "200":
                        holder.statusTextView.setText("Resolving");
                        break;
                    case "300":
                        holder.statusTextView.setText("Solved");
                        break;
                }
            }

            // The anonymous click listener can only capture final locals. These copies hold the
            // values read for this position at bind time.
            final String finalCategoryName = categoryName;
            final String finalProblem = problem;
            final String finalImage = image;
            final String finalSolutionImage = solutionImage;
            final String finalSolution = solution;
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, TicketViewActivity.class);
                    intent.putExtra("titleName", "View Doubt");
                    intent.putExtra("categoryName", finalCategoryName);
                    intent.putExtra("problem",  finalProblem);
                    intent.putExtra("ticketImage",  finalImage);
                    intent.putExtra("solutionImage",  finalSolutionImage);
                    intent.putExtra("solution",  finalSolution);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            // A malformed entry gets blank text and no click listener, so a recycled row does not
            // keep showing or opening the previous doubt.
            e.printStackTrace();
            holder.dateTextView.setText("");
            holder.ticketNumberTextView.setText("");
            holder.ticketCategoryTextView.setText("");
            holder.statusTextView.setText("");
            holder.relativeLayout.setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {

        // A null array counts as zero rows.
        int size = 0;
        if (jsonArray != null) {
            size = jsonArray.length();
        }
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout relativeLayout;
        public TextView ticketNumberTextView, ticketCategoryTextView, statusTextView, dateTextView;

        public ViewHolder(View view) {
            super(view);
            ticketNumberTextView = (TextView) view.findViewById(R.id.ticketNumberTextView);
            ticketCategoryTextView = (TextView) view.findViewById(R.id.ticketCategoryTextView);
            statusTextView = (TextView) view.findViewById(R.id.statusTextView);
            dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            relativeLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout);
        }

    }


    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, so jsonArray is only swapped on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                JSONArray resultList;

                // An empty query restores the full list. Otherwise a row matches when categoryName
                // contains the query, ignoring case: "MATH" keeps "Applied Mathematics" but not
                // "Physics". Entries that lack categoryName are skipped.
                if (charString.isEmpty()) {

                    resultList = jsonArrayOriginal;
                } else {

                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            String categoryName = jsonObject.getString("categoryName");
                            if (categoryName.toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    resultList = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list is replaced, and jsonArrayOriginal stays intact so a later
                // query can widen the results again.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Returns false as soon as any shown entry has status "100" or "200", and true otherwise,
     * including for an empty list. It walks jsonArray, so after filtering only matching entries
     * count, and entries that fail to parse are skipped. Example: statuses "300" then "200" give
     * false at the second entry.
     */
    public boolean canOpenTicket() {
        boolean canOpenTicketVar = true;
        String status = null;
        for(int index = 0; index < getItemCount(); index++){
            try {
                status = ((JSONObject) jsonArray.get(index)).getString("status");
                if(ObjectUtil.notNull(status)){
                    if(status.equals("100") || status.equals("200")) {
                        canOpenTicketVar = false;
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return canOpenTicketVar;
    }

}
