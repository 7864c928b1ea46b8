/*
 * Pages coupon SKUs as cards in a ViewPager and exposes each page's CardView and base elevation
 * through CardAdapter. mData holds the items, and mViews holds, at the same index, the card
 * currently on screen or null. addCardItem grows both lists together, instantiateItem fills the
 * slot and destroyItem empties it. The base elevation is read from the first card built and used
 * to set every card's maximum elevation.
 */
package com.lorriza.coupons.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.CouponEntity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.view.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Parallel to mData. A slot is null while its page is not instantiated, so getCardViewAt can
     * return null.
     */
    private List<CardView> mViews;
    private List<CouponEntity.DataBean.SkusBean> mData;
    private float mBaseElevation;

    public CardPagerAdapter() {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
    }

    /**
     * The null placeholder keeps mViews the same length as mData, so the later set(position, ...)
     * calls stay in range.
     */
    public void addCardItem(CouponEntity.DataBean.SkusBean item) {
        mViews.add(null);
        mData.add(item);

    }

    @Override
    public float getBaseElevation() {
        return mBaseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.coupon_rv_item, container, false);
        container.addView(view);
        bind(mData.get(position), view,position);
        CardView cardView = view.findViewById(R.id.coupon_cardView);

        // Zero means the elevation has not been read yet, so it is captured from the first card.
        // If that card's own elevation is 0, the value stays 0 and the check repeats on the next
        // page.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        // CardView reserves space for its maximum elevation, so a base of 4 reserves room for 32.
        cardView.setMaxCardElevation(mBaseElevation * 8);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(CouponEntity.DataBean.SkusBean item, View view,int pos) {
        TextView tv1 = view.findViewById(R.id.coupon_rv_tv1);
        TextView tv2= view.findViewById(R.id.coupon_rv_tv2);
        TextView tv3 = view.findViewById(R.id.coupon_rv_tv3);
        ImageView img = view.findViewById(R.id.coupon_rv_img);
        tv1.setText(item.getProperties());
        tv2.setText(item.getPrice()+"元");
        tv3.setText("原价:"+item.getPriceOrigin()+"元");
        tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // The marker image appears on page 0 alone, whichever page is current.
        if (pos == 0){
            AppUtils.setMyViewIsVisibity(img);
        }else {
            AppUtils.setMyViewIsGone(img);
        }
    }
}
