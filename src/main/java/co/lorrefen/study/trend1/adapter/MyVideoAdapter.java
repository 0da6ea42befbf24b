/*
 * Lists course videos in a RecyclerView from a JSONArray, showing each title with a thumbnail and
 * starting playback when a row is tapped. As with the PDF list, jsonArrayOriginal stays whole
 * while jsonArray is replaced by the Filter's title matches. activityName decides what a tap does:
 * "myCourse" plays directly, "allCourse" first sends locked, unpurchased videos to the host's
 * course-info screen, and any other value ignores the tap. videoSourceType picks the player. "100"
 * starts ExoPlayerVimeoActivity when online, "200" opens a player-choice dialog, and anything else
 * shows a toast.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.annotation.SuppressLint;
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
import co.lorrefen.study.trend1.ExoPlayerVimeoActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.fragment.VideoFragmentTabView;
import co.lorrefen.study.trend1.util.HashingManager;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.ViewHolder> implements Filterable {
    private Context context;
    private VideoFragmentTabView videoFragmentTabView;
    /**
     * Both start as the same reference, and only jsonArray is replaced by filtering.
     */
    private JSONArray jsonArray, jsonArrayOriginal;
    String coursePrice;
    String coursePackageId;
    private String activityName;
    private String courseId;

    public MyVideoAdapter(Context context, VideoFragmentTabView videoFragmentTabView, JSONArray jsonArray, String activityName, String courseId) {
        this.context = context;
        this.videoFragmentTabView = videoFragmentTabView;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.courseId = courseId;
    }

    @NonNull
    @Override
    public MyVideoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull MyVideoAdapter.ViewHolder holder, int position) {
        try {
            // videoName, videoLink, access, isPurchased and videoSourceType are required. A
            // missing key throws, and the catch only logs, leaving the row without a click
            // listener from this bind.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            String videoName = jsonObject.getString("videoName");
            // Players receive HashingManager's output, not the raw videoLink value.
            String videoLink = HashingManager.getHashed(jsonObject.getString("videoLink"));
            String access = jsonObject.getString("access");
            String isPurchased = jsonObject.getString("isPurchased");
            String videoSourceType = jsonObject.getString("videoSourceType");
            // This stays empty when the key is absent or jsonStringNotNull rejects its value,
            // which selects the grey placeholder branch below.
            String videoImg = "";
            if (jsonObject.has("videoImg")) {
                if (ObjectUtil.jsonStringNotNull(jsonObject.getString("videoImg"))) {
                    videoImg = jsonObject.getString("videoImg");
                }
            }

            holder.videoName.setText(videoName);
            if (ObjectUtil.notNull(videoImg)) {
                // The thumbnail URL is VIDEO_IMAGE_HOST plus the stored name, scaled to 640x360
                // and center-cropped.
                Picasso.get().load(UserFunction.VIDEO_IMAGE_HOST + videoImg)
                        .placeholder(R.drawable.ic_list_placeholder)
                        .resize(640, 360)
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                // Cancelling matters for recycled holders, because a load started for an earlier
                // row could otherwise finish into this row's image view.
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
            }

            // This is an effectively final copy so the anonymous listener can capture it.
            String finalVideoImg = videoImg;
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (ObjectUtil.notNull(activityName) && activityName.equals("myCourse")) {
                        if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("100")) {
                            Intent intent = new Intent(context, ExoPlayerVimeoActivity.class);
                            intent.putExtra("videoId", videoLink);
                            intent.putExtra("videoTitle", videoName);
                            intent.putExtra("videoImg", finalVideoImg);
                            // When offline, the intent is built but never started, and no message
                            // is shown.
                            if (Util.isInternetConnected(context)) {
                                context.startActivity(intent);
                            }
                        } else if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("200")) {
                            Util.showSelectPlayerDialog(context, videoLink, videoName, finalVideoImg);
                        } else {
                            Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT).show();
                        }
                    } else if (ObjectUtil.notNull(activityName) && activityName.equals("allCourse")) {
                        // An item is locked when access is not "0" and isPurchased is not "1".
                        // Locked items call the host's showCourseInfo, which needs context to be a
                        // BasePaymentActivity.
                        if (!access.equals("0") && !isPurchased.equals("1")) {
                            ((BasePaymentActivity) context).showCourseInfo(courseId);
                        } else {
                            if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("100")) {
                                Intent intent = new Intent(context, ExoPlayerVimeoActivity.class);
                                intent.putExtra("videoId", videoLink);
                                intent.putExtra("videoTitle", videoName);
                                intent.putExtra("videoImg", finalVideoImg);
                                if (Util.isInternetConnected(context)) {
                                    context.startActivity(intent);
                                }
                            } else if (ObjectUtil.notNull(videoSourceType) && videoSourceType.equals("200")) {
                                Util.showSelectPlayerDialog(context, videoLink, videoName, finalVideoImg);
                            } else {
                                Toast.makeText(context, "Can't play this video", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list.
        if (jsonArray != null) {
            return jsonArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // This runs on Filter's worker thread. An empty query returns the original
                // reference, and otherwise titles are matched case-insensitively by substring, so
                // "intro" matches "Course Introduction".
                String charString = constraint.toString();
                JSONArray result;
                if (charString.isEmpty()) {

                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredList = new JSONArray();
                    for (int i = 0; jsonArrayOriginal.length() > i; i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            if (jsonObject.getString("videoName").toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.put(jsonObject);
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

            @SuppressLint("NotifyDataSetChanged")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // This runs on the UI thread and rebinds every row, since the filtered set may
                // differ entirely.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * This caches the row's views. Only imageView, videoName and mainLayout are used in binding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView videoName;
        public RelativeLayout videoRelativeLayout, imageRelativeLayout;
        public LinearLayout mainLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            videoName = (TextView) itemView.findViewById(R.id.videoName);
            videoRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.videoRelativeLayout);
            imageRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.imageRelativeLayout);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.mainLayout);
        }
    }
}
