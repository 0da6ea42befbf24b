/*
 * Turns a JSON array into a swipeable banner carousel with one page per element. instantiateItem
 * inflates each page, loads its banner image with Picasso, adds it to the container and returns
 * the view itself as the page key. isViewFromObject matches that key, and destroyItem removes it.
 * Tapping a page either opens PlayListActivity for the course or asks the hosting activity to show
 * course info, depending on the element's "isPurchased" value. Page state is never saved or
 * restored.
 */
package co.lorrefen.study.trend1.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.PlayListActivity;
import co.lorrefen.study.trend1.R;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidingViewPageAdapter extends PagerAdapter {
    private Context context;
    private JSONArray jsonArray;
    private LayoutInflater inflater;
    String coursePrice;
    String coursePackageId;

    public SlidingViewPageAdapter(Context context, JSONArray jsonArray) {
        this.context = context;
        this.jsonArray = jsonArray;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array yields zero pages instead of failing.
        return jsonArray != null ? jsonArray.length() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.sliding_image_item, container, false);
        try {
            // Each element must be an object with "bannerPic", "courseId" and "isPurchased". A
            // missing key jumps to the catch below, which only prints the error.
            JSONObject jsonObject = (JSONObject) jsonArray.get(position);
        // The full image URL is a fixed banner base path followed by the element's file name.
        String slidingImage = "https://media-host.example/adminImage/banner/"
                    + jsonObject.getString("bannerPic");
            final String courseId = jsonObject.getString("courseId");
            final String isPurchased=jsonObject.getString("isPurchased");
            ImageView imageView = (ImageView) view.findViewById(R.id.slidingImageView);
        Picasso.get().load(slidingImage).placeholder(R.drawable.ic_list_placeholder).into(imageView);
            container.addView(view, 0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Purchased courses open the playlist directly; others show course info
                    if (isPurchased.equals("1")){
                            // Every banner tap sends the fixed extras tagId "0" and activityName
                            // "allCourse", unlike TagsAdapter, which passes the tapped tag's own
                            // id.
                            Intent i = new Intent(context, PlayListActivity.class);
                i.putExtra("courseId", courseId);
                i.putExtra("tagId", "0");
                i.putExtra("activityName", "allCourse");
                context.startActivity(i);
                    }
                    else {
                        showCourseInfo(courseId);

                    }

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null here, with restoreState left empty, means the pager keeps nothing across
        // state saves.
        return null;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so equality with the view
        // identifies the page.
        return view.equals(object);
    }

    /**
     * The cast requires the adapter's context to be a BasePaymentActivity; any other context
     * throws ClassCastException when a non-purchased banner is tapped.
     */
    private void showCourseInfo(String courseId) {
        ((BasePaymentActivity) context).showCourseInfo(courseId);
    }
}
