/*
 * Lists social links, each with a name, an optional icon loaded through Picasso from
 * SOCIAL_IMAGE_HOST, and a tap that opens the link's URL through an ACTION_VIEW intent. The tap
 * starts an activity only while Util.isInternetConnected reports a connection, and otherwise does
 * nothing.
 */
package co.lorrefen.study.trend1.adapter;

import co.lorrefen.study.trend1.service.UserFunction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.lorrefen.study.trend1.R;
import co.lorrefen.study.trend1.details.SocialLinkDetail;
import co.lorrefen.study.trend1.util.ObjectUtil;
import co.lorrefen.study.trend1.util.Util;

import com.squareup.picasso.Picasso;

import java.util.List;

public class SocialLinkAdapter extends RecyclerView.Adapter<SocialLinkAdapter.ViewHolder> {

    private Context context;
    private List<SocialLinkDetail> socialLinkDetailList;

    public SocialLinkAdapter(Context context, List<SocialLinkDetail>socialLinkDetailList) {
        this.context = context;
        this.socialLinkDetailList = socialLinkDetailList;
    }

    @Override
    public SocialLinkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_social_link, parent, false);
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SocialLinkAdapter.ViewHolder holder, int position) {
        final SocialLinkDetail socialLinkDetail = socialLinkDetailList.get(position);
        holder.socialLinkNameTextView.setText(socialLinkDetail.getName());

        // A recycled holder may still carry a pending load or an image from its previous row. So
        // when there is no image name, the request is cancelled and the square placeholder is set
        // explicitly.
        if (ObjectUtil.notNull(socialLinkDetail.getImage())) {
            Picasso.get().load(UserFunction.SOCIAL_IMAGE_HOST +socialLinkDetail.getImage()).placeholder(R.drawable.ic_list_placeholder_square).into(holder.imageView);
        } else {
            Picasso.get().cancelRequest(holder.imageView);
            holder.imageView.setImageResource(R.drawable.ic_list_placeholder_square);
        }

        // The URL is parsed at tap time from the item captured at bind time. With no connection,
        // the tap is ignored without any message.
        holder.mainLayout.setOnClickListener(view -> {
            Intent intent   = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(socialLinkDetail.getUrl()));
            if(Util.isInternetConnected(context)){
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if(null!= socialLinkDetailList)  return socialLinkDetailList.size();
        return 0;
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter. The
     * three views are looked up once here and reused on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView socialLinkNameTextView;
        LinearLayout mainLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView    = (ImageView) itemView.findViewById(R.id.imageView);
            socialLinkNameTextView   = (TextView) itemView.findViewById(R.id.socialLinkNameTextView);
            mainLayout   = (LinearLayout) itemView.findViewById(R.id.mainLayout);
        }
    }
}
