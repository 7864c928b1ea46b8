/*
 * Feeds a RecyclerView an endless stream of purchase records. It reports a huge item count and
 * wraps each position onto the list, so the records repeat in order. Each row shows a text line of
 * buyer nickname, quantity and item properties, plus a circle-cropped avatar. ViewHolders binds
 * its two views through ButterKnife.
 */
package com.lorriza.coupons.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.BuyRecorfEntity;
import com.lorriza.coupons.util.GlideUtils;

import java.util.List;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolders>{
    private List<BuyRecorfEntity.DataBean> listBeans;
    private Context context;

    /**
     * The raw List is stored unchecked, so its elements must be BuyRecorfEntity.DataBean.
     * Otherwise the get calls during binding throw ClassCastException.
     */
    public AutoPollAdapter(Context context, List listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public ViewHolders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_rv_item2, parent, false);
        return new ViewHolders(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolders holder, int position) {
        // Positions wrap onto the list, so the feed cycles through the records.
        int size = listBeans.size();
        // With an empty list nothing is set, so the row keeps whatever content it already had.
        if (size > 0) {
            // Example: with 5 records, position 12 maps to record 2 and position 5 back to record
            // 0.
            position = position % size;
            holder.tvName.setText(listBeans.get(position).getNickName()+"刚购买了"+listBeans.get(position).getProdNums()+"份"+listBeans.get(position).getProperties());
            GlideUtils.loadCircleCrop(context,holder.Comment,""+listBeans.get(position).getHeadImg());
        }


    }

    @Override
    public int getItemCount() {
        // Reports Integer.MAX_VALUE items so the feed can keep scrolling; onBindViewHolder wraps
        // the positions onto the list.
        return Integer.MAX_VALUE;
    }

    public class ViewHolders extends RecyclerView.ViewHolder{
        @BindView(R.id.lunbo_tv)
        TextView tvName;
        @BindView(R.id.lunbo_img)
        ImageView Comment;
        public ViewHolders(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);


        }
    }
}
