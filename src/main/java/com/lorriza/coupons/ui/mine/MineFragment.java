/*
 * Account tab fragment that switches between a logged-in and a logged-out layout and routes row
 * taps to other screens. initData, onResume and onHiddenChanged(false) all call getUser. getUser
 * either writes placeholder text or fires three independent requests: product name, user profile
 * and business details. The profile response is cached in SharedPrefsUtils keys, such as
 * MYUSERTYPE, which the click handler reads back, and a -1 code from the product or profile
 * request logs the user out. Clicks enter onViewClicked, pass through SingleClickAspect, and come
 * back to onViewClickedBody via MineFragmentClickClosure.
 */
package com.lorriza.coupons.ui.mine;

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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseFragment;
import com.lorriza.coupons.entity.BusinessEntity;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.entity.VirtualProdEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.view.dialog.DiTuiDialog;

import java.util.List;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MineFragment extends BaseFragment {

    // Join point of onViewClicked, used to route clicks through SingleClickAspect
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;

    static {
        // Builds the signature of onViewClicked once per class load; every click's join point
        // shares this StaticPart.
        Factory factory = new Factory("MineFragment.java", MineFragment.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.MineFragment",
                        "android.view.View", "view", "", "void"), 330);
    }

    @BindView(R.id.mine_vip_tv)
    TextView mineVipTv;
    @BindView(R.id.mine_layout1)
    LinearLayout mineLayout1;
    @BindView(R.id.mine_layout2)
    LinearLayout mineLayout2;
    @BindView(R.id.mine_layout3)
    LinearLayout mineLayout3;
    @BindView(R.id.mine_layout4)
    LinearLayout mineLayout4;
    @BindView(R.id.mine_layout5)
    LinearLayout mineLayout5;
    @BindView(R.id.mine_top_right_layout)
    LinearLayout mineTopRightLayout;
    @BindView(R.id.mine_layout6)
    LinearLayout mineLayout6;
    @BindView(R.id.mine_vip_tv22)
    TextView mineVipTv22;
    @BindView(R.id.mine_vip_money_tv)
    TextView mineVipMoneyTv;
    @BindView(R.id.mine_vip_time_tv)
    TextView mineVipTimeTv;
    @BindView(R.id.mine_u_vip_tv)
    TextView mineUyVipTv;
    @BindView(R.id.mine_kaitong_vip_layout)
    LinearLayout mineKaitongVipLayout;
    @BindView(R.id.mine_money_tv)
    TextView mineMoneyTv;
    @BindView(R.id.mine_name_img)
    ImageView mineImg;
    @BindView(R.id.mine_name_tv)
    TextView mineNameTv;
    @BindView(R.id.ming_dt_layout1)
    LinearLayout ming_dt_layout1;
    @BindView(R.id.ming_dt_layout2)
    LinearLayout ming_dt_layout2;
    @BindView(R.id.ming_fg_lijikaitong_layout)
    LinearLayout ming_fg_lijikaitong_layout;
    @BindView(R.id.ming_dt_count_layout)
    LinearLayout ming_dt_count_layout;
    @BindView(R.id.ming_fg_top_ys_tv)
    TextView ming_fg_top_ys_tv;
    @BindView(R.id.tiang_img)
    ImageView tiangImg;
    @BindView(R.id.tiang_img2)
    ImageView tiangImg2;
    /**
     * Despite its name this is an ImageView. It is shown in the logged-out and non-member states
     * and hidden for members.
     */
    @BindView(R.id.ming_fg_top_ys_tv2)
    ImageView ming_fg_top_ys_tv2;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // false keeps the loading display off for the profile request, the only one that takes the
        // flag.
        getUser(false);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logd("hidden213:");
        // Refreshes on every resume, so state changed while another screen was on top is picked
        // up; the three requests run again each time.
        getUser(false);
    }

    /**
     * isShowLoading reaches only setUserInfo; the product and business requests always pass false.
     */
    private void getUser(boolean isShowLoading) {
        // Logged in: show mine_layout4 and hide mine_layout5, then start three requests that don't
        // wait for each other, so their responses may arrive in any order.
        if (AppUtils.isLogin()) {
            AppUtils.setMyViewIsVisibity(mineLayout4);
            AppUtils.setMyViewIsGone(mineLayout5);
            getVirtualProd();
            setUserInfo(isShowLoading);
            getBusiness();
        } else {
            // Logged out: hide member-only views and write placeholder texts and the default
            // avatar directly, with no network call.
            AppUtils.setMyViewIsGone(mineVipTv);
            AppUtils.setMyViewIsGone(mineLayout4);
            AppUtils.setMyViewIsGone(mineLayout5);
            AppUtils.setMyViewIsGone(ming_dt_count_layout);
            mineNameTv.setText("一键登录");
            mineVipMoneyTv.setText("开通即享多项权益");
            mineVipTimeTv.setText("");
            mineUyVipTv.setText("开通会员");
            ming_fg_top_ys_tv.setText("立即开通");
            AppUtils.setMyViewIsVisibity(ming_fg_top_ys_tv2);
            mineImg.setImageResource(R.mipmap.ser_pic56);
        }
    }


    private void getVirtualProd() {
        // No parameters are added; a TreeMap would keep any added keys in sorted order.
        TreeMap<String, String> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        // Each request runs in this order: RxSchedulers.io_main scheduling, the bindToLife
        // lifecycle binding, then the subscriber. The subscriber's last argument controls the
        // loading display.
        Api.getDefault(1)
                .requestVirtualProd(Api.getCacheControl(), map)
                .compose(RxSchedulers.<VirtualProdEntity>io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {

                    @Override
                    protected void _onNext(VirtualProdEntity data) {
                        // The code is compared as text, so a numeric 1 and a string "1" both
                        // match, while a null code becomes "null" and matches neither branch.
                        if (data != null && TextUtils.equals("1", "" + data.getCode())) {
                            List<VirtualProdEntity.DataBean> dataBeans = data.getData();
                            if (dataBeans != null) {
                                // Only the first product is used; its name fills mineVipTv.
                                VirtualProdEntity.DataBean bean = dataBeans.get(0);
                                if (bean != null) {
                                    mineVipTv.setText("" + bean.getVirtualProdName());
                                }
                            }
                        } else if (data!=null && TextUtils.equals("-1", "" + data.getCode())) {
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setUserInfo(boolean isShowLoading) {
        TreeMap<String, String> map = new TreeMap<>();
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestGetUserInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.<UserEntity>io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<UserEntity>(mContext, "加载中", isShowLoading) {
                    @Override
                    protected void _onNext(UserEntity data) {
                        if (data != null && TextUtils.equals("1", "" + data.getCode())) {
                            // Every value is cached as a string; the "" + prefix turns a null into
                            // the text "null", so readers of these keys see "null" rather than an
                            // absent value.
                            String acToken = "" + data.getData().getToken();
                            SharedPrefsUtils.putValue("UserTOKEN", "" + acToken);
                            SharedPrefsUtils.putValue("my_user_isbind_mobile", "" + data.getData().isBingMobile());//是否绑定手机号isBingMobile
                            UserEntity.DataBean.UserBean bean = data.getData().getUser();
                            if (bean != null) {
                                SharedPrefsUtils.putValue("UserId", "" + bean.getUserId());
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + bean.getHeadImg());
                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + bean.getUserType());
                                SharedPrefsUtils.putValue("MYUSERName", "" + bean.getNickName());
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + bean.getSaveAmount());
                                SharedPrefsUtils.putValue("UserPhone", "" + bean.getMobile());//手机号码
                                String levelStr = "" + bean.getMembers().getLevel();
                                if (!TextUtils.isEmpty(levelStr)) {
                                    SharedPrefsUtils.putValue("MY_USER_level", "" + levelStr);//会员等级
                                } else {
                                    SharedPrefsUtils.putValue("MY_USER_level", "");//会员等级
                                }
                                String timeStr = "" + bean.getMembers().getExpireTime();
                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + timeStr);//会员到期时间
                                // A businessStatus of 1 shows ming_dt_count_layout; anything else,
                                // null included, hides it.
                                String businessStatus=""+bean.getBusinessStatus();
                                if(TextUtils.equals("1",""+businessStatus)){
                                    AppUtils.setMyViewIsVisibity(ming_dt_count_layout);
                                }else {
                                    AppUtils.setMyViewIsGone(ming_dt_count_layout);
                                }
                                mineNameTv.setText("" + bean.getNickName());
                                // A userType of 1 selects the member state: saved amount and
                                // expiry are shown and the open-membership image is hidden. Any
                                // other value, e.g. 0 or null, falls to the non-member texts.
                                if (TextUtils.equals("1", "" + bean.getUserType())) {
                                    AppUtils.setMyViewIsVisibity(mineVipTv);
                                    AppUtils.setMyViewIsVisibity(ming_fg_lijikaitong_layout);
                                    AppUtils.setMyViewIsGone(ming_fg_top_ys_tv2);
                                    ming_fg_top_ys_tv.setText("已省: ¥" + bean.getSaveAmount());
                                    mineVipTimeTv.setText("有效期至：" + bean.getMembers().getExpireTime());
                                    mineUyVipTv.setText("我的会员");
                                    mineVipMoneyTv.setText("尊享60项特权");
                                } else {
                                    AppUtils.setMyViewIsVisibity(ming_fg_lijikaitong_layout);
                                    AppUtils.setMyViewIsGone(mineVipTv);
                                    AppUtils.setMyViewIsVisibity(ming_fg_top_ys_tv2);
                                    mineVipMoneyTv.setText("开通即享多项权益");
                                    mineVipTimeTv.setText("");
                                    mineUyVipTv.setText("开通会员");
                                    ming_fg_top_ys_tv.setText("立即开通");
                                    mineVipTv.setText("开通会员");
                                }

                                // Loads the avatar cropped to a circle; if the load fails,
                                // ser_pic56 is shown instead.
                                Glide.with(mContext)
                                        .asDrawable()
                                        .load(bean.getHeadImg() + "")
                                        .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.ser_pic56))
                                        .into(mineImg);
                            }
                        } else if (data!=null &&TextUtils.equals("-1", "" + data.getCode())) {
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }

                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        LogUtils.logd("hidden:" + hidden);
        if (!hidden) {
            getUser(false);
        }
    }

    /**
     * Reached only through MineFragmentClickClosure.run once the aspect lets a click through. Ids
     * with no case fall through and do nothing.
     */
    static final void onViewClickedBody(MineFragment fragment, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.mine_vip_tv:
                fragment.gotoVIpKt();
                break;
            case R.id.mine_kaitong_vip_layout:
                fragment.gotoVIpKt();
                break;
            // Casts the host to MainActivity, so this fragment must be hosted there for this row
            // to work.
            case R.id.mine_layout1:
                ((MainActivity) fragment.getActivity()).showVipFg();
                break;
            case R.id.mine_layout2:
                // mine_layout2 through mine_layout6 share one rule: logged in opens the row's
                // screen, otherwise LoginGuideActivity.
                if (AppUtils.isLogin()) {
                    fragment.startActivity(OrderActivity.class);
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.mine_layout3:
                if (AppUtils.isLogin()) {
                    Bundle bundle = new Bundle();
                    // isFlag "1" is handed to CustomerActivity, which decides what it means.
                    bundle.putString("isFlag", "1");
                    fragment.startActivity(CustomerActivity.class, bundle);
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.mine_layout4:
                if (AppUtils.isLogin()) {
                    fragment.startActivity(FeedBackActivity.class);
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.mine_layout5:
                if (AppUtils.isLogin()) {
                    fragment.startActivity(InviteActivity.class);
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.mine_layout6:
                if (AppUtils.isLogin()) {
                    fragment.startActivity(SetUpActivity.class);
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.mine_islogin_layout:
                // When the user is already logged in, this tap does nothing.
                if (!AppUtils.isLogin()) {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.ming_fg_lijikaitong_layout:
                LogUtils.logd("点击立即开通");
                if (AppUtils.isLogin()) {
                    // Reads the type cached by setUserInfo, so it reflects the last profile
                    // response. Members (type 1) see nothing happen; anyone else is sent to the
                    // VIP tab.
                    String userType = SharedPrefsUtils.getValue("MYUSERTYPE") + "";
                    if(!TextUtils.equals("1",""+userType)){
                        ((MainActivity) fragment.getActivity()).showVipFg();
                    }
                } else {
                    fragment.startActivity(LoginGuideActivity.class);
                }
                break;
            // These two rows open their screens without a login check.
            case R.id.ming_dt_layout1:
                fragment.startActivity(YaoQingActivity.class);
                break;
            case R.id.ming_dt_layout2:
                fragment.startActivity(CommissionActivity.class);
                break;
        }
    }

    /**
     * ButterKnife routes every listed id to this method. SingleClick sets the interval within
     * which the aspect drops repeated clicks.
     */
    @SingleClick(500)
    @OnClick({R.id.mine_vip_tv, R.id.mine_layout1, R.id.mine_layout2,
            R.id.mine_layout3, R.id.mine_layout4, R.id.mine_layout5,
            R.id.mine_layout6, R.id.mine_islogin_layout, R.id.mine_kaitong_vip_layout,
            R.id.ming_fg_lijikaitong_layout, R.id.ming_dt_layout1, R.id.ming_dt_layout2})
    public void onViewClicked(View view) {
        // Click handling runs through SingleClickAspect, which debounces repeated clicks
        try {
            // Wraps this call as a join point so the aspect can see the target and the clicked
            // view.
            JoinPoint joinPoint = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // Order must stay fragment, view, join point to match the casts in
            // MineFragmentClickClosure.run.
            Object[] args = {this, view, joinPoint};
            // The aspect decides whether to proceed; if it does, the closure calls
            // onViewClickedBody with the args array.
            aspect.aroundJoinPoint(new MineFragmentClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything thrown by the aspect or the click body propagates unchanged, checked or
            // not.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Shared by the mine_vip_tv and mine_kaitong_vip_layout cases: the same login gate as the
     * rows, with the VIP tab as its target.
     */
    private void gotoVIpKt() {
        if (AppUtils.isLogin()) {
            ((MainActivity) getActivity()).showVipFg();
        } else {
            startActivity(LoginGuideActivity.class);
        }
    }


    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Filled by getBusiness from the latest successful response; null until one arrives.
     */
    private String contentVal;
    private String tip;
    private String titles;
    private String urlCon;
    private String qrUrl;

    private void getBusiness() {
        TreeMap<String, String> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestBusiness(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BusinessEntity>io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<BusinessEntity>(mContext, "加载中", false) {

                    @Override
                    protected void _onNext(BusinessEntity data) {
                        // Codes other than 1, -1 included, leave the fields as they were; unlike
                        // the other two requests, this one never logs out.
                        if (data != null && TextUtils.equals("1", "" + data.getCode())) {
                            BusinessEntity.DataBean bean = data.getData();
                            if (bean != null) {
                                contentVal = "" + bean.getContent();
                                tip = "" + bean.getTip();
                                titles = "" + bean.getTitle();
                                urlCon = "" + bean.getUrl();
                                qrUrl = "" + bean.getQrUrl();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Passes the five strings to DiTuiDialog in a Bundle, where the "" + prefix stores a null
     * argument as "null". Confirming the dialog shares url, title and content through
     * MainActivity.popShareDialog.
     */
    private void showDItui(String title, String content, String tipText, String url, String qrCodeUrl) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", true);
        bundle.putBoolean("dialog_cancelable_touch_out_side", true);
        bundle.putString("title", "" + title);
        bundle.putString("content", "" + content);
        bundle.putString("tip", "" + tipText);
        bundle.putString("url", "" + url);
        bundle.putString("qrUrl", "" + qrCodeUrl);
        DiTuiDialog dialog = DiTuiDialog.newInstance(DiTuiDialog.class, bundle);
        dialog.show(getChildFragmentManager(), DiTuiDialog.class.getName());
        dialog.setYesOnclickListener(new DiTuiDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                ((MainActivity) getActivity()).popShareDialog(url, title, content);
            }
        });
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.mine_fragment;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
