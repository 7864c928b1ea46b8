/*
 * Linear layout manager with a switch that lets the owner stop the list from scrolling while
 * keeping its layout.
 */
package com.lorriza.coupons.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A linear layout manager whose scrolling can be switched off (e.g. inside a scroll view).
 */
public class MyRecyclerViewLayoutManager extends LinearLayoutManager {

    /**
     * Scrolling stays on until setScrollEnabled(false).
     */
    private boolean isScrollEnabled = true;

    public MyRecyclerViewLayoutManager(Context context) {
        super(context);
    }

    public MyRecyclerViewLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so a vertical manager still never scrolls horizontally even
        // when enabled.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
