/*
 * Lists tags from a JSON array and supports case-insensitive search on each tag's "tagName".
 * jsonArrayOriginal always holds the full list and is the only source the filter reads. jsonArray
 * holds the currently shown subset, which getItemCount and onBindViewHolder use. publishResults
 * swaps in each filter result, and tapping a row opens PlayListActivity with that tag's course id,
 * tag id and the activity name given at construction.
 */
package co.lorrefen.study.trend1.fragment;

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

import co.lorrefen.study.trend1.PlayListActivity;
import co.lorrefen.study.trend1.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.ViewHolder> implements Filterable {
    private Context context;
    private JSONArray jsonArray;
    private JSONArray jsonArrayOriginal;
    private String activityName;
    public TagsAdapter(Context context, JSONArray jsonArray, String activityName) {
        this.context = context;
        this.jsonArray = jsonArray;
        // Both fields start as the same array, so the unfiltered view is shown until a filter
        // runs.
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tag_list, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A missing "tagName", "id" or "courseId" stops binding at that point; the exception
            // is only printed.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);
            String name = jsonObject.getString("tagName");
            holder.subjectNameTextView.setText(name);

            final String tagId = jsonObject.getString("id");
            final String courseId = jsonObject.getString("courseId");

            // The ids are captured as finals, so each click uses the values of the row it was
            // bound to.
            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, PlayListActivity.class);
                    i.putExtra("courseId", courseId);
                    i.putExtra("tagId", tagId);
                    i.putExtra("activityName", activityName);
                    context.startActivity(i);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        // A null array shows an empty list.
        return jsonArray != null ? jsonArray.length() : 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = constraint.toString();
                JSONArray resultArray;
                // An empty query restores the original array object itself rather than a copy,
                // undoing any earlier filter.
                if (charString.isEmpty()) {
                    resultArray = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    // Scanning always starts from the original list, so narrowing or widening a
                    // query never compounds earlier results.
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            String name = jsonObject.getString("tagName");
                            // Both sides are lowercased, so a query of "Phy" becomes "phy" and
                            // matches a tag named "Physics" as "physics".
                            if (name.toLowerCase().contains(charString.toLowerCase())) {
                                // The filtered array holds the same JSONObject instances as the
                                // original list.
                                filteredArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            // An element that is not an object or lacks "tagName" is just left out
                            // of the results.
                            e.printStackTrace();
                        }
                    }

                    resultArray = filteredArray;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultArray;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the shown array and notifying redraws the list with the new subset,
                // while jsonArrayOriginal stays untouched for the next query.
                jsonArray = (JSONArray) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectNameTextView;
        public RelativeLayout relativeLayout;
        public ViewHolder(View view) {
            super(view);
            subjectNameTextView = view.findViewById(R.id.subjectNameTextView);
            relativeLayout = view.findViewById(R.id.relativeLayout);
        }
    }
}
