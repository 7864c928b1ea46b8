/*
 * Shows the membership screen: it switches between logged-out, non-member and member layouts,
 * loads the product and gift lists, and runs the membership purchase. getMyInfo is the refresh
 * entry point, called from initData, onResume, onHiddenChanged, swipe-to-refresh and after a
 * successful Alipay payment. It reads the user type and level stored in SharedPrefsUtils, redraws
 * the layouts, and starts the network requests, whose callbacks write fresh values back to the
 * same preferences. Buying goes through showKtVipDialog, then showKtVipDialog2, then openVip,
 * which needs the virtualProdId saved by getVirtualProd; the Alipay result comes back to mHandler
 * as an SDK_PAY_FLAG message.
 */
package com.lorriza.coupons.ui.vip;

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.VipRv1Adapter;
import com.lorriza.coupons.adapter.VipRv2Adapter;
import com.lorriza.coupons.adapter.VipRv4Adapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.BaseFragment;
import com.lorriza.coupons.entity.PayResult;
import com.lorriza.coupons.entity.UserEntity;
import com.lorriza.coupons.entity.UserMembersGiftEntity;
import com.lorriza.coupons.entity.UserVirtualGiftEntity;
import com.lorriza.coupons.entity.VirtualOrderSubmitEntity;
import com.lorriza.coupons.entity.VirtualProdEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.main.CouponDetailsActivity;
import com.lorriza.coupons.ui.main.TopUpActivity;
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

public class VipFragment extends BaseFragment {


    /**
     * Views bound from vip_fragment; layouts 1 to 5 and 33 plus vipBottomTv are shown or hidden
     * together by showVIpGon according to login state, user type and level.
     */
    @BindView(R.id.vip_fg_layout1)
    LinearLayout vipFgLayout1;
    @BindView(R.id.main_more_layout)
    LinearLayout mainMoreLayout;
    @BindView(R.id.main_vip_right_img2)
    ImageView mainVipRightImg2;
    @BindView(R.id.vip_fg_vip_n_remark)
    TextView vipFgVipRemark;
    @BindView(R.id.vip_fg_rv1)
    RecyclerView vipFgRv1;
    @BindView(R.id.vip_fg_tv1)
    TextView vipFgTv1;
    @BindView(R.id.vip_bottom_tv)
    TextView vipBottomTv;
    @BindView(R.id.vip_fg_layout2_rv1)
    RecyclerView vipFgLayout2Rv1;
    @BindView(R.id.vip_fg_layout2_tv1)
    TextView vipFgLayout2Tv1;
    @BindView(R.id.vip_fg_layout2_tv2)
    TextView vipFgLayout2Tv2;
    @BindView(R.id.vip_fg_img)
    ImageView vipFgImg;
    @BindView(R.id.vip_fg_tv2)
    TextView vipFgTv2;
    @BindView(R.id.vip_fg_layout4_rv)
    RecyclerView vipFgLayout4Rv;
    @BindView(R.id.vip_fg_swf)
    SwipeRefreshLayout vipFgSwf;
    @BindView(R.id.vip_fg_layout2)
    LinearLayout vipFgLayout2;
    @BindView(R.id.vip_fg_layout3)
    LinearLayout vipFgLayout3;
    @BindView(R.id.vip_fg_layout33)
    LinearLayout vipFgLayout33;
    @BindView(R.id.vip_fg_title_tv)
    TextView vipFgTitleTv;
    @BindView(R.id.vip_fg_xufei_tv)
    ImageView vipFgXufeiTv;
    @BindView(R.id.vip_fg_layout5)
    LinearLayout vipFgLayout5;
    @BindView(R.id.vip_fg_layout4)
    LinearLayout vipFgLayout4;
    @BindView(R.id.vip_fg_tv4)
    TextView vipFgTv4;

    /**
     * vipRv1Adapter holds the non-member gift list (horizontal vipFgRv1) and vipRv4Adapter holds
     * the member gift grid (vipFgLayout4Rv).
     */
    private VipRv1Adapter vipRv1Adapter;
    private VipRv2Adapter vipRv2Adapter;
    private VipRv4Adapter vipRv4Adapter;

    /**
     * userType caches the MYUSERTYPE preference as read by getMyInfo, and the getVirtualProd
     * callback reads it later; virtualProdId is set only after a successful getVirtualProd and is
     * sent by openVip.
     */
    private String userType, virtualProdId;

    /* 支付宝的支付回调 */
    private static final int SDK_PAY_FLAG = 1;

    //    处理对应操作
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // Receives the Alipay result that PayUtils.sendZfbPlay posts to this handler, since
        // openVip passes mHandler to it.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 支付宝支付刷新
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    @SuppressWarnings("unused")
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    // Only status "9000" counts as success; any other status, including null,
                    // takes the failure branch.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.logd("");
                        EToastUtils.show("支付成功");
                        // MYUSERTYPE is set to "1" before getMyInfo so showVIpGon draws the member
                        // layout and the member gift list loads right away, before getUserInfo
                        // brings back the server's user type.
                        SharedPrefsUtils.putValue("MYUSERTYPE", "1");
                        getMyInfo();
                        ((MainActivity) getActivity()).setTabVipImg();

                    } else {
                        // 其他值都视为支付失败
                        EToastUtils.show("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }

        ;
    };

    @Override
    protected void initView() {
        // initWxAppId is called before the views and adapters are set up.
        initWxAppId();
        // Strikes through the original-price text that getVirtualProd later fills with
        // priceOrigin; assigning these two flags replaces any flags the paint already had.
        vipFgLayout2Tv2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线

        vipRv4Adapter = new VipRv4Adapter();

        // Two-column grid for member gifts, with its own scrolling turned off.
        MyRecyclerViewGlideLayoutManager layoutManager2 = new MyRecyclerViewGlideLayoutManager(mContext, 2);
        layoutManager2.setScrollEnabled(false);
        // Guards against stacking spacing decorations: each added decoration applies its spacing
        // again, so a second run of initView on the same RecyclerView would double the gaps.
        if (vipFgLayout4Rv.getItemDecorationCount() == 0) {
            vipFgLayout4Rv.addItemDecoration(new SpacesItemDecoration(2, 20, false));
        }
        vipFgLayout4Rv.setLayoutManager(layoutManager2);
        vipFgLayout4Rv.setAdapter(vipRv4Adapter);

        vipRv1Adapter = new VipRv1Adapter();

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        vipFgRv1.setLayoutManager(layoutManager1);
        vipFgRv1.setAdapter(vipRv1Adapter);

        vipRv4Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Uses the row at the clicked position in the adapter's current data, which is the
                // list last given to vipRv4Adapter by getMembersGift.
                UserMembersGiftEntity.DataBean myAdapterEntity = (UserMembersGiftEntity.DataBean) vipRv4Adapter.getData().get(position);
                if (myAdapterEntity != null) {
                    Bundle bundle = new Bundle();
                    // 未领取时按类型跳转
                    if (TextUtils.equals("0", "" + myAdapterEntity.getReceiveStatus() + "")) {
                        // Types "1" and "3" open TopUpActivity and type "2" opens
                        // CouponDetailsActivity; for example, an unreceived type-3 gift with
                        // giftId 12 starts TopUpActivity with pro_id "12". Any other type does
                        // nothing.
                        if (TextUtils.equals("1", myAdapterEntity.getType() + "") || TextUtils.equals("3", myAdapterEntity.getType() + "")) {
                            bundle.putString("pro_id", "" + myAdapterEntity.getGiftId());
                            bundle.putString("activityType", "" + myAdapterEntity.getActivityType());
                            startActivity(TopUpActivity.class, bundle);
                        } else if (TextUtils.equals("2", myAdapterEntity.getType() + "")) {

                            bundle.putString("pro_id", "" + myAdapterEntity.getGiftId());
                            bundle.putString("pro_type", "" + myAdapterEntity.getProdName());
                            bundle.putString("activityType", "" + myAdapterEntity.getActivityType());
                            startActivity(CouponDetailsActivity.class, bundle);

                        }

                    } else {
                        showShortToast("已领取");
                    }


                }
            }
        });

        // Pull-to-refresh runs the full refresh; the spinner is stopped in the request callbacks,
        // not here.
        vipFgSwf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyInfo();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load refreshes data and also updates the VIP tab image in the host
        // MainActivity, which the cast requires as the parent activity.
        getMyInfo();
        ((MainActivity) getActivity()).setTabVipImg();
    }


    /**
     * Three clickable views share one handler; SingleClick with value 500 drops rapid repeat taps
     * so a double tap does not open two dialogs.
     */
    @OnClick({R.id.vip_bottom_tv, R.id.vip_fg_xufei_tv, R.id.vip_qihaokafuwu_tv})
    @SingleClick(value = 500)
    public void myCountOnClick(View view) {
        switch (view.getId()) {
            // The bottom buy button can be visible while logged out, so login is checked and a
            // logged-out user goes to LoginGuideActivity instead.
            case R.id.vip_bottom_tv:
                if (AppUtils.isLogin()) {
                    showKtVipDialog();
                } else {
                    startActivity(LoginGuideActivity.class);
                }
                break;
            // No login check here: showVIpGon makes this renew button visible only in the
            // logged-in member branch and sets it invisible otherwise.
            case R.id.vip_fg_xufei_tv:

                showKtVipDialog();
                break;
            // Opens the membership agreement with pro_url "3", the same values showKtVipDialog
            // passes from its second button.
            case R.id.vip_qihaokafuwu_tv:
                Bundle bundleXieYi = new Bundle();
                bundleXieYi.putString("pro_title", "7号卡会员服务协议");
                bundleXieYi.putString("pro_url", "3");
                startActivity(XieYiActivity.class, bundleXieYi);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so data changed on other screens or by a WeChat payment is
        // shown when the user returns.
        getMyInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When this fragment is switched in by show/hide instead of being resumed, it refreshes on
        // becoming visible again.
        if (!hidden) {
            getMyInfo();
        }
    }

    /**
     * Sets visibility for three cases: logged-in member (MYUSERTYPE "1"), logged-in non-member,
     * and logged out. A logged-in non-member with an empty MY_USER_level gets the same layouts as
     * a logged-out user (layout1, layout3, bottom button). A non-empty level shows layout2,
     * layout5 and layout33 instead. getVirtualProd follows the same split for the button price:
     * priceFirst when the level is empty, otherwise price.
     */
    private void showVIpGon() {


        if (AppUtils.isLogin()) {
            userType = "" + SharedPrefsUtils.getValue("MYUSERTYPE");
            if ("1".equals(userType)) {//是会员

                AppUtils.setMyViewIsGone(vipFgLayout1);//是会员隐藏没开通布局
                AppUtils.setMyViewIsGone(vipFgLayout3);//是会员隐藏没开通 底部布局
                AppUtils.setMyViewIsGone(vipFgLayout2);//是会员隐藏开通布局
                AppUtils.setMyViewIsVisibity(vipFgLayout4);//是会员显示会员布局
                AppUtils.setMyViewIsGone(vipFgLayout5);
                AppUtils.setMyViewIsGone(vipFgLayout33);//底部4张卡片 没 vip 时显示
                AppUtils.setMyViewIsGone(vipBottomTv);//立即开通 底部按钮

                // vipFgTv2 is visible for members; getUserInfo fills it with the expiry time only
                // when the returned user type is "1".
                AppUtils.setMyViewIsVisibity(vipFgTv2);//是否显示过期时间
                AppUtils.setMyViewIsVisibity(vipFgXufeiTv);//续费按钮
                vipFgTv1.setText("" + SharedPrefsUtils.getValue("MYUSERName"));
                vipFgTitleTv.setText("会员");
                GlideUtils.loadCircle(mContext, vipFgImg, "" + SharedPrefsUtils.getValue("MYUSERIMG"), R.mipmap.ser_pic361);

            } else {//不是会员
                vipFgTitleTv.setText("开通会员");
                vipFgImg.setImageResource(R.mipmap.ser_pic361);


                AppUtils.setMyViewIsInVisibity(vipFgXufeiTv);
                AppUtils.setMyViewIsVisibity(vipFgTv2);//是否显示过期时间
                vipFgTv2.setText("开通会员");

                if (TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))) {
                    AppUtils.setMyViewIsVisibity(vipFgLayout1);
                    AppUtils.setMyViewIsVisibity(vipFgLayout3);
                    AppUtils.setMyViewIsVisibity(vipBottomTv);//立即开通 底部按钮

                    AppUtils.setMyViewIsGone(vipFgLayout2);
                    AppUtils.setMyViewIsGone(vipFgLayout4);
                    AppUtils.setMyViewIsGone(vipFgLayout5);
                    AppUtils.setMyViewIsGone(vipFgLayout33);
                } else {
                    AppUtils.setMyViewIsGone(vipFgLayout1);
                    AppUtils.setMyViewIsGone(vipFgLayout3);
                    AppUtils.setMyViewIsVisibity(vipBottomTv);//立即开通 底部按钮

                    AppUtils.setMyViewIsVisibity(vipFgLayout2);
                    AppUtils.setMyViewIsGone(vipFgLayout4);
                    AppUtils.setMyViewIsVisibity(vipFgLayout5);
                    AppUtils.setMyViewIsVisibity(vipFgLayout33);
                }
            }

        } else {
            // The logged-out branch reads no preferences and resets the texts and avatar, so
            // details from a previous session are not left on screen.
            AppUtils.setMyViewIsVisibity(vipFgLayout1);
            AppUtils.setMyViewIsVisibity(vipFgLayout3);
            AppUtils.setMyViewIsVisibity(vipBottomTv);//立即开通 底部按钮

            AppUtils.setMyViewIsGone(vipFgLayout2);
            AppUtils.setMyViewIsGone(vipFgLayout4);
            AppUtils.setMyViewIsGone(vipFgLayout5);
            AppUtils.setMyViewIsGone(vipFgLayout33);


            AppUtils.setMyViewIsInVisibity(vipFgXufeiTv);
            vipFgTv2.setText("开通会员");
            vipFgTv1.setText("开通会员");
            vipFgImg.setImageResource(R.mipmap.ser_pic361);
        }
    }

    /*
     * 刷新用户信息、商品和礼品列表
     * **/
    private void getMyInfo() {
        // userType is read from preferences before getUserInfo's async reply stores a new
        // MYUSERTYPE, so the gift list chosen here and the layout drawn by showVIpGon reflect the
        // stored type; a changed type appears on the next refresh.
        userType = "" + SharedPrefsUtils.getValue("MYUSERTYPE");
        // Logged-out users skip the product and user requests, but still get the layout reset and
        // a gift-list request below.
        if (AppUtils.isLogin()) {
            getVirtualProd();
            getUserInfo(false);
        }

        showVIpGon();
        if ("1".equals(userType)) {
            getMembersGift();
        } else {
            getVirtualGift();
        }


    }

    /**
     * payType is the server code, "1" for WeChat and "2" for Alipay; showKtVipDialog2 converts the
     * dialog's own codes to these values.
     */
    private void openVip(String payType) {

        // TreeMap keeps the request parameters ordered by key; virtualProdId must already have
        // been set by a successful getVirtualProd.
        TreeMap<String, Object> maps = new TreeMap<>();
        maps.put("payType", "" + payType);//支付方式 1微信 2支付宝
        maps.put("virtualProdId", "" + virtualProdId);//商品id
        LogUtils.logd("map参数：" + maps);
        // Unlike the other requests, this one passes true to MyRxSubscriber, the same position
        // getUserInfo fills from isShowDialog, so a loading dialog shows while the order is
        // submitted.
        Api.getDefault(1).requestVirtualOrderSubmit(Api.getCacheControl(), maps)
                .compose(RxSchedulers.<VirtualOrderSubmitEntity>io_main())
                .compose(this.<VirtualOrderSubmitEntity>bindToLife())
                .subscribe(new MyRxSubscriber<VirtualOrderSubmitEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(VirtualOrderSubmitEntity myAdapterEntity) {

                        // Code "1" means the order was created; any other code shows the server
                        // message.
                        if (myAdapterEntity != null && TextUtils.equals("1", myAdapterEntity.getCode() + "")) {

                            VirtualOrderSubmitEntity.DataBean myData = myAdapterEntity.getData();
                            if ("2".equals(payType)) {//支付宝支付
                                // The Alipay order string from the response is sent to the SDK
                                // together with mHandler, so the result comes back through
                                // handleMessage.
                                PayUtils.getInstant((BaseActivity) getActivity(), mContext)
                                        .sendZfbPlay("" + myAdapterEntity.getData().getAliPayKey(), mHandler);

                            } else {//微信支付
                                // Both keys are set to 66 before the WeChat payment starts; this
                                // class never reads them back, and no WeChat result reaches
                                // mHandler.
                                SharedPrefsUtils.putValue("activity_type", "" + 66);
                                SharedPrefsUtils.putValue("activity_type_status", "" + 66);
                                PayUtils.getInstant((MainActivity) getActivity(), mContext)
                                        .sendWxPlay("" + AppConfig.APP_ID, "" + myData.getPartnerId(), "" + myData.getPrepayId(), "" + myData.getPackageValue(), "" + myData.getNonceStr(),
                                                "" + myData.getSign(), "" + myData.getTimeStamp(), api);

                            }

                        } else {

                            showShortToast("" + myAdapterEntity.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String msg) {


                    }
                });
    }

    /*
     *   获取可购买的虚拟商品列表
     * **/
    private void getVirtualProd() {

        // Sent with no parameters; the response code "1" means success and "-1" logs the user out.
        Map<String, Object> maps = new TreeMap<>();

        LogUtils.logd("map请求参数：" + maps);
        Api.getDefault(1).requestVirtualProd(Api.getCacheControl(), maps)
                .compose(RxSchedulers.<VirtualProdEntity>io_main())
                .compose(this.<VirtualProdEntity>bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(VirtualProdEntity myAdapterEntity) {
                        // The null check allows for the callback arriving when the bound view is
                        // no longer available.
                        if (vipFgSwf!=null){
                            vipFgSwf.setRefreshing(false);
                        }

                        if (myAdapterEntity != null && TextUtils.equals("1", myAdapterEntity.getCode() + "")) {

                            // Only the first product in the returned list is used for the name,
                            // prices, remark and the id that openVip sends.
                            VirtualProdEntity.DataBean bean = myAdapterEntity.getData().get(0);
                            // Only a stored type of "0" shows the product name and price button;
                            // any other value, including "1", shows the saved nickname.
                            if ("0".equals(userType)) {
                                vipFgTv1.setText("" + bean.getVirtualProdName());

                                if (TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))) {
                                    vipBottomTv.setText(bean.getPriceFirst() + "立即开通");

                                } else {
                                    vipBottomTv.setText(bean.getPrice() + "立即开通");

                                }
                            } else {
                                vipFgTv1.setText("" + SharedPrefsUtils.getValue("MYUSERName"));
                            }

                            // The original, first-time and regular prices are stored in
                            // preferences as strings.
                            SharedPrefsUtils.putValue("vip_price_origin", "" + bean.getPriceOrigin());
                            SharedPrefsUtils.putValue("vip_price_one", "" + bean.getPriceFirst());
                            SharedPrefsUtils.putValue("vip_price", "" + bean.getPrice());

                            virtualProdId = bean.getVirtualProdId() + "";

                            // For example, a product with priceOrigin 30 and price 15 shows "￥30"
                            // struck through and "<name>, ￥15/月".
                            vipFgLayout2Tv2.setText("￥" + bean.getPriceOrigin());
                            vipFgLayout2Tv1.setText("" + bean.getVirtualProdName() + ", ￥" + bean.getPrice() + "/月");

                            vipFgVipRemark.setText("" + bean.getRemark());

                        } else if (myAdapterEntity != null && TextUtils.equals("-1", "" + myAdapterEntity.getCode())) {
                            loginOut();
                        }

                    }

                    @Override
                    protected void _onError(String msg) {

                    }
                });
    }

    /**
     * The first purchase dialog cannot be closed with the back key or by touching outside. Its
     * confirm button opens the payment-method dialog, and its second button opens the agreement
     * page.
     */
    private void showKtVipDialog() {

        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);//返回键取消
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);//点击边框取消
        PayVipOneDialog payDialog = PayVipOneDialog.newInstance(PayVipOneDialog.class, bundle);
        payDialog.show(getChildFragmentManager(), PayVipOneDialog.class.getName());
        payDialog.setYesOnclickListener(new PayVipOneDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                showKtVipDialog2();
            }
        });

        payDialog.setYesOnclickListener2(new PayVipOneDialog.onYesOnclickListener2() {
            @Override
            public void onYesClick2() {
                Bundle bundleXieYi = new Bundle();
                bundleXieYi.putString("pro_title", "7号卡会员服务协议");
                bundleXieYi.putString("pro_url", "3");
                startActivity(XieYiActivity.class, bundleXieYi);
            }
        });
    }

    /**
     * In the payment-method dialog, 1 stands for Alipay and anything else for WeChat; these are
     * mapped to the server codes, so dialog 1 becomes openVip("2") and dialog 2 becomes
     * openVip("1").
     */
    private void showKtVipDialog2() {

        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);//返回键取消
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);//点击边框取消
        PayVipDialog payDialog = PayVipDialog.newInstance(PayVipDialog.class, bundle);
        payDialog.show(getChildFragmentManager(), PayVipDialog.class.getName());
        payDialog.setYesOnclickListener(new PayVipDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int payType) {

                if (payType == 1) {//支付宝支付
                    openVip("2");
                } else {//微信支付
                    openVip("1");
                }

            }
        });

    }

    /*
      获取非会员礼品列表
     */
    private void getVirtualGift() {

        // Loads the non-member gift list into the horizontal vipFgRv1; getMyInfo calls this
        // whenever the stored type is not "1".
        Map<String, Object> maps = new TreeMap<>();

        LogUtils.logd("map请求参数：" + maps);
        Api.getDefault(1).requestUserVirtualGift(Api.getCacheControl(), maps)
                .compose(RxSchedulers.<UserVirtualGiftEntity>io_main())
                .compose(this.<UserVirtualGiftEntity>bindToLife())
                .subscribe(new MyRxSubscriber<UserVirtualGiftEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(UserVirtualGiftEntity myAdapterEntity) {
                        if (vipFgSwf!=null){
                            vipFgSwf.setRefreshing(false);
                        }
                        if (myAdapterEntity != null && TextUtils.equals("1", myAdapterEntity.getCode() + "")) {

                            List<UserVirtualGiftEntity.DataBean> data = myAdapterEntity.getData();

                            // The list goes to setData with the arguments true and 30, using the
                            // same call shape as the member list.
                            setData(true, data, vipRv1Adapter, 30);
                        }

                    }

                    @Override
                    protected void _onError(String msg) {
                        // The spinner is stopped on error too, so a failed pull-to-refresh does
                        // not keep spinning.
                        if (vipFgSwf!=null){
                            vipFgSwf.setRefreshing(false);
                        }
                    }
                });
    }

    /*
    * 获取会员免费领取列表
    * **/
    private void getMembersGift() {

        // Loads the member gift grid shown in vipFgLayout4; its rows are the items the click
        // listener in initView reads by position.
        Map<String, Object> maps = new TreeMap<>();

        LogUtils.logd("map请求参数：" + maps);
        Api.getDefault(1).requestUserMembersGift(Api.getCacheControl(), maps)
                .compose(RxSchedulers.<UserMembersGiftEntity>io_main())
                .compose(this.<UserMembersGiftEntity>bindToLife())
                .subscribe(new MyRxSubscriber<UserMembersGiftEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(UserMembersGiftEntity myAdapterEntity) {
                        if (vipFgSwf != null) {
                            vipFgSwf.setRefreshing(false);
                        }
                        if (myAdapterEntity != null && TextUtils.equals("1", myAdapterEntity.getCode() + "")) {

                            List<UserMembersGiftEntity.DataBean> data = myAdapterEntity.getData();
                            setData(true, data, vipRv4Adapter, 30);
                        }

                    }

                    @Override
                    protected void _onError(String msg) {
                        if (vipFgSwf != null) {
                            vipFgSwf.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * Refreshes the user profile and copies its fields into preferences that showVIpGon, getMyInfo
     * and getVirtualProd read. Response code "1" stores the data and "-1" logs the user out;
     * isShowDialog controls the loading dialog, and getMyInfo passes false.
     */
    private void getUserInfo(boolean isShowDialog) {
        TreeMap<String, Object> maps = new TreeMap<>();

        LogUtils.logd("map参数：" + maps);
        Api.getDefault(1).requestGetUserInfo(Api.getCacheControl(), maps)
                .compose(RxSchedulers.<UserEntity>io_main())
                .compose(this.<UserEntity>bindToLife())
                .subscribe(new MyRxSubscriber<UserEntity>(mContext, "加载中", isShowDialog) {
                    @Override
                    protected void _onNext(UserEntity userEntity) {
                        if (vipFgSwf != null) {
                            vipFgSwf.setRefreshing(false);
                        }
                        if (userEntity != null && TextUtils.equals("1", userEntity.getCode() + "")) {
                            // The token from every successful profile reply overwrites the stored
                            // UserTOKEN.
                            String token = "" + userEntity.getData().getToken();
                            SharedPrefsUtils.putValue("UserTOKEN", "" + token);

                            SharedPrefsUtils.putValue("my_user_isbind_mobile", userEntity.getData().isBingMobile() + "");

                            UserEntity.DataBean.UserBean user = userEntity.getData().getUser();

                            if (user != null) {
                                SharedPrefsUtils.putValue("UserId", "" + user.getUserId());

                                SharedPrefsUtils.putValue("MYUSERTYPE", "" + user.getUserType());
                                SharedPrefsUtils.putValue("MYUSERIMG", "" + user.getHeadImg());
                                SharedPrefsUtils.putValue("MYUSERName", "" + user.getNickName());

                                SharedPrefsUtils.putValue("MYUSER_saveAmount", "" + user.getSaveAmount());


                                SharedPrefsUtils.putValue("UserPhone", "" + user.getMobile());
                                SharedPrefsUtils.putValue("businessStatus", "" + user.getBusinessStatus());
                                // The level is turned into a string before the empty check, and an
                                // empty level is stored as "" so showVIpGon treats the user as
                                // having no level.
                                String level = "" + user.getMembers().getLevel();
                                if (!TextUtils.isEmpty(level)) {
                                    SharedPrefsUtils.putValue("MY_USER_level", "" + level);
                                } else {
                                    SharedPrefsUtils.putValue("MY_USER_level", "");
                                }
                                String expireTime = "" + user.getMembers().getExpireTime();

                                SharedPrefsUtils.putValue("MY_USER_TIme", "" + expireTime);//会员到期时间

                                // The expiry text is set only for type "1"; for other types
                                // showVIpGon has already set vipFgTv2 to "开通会员".
                                if ("1".equals("" + user.getUserType())) {

                                    vipFgTv2.setText("(有效期至："+expireTime+")");

                                }

                            }

                        } else if (userEntity != null && TextUtils.equals("-1", "" + userEntity.getCode())) {
                            loginOut();
                        }

                    }

                    @Override
                    protected void _onError(String err) {

                    }
                });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.vip_fragment;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued messages so a late Alipay result does not reach handleMessage after the
        // fragment is destroyed, when the getActivity cast could fail.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
