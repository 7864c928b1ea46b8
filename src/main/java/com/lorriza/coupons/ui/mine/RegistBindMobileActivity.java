/*
 * Runs the second step of a WeChat login: the user enters a phone number, requests an SMS code,
 * then submits phone, code and the openId received through the Intent. A click on any of the four
 * bound controls goes through onViewClicked, which wraps it in an AspectJ join point and hands it
 * to SingleClickAspect. That aspect reaches onViewClickedBody, which validates the inputs and
 * calls sendMsg or uppBindMobile. Each network call posts a Map of parameters and reacts only when
 * the response code reads "1". On a successful bind, the token and user fields are written to
 * SharedPrefsUtils before both this screen and LoginGuideActivity are closed.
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
import com.lorriza.coupons.entity.RegWxLoginUserEntity;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.CountDownButton;

import java.util.Map;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 微信登录后，通过 openId 绑定手机号的页面
 * */
public class RegistBindMobileActivity extends BaseActivity {

    /**
     * Describes the execution of onViewClicked. It is built once in the static initializer and
     * reused to make the join point for every click.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart;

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



    private  String openId;

    static {
        // Runs at class load, so the static part exists before the first click reaches
        // Factory.makeJP.
        initStaticParts();
    }

    //AspectJ 连接点的静态信息
    private static void initStaticParts() {
        Factory factory = new Factory("RegistBindMobileActivity.java", RegistBindMobileActivity.class);
        // The signature strings name onViewClicked, its declaring class, its single View parameter
        // and its void return. Keep them in step with the method if it is renamed or re-typed.
        onViewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.RegistBindMobileActivity",
                        "android.view.View", "view", "", "void"), 113);
    }

    @Override
    protected void initInjector() {
        // Reads the bound title view, so ButterKnife binding must already have filled
        // unifiedHeadTitleTx when this runs.
        unifiedHeadTitleTx.setText("登录");
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binding looks up, because findRequiredView
        // fails on any absent id.
        return R.layout.regist_bind_mobile_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Without an "openId" extra this stays null, and uppBindMobile later sends the text
        // "null", because it concatenates with "".
        openId = getIntent().getStringExtra("openId");
        //编辑监听
        loginEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown while the phone field holds any text and hidden once it
                // is emptied.
                if (s != null) {
                    // Any non-empty text shows the icon, including text that is only spaces.
                    if (s.toString().length() > 0) {
                        AppUtils.setMyViewIsVisibity(phoneLoginClearImg);
                    } else {
                        AppUtils.setMyViewIsInVisibity(phoneLoginClearImg);
                    }
                }
            }
        });



    }

    @OnClick({R.id.unified_head_back_layout, R.id.login_btncode, R.id.login_sumbit_tv, R.id.phone_login_clear_img})
    @SingleClick(500)
    public void onViewClicked(View view) {
        try {
            // The activity is passed as both this and target, and the clicked view is the only
            // argument.
            JoinPoint point = Factory.makeJP(onViewClickedStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order matters: RegistBindMobileClickClosure.run reads state[0] as the activity, state[1] as
            // the view and state[2] as the join point.
            Object[] state = {this, view, point};
            // The aspect receives a closure over the state array, not the body itself, so it
            // controls whether onViewClickedBody runs for this click.
            aspect.aroundJoinPoint(new RegistBindMobileClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes the caught Throwable on unchanged, without wrapping it, even when it is a
            // checked exception.
            throw rethrow(thrown);
        }
    }

    //点击事件的实际处理，由 SingleClickAspect 调用
    static void onViewClickedBody(RegistBindMobileActivity activity, View view, JoinPoint point) {
        // Only the four ids in @OnClick reach this switch. Any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            case R.id.login_btncode:
                //获取验证码
                String phone = activity.loginEdit1.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    activity.showShortToast("手机号不能为空");
                    return;
                }
                // Only the length is checked, so any 11 characters pass on to sendMsg.
                if (phone.length() != 11) {
                    activity.showShortToast("请输入11位手机号");
                    return;
                }
                //发送验证码到手机
                activity.sendMsg(phone);
                break;
            case R.id.login_sumbit_tv:

                // Submitting checks only that both fields are non-empty. The 11-character rule
                // applied before sending a code is not repeated here.
                String loginName = activity.loginEdit1.getText().toString().trim();
                String loginpass = activity.loginEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(loginName)) {
                    activity.showShortToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(loginpass)) {
                    activity.showShortToast("请输入验证码");
                    return;
                }
                activity.uppBindMobile(loginName,loginpass);

                break;
            case R.id.phone_login_clear_img:
                // Setting empty text also fires afterTextChanged, which hides the clear icon as
                // well. The explicit hide below gives the same result.
                activity.loginEdit1.setText("");
                activity.loginEdit1.setHint("请输入手机号");
                AppUtils.setMyViewIsInVisibity(activity.phoneLoginClearImg);

                break;

        }
    }



    /**
     * 发送验证的短信
     */
    private void sendMsg(String mobile) {
        // A TreeMap keeps the keys sorted, so the log line always shows mobile before smsType.
        Map<String, String> maps = new TreeMap<>();
        maps.put("smsType", "1");
        maps.put("mobile", "" + mobile);
        LogUtils.logd("map参数：" + maps);
        Api.getDefault(1).requestGetCode(Api.getCacheControl(), maps)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "发送中", true) {
                    @Override
                    protected void _onNext(BaseRespose entity) {
                        // The code is turned into a string before comparing, so either a numeric
                        // or a textual 1 counts as success.
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            showShortToast("发送成功");
                            // The countdown starts only after the server confirms, so a failed
                            // send leaves the button free for another try.
                            getVerificationCode();//开始倒计时
                        } else {
                            // Any non-success code shows the server's message and starts no
                            // countdown.
                            showShortToast("" + entity.getMsg());
                        }

                    }

                    // This screen adds no handling of its own on error.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //验证码按钮倒计时
    private void getVerificationCode() {
        // A new CountDownButton is built for each successful send and drives loginBtncode for its
        // run.
        CountDownButton cdb = new CountDownButton();
        cdb.init(mContext, loginBtncode, R.drawable.send_msg_hui
                , R.drawable.send_msg_liang, R.color.color_FFA8A8A8,R.color.main_color);
        cdb.start();
    }
    /**
     * 请求注册
     * */
    private void uppBindMobile(String name, String psw) {
        // The request carries exactly three keys: mobile, code and openId.
        Map<String, String> maps = new TreeMap<>();
        maps.put("mobile", "" + name);
        maps.put("code", "" + psw);
        maps.put("openId", "" + openId);
        LogUtils.logd("map参数：" + maps);
        Api.getDefault(1).requestBindPhoneByOpenid(Api.getCacheControl(), maps)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<RegWxLoginUserEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(RegWxLoginUserEntity entity) {
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            // Concatenating with "" turns a null token into the string "null"
                            // before it is stored.
                            String token = entity.getData().getToken() + "";
                            SharedPrefsUtils.putValue("UserTOKEN", "" + token);
                            //获取用户信息
                            RegWxLoginUserEntity.DataBean.UserBean user = entity.getData().getUser();
                            // With no user object, only the token is saved, but the screens are
                            // still closed below.
                            if (user != null){
                                SharedPrefsUtils.putValue("UserId", "" + user.getUserId());//用户ID
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + user.getHeadImg());//用户头像
                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + user.getUserType());//用户类型
                                SharedPrefsUtils.putValue("MYUSERName", "" + user.getNickName());//用户昵称
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + user.getSaveAmount());//累计为你省了多少
                                SharedPrefsUtils.putValue("UserPhone", "" + user.getMobile());//手机号

                                //业务员状态
                                SharedPrefsUtils.putValue("businessStatus", "" + user.getBusinessStatus());
                                String level = "" + user.getMembers().getLevel();//会员等级
                                SharedPrefsUtils.putValue("MY_USER_level", "" + level);
                                String expireTime = "" + user.getMembers().getExpireTime();//到期时间
                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + expireTime);
                            }

                            showShortToast("成功");
                            // LoginGuideActivity is closed first and this activity second, so the
                            // flow leaves both login screens once the bind succeeds.
                            AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
                            finish();

                        } else {
                            // A failed bind keeps the user on this screen with both fields as
                            // entered.
                            showShortToast("" + entity.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the cast satisfies the compiler
        // while the original Throwable is thrown as it is.
        throw (T) thrown;
    }
}
