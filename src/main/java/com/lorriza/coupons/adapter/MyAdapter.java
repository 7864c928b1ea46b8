/*
 * Shows coupon SKUs as cards in a plain RecyclerView adapter, and hands each card view to an
 * AdapterMeasureHelper both when it is created and on every bind. Each card shows properties,
 * price and a struck-through original price. The card at position 0 gets the m_pic26 background
 * and a visible marker image, and every other card gets m_pic25 with the image gone.
 */
package com.lorriza.coupons.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.CouponEntity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.view.rv.AdapterMeasureHelper;

import java.util.List;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

    //卡片适配帮助
    public AdapterMeasureHelper mCardAdapterHelper = new AdapterMeasureHelper();

    /**
     * The caller's list is held by reference, so later changes to it appear only after a notify
     * call on this adapter.
     */
    private List<CouponEntity.DataBean.SkusBean> mList;

    private Context mContext;


    public MyAdapter(Context context, List<CouponEntity.DataBean.SkusBean> list) {
        mList = list;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the item the parent's layout
        // params without adding it to the parent.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_rv_item, parent, false);
        // The helper sees the parent and each new card view once per holder created.
        mCardAdapterHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The helper is called on every bind with the position and total count, because a recycled
        // view can be rebound at a different position.
        mCardAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        holder.coupon_rv_tv1.setText("" + mList.get(position).getProperties());
        // Values are joined unformatted, so a price of 9.9 shows as 9.9元.
        holder.coupon_rv_tv2.setText(mList.get(position).getPrice() + "元");
        holder.coupon_rv_tv3.setText("原价:" + mList.get(position).getPriceOrigin() + "元");
        // Only strike-through and anti-aliasing remain set on this paint after the call.
        holder.coupon_rv_tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Both branches set the image and the background, because a view first bound at position 0
        // would otherwise keep its marker when reused further down.
        if (position == 0) {
            AppUtils.setMyViewIsVisibity(holder.coupon_rv_img);
            holder.coupon_rv_layout.setBackgroundResource(R.drawable.m_pic26);
        } else {
            AppUtils.setMyViewIsGone(holder.coupon_rv_img);
            holder.coupon_rv_layout.setBackgroundResource(R.drawable.m_pic25);
        }


    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor makes this throw NullPointerException.
        return mList.size();
    }


    /**
     * Finds the five child views once per holder, so binding doesn't repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView coupon_rv_tv1, coupon_rv_tv2, coupon_rv_tv3;
        private ImageView coupon_rv_img;
        private LinearLayout coupon_rv_layout;

        public ViewHolder(View itemView) {
            super(itemView);

            coupon_rv_tv1 = itemView.findViewById(R.id.coupon_rv_tv1);
            coupon_rv_tv2 = itemView.findViewById(R.id.coupon_rv_tv2);
            coupon_rv_tv3 = itemView.findViewById(R.id.coupon_rv_tv3);
            coupon_rv_img = itemView.findViewById(R.id.coupon_rv_img);
            coupon_rv_layout = itemView.findViewById(R.id.coupon_rv_layout);
        }
    }

}
