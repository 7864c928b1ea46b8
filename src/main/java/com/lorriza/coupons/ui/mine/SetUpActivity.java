/*
 * Runs the account settings screen: it shows the avatar, nickname and masked phone number from
 * values kept in SharedPrefsUtils, and lets the user change the avatar or nickname, open phone
 * binding, or log out. Every click passes through SingleClickAspect's around advice before
 * onViewClickedBody picks an action by view id. The avatar path chains several steps: a permission
 * request, a choice dialog, a PictureSelector crop, an upload in uppUserImg, and then uppUserInfo
 * with the returned image value. The stored preference keys are the state shared across the class:
 * setUserInfo and outLoginInfo write them, and initView and onResume read them back into the
 * views.
 */
package com.lorriza.coupons.ui.mine;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseRespose;
import com.lorriza.coupons.entity.UpLoadEntity;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.GlideEngine;
import com.lorriza.coupons.util.GlideUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.NickNameDialog;
import com.lorriza.coupons.view.dialog.UppUserAcavarDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action1;

public class SetUpActivity extends BaseActivity {
    /**
     * Static description of the onViewClicked execution. It is built once by the static
     * initializer and reused by every click to create a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart clickStaticPart;
    /**
     * These views are bound by ButterKnife to the ids in their annotations. The click ids listed
     * on onViewClicked must belong to these views for the dispatch in onViewClickedBody to fire.
     */
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.accountinfo_mation_topimg)
    ImageView accountinfoMationTopimg;
    @BindView(R.id.accountinfo_mation_touxian_relayout)
    RelativeLayout accountinfoMationTouxianRelayout;
    @BindView(R.id.accountifno_nichengs)
    TextView accountifnoNichengs;
    @BindView(R.id.accountInfo_nichen)
    TextView accountInfoNichen;
    @BindView(R.id.accountinfo_mation_nicheng_relayout)
    RelativeLayout accountinfoMationNichengRelayout;
    @BindView(R.id.accountinfophones)
    TextView accountinfophones;
    @BindView(R.id.set_up_phone_relayout)
    RelativeLayout setUpPhoneRelayout;
    @BindView(R.id.accountinfo_mation_toux_tv)
    TextView accountinfoMationTouxTv;
    @BindView(R.id.accountinfo_mation_rightjimg)
    ImageView accountinfoMationRightjimg;
    @BindView(R.id.accountinfo_mation_close_login_tv)
    TextView accountinfoMationCloseLoginTv;

    static {
        // Runs once when the class loads, so clickStaticPart is set before any click can reach
        // onViewClicked.
        initStaticParts();
    }

    // 为 onViewClicked 建立 AspectJ 连接点信息
    private static void initStaticParts() {
        // The signature records onViewClicked as taking one View parameter named view and
        // returning void. The aspect sees this description through the join point.
        Factory factory = new Factory("SetUpActivity.java", SetUpActivity.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.SetUpActivity",
                        "android.view.View", "view", "", "void"), 154);
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_up_activity;
    }

    @Override
    protected void initInjector() {
        // The user-info request starts here with false as the subscriber's third argument, while
        // every other request in this class passes true. Its response only updates stored
        // preferences, not the views on screen.
        unifiedHeadTitleTx.setText("设置");
        setUserInfo(false);
    }

    @Override
    public void initView() {
        // The avatar and nickname come from the cached preferences, so the screen shows whatever
        // setUserInfo or uppUserInfo last stored. The value is prefixed with "" so the loader and
        // setText always receive a String.
        GlideUtils.loadCricle(mContext, accountinfoMationTopimg, "" + SharedPrefsUtils.getValue("MYUSERIMG"), R.mipmap.ser_pic351);
        // The 未设置 text is used when the stored name renders as an empty string, for example after
        // outLoginInfo writes "" to MYUSERName.
        if (!TextUtils.isEmpty("" + SharedPrefsUtils.getValue("MYUSERName"))) {
            accountInfoNichen.setText("" + SharedPrefsUtils.getValue("MYUSERName"));
        } else {
            accountInfoNichen.setText("未设置");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String userPhone = "" + SharedPrefsUtils.getValue("UserPhone");
        // The length check guarantees that substring(7, 11) is in range. For "12345678901" the
        // result is "123" + "****" + "8901" = "123****8901". A value of 10 characters or fewer
        // leaves the current text unchanged.
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 10) {
            String starPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
            accountinfophones.setText("" + starPhone);
        }
    }

    @Override
    public void initData() {
        // This is the same masking as onResume. onResume repeats it so a number changed in
        // BindMobileActivity appears when this screen comes back to the front.
        String userPhone = "" + SharedPrefsUtils.getValue("UserPhone");
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() > 10) {
            String starPhone = userPhone.substring(0, 3) + "****" + userPhone.substring(7, 11);
            accountinfophones.setText("" + starPhone);
        }
    }

    /**
     * The activity is passed in explicitly because this method is static and is reached through
     * the closure's state array, not through an instance call. Ids not listed here fall to default
     * and do nothing.
     */
    static final void onViewClickedBody(SetUpActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout://返回
                // closeActivity comes from BaseActivity and is the header's back action.
                activity.closeActivity(activity);
                break;
            case R.id.accountinfo_mation_touxian_relayout://设置头像
                activity.showAvatarImg();
                break;
            case R.id.accountinfo_mation_nicheng_relayout://设置昵称
                activity.showNickUpp();
                break;
            case R.id.accountinfo_mation_close_login_tv://退出登录
                activity.closeLoginac();
                break;
            case R.id.set_up_phone_relayout://绑定手机号
                // Control returns here later through onResume, which refreshes the masked phone
                // number.
                activity.startActivity(BindMobileActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The five ids here are exactly the cases handled in onViewClickedBody. An id added to one
     * list but not the other would either never arrive or be ignored.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.accountinfo_mation_touxian_relayout, R.id.accountinfo_mation_nicheng_relayout, R.id.accountinfo_mation_close_login_tv, R.id.set_up_phone_relayout})
    public void onViewClicked(View view) {
        // 点击交给 SingleClickAspect 防重复点击，再执行 onViewClickedBody
        try {
            // A new JoinPoint is made per click, with this as both the executing object and the
            // target, and the clicked view as its only argument.
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            // The click is not handled directly. It is wrapped in a closure and handed to
            // SingleClickAspect's around advice, which decides whether the body runs. The state
            // array order (activity, view, join point) must match the indexes
            // SetUpClickClosure.run reads.
            aspect.aroundJoinPoint(new SetUpClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable raised by the advice or the body propagates unchanged. The throw
            // keyword lets Java treat this line as ending the method.
            throw rethrow(throwable);
        }
    }

    /**
     * The nickname dialog gets a Bundle with both dialog flags set to false before it is shown.
     * The yes listener is attached right after show and is what starts the update request.
     */
    private void showNickUpp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);
        NickNameDialog dialog = NickNameDialog.newInstance(NickNameDialog.class, bundle);
        dialog.show(getSupportFragmentManager(), NickNameDialog.class.getName());
        dialog.setYesOnclickListener(new NickNameDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String nickName) {
                // An empty headImg keeps that key out of the request map, so only nickName is
                // sent. If the entered name is empty as well, an empty map is still posted.
                uppUserInfo("", nickName);
            }
        });

    }

    private void showAvatarImg() {
        // RxPermissions emits a single Boolean for the whole request. It is true only when all
        // three permissions are granted, so refusing any one of them leads to the toast branch.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {  //已经获取该权限
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("dialog_back", false);
                            bundle.putBoolean("dialog_cancelable_touch_out_side", false);
                            UppUserAcavarDialog dialog = UppUserAcavarDialog.newInstance(UppUserAcavarDialog.class, bundle);
                            dialog.show(getSupportFragmentManager(), UppUserAcavarDialog.class.getName());
                            dialog.setYesOnclickListener(new UppUserAcavarDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick(int type) {
                                    // Type 1 opens the gallery and type 2 opens the camera. Both
                                    // are set to single selection with cropping enabled, which is
                                    // why the result is read through getCutPath. Any other type
                                    // does nothing.
                                    if (type == 1) {
                                        PictureSelector.create(SetUpActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .isCamera(false)
                                                .minSelectNum(1)
                                                .maxSelectNum(1)
                                                .circleDimmedLayer(true)
                                                .showCropGrid(false)
                                                .isDragFrame(true)
                                                .isEnableCrop(true)
                                                .freeStyleCropEnabled(true)
                                                .selectionMode(PictureConfig.SINGLE)
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // Both the minimum and maximum selection are 1, so
                                                        // the first item is the only one. getCutPath is the
                                                        // cropped copy, not the original image.
                                                        String cutPath = result.get(0).getCutPath();
                                                        LogUtils.logd("路径2：" + cutPath);
                                                        // This starts the chain: the cropped file is
                                                        // uploaded, and on success uppUserImg passes the
                                                        // returned value to uppUserInfo.
                                                        uppUserImg(cutPath);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    } else if (type == 2) {
                                        PictureSelector.create(SetUpActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .isCamera(true)
                                                .minSelectNum(1)
                                                .maxSelectNum(1)
                                                .circleDimmedLayer(true)
                                                .showCropGrid(false)
                                                .isDragFrame(true)
                                                .isEnableCrop(true)
                                                .freeStyleCropEnabled(true)
                                                .selectionMode(PictureConfig.SINGLE)
                                                .loadImageEngine(GlideEngine.createGlideEngine())
                                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        // The camera path ends the same way as the gallery
                                                        // path. The cropped file is uploaded through
                                                        // uppUserImg.
                                                        String cutPath = result.get(0).getCutPath();
                                                        LogUtils.logd("路径2：" + cutPath);
                                                        uppUserImg(cutPath);
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                });
                                    }
                                }
                            });
                        } else {
                            // 拒绝权限申请
                            showShortToast("需要获取权限才能修改头像");
                        }
                    }
                });

    }

    private void closeLoginac() {
        final NormalDialog dialog = new NormalDialog(mContext);
        // The window attributes are changed before show so the dialog opens fully opaque with a
        // full background dim.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1f;//透明度
        lp.dimAmount = 1f;//灰度
        dialog.getWindow().setAttributes(lp);
        dialog.isTitleShow(false)
                .bgColor(Color.parseColor("#FFFFFF"))
                .cornerRadius(5)
                .content("是否退出登录?")
                .contentGravity(Gravity.CENTER)
                .contentTextColor(Color.parseColor("#222222"))
                .dividerColor(Color.parseColor("#222222"))
                .btnTextSize(15.5f, 15.5f)
                .btnTextColor(Color.parseColor("#222222"), Color.parseColor("#222222"))
                .btnPressColor(Color.parseColor("#FFFFFF"))
                .widthScale(0.85f)
                .show();
        // The first listener only closes the dialog. The second closes it and then starts the
        // logout request, so the confirm dialog is gone before the progress subscriber appears.
        dialog.setOnBtnClickL(
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                    }
                },
                new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        dialog.dismiss();
                        outLoginInfo();
                    }
                });
    }

    private void outLoginInfo() {
        // Logout sends an empty parameter map. The server call does not need to succeed, because
        // both callbacks sign out locally.
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getDefault(1).requestOutLogin(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "退出中", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        showShortToast("退出成功");
                        // Each account key is blanked before clearShardInfo runs. is_one_login is
                        // written after the clear, so whatever the clear removes, that key is set
                        // once logout finishes.
                        SharedPrefsUtils.putValue("UserId", "");
                        SharedPrefsUtils.putValue("UserPhone", "");
                        SharedPrefsUtils.putValue("MY_USER_level", "");
                        SharedPrefsUtils.putValue("MYUSER_saveAmount", "");
                        SharedPrefsUtils.putValue("MY_USER_TIme", "");
                        SharedPrefsUtils.putValue("UserPhone", "");
                        SharedPrefsUtils.putValue("MYUSERTYPE", "");
                        SharedPrefsUtils.putValue("vip_price", "");
                        SharedPrefsUtils.putValue("vip_price_one", "");
                        SharedPrefsUtils.putValue("vip_price_origin", "");
                        SharedPrefsUtils.putValue("MYUSERName", "");
                        SharedPrefsUtils.clearShardInfo();
                        SharedPrefsUtils.putValue("is_one_login", "登录过了");
                        finish();
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        // The error path repeats the same local sign-out and the same toast, so a
                        // failed server call still clears the account data and closes the screen.
                        showShortToast("退出成功");
                        SharedPrefsUtils.putValue("UserId", "");
                        SharedPrefsUtils.putValue("UserPhone", "");
                        SharedPrefsUtils.putValue("MY_USER_level", "");
                        SharedPrefsUtils.putValue("MYUSER_saveAmount", "");
                        SharedPrefsUtils.putValue("MY_USER_TIme", "");
                        SharedPrefsUtils.putValue("UserPhone", "");
                        SharedPrefsUtils.putValue("vip_price", "");
                        SharedPrefsUtils.putValue("vip_price_one", "");
                        SharedPrefsUtils.putValue("vip_price_origin", "");
                        SharedPrefsUtils.putValue("MYUSERName", "");
                        SharedPrefsUtils.putValue("MYUSERTYPE", "");
                        SharedPrefsUtils.clearShardInfo();
                        SharedPrefsUtils.putValue("is_one_login", "登录过了");
                        finish();
                    }
                });
    }

    /**
     * Only non-empty arguments go into the map, so one method serves both updates. uppUserInfo("",
     * "abc") sends {nickName=abc}, and uppUserInfo("x", "") sends {headImg=x}. TreeMap keeps the
     * keys sorted when both are present.
     */
    private void uppUserInfo(final String headImg, final String nickName) {
        TreeMap map = new TreeMap<String, Object>();
        if (!TextUtils.isEmpty(headImg)) {
            map.put("headImg", "" + headImg);
        }
        if (!TextUtils.isEmpty(nickName)) {
            map.put("nickName", "" + nickName);
        }
        LogUtils.logd("map参数:：" + map);

        Api.getDefault(1).requestUpdataUserInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BaseRespose>io_main())
                .compose(this.<BaseRespose>bindToLife())
                .subscribe(new MyRxSubscriber<BaseRespose>(mContext, "提交中", true) {
                    @Override
                    protected void _onNext(BaseRespose respose) {
                        // On success, only the field that was sent is applied. The nickname goes
                        // into MYUSERName and the view. The avatar view is reloaded from headImg,
                        // but MYUSERIMG is not written here.
                        if (respose != null && respose.success()) {
                            showShortToast("成功");
                            if (!TextUtils.isEmpty(nickName)) {
                                SharedPrefsUtils.putValue("MYUSERName", "" + nickName);
                                accountInfoNichen.setText("" + nickName);
                            }
                            if (!TextUtils.isEmpty(headImg)) {
                                GlideUtils.loadCricle(mContext, headImg, accountinfoMationTopimg, R.mipmap.ser_pic351);
                            }
                            // PictureSelector's image cache and all its cache directory files are
                            // removed after any successful update, which includes the cropped
                            // avatar file once it has been uploaded.
                            PictureFileUtils.deleteCacheDirFile(SetUpActivity.this, PictureMimeType.ofImage());
                            PictureFileUtils.deleteAllCacheDirFile(SetUpActivity.this);
                        } else if (respose != null && TextUtils.equals("-1", "" + respose.getCode())) {
                            loginOut();
                            finish();
                        } else {
                            // Any other response shows the server's message as a toast.
                            showShortToast("" + respose.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                    }
                });
    }

    private void uppUserImg(String imagePath) {
        LogUtils.logd("头像：" + imagePath);
        // The file is sent as a multipart part named "file", using the cropped file's own name.
        // OkHttp reads its bytes when the request body is written.
        File file = new File(imagePath);
        LogUtils.logd("头像name：" + file.getName());
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Api.getDefault(1).requestUploadUserImg(body)
                .compose(RxSchedulers.io_main())
                .compose(this.<UpLoadEntity>bindToLife())
                .subscribe(new MyRxSubscriber<UpLoadEntity>(mContext, "上传中", true) {

                    @Override
                    protected void _onNext(UpLoadEntity entity) {
                        LogUtils.logd("成功");
                        // Only code "1" continues the chain. The data returned by the upload
                        // becomes headImg for uppUserInfo, with an empty nickname, so the profile
                        // update sends the avatar field alone.
                        if (entity != null && entity.getCode().equals("1")) {
                            uppUserInfo("" + entity.getData(), "");
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                        // An upload failure is only logged, so the avatar on screen stays as it
                        // was.
                        LogUtils.logd("失败:" + errorMsg);
                    }
                });
    }

    private void setUserInfo(final boolean isShow) {
        // The user-info request also sends an empty map. Only the response matters here.
        TreeMap map = new TreeMap<String, Object>();
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1).requestGetUserInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.<UserEntity>io_main())
                .compose(this.<UserEntity>bindToLife())
                .subscribe(new MyRxSubscriber<UserEntity>(mContext, "加载中", isShow) {

                    @Override
                    protected void _onNext(UserEntity entity) {
                        // On code "1", the token and mobile-binding flag are stored first. The
                        // user fields are stored only when a user object is present, and they
                        // refresh the keys that initView and onResume read.
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            String token = "" + entity.getData().getToken();
                            SharedPrefsUtils.putValue("UserTOKEN", "" + token);
                            SharedPrefsUtils.putValue("my_user_isbind_mobile", "" + entity.getData().isBingMobile());
                            UserEntity.DataBean.UserBean user = entity.getData().getUser();
                            if (user != null) {
                                SharedPrefsUtils.putValue("UserId", "" + user.getUserId());
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + user.getHeadImg());
                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + user.getUserType());
                                SharedPrefsUtils.putValue("MYUSERName", "" + user.getNickName());
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + user.getSaveAmount());
                                SharedPrefsUtils.putValue("UserPhone", "" + user.getMobile());
                                SharedPrefsUtils.putValue("businessStatus", "" + user.getBusinessStatus());

                                // The membership level and expiry come from the nested members
                                // object and are stored under the same keys that outLoginInfo
                                // blanks.
                                String level = "" + user.getMembers().getLevel();
                                SharedPrefsUtils.putValue("MY_USER_level", "" + level);
                                String expireTime = "" + user.getMembers().getExpireTime();
                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + expireTime);
                            }
                        } else if (entity != null && TextUtils.equals("-1", "" + entity.getCode())) {
                            loginOut();
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String errorMsg) {
                    }
                });
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping. The cast to T has no runtime
     * check, and the RuntimeException return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The method never returns normally. It always throws the given Throwable.
        throw (T) thrown;
    }
}
