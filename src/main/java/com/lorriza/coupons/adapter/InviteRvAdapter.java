/*
 * Binds string items to the invite_rv_item layout without load-more support; convert writes
 * nothing from the item into the row.
 */
package com.lorriza.coupons.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;

public class InviteRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InviteRvAdapter() {
        super(R.layout.invite_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        int pos = holder.getLayoutPosition();
    }
}
