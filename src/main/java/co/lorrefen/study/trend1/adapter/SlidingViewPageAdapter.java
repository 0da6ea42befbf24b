/*
 * Shows banner images from a JSONArray, one object per page, each supplying an image path, course
 * id, purchase flag, redirect type and redirect URL. Binding loads the image with Picasso and
 * attaches a click handler chosen by the redirect type. A course banner opens CategoryActivity
 * when purchased and shows course info otherwise; a URL banner opens its link through an
 * ACTION_VIEW intent. The three-argument constructor can flag offer banners, which are drawn with
 * square corners.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.type.RedirectType;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidingViewPageAdapter extends RecyclerView.Adapter<SlidingViewPageAdapter.ViewHolder> {

    private Context context;
    private JSONArray jsonArray;
    private LayoutInflater inflater;
    /**
     * False unless set by the three-argument constructor. It is read only at bind time, to zero
     * the corner radius.
     */
    private boolean isOfferBanner   = false;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView images;

        public ViewHolder(View itemView) {
            super(itemView);

            images = (RoundedImageView) itemView.findViewById(R.id.slidingImageView);
        }
    }

    public SlidingViewPageAdapter(Context context, JSONArray  jsonArray) {
        this.context    = context;
        this.jsonArray   = jsonArray;
        inflater = LayoutInflater.from(context);
    }

    public SlidingViewPageAdapter(Context context, JSONArray jsonArray, boolean isOfferBanner) {
        this.context    = context;
        this.jsonArray   = jsonArray;
        this.isOfferBanner = isOfferBanner;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SlidingViewPageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contactView = inflater.inflate(R.layout.sliding_image_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SlidingViewPageAdapter.ViewHolder holder, int position) {
        JSONObject slidingObject = null;
        try {
            // getString throws JSONException if any of the five keys is missing. In that case the
            // catch below clears this holder's image and click listener.
            slidingObject = (JSONObject) jsonArray.get(position);
            // The stored picture name is appended to BANNER_IMAGE_HOST to build the full image
            // URL.
            final String imageURL    = UserFunction.BANNER_IMAGE_HOST +slidingObject.getString("bannerPic");
            final String courseId =   slidingObject.getString("courseId");
            final String isPurchased =   slidingObject.getString("isPurchased");
            final String redirectType  =   slidingObject.getString("redirectType");
            final String redirectURL    =   slidingObject.getString("redirectURL");

            if(isOfferBanner){
                holder.images.setCornerRadius(0);
            }

            // The placeholder shows while the image loads, and the image is scaled to a fixed 1066
            // by 600 before display.
            Picasso.get().load(imageURL).placeholder(R.drawable.ic_list_placeholder).resize(1066, 600).into(holder.images);

            holder.images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The redirect type is parsed only after it passes both null checks. A type
                    // that matches neither enum value leaves the tap doing nothing.
                    if(ObjectUtil.notNull(redirectType) && ObjectUtil.jsonStringNotNull(redirectType)){
                        if(Integer.parseInt(redirectType) == RedirectType.REDIRECT_TO_COURSE.getType()){
                            // The purchase flag is compared as a string, so only exactly "1"
                            // counts as purchased.
                            if(isPurchased.equals("1")) {
                                Intent intent = new Intent(context, CategoryActivity.class);
                                intent.putExtra("courseId", courseId);
                                intent.putExtra("activityName", "allCourse");
                                intent.putExtra("isCoursePurchased", true);
                                context.startActivity(intent);
                            }else{
                                showCourseInfo(courseId);
                            }
                        }else if(Integer.parseInt(redirectType) == RedirectType.REDIRECT_TO_URL.getType()){

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(redirectURL));
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // Cancelling first stops a still-pending load from this holder's previous position
            // from landing over the placeholder.
            Picasso.get().cancelRequest(holder.images);
            holder.images.setImageResource(R.drawable.ic_list_placeholder);
            holder.images.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null array gives zero pages.
        if (null != jsonArray) return jsonArray.length();
        else return 0;
    }

    /**
     * Precondition: the adapter's context must be a BasePaymentActivity, or this cast throws
     * ClassCastException when an unpurchased course banner is tapped.
     */
    private void showCourseInfo(String courseId){
        ((BasePaymentActivity)context).showCourseInfo(courseId);
    }
}
