/*
 * Binds an array of course JSON objects to cards showing name, prices, image and action buttons,
 * with labels and targets chosen by whether the course is purchased. The join-group configuration
 * flag, read once at construction, decides whether purchased courses show a group button. Rows
 * open CategoryActivity or CourseDetailActivity, or ask the hosting payment activity to show
 * course info. A name filter swaps the displayed array for a filtered one built from the array
 * given at construction. The latestCourse flag switches to another card layout whose width is set
 * from the screen width.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.CourseDetailActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.ConfigurationDetail;
import co.lorrefen.study.trend1.util.AppManager;
import co.lorrefen.study.trend1.util.DateTimeUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllCoursesAdapter extends RecyclerView.Adapter<AllCoursesAdapter.ViewHolder> implements Filterable {
    /**
     * Array the rows are drawn from; the filter replaces it with a filtered array or restores
     * jsonArrayOriginal.
     */
    private JSONArray jsonArray;
    /**
     * Array given at construction; every filter query searches this one, so both narrowing and
     * widening a query work from the full list.
     */
    private JSONArray jsonArrayOriginal;
    private Context context;
    /**
     * Set from app configuration in the constructors and not read again, so a configuration change
     * shows only in adapters built afterwards.
     */
    private boolean JOIN_GROUP = false, BUY_OR_UPGRADE = false;
    String coursePrice;
    String coursePackageId;
    private String activityName;
    /**
     * When true, rows use the latest-course layout and each card's width is set from the screen
     * width in onBindViewHolder.
     */
    private boolean latestCourse = false;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView courseName;
        public TextView strikeoutPriceTextView;
        public TextView courseAmount;
        public Button buyButton;
        public Button playListButton;
        public Button groupButton;
        public LinearLayout mainLinearLayout;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            courseName = view.findViewById(R.id.courseName);
            strikeoutPriceTextView = view.findViewById(R.id.strikeoutPriceTextView);
            courseAmount = view.findViewById(R.id.courseAmount);
            buyButton = view.findViewById(R.id.buyButton);
            playListButton = view.findViewById(R.id.playListButton);
            groupButton = view.findViewById(R.id.groupButton);
            mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
        }
    }

    public AllCoursesAdapter(Context context, JSONArray jsonArray, String activityName) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.latestCourse = false;

        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("join_group_enabled"))) {
            JOIN_GROUP = true;
        }

        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("buy_or_upgrade_enabled"))) {
            BUY_OR_UPGRADE = true;
        }
    }

    /**
     * Same as the other constructor, but lets the caller choose the latest-course layout.
     */
    public AllCoursesAdapter(Context context, JSONArray jsonArray, String activityName, boolean latestCourse) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.latestCourse = latestCourse;

        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("join_group_enabled"))) {
            JOIN_GROUP = true;
        }

        if (ConfigurationDetail.isEnabled(AppManager.getInstance(context).getConfiguration("buy_or_upgrade_enabled"))) {
            BUY_OR_UPGRADE = true;
        }
    }

    @Override
    public AllCoursesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The layout is chosen per adapter, not per row, so viewType is not consulted.
        if (latestCourse) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses_new_latest_course, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_courses, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            // A missing required key (id, courseName, strikeoutPrice, coursePrice,
            // whatsappGroupJoin, assignedId) throws JSONException. It is caught at the end of the
            // method, which clears the row's text and click listeners.
            JSONObject object = (JSONObject) this.jsonArray.get(position);
            final String id = object.getString("id");
            String courseName = object.getString("courseName");
            String strikeoutPrice = object.getString("strikeoutPrice");
            String coursePrice = object.getString("coursePrice");
            final String whatsappGroupJoin = object.getString("whatsappGroupJoin");
            // Unlike the keys read above, expiryDate is optional; when it is null, a purchased
            // course keeps its price text.
            String expiryDate = object.has("expiryDate")?object.getString("expiryDate"):null;

            holder.courseName.setText(courseName);
            // The crossed-out original price shows only when both prices pass ObjectUtil.notNull
            // and the original is higher; e.g. strikeoutPrice "999" with coursePrice "499" shows
            // it, while "499" with "499" hides it.
            if (ObjectUtil.notNull(strikeoutPrice) && ObjectUtil.notNull(coursePrice)) {
                if (Float.parseFloat(strikeoutPrice) > Float.parseFloat(coursePrice)) {
                    holder.strikeoutPriceTextView.setVisibility(View.VISIBLE);
                    holder.strikeoutPriceTextView.setText(Html.fromHtml(this.context.getResources().getString(R.string.Rs)) + " " + strikeoutPrice);
                    // The strike-through flag is OR-ed into the current paint flags so the view's
                    // other flags are kept.
                    holder.strikeoutPriceTextView.setPaintFlags(holder.strikeoutPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    holder.strikeoutPriceTextView.setVisibility(View.GONE);
                }
            } else {
                holder.strikeoutPriceTextView.setVisibility(View.GONE);
            }
            holder.courseAmount.setText(Html.fromHtml(this.context.getResources().getString(R.string.Rs)) + " " + coursePrice);

            // The image URL is COURSE_IMAGE_HOST followed by courseImg, resized to 1066 by 600 and
            // center-cropped; with no image, any pending Picasso request is cancelled first so a
            // late load meant for an earlier row cannot land in this recycled view.
            if (object.has("courseImg") && ObjectUtil.jsonStringNotNull(object.getString("courseImg"))) {
                Picasso.get().load(UserFunction.COURSE_IMAGE_HOST + object.getString("courseImg")).placeholder(R.drawable.ic_list_placeholder).resize(1066, 600).centerCrop().into(holder.imageView);
            } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
                holder.imageView.setBackgroundColor(this.context.getResources().getColor(R.color.grey));
            }

            holder.groupButton.setVisibility(View.GONE);
            boolean isCoursePurchased = false;
            // The course counts as not purchased when assignedId is the literal text "null", which
            // is what getString returns for a JSON null; any other value marks it purchased.
            if (object.getString("assignedId") != null && "null".equals(object.getString("assignedId"))) {
                holder.buyButton.setText("Buy Now");
                holder.buyButton.setBackgroundResource(R.drawable.button_whatsapp_bg);
                holder.playListButton.setBackgroundResource(R.drawable.button_buy_bg);
                // Buy Now hands the course id to the host activity, which must be a
                // BasePaymentActivity.
                holder.buyButton.setOnClickListener(v -> {
                    showCourseInfo(
                            id
                    );
                });
            } else {
                // Purchased rows repurpose the price area: the crossed-out price text is cleared
                // and, when an expiry date exists, the amount line shows it instead.
                isCoursePurchased = true;
                holder.strikeoutPriceTextView.setText("");
                if(ObjectUtil.notNull(expiryDate)) {
                    holder.courseAmount.setText("Expiry Date : " + DateTimeUtil.convertDBDateToUIDate(expiryDate));
                }
                holder.buyButton.setText("Content");
                holder.buyButton.setBackgroundResource(R.drawable.button_upgrade_bg);
                holder.playListButton.setBackgroundResource(R.drawable.button_purchased_bg);
                // The group button was hidden above for every row, so it reappears only for
                // purchased courses with joining enabled.
                if (JOIN_GROUP) {
                    holder.groupButton.setVisibility(View.VISIBLE);
                    holder.groupButton.setVisibility(View.VISIBLE);
                }

                // Content opens the course's category list, marked as purchased.
                holder.buyButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, CategoryActivity.class);
                    intent.putExtra("courseId", id);
                    intent.putExtra("activityName", activityName);
                    intent.putExtra("isCoursePurchased", true);
                    context.startActivity(intent);
                });
            }


            // Effectively final copy so the lambda below can capture the purchase state.
            final boolean finalIsCoursePurchased = isCoursePurchased;
            holder.playListButton.setOnClickListener(v -> {
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("courseId", id);
                intent.putExtra("activityName", activityName);
                intent.putExtra("isCoursePurchased", finalIsCoursePurchased);
                context.startActivity(intent);
            });

            holder.groupButton.setOnClickListener(v -> {
                // Both a null value and the text "null" mean there is no group link; a real link
                // is opened with an ACTION_VIEW intent only when Util.isInternetConnected reports
                // a connection, otherwise the tap does nothing.
                if (ObjectUtil.notNull(whatsappGroupJoin)) {
                    if ("null".equals(whatsappGroupJoin)) {
                        Util.alertDialog(context, "Opps", "The group is not yet created or added properly.");
                    } else {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(whatsappGroupJoin));
                        if (Util.isInternetConnected(context)) {
                            context.startActivity(browserIntent);
                        }
                    }
                } else {
                    Util.alertDialog(context, "Opps", "The group is not yet created or added properly.");
                }
            });


            if (latestCourse) {
                WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                // Screen width in pixels of the default display.
                int width = wm.getDefaultDisplay().getWidth();

                // A reported width of 0 is passed on unchanged; otherwise e.g. 1080 becomes 864.
                if (width != 0) {
                    // 80% of the screen width is used for the item card, the rest shows the neighbouring items
                    width = (int) (width * .8);
                }
                ViewGroup.LayoutParams params = holder.mainLinearLayout.getLayoutParams();
                params.width = width;
                holder.mainLinearLayout.setLayoutParams(params);
            }

        } catch (JSONException e) {
            // Without this reset, a recycled row would keep the earlier course's labels and
            // buttons, and their taps would open that other course.
            holder.courseName.setText("");
            holder.courseAmount.setText("");
            holder.buyButton.setOnClickListener(null);
            holder.playListButton.setOnClickListener(null);
            holder.groupButton.setOnClickListener(null);
            holder.groupButton.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * Precondition: context must be a BasePaymentActivity, or the cast throws ClassCastException
     * when Buy Now is tapped.
     */
    private void showCourseInfo(final String id) {
        ((BasePaymentActivity) context).showCourseInfo(id);
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty.
        if (this.jsonArray != null) {
            return this.jsonArray.length();
        }

        return 0;
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and publishResults on the main thread, so only
        // publishResults changes adapter state.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                JSONArray result;

                // An empty query gives back the original array object itself, not a copy.
                if (charString.isEmpty()) {
                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            // Case-insensitive substring match on courseName; e.g. the query "bio"
                            // keeps "Biology Basics". Objects without courseName are logged and
                            // left out.
                            if (jsonObject.getString("courseName").toLowerCase().contains(charString.toLowerCase())) {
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
                // Swapping the array and calling notifyDataSetChanged redraws every row, as no
                // per-item change events are worked out.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
