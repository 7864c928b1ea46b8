/*
 * Wires the views of YaoQingActivity by id into its fields and routes clicks on the back bar and
 * the two bottom texts to onViewClicked through debouncing listeners. The three clickable views
 * are kept in fields so unbind can detach their listeners after clearing every bound field on the
 * activity.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
    private YaoQingActivity target;

    private View unifiedHeadBackLayoutView;
    private View yaoqingBotTv1View;
    private View yaoqingBotTv2View;

    @UiThread
    public YaoQingActivity_ViewBinding(YaoQingActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
        this.target = target;

        View view;
        // The description names the field and method so the error raised for a missing id says
        // what needed it.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        // Kept only so unbind can remove this listener later.
        unifiedHeadBackLayoutView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, before it ever reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.yaoqingEwmImg = Utils.findRequiredViewAsType(source, R.id.yaoqing_ewm_img, "field 'yaoqingEwmImg'", ImageView.class);
        target.yaoqingEwmTv1 = Utils.findRequiredViewAsType(source, R.id.yaoqing_ewm_tv1, "field 'yaoqingEwmTv1'", TextView.class);
        target.yaoqingEwmTv2 = Utils.findRequiredViewAsType(source, R.id.yaoqing_ewm_tv2, "field 'yaoqingEwmTv2'", TextView.class);
        target.yaoqingEwmTv3 = Utils.findRequiredViewAsType(source, R.id.yaoqing_ewm_tv3, "field 'yaoqingEwmTv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.yaoqing_bot_tv1, "field 'yaoqingBotTv1' and method 'onViewClicked'");
        target.yaoqingBotTv1 = Utils.castView(view, R.id.yaoqing_bot_tv1, "field 'yaoqingBotTv1'", TextView.class);
        yaoqingBotTv1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yaoqing_bot_tv2, "field 'yaoqingBotTv2' and method 'onViewClicked'");
        target.yaoqingBotTv2 = Utils.castView(view, R.id.yaoqing_bot_tv2, "field 'yaoqingBotTv2'", TextView.class);
        yaoqingBotTv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yaoqing_buju_layout = Utils.findRequiredViewAsType(source, R.id.yaoqing_buju_layout, "field 'yaoqing_buju_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YaoQingActivity target = this.target;
        // A second unbind on the same instance fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the instance counts as unbound even though the views are released
        // afterwards.
        this.target = null;

        target.unifiedHeadBackLayout = null;
        target.unifiedHeadBackCloseTv = null;
        target.unifiedHeadTitleTx = null;
        target.yaoqingEwmImg = null;
        target.yaoqingEwmTv1 = null;
        target.yaoqingEwmTv2 = null;
        target.yaoqingEwmTv3 = null;
        target.yaoqingBotTv1 = null;
        target.yaoqingBotTv2 = null;
        target.yaoqing_buju_layout = null;

        // Removing the listeners drops their references to the activity held by the views.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        yaoqingBotTv1View.setOnClickListener(null);
        yaoqingBotTv1View = null;
        yaoqingBotTv2View.setOnClickListener(null);
        yaoqingBotTv2View = null;
    }
}
