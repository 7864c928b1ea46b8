/*
 * Shows channel entries as rows with a name, a circle-cropped icon and a corner badge that is
 * visible only when the entry has a non-empty tag.
 */
package com.lorriza.coupons.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.ChannelListEntity;
import com.lorriza.coupons.util.GlideUtils;

public class SRv1Adapter extends BaseQuickAdapter<ChannelListEntity.DataBean, BaseViewHolder> {

    public SRv1Adapter() {
        super(R.layout.s_rv_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChannelListEntity.DataBean item) {
        int pos = helper.getLayoutPosition();

        // A null channel name shows as "null".
        helper.setText(R.id.square_rv1_item_tv, "" + item.getChannelName());//标题
        ImageView imageView = helper.getView(R.id.square_rv1_item_img);//图标
        String tag = item.getTag();//标签
        // TextUtils.isEmpty treats null and "" alike, so both hide the badge; both branches set
        // its visibility because rows are recycled.
        if (!TextUtils.isEmpty(tag)) {
            // setGone(id, false) makes the badge visible before its text is set.
            helper.setGone(R.id.square_rv1_item_hot_tv, false);//角标
            helper.setText(R.id.square_rv1_item_hot_tv, "" + tag);
        } else {
            helper.setGone(R.id.square_rv1_item_hot_tv, true);//角标
        }
        // A null img becomes the string "null"; ser_pic351 is passed as the fallback image.
        GlideUtils.loadCircleCrop(getContext(), imageView, item.getImg() + "", R.mipmap.ser_pic351);

    }
}
