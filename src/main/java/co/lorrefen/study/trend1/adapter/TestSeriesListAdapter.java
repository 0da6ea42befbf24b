/*
 * Lists test series courses as RecyclerView rows from a JSON array, with an image per course and a
 * name filter. onCreateViewHolder picks a fragment or full row layout from isFromFragment.
 * onBindViewHolder fills a row and wires a tap that opens TestDetailListActivity with the course
 * id, name, purchase flag and image URL. jsonArray is the shown list and jsonArrayOriginal the
 * full one: the filter searches the full list and replaces the shown list, clearAll resets both,
 * and addData grows both while keeping a filter in effect.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.TestDetailListActivity;
import co.lorrefen.study.trend1.views.LoadMoreRecyclerView;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestSeriesListAdapter extends RecyclerView.Adapter<TestSeriesListAdapter.ViewHolder> implements Filterable {

    String coursePrice;
    String coursePackageId;

    private Context context;
    private JSONArray jsonArray;
    private JSONArray jsonArrayOriginal;
    private String myTest;
    private boolean isFromFragment;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView courseImageView, arrowImageView;
        public TextView courseNameTextView;
        public RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            super(v);
            courseImageView = (ImageView) v.findViewById(R.id.courseImageView);
            courseNameTextView = (TextView) v.findViewById(R.id.courseNameTextView);
            relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
            arrowImageView = (ImageView) v.findViewById(R.id.arrowImageView);
        }
    }

    public TestSeriesListAdapter(Context context, JSONArray jsonArray, String myTest, boolean isFromFragment) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.myTest = myTest;
        this.isFromFragment = isFromFragment;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public TestSeriesListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // isFromFragment is fixed at construction, so every row uses the same layout and viewType
        // plays no part.
        int resourceId = isFromFragment ? R.layout.item_test_series_fragment_list : R.layout.item_test_series_list;
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(resourceId, parent, false);
        TestSeriesListAdapter.ViewHolder vh = new TestSeriesListAdapter.ViewHolder(layoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TestSeriesListAdapter.ViewHolder holder, final int position) {
        try {
            // A missing key throws JSONException. The catch then clears the row's name and click
            // listener.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            final String courseName = jsonObject.getString("courseName");
            String courseImage = jsonObject.getString("courseImg");
            final String courseId = jsonObject.getString("courseId");
            final String isPurchased = jsonObject.getString("isPurchased");
            // The value is not kept, but a missing access key still throws here and sends the bind
            // to the catch.
            jsonObject.getString("access");

            holder.courseNameTextView.setText(courseName);

            String imageURL = "";
            // The image loads only for a non-empty courseImg. Otherwise the recycled ImageView
            // is cleared, and the URL passed on stays "".
            if (courseImage != null && !"".equals(courseImage)) {
                // The host prefix is joined directly with courseImg; for example, "math.png" is
                // appended to COURSE_IMAGE_HOST as is.
                imageURL = UserFunction.COURSE_IMAGE_HOST + courseImage;
                // The image is resized to 1066 by 600 pixels before it is placed into the row's
                // ImageView.
                Picasso.get().load(imageURL).resize(1066, 600).into(holder.courseImageView);
            } else {
                // Cancelling first stops an earlier load for this recycled view from filling it
                // after the clear.
                Picasso.get().cancelRequest(holder.courseImageView);
                holder.courseImageView.setImageDrawable(null);
            }
            // Copied to a final local so the click listener below can capture it.
            final String finalImageURL = imageURL;

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show course details in TestDetailListActivity
                    Intent intent = new Intent(context, TestDetailListActivity.class);
                    intent.putExtra("courseId", courseId);
                    intent.putExtra("label", courseName);
                    intent.putExtra("isPurchased", isPurchased);
                    intent.putExtra("imageURL", finalImageURL);
                    context.startActivity(intent);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            holder.courseNameTextView.setText("");
            holder.relativeLayout.setOnClickListener(null);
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
                            String str = object.getString("courseName");
                            // Case-insensitive substring match on courseName. A row without
                            // courseName is logged and skipped.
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
                // Replaces the shown list and redraws every row, and leaves the full list
                // untouched for the next query.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both lists share one new empty array, so any filter is dropped. The RecyclerView is not
     * notified.
     */
    public void clearAll() {
        jsonArray = new JSONArray();
        jsonArrayOriginal = jsonArray;
    }

    /**
     * Appends to the full list and to the shown list, which may be filtered.
     */
    public void addData(JSONArray jsonArrayNew) {
        // A filter counts as active only when the shown list is a different object from the full
        // list. An empty query restores the same object, so it counts as unfiltered. When
        // unfiltered, both fields end on one new concatenated array. When filtered, the new rows
        // are appended to the shown list without being tested against the query.
        boolean filtered = jsonArray != jsonArrayOriginal;
        jsonArrayOriginal = LoadMoreRecyclerView.concatArray(jsonArrayOriginal, jsonArrayNew);
        jsonArray = filtered ? LoadMoreRecyclerView.concatArray(jsonArray, jsonArrayNew) : jsonArrayOriginal;
    }
}
