/*
 * Binds CustomerActivity's views from a root view and routes three click targets to onViewClicked,
 * then undoes both in unbind. The constructor looks up each id, casts the view to the field's type
 * and stores it on the activity. Views that carry a listener are also kept here so unbind can
 * detach them, and unbind may run only once per binding.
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

public class CustomerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks this binding as already released.
     */
    private CustomerActivity target;

    private View unifiedHeadBackLayoutView;
    private View customerErweimaImgView;
    private View kefuWxCopyView;

    @UiThread
    public CustomerActivity_ViewBinding(CustomerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerActivity_ViewBinding(final CustomerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an error built from the description string when the id is
        // missing under source; castView then checks that the view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        unifiedHeadBackLayoutView = view;
        // Each listener forwards to onViewClicked, so the activity's own click throttling still
        // applies on top of this debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only stored and get no listener; findRequiredViewAsType does the lookup
        // and the cast in one call.
        target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.ucustomer_erweima_title = Utils.findRequiredViewAsType(source, R.id.customer_erweima_title, "field 'ucustomer_erweima_title'", TextView.class);
        target.kefu_wx_tv = Utils.findRequiredViewAsType(source, R.id.kefu_wx_tv, "field 'kefu_wx_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.customer_erweima_img, "field 'customerErweimaImg' and method 'onViewClicked'");
        target.customerErweimaImg = Utils.castView(view, R.id.customer_erweima_img, "field 'customerErweimaImg'", ImageView.class);
        customerErweimaImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The copy control has no field on the activity, so kefuWxCopyView is the only reference
        // that lets unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.kefu_wx_copy_tv, "method 'onViewClicked'");
        kefuWxCopyView = view;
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
        CustomerActivity target = this.target;
        // target is nulled before the fields, so a second unbind throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unifiedHeadBackLayout = null;
        target.unifiedHeadBackCloseTv = null;
        target.unifiedHeadTitleTx = null;
        target.ucustomer_erweima_title = null;
        target.kefu_wx_tv = null;
        target.customerErweimaImg = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer hold a reference to the activity.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        customerErweimaImgView.setOnClickListener(null);
        customerErweimaImgView = null;
        kefuWxCopyView.setOnClickListener(null);
        kefuWxCopyView = null;
    }
}
