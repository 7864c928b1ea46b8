/*
 * Drives a phone-number and SMS-code login screen. initView settles a device id and stores it
 * under DEVICE_ID, initData wires the phone field's clear icon, and onViewClicked routes every
 * tap. The code button checks the number and calls sendMsg, whose success starts a countdown on
 * that button. The submit button checks both fields and calls requestLogin, which posts the code
 * with a nested device map. On a reply code of "1" it writes the token and user fields to shared
 * preferences, then closes this screen and LoginGuideActivity.
 */
package com.lorriza.coupons.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.leo.click.SingleClick;

import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseRespose;
import com.lorriza.coupons.entity.LoginUserEntity;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.FormatUtil;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.CountDownButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.TreeMap;

import rx.functions.Action1;

/**
 * 介绍：登录
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.login_title_tv)
    TextView loginTitleTv;
    @BindView(R.id.login_edit1)
    EditText loginEdit1;
    @BindView(R.id.phone_login_clear_img)
    ImageView phoneLoginClearImg;
    @BindView(R.id.login_edit2)
    EditText loginEdit2;
    @BindView(R.id.login_btncode)
    TextView loginBtncode;
    @BindView(R.id.new_login_check_box)
    CheckBox newLoginCheckBox;
    @BindView(R.id.login_xieyi1)
    TextView loginXieyi1;
    @BindView(R.id.login_sumbit_tv)
    TextView loginSumbitTv;

    /**
     * Sent as imei in requestLogin. Below Android Q it is set only inside the permission callback,
     * so if requestLogin runs before that callback, mImei + "" sends the text "null".
     */
    private String mImei;
    private String deviceName;
    /**
     * Sent as netWorkName. Only the granted-permission branch of initView replaces this default.
     */
    private String netWorkClass = "未知";
    private String netWorkName;

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

    @Override
    protected void initInjector() {
        unifiedHeadTitleTx.setText("登录");
    }
    @Override
    public void initView() {
        /*设备号*/
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // The permission result arrives asynchronously in call(), so mImei and netWorkClass
            // change only after the user answers the prompt.
            RxPermissions rxPermission = new RxPermissions(LoginActivity.this);
        rxPermission.request(Manifest.permission.READ_CONTACTS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        // Both branches compute the id the same way and store it under DEVICE_ID.
                        // Only the granted branch also refreshes netWorkClass from the current
                        // connection.
                        if (granted) {
                            mImei =FormatUtil.getUUID(mContext,false);
                            SharedPrefsUtils.putValue("DEVICE_ID", mImei + "");
                            LogUtils.logd("设备id:" + mImei);
                            netWorkClass = AppUtils.getNetWorkClass(LoginActivity.this.mContext);
                        } else {
                            //设备没有权限，请在系统设置设备被拒绝
                            mImei =FormatUtil.getUUID(mContext,false) + "";
                            SharedPrefsUtils.putValue("DEVICE_ID", mImei + "");
                            LogUtils.logd("设备Android_id:" + mImei);
                        }
                    }
                });
    }else {
            // From Android Q on, no permission is requested and the id is stored at once, so
            // netWorkClass keeps its default.
            mImei =FormatUtil.getUUID(mContext,false) + "";
            SharedPrefsUtils.putValue("DEVICE_ID", mImei + "");
        }}

    @Override
    public void initData() {
        // Only afterTextChanged does work, so the icon tracks the field after every edit,
        // including programmatic setText calls.
        loginEdit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The icon shows while there is text and hides once it is all deleted.
                if (editable != null) {
                    if (editable.toString().length() > 0) {
                        AppUtils.setMyViewIsVisibity(phoneLoginClearImg);
                    } else {
                        AppUtils.setMyViewIsInVisibity(phoneLoginClearImg);
                    }
                }
            }
        });
        phoneLoginClearImg.setOnClickListener(new View.OnClickListener() {
            @SingleClick(500)
            @Override
            public void onClick(View view) {
                // Emptying the field also runs the watcher above with length 0, which hides the
                // icon. The hint is reset to the phone prompt.
                loginEdit1.setText("");
                loginEdit1.setHint("请输入手机号");
                AppUtils.setMyViewIsInVisibity(phoneLoginClearImg);
            }
        });
    }

    /**
     * One handler serves all five views. LoginActivity_ViewBinding attaches the listeners and
     * forwards each tap here with the tapped view.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.login_xieyi1, R.id.login_xieyi122, R.id.login_sumbit_tv, R.id.login_btncode})
    @SingleClick(500)
    public void onViewClicked(View view) {
        // A fresh bundle per tap carries pro_title and pro_url to XieYiActivity. The two agreement
        // links differ only in those two values.
        Bundle bundle = new Bundle();
        String phone =null;
        switch (view.getId()) {
            case R.id.unified_head_back_layout://头部返回键
                closeActivity(this);
                break;
            case R.id.login_xieyi1://用户协议（1）
                bundle.putString("pro_title", "7号卡用户隐私服务声明");
                bundle.putString("pro_url", "1");
                startActivity(XieYiActivity.class, bundle);
                break;
            case R.id.login_xieyi122://用户协议（2）
                bundle.putString("pro_title", "7号卡用户隐私协议");
                bundle.putString("pro_url", "2");
                startActivity(XieYiActivity.class, bundle);
                break;
            case R.id.login_sumbit_tv://登录
                // Submit checks only that both trimmed fields are non-empty, phone first, so an
                // empty phone shows that prompt even when the code is also empty. Length is not
                // checked on this path.
                phone = loginEdit1.getText().toString().trim();
                String verificationCode = loginEdit2.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("请输入手机号");
                } else if (TextUtils.isEmpty(verificationCode)) {
                    showShortToast("请输入验证码");
                } else {//请求登录
                    requestLogin(phone, verificationCode);
                }
                break;
            case R.id.login_btncode://验证码
                phone = loginEdit1.getText().toString().trim();
                // Example: " 1380000000 " trims to 10 characters and gets the 11-digit toast. Only
                // a trimmed string of exactly 11 characters reaches sendMsg, and its characters
                // are not checked to be digits.
                if (TextUtils.isEmpty(phone)) {
                    showShortToast("手机号不能为空");
                } else if (phone.length() != 11) {
                    showShortToast("请输入11位手机号");
                } else {
                    sendMsg(phone);//发送短信
                }
                break;
        }
    }
    /*
     * 获取验证码
     * @param phone
     * */
    private void sendMsg(String phone) {
        // TreeMap keeps keys sorted, so the logged map lists mobile before smsType.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("smsType", "1");
        map.put("mobile", phone + "");
        LogUtils.logd("map参数：" + map);
        // The scheduler and lifecycle transformers are composed before subscribing. The subscriber
        // receives "发送中" as its loading text.
        Api.getDefault(1)
                .requestGetCode(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "发送中", true) {
                    @Override
                    protected void _onNext(BaseRespose data) {
                        // The code is compared as text after + "", so only a code whose string
                        // form is exactly "1" counts as success. Any other non-null reply toasts
                        // the server message, and a null reply does nothing.
                        if (data != null && TextUtils.equals("1", data.getCode() + "")) {
                            showShortToast("发送成功");
                            getVerificationCode();//获取验证码
                        } else if (data != null) {
                            showShortToast(data.getMsg() + "");
                        }
                    }

                    // Empty: a failed request never reaches getVerificationCode, so no countdown
                    // starts.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    /*
     * 验证码
     * */
    private void getVerificationCode() {
        // A new countdown is created and started only after the server confirms the send. It is
        // bound to loginBtncode with two drawables and two colors.
        CountDownButton loginCB = new CountDownButton();
        loginCB.init(mContext, loginBtncode, R.drawable.send_msg_hui, R.drawable.send_msg_liang, R.color.color_FFA8A8A8, R.color.main_color);
        loginCB.start();
    }
    /*
    *登录请求
    */
    private void requestLogin(String phone, String verificationCode) {
        // Top-level login fields and a nested userDevice map go out as one request body.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("loginType", "1");//验证码登录
        map.put("mobile", phone + "");//手机号
        map.put("code", verificationCode + "");//验证码
        //极光id
        String registrationId = JPushInterface.getRegistrationID(mContext);
        // Appending "" turns a null registration id into the text "null" instead of a null value.
        registrationId = registrationId + "";
        TreeMap<String, Object> userDevice = new TreeMap<>();
        // Brand and model are joined with no separator between them.
        userDevice.put("deviceName", AppUtils.getDeviceBrand() +  AppUtils.getSystemModel());//手机品牌
        userDevice.put("imei", mImei + "");//手机设备号
        userDevice.put("netWorkName", netWorkClass + "");//网络类型
        userDevice.put("registerMarket", AppConfig.CHANNEL_ID + "");//渠道id
        userDevice.put("registerOrigin", "app");//来源
        userDevice.put("registerType", "Android");//系统
        userDevice.put("registrationId", registrationId + "");//极光id
        map.put("userDevice", userDevice);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestLogin(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<LoginUserEntity>bindToLife())
                .subscribe(new MyRxSubscriber<LoginUserEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(LoginUserEntity data) {
                        // Same text comparison as in sendMsg. A code of "-1" is silent, any other
                        // non-null code toasts its message, and in every case except "1" the user
                        // stays on this screen.
                        if (data != null && TextUtils.equals("1", data.getCode() + "")) {
                            showShortToast(data.getMsg() + "");
                            //把用户token头部文件保留
                            SharedPrefsUtils.putValue("UserTOKEN", data.getData().getToken() + "");
                            LoginUserEntity.DataBean.UserBean user = data.getData().getUser();
                            // If user is null, only the token is saved, and the screen still
                            // closes below.
                            if (user != null) {
                                SharedPrefsUtils.putValue("UserId", user.getUserId() + "");//用户ID
                                SharedPrefsUtils.putValue("MYUSERIMG", user.getHeadImg() + "");//头像
                                SharedPrefsUtils.putValue("MYUSERTYPE", user.getUserType() + "");//用户类型
                                SharedPrefsUtils.putValue("MYUSERName", user.getNickName() + "");//用户昵称
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", user.getSaveAmount() + "");//省钱多少

                                SharedPrefsUtils.putValue("UserPhone", user.getMobile() + "");//用户手机号；
                                SharedPrefsUtils.putValue("businessStatus", user.getBusinessStatus() + "");
                                String level=user.getMembers().getLevel()+"";
                                SharedPrefsUtils.putValue("MY_USER_level", level + "");//用户等级
                                String expireTime=user.getMembers().getExpireTime()+"";
                                SharedPrefsUtils.putValue("MY_USER_TIme", expireTime + "");//到期时间
                            }
                            // On success, this screen closes and LoginGuideActivity is also
                            // finished through the app's activity manager.
                            finish();
                            AppManager.getAppManager().finishActivity(LoginGuideActivity.class);
                        }else if (data != null && TextUtils.equals("-1", data.getCode() + "")) {
                            //-1 时不提示
                        } else if (data != null) {
                            showShortToast(data.getMsg() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
