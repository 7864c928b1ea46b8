/*
 * Lists commission rule tiers. Each row shows a start-end range, a value, a yen amount and a label
 * numbered from 1. The caller passes the total row count to setListSizes so the last row can hide
 * its separator view.
 */
package com.lorriza.coupons.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.entity.BusinessInfoEntity;
import com.lorriza.coupons.util.AppUtils;

public class CommissionRvAdapter extends BaseQuickAdapter<BusinessInfoEntity.DataBean.RuleListBean, BaseViewHolder> {
    public CommissionRvAdapter() {
        super(R.layout.commission_rv_item);
    }

    /**
     * Stays 0 until set, which matches no row, so every separator stays visible.
     */
    private int sz = 0;

    public void setListSizes(int all) {
        sz = all;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BusinessInfoEntity.DataBean.RuleListBean item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.commission_rv_item2, "" + item.getStartNum() + "-" + item.getEndNum());
        helper.setText(R.id.commission_rv_item3, ""+ AppUtils.isNumDigits(item.getValue()));
        helper.setText(R.id.commission_rv_item11, "¥"+AppUtils.isNumDigits(item.getAmount()));
        // Example: layout position 2 gives the label 佣金3.
        helper.setText(R.id.commission_rv_item1, "佣金" + (helper.getLayoutPosition() + 1));
        // Example: with sz 4, the row at position 3 is last and hides the separator.
        if ((pos + 1) == sz) {
            helper.setGone(R.id.commission_rv_item_xx, true);
        } else {
            helper.setGone(R.id.commission_rv_item_xx, false);
        }
    }
}
