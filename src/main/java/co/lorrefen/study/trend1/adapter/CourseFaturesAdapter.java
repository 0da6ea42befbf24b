/*
 * Shows a row of feature icons in a RecyclerView, one per string code in the given list, with
 * onBindViewHolder turning each code into a drawable.
 */
package co.lorrefen.study.trend1.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;

import java.util.List;

public class CourseFaturesAdapter extends RecyclerView.Adapter<CourseFaturesAdapter.ViewHolder> {

    /**
     * The list is held by reference, so later changes to it appear once the adapter is notified.
     */
    private List<String> courseFeatureList;

    public CourseFaturesAdapter(List<String> courseFeatureList) {
        this.courseFeatureList = courseFeatureList;
    }

    @Override
    public CourseFaturesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_course_features, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Codes "100" through "600" each select their own drawable. Any other code sets nothing,
        // so a recycled holder keeps the image it last showed.
        String img = courseFeatureList.get(position);
		switch (img) {
            case "100":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_100);
                break;
            case "200":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_200);
                break;
            case "300":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_300);
                break;
            case "400":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_400);
                break;
            case "500":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_500);
                break;
            case "600":
                holder.imageView.setImageResource(R.drawable.ic_course_feature_600);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero items.
        int size = 0;
        if (courseFeatureList != null) {
            size = courseFeatureList.size();
        }
        return size;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

    }
}
