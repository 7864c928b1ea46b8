/*
 * Lists coupon SKUs as cards, each a third of the screen wide. Each card shows properties, price
 * and a struck-through original price. A marker image shows only on the row whose position equals
 * flag.
 */
package com.lorriza.coupons.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.CouponEntity;

public class CouponRvAdapter extends BaseQuickAdapter<CouponEntity.DataBean.SkusBean, BaseViewHolder> {
    public CouponRvAdapter() {
        super(R.layout.coupon_rv_item);
    }
    /**
     * The default of 0 means the first row shows the marker.
     */
    private int flag = 0;

    private void setSel(int sel){
        flag = sel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so layout params are set by hand below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.coupon_rv_item, null);
        // The 500 width is replaced on the next lines; the height stays at 300 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(500,300);
        int wdith = getContext().getResources().getDisplayMetrics().widthPixels;
        // Example: on a 1080-pixel-wide screen each card is 360 pixels wide; integer division
        // drops any remainder.
        layoutParams.width = wdith/3;
        view.setLayoutParams(layoutParams);
        return createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CouponEntity.DataBean.SkusBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.coupon_rv_tv1, ""+item.getProperties());
        helper.setText(R.id.coupon_rv_tv2, item.getPrice()+"元");
        helper.setText(R.id.coupon_rv_tv3,"原价:"+item.getPriceOrigin()+"元");
        TextView tv3 = helper.getView(R.id.coupon_rv_tv3);
        // setFlags replaces the paint's flags, so anti-aliasing is kept along with the
        // strike-through.
        tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        if (flag == pos){
            helper.setGone(R.id.coupon_rv_img,false);
        }else {
            helper.setGone(R.id.coupon_rv_img,true);
        }
    }
}
