package com.lorriza.coupons.view.rv;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the cards of a horizontal card list: each card is the list's width minus room on both
 * sides for the neighbouring cards to show; the first and last cards get that room as an outer
 * margin.
 */
public class AdapterMeasureHelper {

    // dp: padding inside each card and the width of a neighbouring card left visible
    private static final int PAGE_PADDING = 15;
    private static final int SHOW_SIDE_CARD_WIDTH = 15;

    public void onCreateViewHolder(ViewGroup parent, View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        lp.width = parent.getWidth() - dp(itemView, 2 * (PAGE_PADDING + SHOW_SIDE_CARD_WIDTH));
        itemView.setLayoutParams(lp);
    }

    public void onBindViewHolder(View itemView, int position, int itemCount) {
        int padding = dp(itemView, PAGE_PADDING);
        itemView.setPadding(padding, 0, padding, 0);
        int leftMargin = position == 0 ? padding + dp(itemView, SHOW_SIDE_CARD_WIDTH) : 0;
        int rightMargin = position == itemCount - 1 ? padding + dp(itemView, SHOW_SIDE_CARD_WIDTH) : 0;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        lp.setMargins(leftMargin, 0, rightMargin, 0);
        itemView.setLayoutParams(lp);
    }

    private int dp(View view, int dp) {
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }
}
