/*
 * Shows the ground_push_activity layout with no bound views; each BaseActivity hook other than
 * getLayoutId is left empty.
 */
package com.lorriza.coupons.ui.mine;

import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;

/**
 * 地推活动
 */
public class GroundPushActivit extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.ground_push_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
