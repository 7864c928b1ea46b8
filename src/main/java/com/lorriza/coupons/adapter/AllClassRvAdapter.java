/*
 * Shows channel categories as list rows, each with a name, a circular image and an optional tag
 * badge. Load-more support comes from LoadMoreModule.
 */
package com.lorriza.coupons.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.ChannelListEntity;
import com.lorriza.coupons.util.GlideUtils;

public class AllClassRvAdapter extends BaseQuickAdapter<ChannelListEntity.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AllClassRvAdapter() {
        super(R.layout.all_class_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChannelListEntity.DataBean item) {
        helper.setText(R.id.all_class_tv,""+item.getChannelName());
        ImageView img = helper.getView(R.id.all_class_img);
        GlideUtils.loadCircle(getContext(),img,""+item.getImg(),R.mipmap.ser_pic351);
        // The badge is set on both branches because rows are recycled; leaving it unset would
        // carry a previous item's badge onto this row.
        String tag = item.getTag();
        if (!TextUtils.isEmpty(tag)){
            // setGone(false) shows the badge. A missing or empty tag hides it.
            helper.setGone(R.id.square_rv1_item_hot_tv,false);
            helper.setText(R.id.square_rv1_item_hot_tv,""+tag);
        }else {
            helper.setGone(R.id.square_rv1_item_hot_tv,true);
        }
    }
}
