/*
 * Binds banner entries to a quick adapter with load-more support, showing each entry as a single
 * image loaded through GlideUtils.
 */
package com.lorriza.coupons.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.MainBannerEntity;
import com.lorriza.coupons.util.GlideUtils;

public class GlideImgRvAdapter extends BaseQuickAdapter<MainBannerEntity.DataBean, BaseViewHolder> implements LoadMoreModule {

    public GlideImgRvAdapter() {
        // Passing null as the data makes the base adapter start with an empty list, so rows appear
        // only once data is set on it.
        super(R.layout.glide_img_layout, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MainBannerEntity.DataBean item) {
        ImageView page1Img = holder.getView(R.id.dy_rv_one_item1_pic_img1);
        // Appending "" turns a null image value into the text "null" rather than passing null; 4
        // and the no_banner drawable go straight to GlideUtils.loadRadiusImg.
        GlideUtils.loadRadiusImg(getContext(), page1Img, item.getImg() + "", 4, R.drawable.no_banner);
    }
}
