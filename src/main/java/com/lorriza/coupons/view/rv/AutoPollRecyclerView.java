/*
 * The scroll runs as a Runnable that reposts itself on the view's message queue, gated by the
 * running flag. start clears any earlier loop so only one copy is queued. Leaving the window stops
 * it, so no task stays posted for a removed view. doTopGradualEffect adds a decoration that masks
 * the drawn rows with a vertical gradient.
 */
package com.lorriza.coupons.view.rv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that scrolls itself a little every frame once start() is called (the buyers
 * ticker), until stop() or until it leaves the window.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * There are 16 ms between steps, close to one frame at 60 frames per second.
     */
    private static final long TIME_AUTO_POLL = 16;
    /**
     * Each step moves this many pixels on both axes, about 125 px a second at one step per 16 ms.
     * RecyclerView ignores the part for an axis its layout manager cannot scroll.
     */
    private static final int STEP = 2;

    private boolean running;

    private final Runnable autoPollTask = new Runnable() {
        @Override
        public void run() {
            // Removing callbacks clears pending runs, and checking the flag also stops a run that
            // was already dispatched from reposting itself.
            if (running) {
                scrollBy(STEP, STEP);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(@NonNull Context context) {
        super(context);
    }

    public AutoPollRecyclerView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Stopping first removes any pending task, so repeated start calls never queue two loops,
        // which would double the speed.
        stop();
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    /**
     * 顶部渐变: the rows fade out towards the top edge, over the top half of the list.
     */
    public void doTopGradualEffect(final int visibleWidth) {
        final Paint paint = new Paint();
        // DST_IN keeps already drawn pixels only where the paint is opaque, scaled by its alpha,
        // so the transparent end of the gradient erases rows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        addItemDecoration(new ItemDecoration() {
            private int layerId;

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                // onDraw runs before the children are drawn, so the rows land in this offscreen
                // layer. onDrawOver runs after them, masks the layer and restores it, which
                // composites the faded result.
                layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), null);
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
                float fadeHeight = parent.getHeight() / 2f;
                // The gradient runs from transparent at the top to black at half height, and the
                // rect ends there, so the lower half stays untouched. For example, a 400 px list
                // fades its rows over the top 200 px, across visibleWidth columns only.
                paint.setShader(new LinearGradient(0, 0, 0, fadeHeight, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
                c.drawRect(0, 0, visibleWidth, fadeHeight, paint);
                c.restoreToCount(layerId);
            }
        });
    }
}
