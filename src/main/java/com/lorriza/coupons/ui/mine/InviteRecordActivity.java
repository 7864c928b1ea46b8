/*
 * Activity that hands the invite_record_activity layout to BaseActivity; its view, data and
 * injector hooks do nothing.
 */
package com.lorriza.coupons.ui.mine;

import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.InviteRecordRvAdapter;
import com.lorriza.coupons.base.BaseActivity;

public class InviteRecordActivity extends BaseActivity {


    private InviteRecordRvAdapter inviteRecordRvAdapter;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.invite_record_activity;
    }
}
