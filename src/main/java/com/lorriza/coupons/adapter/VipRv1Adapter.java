/*
 * Fills each VIP gift row with the product name, gift price, a struck-through original price and
 * an image, with load-more support.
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
import com.lorriza.coupons.entity.UserVirtualGiftEntity;
import com.lorriza.coupons.util.GlideUtils;

import java.text.NumberFormat;

public class VipRv1Adapter extends BaseQuickAdapter<UserVirtualGiftEntity.DataBean, BaseViewHolder> implements LoadMoreModule {

    public VipRv1Adapter() {
        super(R.layout.vip_rv_item1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserVirtualGiftEntity.DataBean item) {
        int pos = helper.getLayoutPosition();

        helper.setText(R.id.vip_rv_item1_tv1, item.getProdName() + "");
        // The gift price is shown as raw text, with no ￥ sign and no NumberFormat.
        helper.setText(R.id.vip_rv_item1_tv2, item.getGiftPrice() + "");
        // The default-locale formatter groups digits, so 1299 shows as ￥1,299 under an English
        // locale.
        NumberFormat format = NumberFormat.getInstance();
        // The strike-through paint flags are set right after on this same view.
        helper.setText(R.id.vip_rv_item1_tv3, "￥" + format.format(item.getPriceOrigin()));
        ((TextView) helper.getView(R.id.vip_rv_item1_tv3)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView imageView = helper.getView(R.id.vip_rv_item1_img);
        // GlideUtils.load gets 1 here, where the hot and order lists pass 6; a null pic becomes
        // the string "null".
        GlideUtils.load(getContext(), imageView, item.getPic() + "", 1, R.drawable.no_banner);
    }
}
