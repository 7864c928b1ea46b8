/*
 * Fills each hot-product row with a name, three prices and an image, with load-more support; the
 * original price is drawn struck through.
 */
package com.lorriza.coupons.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.MianHotEntity;
import com.lorriza.coupons.util.GlideUtils;

import java.text.NumberFormat;

public class MainHotRvAdapter extends BaseQuickAdapter<MianHotEntity.DataBean, BaseViewHolder> implements LoadMoreModule {

    public MainHotRvAdapter() {
        super(R.layout.main_hot_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MianHotEntity.DataBean item) {
        int pos = helper.getLayoutPosition();
        // The "" prefix turns a null name into the text "null".
        helper.setText(R.id.order_rv_tv2, "" + item.getProdName());

        // getInstance uses the device's default locale, so an English locale shows 1234.5 as
        // 1,234.5; one formatter is made per bind and shared by the three prices below.
        NumberFormat format = NumberFormat.getInstance();
        helper.setText(R.id.order_rv_tv3, "￥" + format.format(item.getPrice()));
        // The VIP price gets no ￥ sign, unlike the other two prices.
        helper.setText(R.id.order_rv_tv4, "" + format.format(item.getPriceVip()));
        // setFlags replaces every paint flag with just strike-through and anti-aliasing; since
        // this view is always struck, recycled rows stay consistent.
        helper.setText(R.id.order_rv_tv33, "￥" + format.format(item.getPriceOrigin()));
        ((TextView) helper.getView(R.id.order_rv_tv33)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


        ImageView img = helper.getView(R.id.order_rv_img);
        // Image goes through GlideUtils.load with 6 and no_banner as its fallback; a null pic
        // becomes the string "null".
        GlideUtils.load(getContext(), img, item.getPic() + "", 6, R.drawable.no_banner);
    }
}
