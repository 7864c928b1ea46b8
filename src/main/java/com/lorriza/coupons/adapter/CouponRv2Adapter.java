/*
 * Shows purchase records as an endlessly repeating list. getItemCount reports Integer.MAX_VALUE
 * and getItem wraps the position onto the data, so convert receives the records in a loop. Each
 * row gets a text line of nickname, quantity and properties, plus a circle-cropped avatar.
 */
package com.lorriza.coupons.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.BuyRecorfEntity;
import com.lorriza.coupons.util.GlideUtils;

public class CouponRv2Adapter extends BaseQuickAdapter<BuyRecorfEntity.DataBean, BaseViewHolder> {
    public CouponRv2Adapter() {
        super(R.layout.coupon_rv_item2);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, BuyRecorfEntity.DataBean item) {
        helper.setText(R.id.lunbo_tv,""+item.getNickName()+"刚购买了"+item.getProdNums()+"份"+item.getProperties());
        ImageView img =helper.getView(R.id.lunbo_img);
        GlideUtils.loadCircleCrop(getContext(),img,""+item.getHeadImg());
    }

    /**
     * Example: with 3 records, position 7 returns record 1.
     */
    @Override
    public BuyRecorfEntity.DataBean getItem(int position) {
        // Positions wrap onto the list, so the feed cycles through the records.
        return super.getItem(position % getData().size());
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }
}
