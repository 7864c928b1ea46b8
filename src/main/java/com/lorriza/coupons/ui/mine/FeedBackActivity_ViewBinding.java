/*
 * Binds FeedBackActivity's header views, text field and submit control from a root view. Clicks on
 * the back header and the submit control are routed to onViewClicked, and unbind undoes all of it;
 * unbind may run only once.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private FeedBackActivity target;

    private View unifiedHeadBackLayoutView;
    private View yjfkBtngoView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Searches from the window's decor view, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        unifiedHeadBackLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        // The text field is only stored for reading its text; no listener is attached to it.
        target.yjfkEditval = Utils.findRequiredViewAsType(source, R.id.yjfk_editval, "field 'yjfkEditval'", EditText.class);
        view = Utils.findRequiredView(source, R.id.yjfk_btngo, "field 'yjfkBtngo' and method 'onViewClicked'");
        target.yjfkBtngo = Utils.castView(view, R.id.yjfk_btngo, "field 'yjfkBtngo'", TextView.class);
        yjfkBtngoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FeedBackActivity target = this.target;
        // target is nulled first, so calling unbind twice throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unifiedHeadBackLayout = null;
        target.unifiedHeadBackCloseTv = null;
        target.unifiedHeadTitleTx = null;
        target.yjfkEditval = null;
        target.yjfkBtngo = null;

        // Detaching the listeners releases the anonymous classes that capture target, so the views
        // stop referencing the activity.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        yjfkBtngoView.setOnClickListener(null);
        yjfkBtngoView = null;
    }
}
