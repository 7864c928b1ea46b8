/*
 * Fills each row of the member-gift list from one gift entry. It shows the gift's name and its
 * original price drawn struck through, picks a label from the claim status, and loads the picture
 * through GlideUtils with a drawable to use instead.
 */
package com.lorriza.coupons.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.UserMembersGiftEntity;
import com.lorriza.coupons.util.GlideUtils;

/**
 * 会员免费领取: member gift cells with name, struck-through original price, picture and whether the
 * gift is claimed (receiveStatus "0" = not yet).
 */
public class VipRv4Adapter extends BaseQuickAdapter<UserMembersGiftEntity.DataBean, BaseViewHolder> {

    /**
     * Binds the adapter to the vip_rv4_item row layout; every view id used in convert belongs to
     * that layout.
     */
    public VipRv4Adapter() {
        super(R.layout.vip_rv4_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserMembersGiftEntity.DataBean item) {
        helper.setText(R.id.vip_rv4_item_tv1, item.getProdName() + "");
        // The price gets a yuan sign in front; setFlags replaces the paint's flags instead of
        // adding to them, so strike-through and anti-aliasing are the only flags the text keeps.
        helper.setText(R.id.vip_rv4_item_tv2, "￥" + item.getPriceOrigin());
        ((TextView) helper.getView(R.id.vip_rv4_item_tv2)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // receiveStatus is turned into text before comparing. "0" shows 免费领取 and any other value
        // shows 已领取, including null, which becomes "null".
        helper.setText(R.id.vip_rv4_item_tv3, TextUtils.equals("0", "" + item.getReceiveStatus()) ? "免费领取" : "已领取");

        ImageView imageView = helper.getView(R.id.vip_rv4_item_img);
        // The "" + suffix passes the text "null" for a missing picture rather than a null
        // reference.
        GlideUtils.load(getContext(), imageView, item.getPic() + "", 1, R.drawable.no_banner);
    }
}
