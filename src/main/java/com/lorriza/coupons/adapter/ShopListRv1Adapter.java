/*
 * Drives a tab-like list of strings in which one position is selected. The selected row shows its
 * underline view and bold text at the 16sp size, and the other rows use the other view helper and
 * normal 14sp text. Callers move the selection with setPosIndexInfo, which redraws every row.
 */
package com.lorriza.coupons.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lorriza.coupons.R;
import com.lorriza.coupons.util.AppUtils;

public class ShopListRv1Adapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {

    /**
     * Starts at 0, so the first row begins selected; there is no range check, so a value outside
     * the list highlights no row.
     */
    private int indexPostion = 0;

    public ShopListRv1Adapter() {
        super(R.layout.shop_list_rv_item1);
    }

    public void setPosIndexInfo(int pos) {
        indexPostion = pos;
        // A full refresh rebinds every visible row, which clears the old highlight as well as
        // drawing the new one.
        notifyDataSetChanged();
    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        int pos = holder.getLayoutPosition();


        View linview = holder.getView(R.id.shop_list_rv1_xian);
        // The row's layout position is compared with the stored selection.
        if (pos == indexPostion) {
            // getDimensionPixelSize already converts sp to pixels, so the size is set in
            // COMPLEX_UNIT_PX; passing it as sp would scale it twice.
            AppUtils.setMyViewIsVisibity(linview);
            ((TextView) holder.getView(R.id.shop_list_rv1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.textSize16sp));
            ((TextView) holder.getView(R.id.shop_list_rv1_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        } else {
            // Both branches set the view, size and typeface, since a recycled row may have been
            // the selected one.
            AppUtils.setMyViewIsInVisibity(linview);
            ((TextView) holder.getView(R.id.shop_list_rv1_tv)).setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.textSize14sp));
            ((TextView) holder.getView(R.id.shop_list_rv1_tv)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }
    }
}
