/*
 * A GridLayoutManager whose vertical scrolling can be switched off at run time through
 * setScrollEnabled; the three constructors only pass their arguments to the grid.
 */
package com.lorriza.coupons.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * @Description: recycler的布局管理器  可禁止纵向滑动
 */


public class MyRecyclerViewGlideLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so the manager scrolls like a plain grid until setScrollEnabled(false) is
     * called.
     */
    private boolean isScrollEnabled = true;

    public MyRecyclerViewGlideLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyRecyclerViewGlideLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyRecyclerViewGlideLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag can only take vertical scrolling away, never add it: a horizontal grid still
        // cannot scroll vertically, and horizontal scrolling is untouched.
        return isScrollEnabled && super.canScrollVertically();
    }
}
