/*
 * Lists live-class events from a JSON array in a RecyclerView, searchable by event name, and
 * decides on each tap whether to play the event or show course information. onBindViewHolder reads
 * seven required fields per object, loads the optional event image with Picasso, and builds a
 * listener from access, isPurchased and videoSourceType. The Filter searches jsonArrayOriginal,
 * the full list, and publishes a subset into jsonArray, which getItemCount and binding read.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.PlayEventVideoActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveClassAdapter extends RecyclerView.Adapter<LiveClassAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The array shown; publishResults replaces it with each filter result.
     */
    private JSONArray jsonArray;
    /**
     * The full list; every filter pass searches it, and an empty query restores this reference.
     */
    private JSONArray jsonArrayOriginal;
    String coursePackageId, coursePrice;

    public LiveClassAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView eventName;
        public RelativeLayout videoRelativeLayout, imageRelativeLayout;
        public LinearLayout mainLayout;
        /**
         * Extra space that is shown only under the final row.
         */
        public View bottomPadding;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            eventName = view.findViewById(R.id.eventName);
            videoRelativeLayout = view.findViewById(R.id.videoRelativeLayout);
            imageRelativeLayout = view.findViewById(R.id.imageRelativeLayout);
            mainLayout = view.findViewById(R.id.mainLayout);
            bottomPadding = view.findViewById(R.id.bottomPadding);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_class, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {

            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // All seven keys are required; a missing one throws JSONException, and the catch only
            // logs it, so the rest of this row's bind is skipped.
            String eventId = jsonObject.getString("id"); // eventId
            String eventName = jsonObject.getString("eventName"); // eventName
            String courseId = jsonObject.getString("courseId");
            String videoLink = jsonObject.getString("videoLink");
            String access = jsonObject.getString("access");
            String videoSourceType = jsonObject.getString("videoSourceType");
            String isPurchased = jsonObject.getString("isPurchased");

            holder.eventName.setText(eventName);

            // Visibility is set on every bind so a recycled holder doesn't keep the padding, and
            // the rebind after filtering moves it to the new last row.
            if (position == getItemCount() - 1) {
                holder.bottomPadding.setVisibility(View.VISIBLE);
            } else {
                holder.bottomPadding.setVisibility(View.GONE);
            }

            // The image URL is EVENT_IMAGE_HOST followed by eventImg; when the key is absent or
            // jsonStringNotNull rejects it, the row gets a grey background instead.
            if (jsonObject.has("eventImg") && ObjectUtil.jsonStringNotNull(jsonObject.getString("eventImg"))) {
                Picasso.get()
                        .load(UserFunction.EVENT_IMAGE_HOST + jsonObject.getString("eventImg"))
                        .placeholder(R.drawable.ic_list_placeholder)
                        .resize(640, 360)
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                // Cancelling first stops a load still pending from the holder's previous item from
                // replacing this row's cleared image.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
            }

            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row is playable when access is "0" or isPurchased is "1"; for example,
                    // access "1" with isPurchased "0" goes to the course-info branch.
                    if (access.equals("0") || isPurchased.equals("1")) {
                        // Type "100" opens PlayEventVideoActivity with the link only while
                        // connected, "200" passes link, name and event id to the live player
                        // dialog, and any other value shows a toast.
                        if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("100")) {
                            Intent intent = new Intent(context, PlayEventVideoActivity.class);
                            intent.putExtra("videoLink", videoLink);
                            if (Util.isInternetConnected(context)) context.startActivity(intent);
                        } else if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("200")) {
                            Util.showSelectLivePlayerDialog(context, videoLink, eventName, eventId);
                        } else{
                            Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The context must be a BasePaymentActivity; any other context throws
                        // ClassCastException when the row is tapped, not when it is bound.
                        BasePaymentActivity activity = (BasePaymentActivity) context;
                        activity.showCourseInfo(courseId);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (jsonArray != null) {
            return jsonArray.length();
        }
        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread and builds a new array from
                // jsonArrayOriginal without touching jsonArray.
                String charString = charSequence.toString();
                JSONArray result;

                if (charString.isEmpty()) {
                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            String packageName = jsonObject.getString("eventName");
                            // Matches eventName case-insensitively as a substring: the query
                            // "math" keeps "Weekly Maths Live".
                            if (packageName.toLowerCase().contains(charString.toLowerCase())) {
                                filteredArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    result = filteredArray;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then calling notifyDataSetChanged rebinds all rows,
                // which also recomputes the bottom padding.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
