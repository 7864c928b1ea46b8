/*
 * Pages coupon SKUs in a ViewPager, choosing which price to show from activityType and
 * highlighting the page at myindex. When activityType is "1", the member price is shown, with the
 * regular price in an extra price row. Otherwise the gift price is shown and that row is hidden.
 * setPageIndex moves the highlight. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager destroy and rebuild every page with the new colors.
 */
package com.lorriza.coupons.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.CouponEntity;
import com.lorriza.coupons.util.AppUtils;

import java.text.NumberFormat;
import java.util.List;

public class CouMyAdapter extends PagerAdapter {
    private Context mContext;
    private List<CouponEntity.DataBean.SkusBean> mList;
    /**
     * Compared with TextUtils.equals, so a null value simply takes the non-"1" branch.
     */
    private String activityType;
    private int myindex = 0;


    public CouMyAdapter(Context mContext, List<CouponEntity.DataBean.SkusBean> mList,String activityType) {
        this.mContext = mContext;
        this.mList = mList;
        this.activityType = activityType;
    }

    /**
     * pos is a page index; a value outside the list highlights no page.
     */
    public void setPageIndex(int pos) {
        myindex = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // mList is the caller's list held by reference, so changes to it appear only after
        // notifyDataSetChanged.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, so the pager assigns the page's layout params when addView
        // runs.
        View view = View.inflate(container.getContext(), R.layout.coupon_rv_item, null);
        TextView tv1 = view.findViewById(R.id.coupon_rv_tv1);
        TextView tv2= view.findViewById(R.id.coupon_rv_tv2);
        TextView tv22= view.findViewById(R.id.coupon_rv_tv22);
        TextView tv21= view.findViewById(R.id.coupon_rv_tv21);
        TextView tv221= view.findViewById(R.id.coupon_rv_tv221);
        TextView tv3 = view.findViewById(R.id.coupon_rv_tv3);
        ImageView img = view.findViewById(R.id.coupon_rv_img);
        LinearLayout layout = view.findViewById(R.id.coupon_rv_layout);
        LinearLayout jiagelayout = view.findViewById(R.id.coupon_jiage_layout);
        if(TextUtils.equals(activityType,"1")){
            tv22.setText("会员价:");
            tv2.setText(mList.get(position).getPriceVip()+"元");
            AppUtils.setMyViewIsVisibity(jiagelayout);
            tv21.setText(mList.get(position).getPrice()+"元");

        }else {
            tv22.setText("专享价:");
            tv2.setText(mList.get(position).getGiftPrice()+"元");
            AppUtils.setMyViewIsGone(jiagelayout);
        }
        tv1.setText(""+mList.get(position).getProperties());
        // NumberFormat follows the default locale for grouping and decimals; for example, 1234.5
        // shows as 1,234.5 in an English locale.
        tv3.setText("原价:"+ NumberFormat.getInstance().format(mList.get(position).getPriceOrigin())+"元");
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again together with
        // the strike-through.
        tv3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        // The colors and background are set on both branches because every page is rebuilt
        // whenever the selection changes.
        if (position == myindex) {
            AppUtils.setMyViewIsVisibity(img);
            layout.setBackgroundResource(R.mipmap.ser_pic44);
            tv2.setTextColor(mContext.getResources().getColor(R.color.color_D0A000));
            tv22.setTextColor(mContext.getResources().getColor(R.color.color_D0A000));
            tv21.setTextColor(mContext.getResources().getColor(R.color.color_D0A000));
            tv221.setTextColor(mContext.getResources().getColor(R.color.color_D0A000));
        }else {
            AppUtils.setMyViewIsGone(img);
            layout.setBackgroundResource(R.drawable.m_pic25);
            tv2.setTextColor(mContext.getResources().getColor(R.color.color_989898));
            tv22.setTextColor(mContext.getResources().getColor(R.color.color_989898));
            tv21.setTextColor(mContext.getResources().getColor(R.color.color_989898));
            tv221.setTextColor(mContext.getResources().getColor(R.color.color_989898));
        }
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
