/*
 * Lists recharge SKUs, drawing the row at the selected position with one background and every
 * other row with another. setOnSelect stores the position and redraws all rows, so the highlight
 * moves.
 */
package com.lorriza.coupons.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.ChongZhiEntity;

public class ChongZhiRvAdapter extends BaseQuickAdapter<ChongZhiEntity.DataBean.SkusBean, BaseViewHolder> {
    public ChongZhiRvAdapter() {
        // Starts with no data; items are supplied later through the base adapter.
        super(R.layout.cz_rv_item, null);
    }

    /**
     * The default of 0 starts the first row highlighted. It is compared with getLayoutPosition,
     * which also counts any header rows.
     */
    private int myflag = 0;
    public void setOnSelect(int position){
        myflag = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChongZhiEntity.DataBean.SkusBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.chognzhi_rv_item_tv1,""+item.getProperties());
        helper.setText(R.id.chognzhi_rv_item_tv2,"原价￥"+item.getPriceOrigin());
        RelativeLayout bg = helper.getView(R.id.chognzhi_rv_item_bg);
        ImageView img = helper.getView(R.id.chognzhi_rv_item_tuijian);
        if (myflag == pos){
            bg.setBackgroundResource(R.drawable.yuanjiao4);
        }else {
            bg.setBackgroundResource(R.drawable.yuanjiao3);
        }
    }
}
