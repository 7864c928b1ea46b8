/*
 * Overrides only smoothScrollToPosition, handing each smooth scroll a LinearSmoothScroller that
 * takes four times the default time per pixel. scrollToPosition still jumps at once.
 */
package com.lorriza.coupons.view.rv;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager whose smooth scroll moves slower than the default.
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    // 每像素滑动的毫秒数 (默认 25f / densityDpi)
    private static final float MILLISECONDS_PER_INCH = 100f;

    public ScrollSpeedLinearLayoutManger(Context context) {
        // The orientation is always vertical and never reversed, because no constructor takes
        // another orientation.
        super(context, VERTICAL, false);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel. At 440 dpi it is 100 / 440 ≈ 0.23 ms, so 1000 px
                // take about 230 ms, against about 57 ms with the default of 25.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
