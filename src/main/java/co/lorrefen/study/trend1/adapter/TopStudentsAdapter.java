/*
 * Shows top students as square picture tiles in a RecyclerView built from a JSON array. Each bind
 * loads the student's picture or a placeholder, sizes the tile to half the screen width and gives
 * the last tile a wider right margin. It also wires a tap that opens
 * WebViewTopStudentYtPlayerActivity with the videoLink when a link is set and the device is
 * online, or shows an alert when no link is set. The half width is measured on the first bind and
 * cached in the adapter for later binds.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.WebViewTopStudentYtPlayerActivity;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopStudentsAdapter extends RecyclerView.Adapter<TopStudentsAdapter.ViewHolder> {

    private Context context;
    private JSONArray jsonArray;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public LinearLayout mainLinearLayout;
        /**
         * The right margin from the inflated layout. It is kept so that a holder that was once the
         * last tile gets its normal margin back when bound at another position.
         */
        public int defaultRightMargin;
        public ViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.imageView);
            mainLinearLayout = (LinearLayout) v.findViewById(R.id.mainLinearLayout);
            defaultRightMargin = ((ViewGroup.MarginLayoutParams) mainLinearLayout.getLayoutParams()).rightMargin;
        }
    }

    /**
     * Half the display width in pixels, shared by all tiles; 0 means not yet measured.
     */
    int width = 0;

    /**
     * The array may be null; getItemCount then reports 0 tiles.
     */
    public TopStudentsAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
    }
    // Create new views (invoked by the layout manager)
    @Override
    public TopStudentsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_top_students, parent, false);
        TopStudentsAdapter.ViewHolder vh = new TopStudentsAdapter.ViewHolder(layoutView);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(TopStudentsAdapter.ViewHolder holder, final int position) {
        try {
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);

            // id and studentName aren't kept, but a missing one throws and skips the rest of the
            // bind, including sizing.
            jsonObject.getString("id");
            jsonObject.getString("studentName");
            String studentPic = jsonObject.getString("studentPic");
            final String videoLink = jsonObject.getString("videoLink");

            // Without a usable studentPic the placeholder is set, so a recycled tile doesn't keep
            // another student's picture.
            if (ObjectUtil.jsonStringNotNull(studentPic)) {
                Picasso.get()
                        .load(UserFunction.TOP_STUDENT_IMAGE_HOST + studentPic)
                        .resize(600, 600)
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                holder.imageView.setImageResource(R.drawable.ic_list_placeholder_square);
            }

            holder.mainLinearLayout.setOnClickListener(v -> {
                if (ObjectUtil.jsonStringNotNull(videoLink)) {
                    Intent intent = new Intent(context, WebViewTopStudentYtPlayerActivity.class);
                    intent.putExtra("videoId", videoLink);
                    // The activity starts only when Util.isInternetConnected returns true;
                    // otherwise the tap starts nothing.
                    if (Util.isInternetConnected(context)) {
                        context.startActivity(intent);
                    }
                } else {
                    Util.alertDialog(context, "Opps", "Video link not available");
                }
            });

            // square items, half the screen width
            if (width == 0) {
                // Display.getWidth gives pixels; for example, a width of 1080 becomes 540, which
                // is used for both the tile's width and its height.
                width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
                width = width / 2;
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.mainLinearLayout.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;

            // set right margin
            if (position == getItemCount() - 1) {
                // Only the last position gets a 20 dp right margin, converted to pixels by
                // Util.convertDpToPx. Every other position gets the layout's default.
                layoutParams.rightMargin = (int) (Util.convertDpToPx(context, 20.0F));
            } else {
                layoutParams.rightMargin = holder.defaultRightMargin;
            }
            // Setting the params again makes the view lay itself out with the new size and margin.
            holder.mainLinearLayout.setLayoutParams(layoutParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return (jsonArray != null) ? jsonArray.length() : 0;
    }
}
