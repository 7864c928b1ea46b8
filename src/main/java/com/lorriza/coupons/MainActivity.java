/*
 * Hosts the app's bottom-tab screen and runs the startup tasks. initView adds the home fragment to
 * the container. Tab clicks and showVipFg then hide the visible fragment and show or add the
 * target, tracked in currentFragment. initData starts a server version check whose custom dialogs
 * can force an update, shows the user-agreement dialog until it has been accepted, and logs the
 * push registration id. A back press exits only if it comes within two seconds of the previous
 * one.
 */
package com.lorriza.coupons;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.allenliu.versionchecklib.callback.APKDownloadListener;
import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.appconfig.ChannelUtil;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.UppApkEntity;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.ui.main.MainFragment;
import com.lorriza.coupons.ui.mine.MineFragment;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.ui.vip.VipFragment;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.GsonUtil;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.BaseDialog;
import com.lorriza.coupons.view.dialog.UserXieYiDialog;

import java.io.File;

public class MainActivity extends BaseActivity {

    /**
     * Each tab branch sets its own picture on this image, except the radio33 branch, which leaves
     * it unchanged.
     */
    @BindView(R.id.img_protruding)
    ImageView imgProturding;
    @BindView(R.id.main_tabbar_radio1)
    RadioButton mainTabbarRadio1;
    @BindView(R.id.main_tabbar_radio3)
    RadioButton mainTabbarRadio3;
    @BindView(R.id.main_tabbar_radio33)
    RadioButton mainTabbarRadio33;
    @BindView(R.id.main_tabbar_radio4)
    RadioButton mainTabbarRadio4;

    @BindView(R.id.main_two_fl_body)
    FrameLayout mainTwoFlBody;

    /**
     * Each fragment is created lazily on first use and then reused, so a tab keeps its state after
     * it is hidden.
     */
    private FragmentManager fragmentManager;
    private MainFragment mainFragment;

    /**
     * This is the fragment currently visible in the container. switchContent hides it before
     * showing another.
     */
    private Fragment currentFragment;

    private MineFragment mineFragment;
    private VipFragment vipFragment;
    /**
     * Time of the last back press that was not acted on, in milliseconds. It starts at 0, so the
     * first press always only shows the toast.
     */
    private long mBackPressed;
    private static final int TIME_EXIT = 2000;

    @Override
    protected void initInjector() {
        ChannelUtil.setChannidInfo(mContext);
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        mainFragment = new MainFragment();
        // The home fragment is added directly because currentFragment is still null here, and
        // switchContent does nothing while it is null.
        mainhomeOnClick(mainFragment);
    }

    @Override
    public void initData() {
        uppInfo();
        // The key stays empty until the user taps agree (index 1 in the dialog below), so the
        // agreement dialog appears on every launch until then.
        String isOne = SharedPrefsUtils.getValue("is_one_login");
        if (TextUtils.isEmpty(isOne)) {
            oneShowXieYiDialog();
        }
        setTabVipImg();
        String id = JPushInterface.getRegistrationID(mContext);
        LogUtils.logd("极光id:"+id);
    }



    @Override
    public int getLayoutId() {
        return R.layout.main_layout;
    }

    public void setTabVipImg() {

    }

    /**
     * This adds a fragment without hiding anything already in the container, so it only suits the
     * first fragment shown into an empty container.
     */
    public void mainhomeOnClick(Fragment fragment) {
        mainTabbarRadio1.setChecked(true);
        mainTabbarRadio4.setChecked(false);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // the change can be lost if the activity is later restored.
        fragmentManager.beginTransaction()
                .add(R.id.main_two_fl_body, fragment)
                .commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @OnClick({R.id.main_tabbar_radio1, R.id.main_tabbar_radio33, R.id.main_tabbar_radio3, R.id.main_tabbar_radio4})
    public void onViewClicked(View view) {
        // Each branch sets the status-bar font colour (dark only on home), sets the tab picture,
        // creates the fragment if needed and switches to it.
        switch (view.getId()) {
            case R.id.main_tabbar_radio1:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(true)
                        .init();
                imgProturding.setImageResource(R.drawable.tab_home_main3);
                if (mainFragment == null) {
                    mainFragment = new MainFragment();
                }
                switchContent(mainFragment);
                break;
            case R.id.main_tabbar_radio3:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false)
                        .init();
                imgProturding.setImageResource(R.mipmap.ser_pic46);
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                }
                switchContent(vipFragment);
                break;
            // Tab radio33 shows the same VIP fragment instance as radio3, so both tabs share its
            // state.
            case R.id.main_tabbar_radio33:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false)
                        .init();
                if (vipFragment == null) {
                    vipFragment = new VipFragment();
                }
                switchContent(vipFragment);
                break;
            case R.id.main_tabbar_radio4:
                ImmersionBar.with(MainActivity.this)
                        .statusBarDarkFont(false)
                        .init();
                imgProturding.setImageResource(R.drawable.tab_home_main3);
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                switchContent(mineFragment);
                break;
        }
    }

    /**
     * 隐藏旧Fragment，显示新Fragment
     */
    public void switchContent(Fragment to) {
        // Tapping the tab that is already shown passes the same fragment and does nothing. A null
        // currentFragment also does nothing.
        if (currentFragment != null && currentFragment != to) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // A fragment is added on its first visit and only shown afterwards, so the same
            // instance is never added to the container twice.
            if (!to.isAdded()) {
                transaction
                        .hide(currentFragment)
                        .add(R.id.main_two_fl_body, to)
                        .commitAllowingStateLoss();
            } else {
                transaction
                        .hide(currentFragment)
                        .show(to)
                        .commitAllowingStateLoss();
            }
            currentFragment = to;
        }
    }


    /**
     * 显示会员跳转使用
     */
    public void showVipFg() {
        // This is called from code rather than by a tap, so it checks the VIP tab itself before
        // the same steps as the radio3 branch. radio33 is left untouched.
        mainTabbarRadio1.setChecked(false);
        mainTabbarRadio3.setChecked(true);
        mainTabbarRadio4.setChecked(false);
        ImmersionBar.with(MainActivity.this)
                .statusBarDarkFont(false)
                .init();
        imgProturding.setImageResource(R.mipmap.ser_pic46);
        if (vipFragment == null) {
            vipFragment = new VipFragment();
        }
        switchContent(vipFragment);
    }


    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms checks 0 + 2000 > 10000, which is false, so it shows the
        // toast and stores 10000. A press at 11500 checks 12000 > 11500 and exits. A press at
        // 12500 instead shows the toast again and restarts the window.
        if (mBackPressed + TIME_EXIT > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            showShortToast("再点击一次返回退出程序");
        }
        mBackPressed = System.currentTimeMillis();
    }


    private void uppInfo() {
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "application/json");
        HttpParams params = new HttpParams();
        // The server receives the channel id, the fixed source "2" and the installed version name,
        // all as strings, in a JSON POST body.
        params.put("market", "" + AppConfig.CHANNEL_ID);
        params.put("source", "2");
        params.put("version", "" + AppUtils.getVersionNameInfo(mContext));
        LogUtils.logd("gegnx::" + params.toString());
        // request() only registers the listener. The options set on the builder below take effect
        // because the check starts only at executeMission at the end.
        DownloadBuilder builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setHttpHeaders(headers)
                .setRequestMethod(HttpRequestMethod.POSTJSON)
                .setRequestParams(params)
                .setRequestUrl(AppConfig.getBaseUrl() + "api/appVersion/v1/info")
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        LogUtils.logd("更新请求成功：" + result);
                        // Returning null tells the version checker there is no update, so an empty
                        // reply, a code other than 1 or an updateStatus other than 1 shows
                        // nothing.
                        if (!TextUtils.isEmpty(result)) {
                            Gson gson = GsonUtil.buildGson();
                            UppApkEntity uppEntity = gson.fromJson(result, UppApkEntity.class);
                            // code is compared in text form, so a numeric 1 and the string "1"
                            // both match.
                            if (uppEntity != null && TextUtils.equals("1", "" + uppEntity.getCode())) {
                                String updateStatus = uppEntity.getData().getUpdateStatus() + "";
                                if ("1".equals(updateStatus)) {
                                    String downloadUrl = uppEntity.getData().getUrl();
                                    String content = uppEntity.getData().getContent();
                                    UIData uiData = UIData.create()
                                            .setDownloadUrl(downloadUrl + "").setTitle("7号卡新版本更新").setContent(content + "");
                                    uiData.getVersionBundle().putString("key1", "isupp");
                                    // compelStatus travels in the version bundle to the custom
                                    // version dialog below, where it decides whether the user may
                                    // decline.
                                    uiData.getVersionBundle().putString("compelStatus", uppEntity.getData().getCompelStatus() + "");
                                    return uiData;
                                }

                            }
                        }
                        return null;
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        LogUtils.logd("更新请求失败：" + message);
                    }
                });
        // The system notification and the library's download-failure dialog are both turned off,
        // so progress is shown only in the custom downloading dialog.
        builder.setShowNotification(false);
        builder.setShowDownloadFailDialog(false);
        builder.setApkDownloadListener(new APKDownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File file) {
                // After a successful download, cancelAllMission stops the checker's remaining
                // work.
                AllenVersionChecker.getInstance().cancelAllMission();
            }

            @Override
            public void onDownloadFail() {
            }
        });

        builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, UIData uiData) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.upp1_dialog);
                TextView textView = baseDialog.findViewById(R.id.update_info_gx_text);
                // The cancel and commit views use the version checker's own view ids, which the
                // library looks up to handle their clicks, so no listeners are set here.
                TextView cancelTxt = baseDialog.findViewById(R.id.versionchecklib_version_dialog_cancel);
                TextView commitTxt = baseDialog.findViewById(R.id.versionchecklib_version_dialog_commit);
                View viewXian = baseDialog.findViewById(R.id.update_info_xian);
                textView.setText("" + uiData.getContent());
                Bundle bundle = uiData.getVersionBundle();
                if (bundle != null) {
                    String compelStatus = bundle.getString("compelStatus");

                    // When compelStatus is "1", the cancel button and its divider are hidden,
                    // leaving only the option to update. If the bundle is null, both keep their
                    // layout visibility.
                    if (TextUtils.equals("1", compelStatus)) {
                        AppUtils.setMyViewIsGone(cancelTxt);
                        AppUtils.setMyViewIsGone(viewXian);
                    } else {
                        AppUtils.setMyViewIsVisibity(cancelTxt);
                        AppUtils.setMyViewIsVisibity(viewXian);
                    }
                }
                return baseDialog;
            }
        });
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData uiData) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.upp2_layout);
                // The downloading dialog cannot be dismissed by back or an outside tap, so it
                // stays until the checker closes it.
                baseDialog.setCancelable(false);
                baseDialog.setCanceledOnTouchOutside(false);
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData uiData) {
                TextView textView = dialog.findViewById(R.id.upp2_progress_tv);
                ProgressBar progressBar = dialog.findViewById(R.id.update_info_gx_progress);
                progressBar.setProgress(progress);
                // The progress value goes to both the bar and the label; for example, 45 shows as
                // "45%".
                textView.setText(progress + "%");

            }
        });
        builder.executeMission(mContext);
    }

    /**
     * 协议弹窗
     */
    private void oneShowXieYiDialog() {
        Bundle bundle = new Bundle();
        // Both flags are false, so back presses and outside taps cannot dismiss the agreement
        // dialog.
        bundle.putBoolean("dialog_back", false);//是否按返回键可取消
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);//点击外部区域是否可取消
        UserXieYiDialog mDialog = UserXieYiDialog.newInstance(UserXieYiDialog.class, bundle);
        mDialog.show(getSupportFragmentManager(), UserXieYiDialog.class.getName());
        mDialog.setNoOnclickListener(new UserXieYiDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Declining the agreement finishes every tracked activity and then ends the
                // process.
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
        });
        mDialog.setYesOnclickListener(new UserXieYiDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int index) {
                Bundle mBundle = new Bundle();
                // Index 1 stores a non-empty flag, so the dialog is skipped on later launches.
                // Indexes 2 and 3 open XieYiActivity with a page title and a pro_url of "2" or
                // "1", and the dialog stays shown.
                if (index == 1) {
                    SharedPrefsUtils.putValue("is_one_login", "同意协议了");
                } else if (index == 2) {
                    mBundle.putString("pro_title", "7号卡隐私服务声明");
                    mBundle.putString("pro_url", "2");
                    startActivity(XieYiActivity.class, mBundle);
                } else if (index == 3) {
                    mBundle.putString("pro_title", "7号卡用户隐私声明");
                    mBundle.putString("pro_url", "1");
                    startActivity(XieYiActivity.class, mBundle);
                }
            }
        });
    }
}
