/*
 * Binds string items to the invite_record_rv_item layout, with load-more support; convert sets no
 * views from the item, so each row shows the layout as it was inflated.
 */
package com.lorriza.coupons.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;

public class InviteRecordRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public InviteRecordRvAdapter() {
        super(R.layout.invite_record_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        int pos = holder.getLayoutPosition();
    }
}
