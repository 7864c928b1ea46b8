/*
 * Shows the payment-success screen: initView sets the header title, and one click handler serves
 * three views, the back header, a go-to-orders button and a go-home button. Back closes this
 * screen. The orders button opens OrderActivity with an empty Bundle and then finishes this
 * screen. The home button asks AppManager to finish every tracked activity and then starts
 * MainActivity. PayResultActivity_ViewBinding fills the annotated fields.
 */
package com.lorriza.coupons.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.ui.mine.OrderActivity;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.pay_resutl_to_order)
    TextView payResutlToOrder;
    @BindView(R.id.pay_resutl_to_main)
    TextView payResutlToMain;

    @Override
    public int getLayoutId() {
        return R.layout.pay_result_activity;
    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("支付成功");
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initInjector() {

    }

    /**
     * The binding class wraps each of these three views in a DebouncingOnClickListener, and
     * SingleClick adds a second guard on the method itself.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.pay_resutl_to_order, R.id.pay_resutl_to_main})
    @SingleClick(500)
    public void onViewClicked(View view) {
        // The clicked view's id picks the action, so a new clickable view needs its id here and in
        // the OnClick list.
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                this.closeActivity(this);
                break;
            case R.id.pay_resutl_to_order:
                startActivity(OrderActivity.class, new Bundle());
                // Finishing after the start removes this screen from the back stack, so pressing
                // back on the order list does not return to the success page.
                finish();
                break;
            case R.id.pay_resutl_to_main:
                // Runs before startActivity, so the stack is cleared first and MainActivity is
                // started last.
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);
                break;
        }
    }
}
