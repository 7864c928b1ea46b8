/*
 * Runs a membership screen whose visible sections and texts depend on login state and on the user
 * type and level cached in SharedPrefsUtils. Each refresh (initData and onResume) goes through
 * getMyInfo, which starts the product and user-info requests when logged in, redraws section
 * visibility at once from the cached values, and then loads one of two gift lists. Clicks pass
 * through myCountOnClick, which builds a join point and lets SingleClickAspect decide whether
 * myCountOnClickBody runs. The opening flow chains PayVipOneDialog, PayVipDialog and openVip,
 * which submits an order with the virtualProdId that getVirtualProd stored. Alipay results return
 * to mHandler, which marks the user as a member in prefs and refreshes.
 */
package com.lorriza.coupons.ui.main;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.VipRv1Adapter;
import com.lorriza.coupons.adapter.VipRv2Adapter;
import com.lorriza.coupons.adapter.VipRv4Adapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.PayResult;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.entity.UserMembersGiftEntity;
import com.lorriza.coupons.entity.UserVirtualGiftEntity;
import com.lorriza.coupons.entity.VirtualOrderSubmitEntity;
import com.lorriza.coupons.entity.VirtualProdEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.mine.XieYiActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.GlideUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.MyRecyclerViewGlideLayoutManager;
import com.lorriza.coupons.util.PayUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.SpacesItemDecoration;
import com.lorriza.coupons.util.etoast.etoast2.EToastUtils;
import com.lorriza.coupons.view.dialog.PayVipDialog;
import com.lorriza.coupons.view.dialog.PayVipOneDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OpenVipActivity extends BaseActivity {
    /**
     * mHandler acts only on messages whose what equals this value and ignores every other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set once when the class loads, through preClinit in the static block. Each click builds its
     * JoinPoint from this shared static part.
     */
    private static JoinPoint.StaticPart myCountOnClickStaticPart;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.main_vip_right_img2)
    ImageView mainVipRightImg2;
    @BindView(R.id.main_more_layout)
    LinearLayout mainMoreLayout;
    @BindView(R.id.vip_fg_img)
    ImageView vipFgImg;
    @BindView(R.id.vip_fg_tv1)
    TextView vipFgTv1;
    @BindView(R.id.vip_fg_tv2)
    TextView vipFgTv2;
    @BindView(R.id.vip_fg_xufei_tv)
    ImageView vipFgXufeiTv;
    @BindView(R.id.vip_fg_layout1)
    LinearLayout vipFgLayout1;
    @BindView(R.id.vip_fg_rv1)
    RecyclerView vipFgRv1;
    @BindView(R.id.vip_fg_tv4)
    TextView vipFgTv4;
    @BindView(R.id.vip_fg_layout2)
    LinearLayout vipFgLayout2;
    @BindView(R.id.vip_fg_layout3)
    LinearLayout vipFgLayout3;
    @BindView(R.id.vip_fg_vip_n_remark)
    TextView vipFgVipRemark;
    @BindView(R.id.vip_fg_layout33)
    LinearLayout vipFgLayout33;
    @BindView(R.id.vip_fg_layout2_rv1)
    RecyclerView vipFgLayout2Rv1;
    @BindView(R.id.vip_fg_layout2_tv1)
    TextView vipFgLayout2Tv1;
    @BindView(R.id.vip_fg_layout2_tv2)
    TextView vipFgLayout2Tv2;
    @BindView(R.id.vip_fg_layout4)
    LinearLayout vipFgLayout4;
    @BindView(R.id.vip_fg_layout4_rv)
    RecyclerView vipFgLayout4Rv;
    @BindView(R.id.vip_fg_layout5)
    LinearLayout vipFgLayout5;
    @BindView(R.id.vip_bottom_tv)
    TextView vipBottomTv;
    /**
     * Fills the two-column gift grid in vipFgLayout4Rv, which getMembersGift loads.
     */
    private VipRv1Adapter vipRv1Adapter;
    /**
     * Is not assigned or read anywhere in this class.
     */
    private VipRv2Adapter vipRv2Adapter;
    /**
     * Fills the horizontal strip vipFgRv1, which getVirtualGift loads.
     */
    private VipRv4Adapter vipRv4Adapter;
    /**
     * Set only when a getVirtualProd response succeeds. Until then it is null, and the string
     * concatenation in openVip sends the text "null".
     */
    private String virtualProdId;
    /**
     * A string copy of the "MYUSERTYPE" pref, refreshed by showVIpGon and getMyInfo. The
     * getVirtualProd callback reads it to decide whether to overwrite the name and button texts.
     */
    private String userType;

    static {
        preClinit();
    }

    // Static join point describing myCountOnClick for the single-click aspect
    private static void preClinit() {
        Factory factory = new Factory("OpenVipActivity.java", OpenVipActivity.class);
        // The method name, declaring class, View parameter and void return in this signature must
        // match myCountOnClick, or the aspect receives a join point that describes a different
        // method.
        myCountOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "myCountOnClick", "com.lorriza.coupons.ui.main.OpenVipActivity",
                        "android.view.View", "view", "", "void"), 201);
    }

    @Override
    protected void initInjector() {
        unifiedHeadTitleTx.setText("会员");
    }

    @Override
    public int getLayoutId() {
        return R.layout.vip_open;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        initWxAppId();
        // setFlags replaces the paint's whole flag set, so anti-aliasing is added back next to the
        // strike-through used for the original price.
        vipFgLayout2Tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        vipRv4Adapter = new VipRv4Adapter();
        // The column count is given separately to the spacing decoration and to the layout manager
        // below, so change both together.
        int girdviewNumcount = 2;
        MyRecyclerViewGlideLayoutManager myRecyclerViewGlideLayoutManager = new MyRecyclerViewGlideLayoutManager(mContext, 2);
        // The grid cannot scroll on its own, so all of its rows are laid out in full.
        myRecyclerViewGlideLayoutManager.setScrollEnabled(false);

        // The guard adds the spacing decoration only once if initView runs again, so the gaps do
        // not pile up.
        if (vipFgLayout4Rv.getItemDecorationCount() == 0) {
            vipFgLayout4Rv.addItemDecoration(new SpacesItemDecoration(girdviewNumcount, 20, false));
        }
        vipFgLayout4Rv.setLayoutManager(myRecyclerViewGlideLayoutManager);
        vipFgLayout4Rv.setAdapter(vipRv4Adapter);

        vipRv1Adapter = new VipRv1Adapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        vipFgRv1.setLayoutManager(linearLayoutManager);
        vipFgRv1.setAdapter(vipRv1Adapter);

        vipRv4Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The position indexes the adapter's current list, which setData replaces on every
                // getMembersGift success.
                UserMembersGiftEntity.DataBean dataBean = vipRv4Adapter.getData().get(position);
                if (dataBean != null) {
                    Bundle bundle = new Bundle();
                    // Both values are turned into text before comparing, so numeric or string
                    // fields both work. A receiveStatus of "0" opens a gift screen, and any other
                    // value, including null (which becomes "null"), shows the already-received
                    // toast.
                    if (TextUtils.equals("0", "" + dataBean.getReceiveStatus())) {
                        // Types "1" and "3" open TopUpActivity, and type "2" opens
                        // CouponDetailsActivity with the product name as pro_type. Any other type
                        // does nothing.
                        if (TextUtils.equals("1", "" + dataBean.getType()) || TextUtils.equals("3", "" + dataBean.getType())) {//1： 话费
                            bundle.putString("pro_id", "" + dataBean.getGiftId());
                            bundle.putString("activityType", "" + dataBean.getActivityType());
                            startActivity(TopUpActivity.class, bundle);
                        } else if (TextUtils.equals("2", "" + dataBean.getType())) {
                            bundle.putString("pro_id", "" + dataBean.getGiftId());
                            bundle.putString("pro_type", "" + dataBean.getProdName());
                            bundle.putString("activityType", "" + dataBean.getActivityType());
                            startActivity(CouponDetailsActivity.class, bundle);
                        }
                    } else {
                        showShortToast("已领取");
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        getMyInfo();
    }

    /**
     * Static, and given the activity as a parameter, because MyCountOnClickClosure.run calls it
     * with the state it holds. It dispatches on the clicked view's id, and ids it does not handle
     * fall through to default.
     */
    static final void myCountOnClickBody(OpenVipActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            // No login check here, because showVIpGon makes this button visible only for a
            // logged-in user of type "1".
            case R.id.vip_fg_xufei_tv:
                activity.showKtVipDialog();
                break;
            case R.id.vip_bottom_tv://开通vip
                // Logged-out users go to LoginGuideActivity instead, and onResume redraws this
                // screen when they return.
                if (AppUtils.isLogin()) {
                    activity.showKtVipDialog();
                } else {
                    activity.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.vip_qihaokafuwu_tv://7号卡会员服务协议
                // This bundle matches the one in showKtVipDialog's second listener, so both paths
                // open the same agreement page.
                Bundle bundle=new Bundle();
                bundle.putString("pro_title","7号卡会员服务协议");
                bundle.putString("pro_url","3");
                activity.startActivity(XieYiActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    // Click handling runs through SingleClickAspect, which decides whether the body proceeds
    @OnClick({R.id.unified_head_back_layout, R.id.vip_fg_xufei_tv, R.id.vip_bottom_tv,R.id.vip_qihaokafuwu_tv})
    public void myCountOnClick(View view) {
        try {
            // The activity serves as both the executing object and the target, and the clicked
            // view is the only argument.
            JoinPoint point = Factory.makeJP(myCountOnClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order must match the casts in MyCountOnClickClosure.run: index 0 is the
            // activity, 1 the view, 2 the join point.
            Object[] state = {this, view, point};
            // Links the closure to the join point so that, when the aspect proceeds, the closure's
            // run calls myCountOnClickBody. If the aspect does not proceed, the click is dropped.
            aspect.aroundJoinPoint(new MyCountOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, escape a method that declares none.
            // Writing it as "throw" shows the branch cannot complete normally.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onResume() {
        // Refreshes each time the screen comes back to the front, for example after the login
        // guide, a WeChat payment or an agreement page.
        super.onResume();
        // Also called from initData, so opening the screen may start the same requests twice,
        // depending on when the base class calls initData.
        getMyInfo();
    }

    private void showVIpGon() {
        if (AppUtils.isLogin()) {
            // A missing pref becomes the text "null" here and is handled as a non-member.
            userType = "" + SharedPrefsUtils.getValue("MYUSERTYPE");

            // A member sees only the gift grid (vipFgLayout4), the renew button and the validity
            // text, with nickname and avatar taken from prefs.
            if ("1".equals(userType)) {//会员用户
                AppUtils.setMyViewIsGone(vipFgLayout1);
                AppUtils.setMyViewIsGone(vipFgLayout3);
                AppUtils.setMyViewIsGone(vipFgLayout2);
                AppUtils.setMyViewIsVisibity(vipFgLayout4);
                AppUtils.setMyViewIsGone(vipFgLayout5);
                AppUtils.setMyViewIsGone(vipFgLayout33);
                AppUtils.setMyViewIsGone(vipBottomTv);
                AppUtils.setMyViewIsVisibity(vipFgTv2);
                AppUtils.setMyViewIsVisibity(vipFgXufeiTv);

                vipFgTv1.setText("" + SharedPrefsUtils.getValue("MYUSERName"));
                GlideUtils.loadCircle(mContext, vipFgImg, "" + SharedPrefsUtils.getValue("MYUSERIMG"), R.mipmap.ser_pic361);
            } else {//普通用户
                vipFgImg.setImageResource(R.mipmap.ser_pic361);
                AppUtils.setMyViewIsInVisibity(vipFgXufeiTv);
                AppUtils.setMyViewIsVisibity(vipFgTv2);
                vipFgTv2.setText("开通会员");

                // A non-member with no cached level gets the same sections as a logged-out user.
                // One with a level gets vipFgLayout2, vipFgLayout5 and vipFgLayout33.
                // getVirtualProd uses the same test to choose between first-time and regular
                // price.
                if (TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))) {
                    AppUtils.setMyViewIsVisibity(vipFgLayout1);
                    AppUtils.setMyViewIsVisibity(vipFgLayout3);
                    AppUtils.setMyViewIsVisibity(vipBottomTv);
                    AppUtils.setMyViewIsGone(vipFgLayout2);
                    AppUtils.setMyViewIsGone(vipFgLayout4);
                    AppUtils.setMyViewIsGone(vipFgLayout5);
                    AppUtils.setMyViewIsGone(vipFgLayout33);
                } else {
                    AppUtils.setMyViewIsGone(vipFgLayout1);
                    AppUtils.setMyViewIsGone(vipFgLayout3);
                    AppUtils.setMyViewIsVisibity(vipBottomTv);
                    AppUtils.setMyViewIsVisibity(vipFgLayout2);
                    AppUtils.setMyViewIsGone(vipFgLayout4);
                    AppUtils.setMyViewIsVisibity(vipFgLayout5);
                    AppUtils.setMyViewIsVisibity(vipFgLayout33);
                }
            }

        } else {
            // The logged-out layout matches the no-level non-member layout above and also resets
            // the avatar and the "开通会员" text.
            AppUtils.setMyViewIsVisibity(vipFgLayout1);
            AppUtils.setMyViewIsVisibity(vipFgLayout3);
            AppUtils.setMyViewIsVisibity(vipBottomTv);
            AppUtils.setMyViewIsGone(vipFgLayout2);
            AppUtils.setMyViewIsGone(vipFgLayout4);
            AppUtils.setMyViewIsGone(vipFgLayout5);
            AppUtils.setMyViewIsGone(vipFgLayout33);
            AppUtils.setMyViewIsInVisibity(vipFgXufeiTv);
            vipFgTv2.setText("开通会员");
            vipFgImg.setImageResource(R.mipmap.ser_pic361);
        }
    }

    /**
     * The requests run asynchronously, so showVIpGon draws from the prefs as they stand before any
     * response arrives. getUserInfo updates the prefs but does not redraw visibility, so a changed
     * user type shows on the next call.
     */
    private void getMyInfo() {

        if (AppUtils.isLogin()) {
            // Both requests start only when logged in, yet the gift request below runs in every
            // case.
            getVirtualProd();
            getUserInfo(false);
        }

        showVIpGon();

        //会员礼包或卡霸礼包
        userType = "" + SharedPrefsUtils.getValue("MYUSERTYPE");

        if ("1".equals(userType)) {
            getMembersGift();
        } else {
            getVirtualGift();
        }
    }

    /**
     * 开通vip
     */
    private void openVip(String payType) {
        // A TreeMap keeps the request keys in sorted order. The values are built with string
        // concatenation, so a null becomes "null".
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("payType", "" + payType);
        map.put("virtualProdId", "" + virtualProdId);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestVirtualOrderSubmit(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<VirtualOrderSubmitEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(VirtualOrderSubmitEntity entity) {

                        // The server signals success with code "1". On any other code the server
                        // message is shown as a toast.
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            VirtualOrderSubmitEntity.DataBean e = entity.getData();

                            // payType "2" (Alipay) sends the returned key with mHandler, where the
                            // result is reported. Any other value uses the WeChat fields from the
                            // same response.
                            if ("2".equals(payType)) {
                                PayUtils.getInstant(OpenVipActivity.this, mContext).sendZfbPlay("" + entity.getData().getAliPayKey(), mHandler);//发起支付宝支付
                            } else {
                                SharedPrefsUtils.putValue("activity_type", "66");
                                SharedPrefsUtils.putValue("activity_type_status", "66");
                                // WeChat gets no callback in this class, so after paying, the
                                // membership shows through onResume, which asks for fresh user
                                // info.
                                PayUtils.getInstant(OpenVipActivity.this, mContext).sendWxPlay("" + AppConfig.APP_ID,
                                        "" + e.getPartnerId(), "" + e.getPrepayId(), "" + e.getPackageValue(),
                                        "" + e.getNonceStr(), "" + e.getSign(), "" + e.getTimeStamp(), api);
                            }
                        } else {
                            showShortToast("" + entity.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The cast is unchecked because msg.obj is untyped; it is expected to hold a
                    // String-to-String map of Alipay result fields.
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.logd("");
                        EToastUtils.show("支付成功");
                        // Writing the member type locally right away lets getMyInfo show the
                        // member layout and load the member gifts before the server replies.
                        // getUserInfo later overwrites this pref with the server's value.
                        SharedPrefsUtils.putValue("MYUSERTYPE", "1");//0 普通用户    1 会员用户
                        getMyInfo();
                    } else {
                        EToastUtils.show("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * 获取会员虚拟产品
     */
    private void getVirtualProd() {
        // Sends an empty parameter map, and the product comes from the server alone.
        TreeMap<String, Object> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestVirtualProd(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(VirtualProdEntity entity) {

                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            // Only the first product in the returned list is used.
                            VirtualProdEntity.DataBean e = entity.getData().get(0);

                            // Only an exact "0" updates the name and button texts. For members,
                            // the name set from prefs in showVIpGon stays.
                            if ("0".equals(userType)) {
                                vipFgTv1.setText("" + e.getVirtualProdName());

                                // With no cached level the button shows the first-time price;
                                // otherwise it shows the regular price.
                                if (TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))) {
                                    vipBottomTv.setText(e.getPriceFirst() + "立即开通");
                                } else {
                                    vipBottomTv.setText(e.getPrice() + "立即开通");
                                }
                            }
                            // The three prices are cached under these keys for code that reads the
                            // prefs, apart from the texts set here.
                            SharedPrefsUtils.putValue("vip_price_origin", "" + e.getPriceOrigin());
                            SharedPrefsUtils.putValue("vip_price_one", "" + e.getPriceFirst());
                            SharedPrefsUtils.putValue("vip_price", "" + e.getPrice());
                            // openVip needs this id, so a purchase can only name a product after
                            // this response succeeds.
                            virtualProdId = "" + e.getVirtualProdId();
                            vipFgLayout2Tv2.setText("￥" + e.getPriceOrigin());
                            vipFgVipRemark.setText("" + e.getRemark());
                            vipFgLayout2Tv1.setText(e.getVirtualProdName() + ", ￥" + e.getPrice() + "/月");
                        } else if (entity != null && TextUtils.equals("-1", "" + entity.getCode())) {
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 开通会员弹窗
     */
    private void showKtVipDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);
        PayVipOneDialog fragment = PayVipOneDialog.newInstance(PayVipOneDialog.class, bundle);
        // show() commits the fragment transaction asynchronously, so the listeners set just after
        // it are in place before the user can tap.
        fragment.show(getSupportFragmentManager(), PayVipOneDialog.class.getName());

        fragment.setYesOnclickListener(new PayVipOneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Confirming the first dialog opens the payment-method dialog.
                showKtVipDialog2();
            }
        });
        fragment.setYesOnclickListener2(new PayVipOneDialog.onYesOnclickListener2(){

            @Override
            public void onYesClick2() {
                // Uses the same title and pro_url as the agreement case in myCountOnClickBody.
                Bundle bundle=new Bundle();
                bundle.putString("pro_title","7号卡会员服务协议");
                bundle.putString("pro_url","3");
                startActivity(XieYiActivity.class,bundle);
            }
        });
    }

    /**
     * 选择支付方式弹窗
     */
    private void showKtVipDialog2() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);
        PayVipDialog fragment = PayVipDialog.newInstance(PayVipDialog.class, bundle);
        fragment.show(getSupportFragmentManager(), PayVipDialog.class.getName());
        fragment.setYesOnclickListener(new PayVipDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int position) {
                // Position 1 maps to payType "2" (Alipay), and every other position maps to "1"
                // (WeChat), so position 0 leads to openVip("1").
                if (position == 1) {//支付宝支付
                    openVip("2");
                } else {
                    openVip("1");//微信支付
                }
            }
        });

    }

    /**
     * 会员福利领取标志
     */
    private void getMembersGift() {
        TreeMap<String, Object> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestUserMembersGift(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<UserMembersGiftEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(UserMembersGiftEntity entity) {
                        // Only a code of "1" changes the grid. On any other code the previous
                        // items stay.
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            List<UserMembersGiftEntity.DataBean> data = entity.getData();
                            setData(true, data, vipRv4Adapter, 30);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 用户卡霸礼包领取标志
     */
    private void getVirtualGift() {
        TreeMap<String, Object> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestUserVirtualGift(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<UserVirtualGiftEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(UserVirtualGiftEntity entity) {
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            List<UserVirtualGiftEntity.DataBean> data = entity.getData();
                            // Fills the horizontal strip, which is visible in the non-member
                            // layouts of showVIpGon.
                            setData(true, data, vipRv1Adapter, 30);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(boolean isShow) {
        // isShow is passed on to MyRxSubscriber in the same slot where openVip passes true and the
        // background loads pass false; getMyInfo passes false.
        TreeMap<String, Object> map = new TreeMap<>();
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestGetUserInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(bindToLife())
                .subscribe(new MyRxSubscriber<UserEntity>(mContext, "加载中", isShow) {
                    @Override
                    protected void _onNext(UserEntity entity) {
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            String token = "" + entity.getData().getToken();
                            // The token from this response is stored for later requests, replacing
                            // the previous value.
                            SharedPrefsUtils.putValue("UserTOKEN", "" + token);
                            SharedPrefsUtils.putValue("my_user_isbind_mobile", "" + entity.getData().isBingMobile());

                            UserEntity.DataBean.UserBean userBean = entity.getData().getUser();
                            if (userBean != null) {
                                SharedPrefsUtils.putValue("UserId", "" + userBean.getUserId());
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + userBean.getHeadImg());
                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + userBean.getUserType());
                                SharedPrefsUtils.putValue("MYUSERName", "" + userBean.getNickName());
                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + userBean.getSaveAmount());
                                SharedPrefsUtils.putValue("UserPhone", "" + userBean.getMobile());

                                // The cached level decides both the non-member layout in
                                // showVIpGon and which price getVirtualProd shows.
                                String userlevel = "" + userBean.getMembers().getLevel();
                                if (!TextUtils.isEmpty(userlevel)) {
                                    SharedPrefsUtils.putValue("MY_USER_level", "" + userlevel);
                                } else {
                                    SharedPrefsUtils.putValue("MY_USER_level", "");
                                }

                                String userTime = "" + userBean.getMembers().getExpireTime();
                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + userTime);

                                // For members the validity date replaces the text. Non-members
                                // keep the "开通会员" text that showVIpGon set.
                                if ("1".equals("" + userBean.getUserType())) {
                                    vipFgTv2.setText("(有效期至：" + userTime + ")");
                                }
                            }
                        } else if (entity != null && TextUtils.equals("-1", "" + entity.getCode())) {
                            // Code "-1" shows the server message and then logs out.
                            showShortToast("" + entity.getMsg());
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Removes any pending payment result, so handleMessage does not touch views or start
            // requests after the activity is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so a checked throwable passes
        // through without a throws clause. The declared return type lets callers write "throw
        // rethrow(t)".
        throw (T) thrown;
    }
}
