/*
 * Binds the settings screen's views into SetUpActivity fields and attaches debounced click
 * listeners, then undoes both in unbind. The constructor looks up each view by id in the source
 * view and fails at once if a view is missing or of the wrong type. It keeps the clickable views
 * in its own fields so that unbind can detach their listeners. unbind may run only once; after it,
 * the activity's view fields are null.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorriza.coupons.R;

/**
 * Fills the settings screen's fields and wires the back area, avatar row, nickname row, phone row
 * and sign-out text to onViewClicked.
 */
public class SetUpActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target marks the bindings as cleared.
     */
    private SetUpActivity target;

    /**
     * The five clickable views, kept only so that unbind can remove their listeners.
     */
    private View unifiedHeadBackLayoutView;
    private View accountinfoMationTouxianRelayoutView;
    private View accountinfoMationNichengRelayoutView;
    private View setUpPhoneRelayoutView;
    private View accountinfoMationCloseLoginTvView;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        // With no source given, the whole window's decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException, with this description in the message, when the id is not
        // found.
        target.unifiedHeadBackCloseTv = Utils.findRequiredViewAsType(source, R.id.unified_head_back_close_tv, "field 'unifiedHeadBackCloseTv'", TextView.class);
        // view is reused for each clickable row: it is found, cast into the field, saved for
        // unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout' and method 'onViewClicked'");
        target.unifiedHeadBackLayout = Utils.castView(view, R.id.unified_head_back_layout, "field 'unifiedHeadBackLayout'", LinearLayout.class);
        unifiedHeadBackLayoutView = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables them, so a quick double tap calls onViewClicked once; all five rows
        // share that one handler, which receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain fields are looked up and cast in one step; only the clickable ones go through
        // view.
        target.unifiedHeadTitleTx = Utils.findRequiredViewAsType(source, R.id.unified_head_title_tx, "field 'unifiedHeadTitleTx'", TextView.class);
        target.accountinfoMationTopimg = Utils.findRequiredViewAsType(source, R.id.accountinfo_mation_topimg, "field 'accountinfoMationTopimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.accountinfo_mation_touxian_relayout, "field 'accountinfoMationTouxianRelayout' and method 'onViewClicked'");
        target.accountinfoMationTouxianRelayout = Utils.castView(view, R.id.accountinfo_mation_touxian_relayout, "field 'accountinfoMationTouxianRelayout'", RelativeLayout.class);
        accountinfoMationTouxianRelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.accountifnoNichengs = Utils.findRequiredViewAsType(source, R.id.accountifno_nichengs, "field 'accountifnoNichengs'", TextView.class);
        target.accountInfoNichen = Utils.findRequiredViewAsType(source, R.id.accountInfo_nichen, "field 'accountInfoNichen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.accountinfo_mation_nicheng_relayout, "field 'accountinfoMationNichengRelayout' and method 'onViewClicked'");
        target.accountinfoMationNichengRelayout = Utils.castView(view, R.id.accountinfo_mation_nicheng_relayout, "field 'accountinfoMationNichengRelayout'", RelativeLayout.class);
        accountinfoMationNichengRelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.accountinfophones = Utils.findRequiredViewAsType(source, R.id.accountinfophones, "field 'accountinfophones'", TextView.class);
        view = Utils.findRequiredView(source, R.id.set_up_phone_relayout, "field 'setUpPhoneRelayout' and method 'onViewClicked'");
        target.setUpPhoneRelayout = Utils.castView(view, R.id.set_up_phone_relayout, "field 'setUpPhoneRelayout'", RelativeLayout.class);
        setUpPhoneRelayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.accountinfoMationTouxTv = Utils.findRequiredViewAsType(source, R.id.accountinfo_mation_toux_tv, "field 'accountinfoMationTouxTv'", TextView.class);
        target.accountinfoMationRightjimg = Utils.findRequiredViewAsType(source, R.id.accountinfo_mation_rightjimg, "field 'accountinfoMationRightjimg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.accountinfo_mation_close_login_tv, "field 'accountinfoMationCloseLoginTv' and method 'onViewClicked'");
        target.accountinfoMationCloseLoginTv = Utils.castView(view, R.id.accountinfo_mation_close_login_tv, "field 'accountinfoMationCloseLoginTv'", TextView.class);
        accountinfoMationCloseLoginTvView = view;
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
        SetUpActivity target = this.target;
        // A second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to views it must not use after
        // unbinding.
        target.unifiedHeadBackCloseTv = null;
        target.unifiedHeadBackLayout = null;
        target.unifiedHeadTitleTx = null;
        target.accountinfoMationTopimg = null;
        target.accountinfoMationTouxianRelayout = null;
        target.accountifnoNichengs = null;
        target.accountInfoNichen = null;
        target.accountinfoMationNichengRelayout = null;
        target.accountinfophones = null;
        target.setUpPhoneRelayout = null;
        target.accountinfoMationTouxTv = null;
        target.accountinfoMationRightjimg = null;
        target.accountinfoMationCloseLoginTv = null;

        // Each listener captures target, so removing it keeps a view that outlives the activity
        // from holding the activity alive.
        unifiedHeadBackLayoutView.setOnClickListener(null);
        unifiedHeadBackLayoutView = null;
        accountinfoMationTouxianRelayoutView.setOnClickListener(null);
        accountinfoMationTouxianRelayoutView = null;
        accountinfoMationNichengRelayoutView.setOnClickListener(null);
        accountinfoMationNichengRelayoutView = null;
        setUpPhoneRelayoutView.setOnClickListener(null);
        setUpPhoneRelayoutView = null;
        accountinfoMationCloseLoginTvView.setOnClickListener(null);
        accountinfoMationCloseLoginTvView = null;
    }
}
