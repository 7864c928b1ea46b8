/*
 * Lists video SKUs as cards showing properties and the after-coupon price. The card whose layout
 * position equals the stored selection gets the yuanjiao4 background, and all others get
 * yuanjiao3. setOnSelect moves the selection and redraws the list.
 */
package com.lorriza.coupons.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.VideoEntity;

public class VedioRvAdapter extends BaseQuickAdapter<VideoEntity.DataBean.SkusBean, BaseViewHolder> {
    /**
     * Compared with layout position; a value that matches no row leaves every card with the
     * unselected background.
     */
    private int myflag = 0;//默认选中第一项

    public VedioRvAdapter() {
        // Null data makes the base adapter start with an empty list.
        super(R.layout.cz_rv_item2, null);
    }

    public void setOnSelect(int flag) {
        myflag = flag;
        // Every row is rebound so the previously selected card loses its background.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoEntity.DataBean.SkusBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.chognzhi_rv_item_tv1, item.getProperties() + "");
        // The price is appended without formatting, so 19.9 shows as 券后价￥19.9.
        helper.setText(R.id.chognzhi_rv_item_tv2, "券后价￥" + item.getPrice());
        RelativeLayout relativeLayout = helper.getView(R.id.chognzhi_rv_item_bg);
        ImageView iamgeview = helper.getView(R.id.chognzhi_rv_item_tuijian);
        // Both branches set the background, because recycled cards would otherwise keep a previous
        // selection.
        if (myflag == pos) {
            relativeLayout.setBackgroundResource(R.drawable.yuanjiao4);
        } else {
            relativeLayout.setBackgroundResource(R.drawable.yuanjiao3);
        }
    }
}
