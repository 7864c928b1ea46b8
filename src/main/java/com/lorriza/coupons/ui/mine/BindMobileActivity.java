/*
 * Lets the user bind a mobile number: enter the number, request an SMS code, then enter the code
 * and submit. Butterknife binds the views, and each of the four clickable views goes through
 * onViewClicked, which wraps the click in a join point for SingleClickAspect. When the aspect
 * proceeds, BindMobileClickClosure.run calls onViewClickedBody, which switches on the view id. A
 * code request goes through sendMsg and starts a countdown on success. A submit goes through
 * uppBindMobile, which saves the number to shared preferences and closes the screen on success.
 */
package com.lorriza.coupons.ui.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;
import cn.leo.click.SingleClickAspect;

import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseRespose;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.CountDownButton;

import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BindMobileActivity extends BaseActivity {
    /**
     * Set once by the static initializer; every onViewClicked call builds its runtime join point
     * from it.
     */
    private static JoinPoint.StaticPart onViewClickedJoinPoint = null;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.bind_mobile_phone_layout)
    LinearLayout bindMobilePhoneLayout;
    @BindView(R.id.login_edit1)
    EditText loginEdit1;
    @BindView(R.id.phone_login_clear_img)
    ImageView phoneLoginClearImg;
    @BindView(R.id.login_edit2)
    EditText loginEdit2;
    @BindView(R.id.login_btncode)
    TextView loginBtncode;
    @BindView(R.id.login_sumbit_tv)
    TextView loginSumbitTv;

    static {
        initJoinPoints();
    }

    // Static join point describing onViewClicked(View) for the single-click aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("BindMobileActivity.java", BindMobileActivity.class);
        onViewClickedJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.BindMobileActivity",
                        "android.view.View", "view", "", "void"), 107);
    }

    @Override
    protected void initInjector() {
        // Uses a bound view, so this relies on binding having run before initInjector; otherwise
        // unifiedHeadTitleTx is null.
        unifiedHeadTitleTx.setText("绑定手机号");

    }

    @Override
    public void initView() {
        loginEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon whenever the number field holds text and hides it once the
                // field is emptied, including after the clear button calls setText("").
                if (!TextUtils.isEmpty(s)) {
                    AppUtils.setMyViewIsVisibity(phoneLoginClearImg);
                } else {
                    AppUtils.setMyViewIsInVisibity(phoneLoginClearImg);

                }

            }
        });
    }

    @Override
    public void initData() {


    }

    @Override
    public int getLayoutId() {
        return R.layout.bind_mobile_activity;
    }


    /**
     * Static so the closure can call it with the activity passed in explicitly; the join point is
     * not used. Each validation failure shows a toast and returns before any network call.
     */
    static final void onViewClickedBody(BindMobileActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {

            case R.id.unified_head_back_layout:
                //返回
                activity.closeActivity(activity);
                break;
            case R.id.phone_login_clear_img:
                //清除
                activity.loginEdit1.setText("");
                activity.loginEdit1.setHint("请输入手机号");
                AppUtils.setMyViewIsInVisibity(activity.phoneLoginClearImg);
                break;
            case R.id.login_btncode:
                //获取验证码
                String Mobile = activity.loginEdit1.getText().toString().trim();
                if (TextUtils.isEmpty(Mobile)) {
                    activity.showShortToast("手机号不能为空");
                    return;
                }
                if (Mobile.length() != 11) {
                    activity.showShortToast("请输入11位手机号");
                    return;
                }
                activity.sendMsg(Mobile);
                break;
            case R.id.login_sumbit_tv:
                String Phone = activity.loginEdit1.getText().toString().trim();
                String Code = activity.loginEdit2.getText().toString().trim();

                // Submit checks only that both fields are non-empty; the number's length is
                // checked only on the code request.
                if (TextUtils.isEmpty(Phone)) {
                    activity.showShortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(Code)) {
                    activity.showShortToast("请输入验证码");
                    return;
                }
                activity.uppBindMobile(Phone,Code);
                break;
        }


    }

    @OnClick({R.id.unified_head_back_layout,  R.id.phone_login_clear_img,R.id.login_btncode,R.id.login_sumbit_tv})
    @SingleClick(500)
    public void onViewClicked(View view) {
        // Routed through SingleClickAspect to suppress repeated clicks
        try {
            // The activity is passed as both this and target, and the clicked view is the single
            // argument the aspect sees.
            JoinPoint point = Factory.makeJP(onViewClickedJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in BindMobileClickClosure.run:
            // activity, view, then join point.
            Object[] args = {this, view, point};
            aspect.aroundJoinPoint(new BindMobileClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requests an SMS code for the given number. The TreeMap keeps the parameters sorted by key,
     * so mobile always comes before smsType when sent and logged.
     */
    private void sendMsg(String Mobile) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("smsType", "1");
        map.put("mobile", "" + Mobile);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestGetCode(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "发送中",
                        true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        // getCode() is turned into text before the comparison, so only a code that
                        // prints as 1 counts as success, and a null code prints as null and fails.
                        // A null response shows nothing, and errors are dropped by the empty
                        // _onError.
                        if (baseRespose != null && TextUtils.equals("1", baseRespose.getCode() + "")) {
                            showShortToast("发送成功");
                            // The countdown starts only after the server confirms sending, not
                            // when the button is pressed.
                            getVerificationCode();
                        } else if (baseRespose != null) {
                            showShortToast("" + baseRespose.getMsg());
                        }


                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Builds a new CountDownButton on each successful send and starts it on the code button, with
     * separate drawables and colours for its two states.
     */
    private void getVerificationCode() {
        CountDownButton countDownButton = new CountDownButton();
        countDownButton.init(mContext, loginBtncode,
                R.drawable.send_msg_hui, R.drawable.send_msg_liang,
                R.color.color_FFA8A8A8, R.color.main_color);
        countDownButton.start();
    }


    /**
     * Submits the number and code. On success the response message is shown, the number is stored
     * under UserPhone and the screen closes; on failure only the message is shown and the screen
     * stays open.
     */
    private void uppBindMobile(String mobile, String code) {
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("mobile", "" + mobile);
        map.put("code", "" + code);
        // Only the key names are logged, so the number and code stay out of the log.
        LogUtils.logd("map参数：" + map.keySet());
        Api.getDefault(1)
                .requestPhoneBindInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "加载中",
                        true) {
                    @Override
                    protected void _onNext(BaseRespose baseRespose) {
                        if (baseRespose != null && TextUtils.equals("1", baseRespose.getCode() + "")) {
                            showShortToast("" + baseRespose.getMsg());
                            SharedPrefsUtils.putValue("UserPhone", "" + mobile);
                            closeActivity(BindMobileActivity.this);
                        } else if (baseRespose != null) {
                            showShortToast("" + baseRespose.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Throws the caught Throwable as-is: T is inferred as RuntimeException at the call site, which
     * lets checked exceptions leave onViewClicked unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
