/*
 * Lists the categories of a course from a JSON array, each row with a name, a thumbnail and a
 * count of child items. Tapping a row with children drills one level further through
 * CategoryActivity; tapping a leaf opens its content screen, chosen by the activityName given at
 * construction. A case-insensitive name filter narrows the rows, always searching the array given
 * at construction.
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

import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.EbookActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.VideoPdfTabViewActivity;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements Filterable {
    /**
     * Rows currently shown; replaced by the filter.
     */
    private JSONArray jsonArray;
    /**
     * Full array from the constructor; filtering searches this one and an empty query restores it.
     */
    private JSONArray jsonArrayOriginal;
    private Context context;
    /**
     * Caller's screen tag, forwarded in every intent and used to choose the leaf screen.
     */
    private String activityName;
    /**
     * Forwarded only when drilling into a child category.
     */
    private boolean isCoursePurchased;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView subjectNameTextView;
        public TextView noOfItemsTextView;
        public ImageView imageView;
        public RelativeLayout relativeLayout;

        public ViewHolder(View view) {
            super(view);
            subjectNameTextView = view.findViewById(R.id.subjectNameTextView);
            noOfItemsTextView = view.findViewById(R.id.noOfItemsTextView);
            relativeLayout = view.findViewById(R.id.relativeLayout);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    public CategoryAdapter(Context context, JSONArray jsonArray, String activityName, boolean isCoursePurchased) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.jsonArrayOriginal = jsonArray;
        this.activityName = activityName;
        this.isCoursePurchased = isCoursePurchased;
    }

    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag_list, parent, false);
        return new CategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CategoryAdapter.ViewHolder holder, final int position) {
        try {
            // A missing key among the five read here throws JSONException, which the catch below
            // only logs; the binding steps after the failing read are skipped.
            JSONObject object = (JSONObject) this.jsonArray.get(position);
            final String categoryName = object.getString("categoryName");
            holder.subjectNameTextView.setText(categoryName);
            final String categoryId = object.getString("id");
            final String courseId = object.getString("courseId");
            final String categoryImage = object.getString("categoryImage");
            // hasChild arrives as a string and is parsed to an int; it drives both the count label
            // and the click target.
            final int hasChild = Integer.parseInt(object.getString("hasChild"));

            // The image loads only when jsonStringNotNull accepts the name. Otherwise the recycled
            // ImageView is cleared.
            if(ObjectUtil.jsonStringNotNull(categoryImage)) {
                // The thumbnail URL is CATEGORY_IMAGE_HOST plus the image name, scaled to 100 by
                // 100 and center-cropped.
                Picasso.get()
                        .load(UserFunction.CATEGORY_IMAGE_HOST + categoryImage)
                        .resize(100, 100)
                        .centerCrop()
                        .into(holder.imageView);
            } else {
                Picasso.get().cancelRequest(holder.imageView);
                holder.imageView.setImageDrawable(null);
            }

            // Visibility is reset first because a recycled holder may have been hidden by an
            // earlier zero-count row.
            holder.noOfItemsTextView.setVisibility(View.VISIBLE);
            // Label examples: 0 hides it, 1 gives "1 item", 3 gives "3 items".
            switch (hasChild) {
                case 0:
                    holder.noOfItemsTextView.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.noOfItemsTextView.setText(hasChild + " item");
                    break;
                default:
                    holder.noOfItemsTextView.setText(hasChild + " items");
            }

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A zero count marks a leaf: the ebook screen for the myEBook and allEBook
                    // tags, the video and PDF tab screen for any other tag. activityName must be
                    // non-null here, since equals is called on it.
                    if (hasChild==0) {
                        if(activityName.equals("myEBook") || activityName.equals("allEBook")) {
                            Intent intent = new Intent(context, EbookActivity.class);
                            intent.putExtra("activityName", activityName);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("categoryId", categoryId);
                            intent.putExtra("subjectName", categoryName);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, VideoPdfTabViewActivity.class);
                            intent.putExtra("activityName", activityName);
                            intent.putExtra("courseId", courseId);
                            intent.putExtra("categoryId", categoryId);
                            intent.putExtra("subjectName", categoryName);
                            context.startActivity(intent);
                        }
                    } else {
                        // A non-zero count opens another category level under this category and
                        // carries the purchase flag down.
                        Intent intent = new Intent(context, CategoryActivity.class);
                        intent.putExtra("courseId", courseId);
                        intent.putExtra("categoryId", categoryId);
                        intent.putExtra("categoryName", categoryName);
                        intent.putExtra("activityName", activityName);
                        intent.putExtra("isCoursePurchased", isCoursePurchased);
                        context.startActivity(intent);
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        if (this.jsonArray != null) {
            return this.jsonArray.length();
        }

        return 0;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Runs off the main thread and reads only jsonArrayOriginal.
                String charString = charSequence.toString();

                JSONArray result;
                // An empty query gives back the original array without copying.
                if (charString.isEmpty()) {
                    result = jsonArrayOriginal;
                } else {
                    JSONArray filteredArray = new JSONArray();
                    for (int i = 0; i < jsonArrayOriginal.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArrayOriginal.getJSONObject(i);
                            // Case-insensitive substring match on categoryName; e.g. "math" keeps
                            // "Applied Mathematics". Objects lacking categoryName are logged and
                            // skipped.
                            if (jsonObject.getString("categoryName").toLowerCase().contains(charString.toLowerCase())) {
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
                // Runs on the main thread, so the array swap and the full redraw happen there.
                jsonArray = (JSONArray) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
