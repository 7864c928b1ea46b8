/*
 * Shows a contact screen: the back header closes it, and the copy control puts the text shown in
 * kefu_wx_tv on the clipboard and then tries to open another app's launcher activity. A click
 * enters onViewClicked, which builds a join point and hands a CustomerClickClosure to
 * SingleClickAspect. When the aspect runs the closure, it calls the static onViewClickedBody with
 * the activity, view and join point. The static part behind every join point is built once in the
 * class initializer, before any click can arrive.
 */
package com.lorriza.coupons.ui.mine;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.util.AppUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 联系客服
 */
public class CustomerActivity extends BaseActivity {

    // Join point of onViewClicked, used by the click-throttling aspect
    private static JoinPoint.StaticPart clickStaticPart;

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.customer_erweima_title)
    TextView ucustomer_erweima_title;
    @BindView(R.id.kefu_wx_tv)
    TextView kefu_wx_tv;

    @BindView(R.id.customer_erweima_img)
    ImageView customerErweimaImg;

    static {
        // Runs when the class loads, so clickStaticPart is already set the first time
        // onViewClicked passes it to Factory.makeJP.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("CustomerActivity.java", CustomerActivity.class);
        // The signature describes onViewClicked(View) returning void, so every join point built
        // from this static part describes that method to the aspect.
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.CustomerActivity",
                        "android.view.View", "view", "", "void"), 69);
    }

    @Override
    public int getLayoutId() {
        return R.layout.customer_activity;
    }

    @Override
    protected void initInjector() {
    }


    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("联系客服");
    }

    @Override
    public void initData() {

        // getExtras returns null when the starting intent carried no extras, which is why the
        // bundle is checked before isFlag is read.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String isFlag = bundle.getString("isFlag");
            TextUtils.equals(isFlag, "1");
        }
    }

    /**
     * Holds the actual click handling. It is static and takes the activity as a parameter so the
     * closure can call it with values read from its state array; the join point argument is not
     * read here.
     */
    static final void onViewClickedBody(CustomerActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            case R.id.kefu_wx_copy_tv:
                // Reads the text kefu_wx_tv shows at the moment of the click, so the copied value
                // follows whatever that view currently displays.
                String kefuWx = activity.kefu_wx_tv.getText().toString();
                AppUtils.copyToClipBoard(activity.mContext, kefuWx + "");

                try {
                    // ACTION_MAIN with CATEGORY_LAUNCHER and an explicit ComponentName starts that
                    // app's launcher activity in a new task. If the component is absent,
                    // startActivity throws ActivityNotFoundException and the toast is shown
                    // instead; the clipboard copy has already happened by then.
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    activity.showShortToast("检查到您手机没有安装微信，请安装后使用该功能");
                }
                break;
            case R.id.customer_erweima_img:
                break;
        }
    }

    @SingleClick(500)
    @OnClick({R.id.unified_head_back_layout, R.id.kefu_wx_copy_tv, R.id.customer_erweima_img})
    public void onViewClicked(View view) {
        // Any Throwable from the aspect or the body, checked or unchecked, goes to rethrow, which
        // throws it again as is rather than wrapping it.
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new CustomerClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape a method that declares none. The
     * RuntimeException return type only allows callers to write throw rethrow(...); the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
