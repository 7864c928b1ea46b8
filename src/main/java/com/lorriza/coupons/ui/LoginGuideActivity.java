/*
 * Login entry screen that offers WeChat sign-in, phone login, two privacy documents and a close
 * button. initView creates the WeChat API handle that later clicks use. Every bound click enters
 * onViewClicked, which packs the activity, the view and a join point into a LoginGuideClickClosure
 * and hands it to SingleClickAspect. The closure's run then calls onViewClickedBody, which routes
 * by view id. For WeChat, the body checks that the app is installed and shows a confirmation
 * dialog; pressing "yes" sends an authorization request through the same handle.
 */
package com.lorriza.coupons.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.util.WxUtils;
import com.lorriza.coupons.view.dialog.NnDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginGuideActivity extends BaseActivity {

    /**
     * Set once by the static initializer and shared by every onViewClicked call as the fixed
     * description that each new join point refers to.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    @BindView(R.id.login_guilde_weixin)
    LinearLayout loginGuildeWeixin;
    @BindView(R.id.login_guilde_phone)
    TextView loginGuildePhone;
    private IWXAPI api;

    static {
        // Runs when the class loads, so clickStaticPart is already set before any click can reach
        // onViewClicked.
        initStaticParts();
    }

    // Join point description used by the single-click aspect around onViewClicked
    private static void initStaticParts() {
        Factory factory = new Factory("LoginGuideActivity.java", LoginGuideActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.LoginGuideActivity",
                        "android.view.View", "view", "", "void"), 57);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_guide_activity;
    }

    @Override
    public void initView() {

        // onViewClickedBody and the dialog's yes listener both use this handle, so clicks depend
        // on initView having run first.
        api= WxUtils.initWx(mContext);

    }

    @Override
    public void initData() {

    }

    @SingleClick(500)
    @OnClick({R.id.login_guilde_weixin,R.id.login_guilde_phone, R.id.login_xieyi1, R.id.login_xieyi122, R.id.login_close_img})
    public void onViewClicked(View view) {
        // Route the click through SingleClickAspect, which runs onViewClickedBody
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match LoginGuideClickClosure.run, which reads index 0 as the
            // activity, 1 as the view and 2 as the join point.
            Object[] state = {this, view, joinPoint};
            aspect.aroundJoinPoint(new LoginGuideClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onViewClickedBody(LoginGuideActivity activity, View view, JoinPoint joinPoint) {
        // A fresh Bundle is made for each click, but only the two agreement cases fill it; they
        // differ only in title and in the "pro_url" value, "1" or "2".
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.login_guilde_weixin:
                // If WeChat is not installed, a toast asks the user to install it and no dialog is
                // shown.
                if (!activity.api.isWXAppInstalled()){
                    activity.showShortToast("您手机尚未安装微信，请安装后再登录");
                    return;
                }else{
                    //dialog
                    activity.showWxDialog();
                }


                break;
            case R.id.login_guilde_phone:
                //手机登录
                activity.startActivity(LoginActivity.class);
                break;
            case R.id.login_xieyi1:
                bundle.putString("pro_title", "7号卡用户隐私服务声明");
                bundle.putString("pro_url", "1");
                activity.startActivity(XieYiActivity.class, bundle);
                break;
            case R.id.login_xieyi122:
                bundle.putString("pro_title", "7号卡用户隐私协议");
                bundle.putString("pro_url", "2");
                activity.startActivity(XieYiActivity.class, bundle);
                break;
            case R.id.login_close_img:
                activity.closeActivity(activity);
                break;
        }
    }

    /**
     * The dialog can be dismissed with back or by touching outside it. Only the yes button starts
     * login, using scope "snsapi_userinfo" and a fixed state string; dismissing sends nothing.
     */
    private void showWxDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("nnTitle","7号卡想要打开“微信”");
        NnDialog dialog = NnDialog.newInstance(NnDialog.class,bundle);
        dialog.show(getSupportFragmentManager(), NnDialog.class.getName());
        dialog.setYesOnclickListener(new NnDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_qhk_app";
                api.sendReq(req);

            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
