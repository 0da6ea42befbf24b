package co.lorrefen.study.trend1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.databinding.ItemTopTeachersBinding;
import co.lorrefen.study.trend1.service.UserFunction;
import co.lorrefen.study.trend1.util.ObjectUtil;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Teacher cards from the "teachers" reply: each item's "teacherPic" (a file on the top-teacher
 * host) with "teacherName" and "subject" as its description. On the dashboard the cards sit in a
 * horizontal row at 80 % of the screen width, like their shimmer placeholders; elsewhere they
 * fill their grid cell.
 */
public class TopTeachersAdapter extends RecyclerView.Adapter<TopTeachersAdapter.ViewHolder> {

    private Context context;
    private JSONArray jsonArray;
    private boolean isFromDashboard;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemTopTeachersBinding binding;

        public ViewHolder(ItemTopTeachersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public TopTeachersAdapter(Context context, JSONArray jsonArray, boolean isFromDashboard) {
        this.context = context;
        this.jsonArray = jsonArray;
        this.isFromDashboard = isFromDashboard;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemTopTeachersBinding binding = ItemTopTeachersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewGroup.LayoutParams params = binding.mainLinearLayout.getLayoutParams();
        if (isFromDashboard) {
            int screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
            params.width = (int) (screenWidth * 0.8F);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        binding.mainLinearLayout.setLayoutParams(params);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            JSONObject jsonObject = jsonArray.getJSONObject(position);
            String teacherName = jsonObject.getString("teacherName");
            String subject = jsonObject.getString("subject");
            String teacherPic = jsonObject.getString("teacherPic");

            holder.binding.imageView.setContentDescription(teacherName + ", " + subject);
            // Without a picture the placeholder is set explicitly, so a recycled card does not keep
            // another teacher's photo.
            if (ObjectUtil.jsonStringNotNull(teacherPic)) {
                Picasso.get()
                        .load(UserFunction.TOP_TEACHER_IMAGE_HOST + teacherPic)
                        .placeholder(R.drawable.ic_list_placeholder_potrate)
                        .into(holder.binding.imageView);
            } else {
                Picasso.get().cancelRequest(holder.binding.imageView);
                holder.binding.imageView.setImageResource(R.drawable.ic_list_placeholder_potrate);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return (jsonArray != null) ? jsonArray.length() : 0;
    }
}
