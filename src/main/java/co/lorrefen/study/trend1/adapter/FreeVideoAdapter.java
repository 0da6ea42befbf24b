/*
 * Lists free videos from a JSON array as thumbnail cards in a RecyclerView, searchable by video
 * name. onBindViewHolder reads each object's name, link, source type and optional image, loads the
 * thumbnail with Picasso, and sets a click listener that picks a player by source type.
 * jsonArrayOriginal keeps the full list for the Filter. jsonArray is the shown subset; a published
 * filter result replaces it, and then all rows are rebound.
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

import co.lorrefen.study.trend1.ExoPlayerVimeoActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeVideoAdapter extends RecyclerView.Adapter<FreeVideoAdapter.ViewHolder> implements Filterable {
    private Context context;

    /**
     * The array shown; publishResults replaces it with each filter result.
     */
    private JSONArray jsonArray;
    /**
     * The full list that every filter pass searches; an empty query restores this reference.
     */
    private JSONArray jsonArrayOriginal;

    public FreeVideoAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView videoName;
        public RelativeLayout videoRelativeLayout, imageRelativeLayout;
        public LinearLayout mainLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            videoName = view.findViewById(R.id.videoName);
            videoRelativeLayout = view.findViewById(R.id.videoRelativeLayout);
            imageRelativeLayout = view.findViewById(R.id.imageRelativeLayout);
            mainLayout = view.findViewById(R.id.mainLayout);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_video, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // getString throws JSONException for a missing key, which ends binding for this row;
            // videoImg is the only optional field.
            String videoName = jsonObject.getString("videoName");
            // The link is passed through HashingManager.getHashed at bind time, and both player
            // routes receive that result, not the raw value.
            String videoLink = HashingManager.getHashed(jsonObject.getString("videoLink"));
            String videoSourceType = jsonObject.getString("videoSourceType");
            String videoImg = "";

            // videoImg stays "" unless the key exists and ObjectUtil.jsonStringNotNull accepts its
            // value.
            if (jsonObject.has("videoImg") && ObjectUtil.jsonStringNotNull(jsonObject.getString("videoImg")))
                videoImg = jsonObject.getString("videoImg");

            holder.videoName.setText(videoName);

            if (ObjectUtil.notNull(videoImg)) {
                // Picasso needs resize before centerCrop: the image is scaled to cover 640x360 and
                // the overflow is cut off, and the list placeholder shows while it loads.
                Picasso.get()
                        .load(UserFunction.VIDEO_IMAGE_HOST + videoImg)
                        .placeholder(R.drawable.ic_list_placeholder)
                        .resize(640, 360)
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                // Cancelling first stops a load still pending from the holder's previous item from
                // landing on this row after it is cleared to grey.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
            }

            // The copy is needed because videoImg is reassigned above, and the anonymous listener
            // can only capture effectively final locals.
            String finalVideoImg = videoImg;
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Source type "100" opens ExoPlayerVimeoActivity, "200" hands the link to
                    // Util.showSelectPlayerDialog, and any other value, including null, shows a
                    // toast.
                    if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("100")) {
                        Intent intent = new Intent(context, ExoPlayerVimeoActivity.class);
                        intent.putExtra("videoId", videoLink);
                        intent.putExtra("videoTitle", videoName);
                        intent.putExtra("videoImg", finalVideoImg);
                        // With no connection the tap starts nothing and shows no message here.
                        if (Util.isInternetConnected(context)) {
                            context.startActivity(intent);
                        }
                    } else if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("200")) {
                        Util.showSelectPlayerDialog(context, videoLink, videoName, finalVideoImg);
                    } else {
                        Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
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
                // performFiltering runs on a worker thread; it reads only jsonArrayOriginal and
                // returns a new array for publishResults to install on the main thread.
                String charString = charSequence.toString();
                JSONArray resultArray;

                if (charString.isEmpty()) {
                    resultArray = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            String packageName = jsonObject.getString("videoName");
                            // Matches videoName case-insensitively, so the queries "intro" and
                            // "INTRO" both keep "Intro to Physics".
                            if (packageName.toLowerCase().contains(charString.toLowerCase())) {
                                filteredArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replacing the reference and then calling notifyDataSetChanged rebinds every
                // visible row against the filtered list.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
