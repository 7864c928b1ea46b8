/*
 * Binds string items to the vip_rv2_item layout with load-more support; convert writes nothing
 * from the item into the row.
 */
package com.lorriza.coupons.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;

public class VipRv2Adapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    public VipRv2Adapter() {
        super(R.layout.vip_rv2_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        int pos = helper.getLayoutPosition();

    }
}
