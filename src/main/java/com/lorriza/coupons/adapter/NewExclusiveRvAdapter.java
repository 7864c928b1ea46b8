/*
 * Binds string items to the new_exclusive_rv_item layout with load-more support; convert reads the
 * position but writes nothing from the item into the row.
 */
package com.lorriza.coupons.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;

public class NewExclusiveRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public NewExclusiveRvAdapter() {
        super(R.layout.new_exclusive_rv_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        int pos = holder.getLayoutPosition();
    }
}
