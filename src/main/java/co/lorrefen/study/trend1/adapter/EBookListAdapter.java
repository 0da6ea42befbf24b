/*
 * Lists e-book courses from a JSON array as a searchable RecyclerView, each row showing the name,
 * price, a struck-out price when it is higher, an image and a buy or purchased button. An
 * assignedId whose text is "null" marks the course unpurchased; otherwise the row shows Purchased
 * and, when present, the expiry date in place of the price. Tapping a row opens CategoryActivity,
 * while tapping Buy Now asks the hosting payment activity to show the course details. The filter
 * rebuilds the shown array from the original by course name.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.BasePaymentActivity;
import co.lorrefen.study.trend1.CategoryActivity;
import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.util.DateTimeUtil;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EBookListAdapter extends RecyclerView.Adapter<EBookListAdapter.ViewHolder> implements Filterable {

  private Context context;
  /**
   * The array currently shown; after a non-empty search it is a new filtered array, otherwise it
   * is the original object.
   */
  private JSONArray jsonArray;
  /**
   * The full array every search starts from; it is the array passed in, not a copy.
   */
  private JSONArray jsonArrayOriginal;
  private String activityName;

  public EBookListAdapter(Context context, JSONArray jsonArray, String activityName) {
    this.context = context;
    this.jsonArray = jsonArray;
    this.jsonArrayOriginal = jsonArray;
    this.activityName = activityName;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView courseName, courseAmount, buyButton, strikeoutPriceTextView;
    public LinearLayout mainLinearLayout;

    public ViewHolder(View itemView) {
      super(itemView);

      imageView = itemView.findViewById(R.id.imageView);
      courseName = itemView.findViewById(R.id.courseName);
      strikeoutPriceTextView = itemView.findViewById(R.id.strikeoutPriceTextView);
      courseAmount = itemView.findViewById(R.id.courseAmount);
      buyButton = itemView.findViewById(R.id.buyButton);
      mainLinearLayout = itemView.findViewById(R.id.mainLinearLayout);
    }
  }

  @Override
  public EBookListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ebook_list, parent, false);
    EBookListAdapter.ViewHolder vh = new EBookListAdapter.ViewHolder(v);
    return vh;
  }

  // Replace the contents of a view (invoked by the layout manager)
  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {


    JSONObject object = null;
    try {
      // A required key missing from the object throws JSONException; the catch at the end then
      // skips the remaining steps, leaving those views as they were.
      object = (JSONObject) jsonArray.get(position);

      final String courseId = object.getString("id");
      final String courseName = object.getString("courseName");
      final String strikeoutPrice = object.getString("strikeoutPrice");
      final String coursePrice = object.getString("coursePrice");
      final String expiryDate;
      // The expiry date is optional; null means the purchased row keeps showing the price.
      if (object.has("expiryDate")) {
        expiryDate = object.getString("expiryDate");
      } else {
        expiryDate = null;
      }

      holder.courseName.setText(courseName);
      holder.courseName.setSelected(true);

      if (ObjectUtil.notNull(strikeoutPrice) && ObjectUtil.notNull(coursePrice)) {
        // For example, strikeout "499" and price "299" give 499 > 299, so 499 shows struck
        // through; an equal or lower strikeout price is hidden.
        if (Float.parseFloat(strikeoutPrice) > Float.parseFloat(coursePrice)) {
          holder.strikeoutPriceTextView.setVisibility(View.VISIBLE);
          // The currency string resource goes through Html.fromHtml so any markup in it is
          // rendered before the price is appended.
          holder.strikeoutPriceTextView.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + strikeoutPrice);
          // The strike-through flag is OR'd into the existing paint flags so other flags on the
          // view are kept.
          holder.strikeoutPriceTextView.setPaintFlags(holder.strikeoutPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
          holder.strikeoutPriceTextView.setVisibility(View.GONE);
        }
      } else {
        holder.strikeoutPriceTextView.setVisibility(View.GONE);
      }


      holder.courseAmount.setText(Html.fromHtml(context.getResources().getString(R.string.Rs)) + " " + coursePrice);

      // has() guards getString, which would throw for a missing key; ObjectUtil.jsonStringNotNull
      // then decides whether the value counts as an image path.
      if (object.has("courseImg") && ObjectUtil.jsonStringNotNull(object.getString("courseImg"))) {
        String imageUrl = object.getString("courseImg");
        Picasso.get().
                load(UserFunction.COURSE_IMAGE_HOST + imageUrl).
                placeholder(R.drawable.ic_list_placeholder_potrate).
                into(holder.imageView);
      } else {
        // Cancelling any pending load keeps an image from an earlier bind of this recycled view
        // from arriving after it has been cleared.
        Picasso.get().cancelRequest(holder.imageView);
        holder.imageView.setImageDrawable(null);
        holder.imageView.setBackgroundColor(context.getResources().getColor(R.color.grey));
      }

      final boolean isPurchased;
      // getString turns a JSON null into the text "null", so this comparison is what marks the
      // course as not purchased.
      if (object.getString("assignedId") == null || "null".equals(object.getString("assignedId"))) {
        holder.buyButton.setText("Buy Now");
        holder.buyButton.setBackgroundResource(R.drawable.button_buy_bg);

        isPurchased = false;
      } else if (object.getString("assignedId") != null) {
        // Purchased rows drop the struck-out price and, when an expiry date exists, show it in
        // place of the price.
        holder.strikeoutPriceTextView.setVisibility(View.GONE);
        if(ObjectUtil.notNull(expiryDate)){
          holder.courseAmount.setText("Expiry Date : "+ DateTimeUtil.convertDBDateToUIDate(expiryDate));
        }
        holder.buyButton.setText("Purchased");
        holder.buyButton.setBackgroundResource(R.drawable.button_upgrade_bg);
        isPurchased = true;
      } else {
        isPurchased = false;
      }

      // isPurchased is passed along so the category screen knows whether the course is already
      // owned.
      holder.mainLinearLayout.setOnClickListener((v) -> {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("activityName", activityName);
        intent.putExtra("isCoursePurchased", isPurchased);
        context.startActivity(intent);
      });

      holder.buyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // The button text is the purchase state, so taps on a Purchased button do nothing.
          if (holder.buyButton.getText().toString().equals("Buy Now")) {
            showCourseInfo(courseId);
          }
        }
      });
    } catch (JSONException e1) {
      e1.printStackTrace();
    }
  }

  /**
   * The context must be a BasePaymentActivity; any other context makes this cast throw
   * ClassCastException.
   */
  private void showCourseInfo(String courseId) {
    ((BasePaymentActivity) context).showCourseInfo(courseId, true);
  }

  @Override
  public int getItemCount() {
    return (jsonArray != null ? jsonArray.length() : 0);
  }

  @Override
  public Filter getFilter() {

    return new Filter() {
      @Override
      protected FilterResults performFiltering(CharSequence constraint) {

        String charString = constraint.toString();
        JSONArray result;
        // An empty query returns the original array object itself; otherwise matching is a
        // case-insensitive substring test on courseName, so "bio" matches "Biology Basics".
        if (charString.isEmpty()) {
          result = jsonArrayOriginal;
        } else {
          JSONArray filteredList = new JSONArray();
          for (int i = 0; i < jsonArrayOriginal.length(); i++) {
            try {
              JSONObject object = jsonArrayOriginal.getJSONObject(i);

              if (object.getString("courseName").toLowerCase().contains(charString.toLowerCase())) {
                filteredList.put(object);
              }
            } catch (JSONException e) {
              // An entry without a readable courseName is logged and left out of the results, and
              // filtering goes on with the next one.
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
      protected void publishResults(CharSequence constraint, FilterResults results) {
        // publishResults runs on the UI thread, so the shown array is swapped and the list
        // refreshed there.
        jsonArray = (JSONArray) results.values;
        notifyDataSetChanged();
      }
    };
  }

}
