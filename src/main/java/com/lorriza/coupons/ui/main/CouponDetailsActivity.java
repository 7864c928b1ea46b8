/*
 * Shows one product's detail screen and runs its purchase. It loads the product as a coupon when
 * activityType is "1" and as a member gift otherwise, lays its skus out in a swipeable pager, and
 * keeps the price buttons in step with the chosen sku and quantity. For a logged-in user, a buy
 * button leads through an order-confirm request, a PayShopDialog and an order-submit request to
 * one of two PayUtils payment calls. A sendZfbPlay outcome comes back through mHandler and starts
 * order-status requests that open the order list or the result screen. Every request goes through
 * Api.getDefault(1) with the io_main transformer and bindToLife, and its _onError handler does
 * nothing.
 */
package com.lorriza.coupons.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClick;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.AutoPollAdapter;
import com.lorriza.coupons.adapter.CouMyAdapter;
import com.lorriza.coupons.adapter.CouponRv2Adapter;
import com.lorriza.coupons.adapter.CouponRvAdapter;
import com.lorriza.coupons.adapter.MyAdapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.BuyRecorfEntity;
import com.lorriza.coupons.entity.CouponEntity;
import com.lorriza.coupons.entity.OrderConfirmEntity;
import com.lorriza.coupons.entity.OrderStatusEntity;
import com.lorriza.coupons.entity.OrderSubmitEntity;
import com.lorriza.coupons.entity.PayResult;
import com.lorriza.coupons.entity.VirtualProdEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.LoginGuideActivity;
import com.lorriza.coupons.ui.mine.OrderActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.PayUtils;
import com.lorriza.coupons.util.ScreenUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.etoast.etoast2.EToastUtils;
import com.lorriza.coupons.view.HorizontalViewPager;
import com.lorriza.coupons.view.dialog.PayShopDialog;
import com.lorriza.coupons.view.rv.AutoPollRecyclerView;
import com.lorriza.coupons.view.rv.CardScaleHelper;
import com.lorriza.coupons.view.rv.PagerTransformer;
import com.lorriza.coupons.view.rv.ScrollSpeedLinearLayoutManger;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class CouponDetailsActivity extends BaseActivity {

    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.coupon_lunbo)
    AutoPollRecyclerView couponLunboRv;
    @BindView(R.id.coupon_jian)
    ImageView couponJian;
    /**
     * Shown purchase quantity. Its text is also parsed back as the count for the flat price in the
     * detail loads and in onPageSelected, and it is sent as prodNums by showKtVipDialog, so it has
     * to hold a plain integer.
     */
    @BindView(R.id.coupon_num)
    TextView couponNum;
    @BindView(R.id.coupon_jia)
    ImageView couponJia;
    /**
     * In coupon mode this is the member-price button and in gift mode the claim button. It is
     * visible only to logged-in users whose MYUSERTYPE is "1", and a tap starts the payment flow
     * through showPay(2).
     */
    @BindView(R.id.coupon_tv22)
    TextView couponTv22;
    /**
     * Shows the same member total as couponTv22 in coupon mode. A tap opens OpenVipActivity for
     * logged-in users and LoginGuideActivity otherwise, and never starts a payment.
     */
    @BindView(R.id.coupon_tv2)
    TextView couponTv2;
    @BindView(R.id.coupon_rv)
    RecyclerView couponRv;
    /**
     * Flat-price buy button. Its text is recomputed as the quantity times the selected sku's
     * getPrice whenever the quantity, the sku list or the page changes.
     */
    @BindView(R.id.coupon_tv)
    TextView couponTv;
    /**
     * Purchase-limit label: it shows numShop in coupon mode and is fixed at one unit in gift mode.
     */
    @BindView(R.id.coupon_num_tv)
    TextView couponNumTv2;
    @BindView(R.id.coupon_remark2)
    TextView couponRemark2;
    @BindView(R.id.coupon_top_img)
    ImageView couponTopImg;
    @BindView(R.id.coupon_relayout)
    RelativeLayout couponRelayout;
    /**
     * Shown to logged-out users and to users whose MYUSERTYPE is not "1", and hidden for members;
     * initInjector always toggles it opposite to couponTv22.
     */
    @BindView(R.id.coupon_des_novip_layout)
    LinearLayout couponNoVipLayout;
    /**
     * Validity text filled from getValidTip by the detail loads. showDialogs reads its current
     * text back and passes it to the payment dialog as coupon_des_time.
     */
    @BindView(R.id.coupon_des_yxq_tv)
    TextView coupon_des_yxq_tv;
    /**
     * setCarInfo forwards touches on this layout to mViewPager, so a swipe anywhere in it pages
     * through the skus.
     */
    @BindView(R.id.coupon_realyout3)
    LinearLayout couponRelsyotu33;
    @BindView(R.id.coupon_banner)
    Banner couponBanner;
    /**
     * Created in initInjector. The payment calls in shopPro go through PayUtils.getInstant rather
     * than through this field.
     */
    private PayUtils payUtils;
    /**
     * Index of the selected sku in skus. setCarInfo resets it to 0 each time it builds an adapter,
     * and onPageSelected updates it. Every displayed price and the skuId sent to verInputPhone are
     * read at this index.
     */
    private int myindex = 0;
    /**
     * pro_id and activityType come from the intent extras; activityType "1" selects coupon mode
     * and any other value selects gift mode. virtualProdId is filled by getVirtualProd and is the
     * only product field that shopPro submits.
     */
    private String pro_id, pro_type, activityType, virtualProdId;
    /**
     * Set from the order-submit response. getOrderStatus sends it when it asks for the payment
     * status.
     */
    private String myOrderNumber;
    private CouponRv2Adapter couponRv2Adapter;
    private MyAdapter myAdapter;

    /**
     * Per-order quantity cap parsed from limitValue in getInfo. It stays 0 until a non-empty
     * limitValue arrives and is never set in gift mode.
     */
    private int numShop;
    /**
     * Skus of the loaded product. They are null until a detail request succeeds, and while they
     * are null or empty the plus, minus and buy handlers change nothing.
     */
    private List<CouponEntity.DataBean.SkusBean> skus;
    private CouponEntity.DataBean myData;
    /**
     * Quantity used for the member and gift prices. It starts at 1, the plus and minus handlers
     * change it together with couponNum, and in gift mode it never moves from 1.
     */
    private int num = 1;
    /**
     * Pager of sku cards. It is made visible only when the loaded product has at least one sku.
     */
    @BindView(R.id.c_viewPager)
    HorizontalViewPager mViewPager;
    private CouponRvAdapter couponRvAdapter;
    private CardScaleHelper mCardScaleHelper;


    @Override
    public int getLayoutId() {
        return R.layout.coupon_details_activity;
    }

    @Override
    public void initData() {
        // The purchase-record ticker is requested here rather than in onResume, so it is not
        // reloaded when the screen resumes.
        getLunBoInfo();
    }

    @Override
    protected void initInjector() {
        initWxAppId();
        payUtils = new PayUtils(this, mContext);

        // Picks which price button the user sees. Members get couponTv22 and no upgrade prompt.
        // Everyone else, including logged-out users, gets the couponNoVipLayout prompt and no
        // couponTv22.
        if (AppUtils.isLogin()) {
            // Concatenating with "" turns a missing value into the text "null", so only a stored
            // value whose text is exactly "1" counts as a member.
            if ("1".equals(SharedPrefsUtils.getValue("MYUSERTYPE") + "")) {
                //会员
                AppUtils.setMyViewIsGone(couponNoVipLayout);
                AppUtils.setMyViewIsVisibity(couponTv22);
            } else {
                //未开通
                AppUtils.setMyViewIsVisibity(couponNoVipLayout);
                AppUtils.setMyViewIsGone(couponTv22);
            }
        } else {
            //未登录
            AppUtils.setMyViewIsVisibity(couponNoVipLayout);
            AppUtils.setMyViewIsGone(couponTv22);
        }
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//状态栏字体是深色，不写默认为亮色
                .init();
        // Without extras, pro_id and activityType stay null. Later requests then send the text
        // "null" for them, and onResume takes the gift branch because "1".equals(null) is false.
        Bundle myBundle = getIntent().getExtras();
        if (null != myBundle) {
            pro_id = myBundle.getString("pro_id");
            pro_type = myBundle.getString("pro_type");
            activityType = myBundle.getString("activityType");
            unifiedHeadTitleTx.bringToFront();
            // A non-empty pro_type becomes the screen title; otherwise a fixed default title is
            // used.
            if (!TextUtils.isEmpty(pro_type)) {
                unifiedHeadTitleTx.setText(pro_type + "");
            } else {
                unifiedHeadTitleTx.setText("商品详情");
            }
        }
        // Linear layout manager of the auto-scrolling purchase ticker. getLunBoInfo sets the
        // ticker's adapter and starts it.
        ScrollSpeedLinearLayoutManger mLayoutManager =
                new ScrollSpeedLinearLayoutManger(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        mLayoutManager.setAutoMeasureEnabled(true);
        couponLunboRv.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void onResume() {
        // Each resume reloads the details and, through setCarInfo, rebuilds the sku pager and
        // resets the selection to the first sku, while the quantity in num and couponNum is kept.
        super.onResume();
        //activityType为"1"时查询卡券详情，否则查询会员礼品详情
        if ("1".equals(activityType)) {
            getInfo();
        } else {
            getVipInfo();
        }
        // Runs in both modes. It refreshes virtualProdId, which shopPro submits, and the stored
        // VIP prices.
        getVirtualProd();
    }

    @SingleClick(500)
    @OnClick({R.id.unified_head_back_layout, R.id.coupon_jian, R.id.coupon_jia, R.id.coupon_tv, R.id.coupon_tv22, R.id.coupon_tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                closeActivity(this);
                break;
            case R.id.coupon_jia:
                // Quantity can change only in coupon mode; gift mode allows exactly one unit, so
                // both buttons only show a toast there.
                if ("1".equals(activityType)) {
                    // At or above the limit, the count is clamped to numShop instead of growing.
                    // While numShop is still 0 because no limitValue has arrived, every tap ends
                    // in this branch.
                    if (num >= numShop) {
                        showShortToast("最多购买" + numShop + "份本商品");
                        num = numShop;
                    } else {
                        if (skus != null && skus.size() > 0) {
                            num = num + 1;
                            couponNum.setText(num + "");
                            // Example: with num 3 and getPrice 12.5 the total is 37.5, which is
                            // shown after keepTwo with a ¥ prefix and the flat-price label.
                            double mydoubleMoney = num * skus.get(myindex).getPrice();
                            LogUtils.logd("金钱：" + mydoubleMoney + "    2:" + skus.get(myindex).getPrice() + "    3:" + num);
                            String myGetkeepTwoMoney = AppUtils.keepTwo(mydoubleMoney);
                            couponTv.setText("￥" + myGetkeepTwoMoney + " 平价购买");
                            if (TextUtils.equals(activityType, "1")) {
                                // The member total uses getPriceVip and is written to both member
                                // buttons, so members and the non-member prompt show the same
                                // figure.
                                double myGiftdoubleMoney = num * skus.get(myindex).getPriceVip();
                                String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                couponTv22.setText("￥" + myGiftMoney + " 会员价购买");
                                couponTv2.setText("￥" + myGiftMoney + " 会员价购买");
                            } else {
                                double myGiftdoubleMoney = num * skus.get(myindex).getGiftPrice();
                                String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                couponTv22.setText("￥" + myGiftMoney + " 立即领取");
                            }
                        }
                    }
                } else {
                    showShortToast("只能领取1份当前会员特价商品");
                }
                break;
            case R.id.coupon_jian:
                if ("1".equals(activityType)) {
                    // The count never goes below 1; a tap at 1 only shows the minimum toast and
                    // re-sets num to 1.
                    if (num <= 1) {
                        showShortToast("最少购买1份本商品");
                        num = 1;
                    } else {
                        if (skus != null && skus.size() > 0) {
                            num = num - 1;
                            couponNum.setText(num + "");
                            // Same repricing as in the plus branch, using the new count. For
                            // example, going from 2 to 1 with getPrice 8 shows 8 passed through
                            // keepTwo.
                            double mydoubleMoney = num * skus.get(myindex).getPrice();
                            String myGetkeepTwoMoney = AppUtils.keepTwo(mydoubleMoney);
                            couponTv.setText("￥" + myGetkeepTwoMoney + " 平价购买");
                            if (TextUtils.equals(activityType, "1")) {
                                double myGiftdoubleMoney = num * skus.get(myindex).getPriceVip();
                                String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                couponTv22.setText("￥" + myGiftMoney + " 会员价购买");
                                couponTv2.setText("￥" + myGiftMoney + " 会员价购买");
                            } else {
                                double myGiftdoubleMoney = num * skus.get(myindex).getGiftPrice();
                                String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                couponTv22.setText("￥" + myGiftMoney + " 立即领取");
                            }
                        }
                    }
                } else {
                    showShortToast("只能领取1份当前会员特价商品");
                }
                break;
            //平价购买
            case R.id.coupon_tv:
                // Both buy buttons go through the same login check and confirm flow in showPay.
                showPay(1);
                break;
            //会员价购买/立即领取
            case R.id.coupon_tv22:
                showPay(2);
                break;
            case R.id.coupon_tv2:
                //判断是否登陆
                if (AppUtils.isLogin()) {
                    startActivity(OpenVipActivity.class);
                } else {
                    startActivity(LoginGuideActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 已登录则进入付款流程，否则去登录
     */
    private void showPay(int i) {
        //判断是否登陆
        if (AppUtils.isLogin()) {
            //付款dialog
            showKtVipDialog();
        } else {
            // A logged-out user is sent to LoginGuideActivity and no order request is made.
            startActivity(LoginGuideActivity.class);
        }
    }

    /**
     * 付款dialog
     */
    private void showKtVipDialog() {
        // The quantity is read from the couponNum text, not from num. The sku is the one on the
        // current pager page (myindex), once skus are loaded.
        if (skus != null && skus.size() > 0) {
            // chargeAccount is always empty from here, so verInputPhone leaves it out of the
            // request.
            verInputPhone("", couponNum.getText().toString(), skus.get(myindex).getSkuId());
        }
    }


    /**
     * 确认订单
     *
     * @param chargeAccount 充值账号，为空时不提交
     * @param prodNums      单品数量
     * @param skuId         规格id
     */
    private void verInputPhone(String chargeAccount, String prodNums, String skuId) {
        // TreeMap iterates its keys in sorted order, so the request map and its log list
        // activityType, chargeAccount, prodId, prodNums and skuId alphabetically.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("activityType", "" + activityType);
        if (!TextUtils.isEmpty(chargeAccount)) {
            map.put("chargeAccount", "" + chargeAccount);
        }
        map.put("prodId", "" + pro_id);
        map.put("prodNums", "" + prodNums);
        map.put("skuId", "" + skuId);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestOrderConfirm(Api.getCacheControl(), map)
                .compose(RxSchedulers.<OrderConfirmEntity>io_main())
                .compose(this.<OrderConfirmEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderConfirmEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(OrderConfirmEntity response) {
                        // Only code "1" opens the dialog. The dialog shows the server's product
                        // name, count and total, while the requested skuId and count are passed
                        // through for the dialog's bundle.
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            OrderConfirmEntity.DataBean data = response.getData();
                            showDialogs("" + data.getProdName(), "" + data.getProdNums(), "" + data.getActualTotal(), skuId, prodNums);
                        } else {
                            showShortToast(response.getMsg() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void showDialogs(String proname, String ProdNums, String ActualTotal, String skuId, String prodNums) {
        // The validity text is read from the view, so it reflects whichever detail request last
        // filled it.
        String coupon_des_yxq = coupon_des_yxq_tv.getText().toString();
        Bundle bundle = new Bundle();
        // These two flags are read by PayShopDialog. The order fields below repeat the confirm
        // request's parameters, with chargeAccount fixed as empty.
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);
        bundle.putString("activityType", "" + activityType);
        bundle.putString("chargeAccount", "");
        bundle.putString("prodId", "" + pro_id);
        bundle.putString("prodNums", "" + prodNums);
        bundle.putString("skuId", "" + skuId);
        bundle.putString("isflag", "卡券");
        bundle.putString("coupon_des_time", "" + coupon_des_yxq);
        bundle.putString("proname", "" + proname);
        // ProdNums is the count the server confirmed; prodNums above is the count the user
        // requested from couponNum.
        bundle.putString("ProdNums", "" + ProdNums);
        bundle.putString("ActualTotal", "" + ActualTotal);
        PayShopDialog dialog = PayShopDialog.newInstance(PayShopDialog.class, bundle);
        dialog.show(getSupportFragmentManager(), PayShopDialog.class.getName());
        // The listener is attached after show() and receives the chosen payment option as an int
        // through onYesClick.
        dialog.setYesOnclickListener(new PayShopDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int type) {
                //payType: 1微信 2支付宝
                if (type == 1) {
                    // Dialog type 1 maps to payType "2", which shopPro sends to the sendZfbPlay
                    // branch. Every other type maps to "1", the sendWxPlay branch.
                    shopPro("2");
                } else {
                    shopPro("1");
                }
            }
        });
    }

    /**
     * 商品立即购买
     */
    private void shopPro(String payType) {
        // Submits only payType and virtualProdId, not the product or sku from the confirm step. If
        // getVirtualProd has not succeeded, virtualProdId is null and is sent as the text "null".
        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", "" + payType);
        map.put("virtualProdId", "" + virtualProdId);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestOrderSubmit(Api.getCacheControl(), map)
                .compose(RxSchedulers.<OrderSubmitEntity>io_main())
                .compose(this.<OrderSubmitEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderSubmitEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(OrderSubmitEntity response) {
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            OrderSubmitEntity.DataBean data = response.getData();
                            // Stored for getOrderStatus, which asks for the order's status after a
                            // "9000" result reaches mHandler.
                            myOrderNumber = "" + response.getData().getOrderNumber();
                            if ("1".equals(payType)) {
                                // Before the hand-off to sendWxPlay, the activity type and a
                                // status marker are saved to shared preferences. This branch
                                // passes the inherited api object, not mHandler, so its outcome
                                // does not come back through handleMessage here.
                                SharedPrefsUtils.putValue("activity_type", "" + activityType);
                                SharedPrefsUtils.putValue("activity_type_status", "4" + 4);
                                PayUtils.getInstant(CouponDetailsActivity.this, mContext).sendWxPlay("" + AppConfig.APP_ID, "" + data.getPartnerId(), "" + data.getPrepayId(),
                                        "" + data.getPackageValue(), "" + data.getNonceStr(), "" + data.getSign(),
                                        "" + data.getTimeStamp(), api);
                            } else {
                                // The aliPayKey from the submit response is handed to sendZfbPlay
                                // together with mHandler, whose handleMessage acts only on
                                // messages whose what is SDK_PAY_FLAG.
                                PayUtils.getInstant(CouponDetailsActivity.this, mContext).sendZfbPlay("" + response.getData().getAliPayKey(), mHandler);
                            }
                        } else {
                            showShortToast(response.getMsg() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 查看订单状态
     */
    private void getOrderStatus() {
        // Asks for the payment status of myOrderNumber. It is called from mHandler after a "9000"
        // result and from its own DEAL branch.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("orderNumber", "" + myOrderNumber);
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestOrderStatus(Api.getCacheControl(), map)
                .compose(RxSchedulers.<OrderStatusEntity>io_main())
                .compose(this.<OrderStatusEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderStatusEntity>(mContext, "处理中", true) {
                    @Override
                    protected void _onNext(OrderStatusEntity response) {
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            // FAIL opens the order list. When activityType is "2", this screen is
                            // finished first, so back navigation does not return here.
                            if ("FAIL".equals("" + response.getData().getPayStatus())) {
                                if ("2".equals("" + activityType)) {
                                    //会员卡券
                                    finish();
                                }
                                startActivity(OrderActivity.class);
                            } else if ("SUCCESS".equals("" + response.getData().getPayStatus())) {
                                showShortToast("成功");
                                if ("2".equals("" + activityType)) {
                                    //会员卡券
                                    finish();
                                }
                                startActivity(PayResultActivity.class);
                            } else if ("DEAL".equals("" + response.getData().getPayStatus())) {
                                // DEAL sends the same request again at once and repeats for as
                                // long as the server keeps answering DEAL. Any other status value
                                // does nothing.
                                getOrderStatus();
                            }
                        } else {
                            showShortToast(response.getMsg() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Message code that handleMessage treats as a payment result. Messages with any other what
     * value fall to the default case and are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is cast to Map<String, String> and wrapped in PayResult, which
                    // supplies the result text and the resultStatus checked below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.logd("");
                        // Success only starts the server check; the screen changes once
                        // getOrderStatus sees SUCCESS or FAIL.
                        getOrderStatus();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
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
     * 获取会员商品信息
     */
    private void getVirtualProd() {
        // Sent with an empty parameter map, so the same request is made whatever product is shown.
        TreeMap<String, String> map = new TreeMap<>();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestVirtualProd(Api.getCacheControl(), map)
                .compose(RxSchedulers.<VirtualProdEntity>io_main())
                .compose(this.<VirtualProdEntity>bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(VirtualProdEntity response) {
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            // Only the first entry of the returned list is used. Its three prices
                            // are saved to shared preferences and its id becomes virtualProdId for
                            // shopPro.
                            VirtualProdEntity.DataBean dataBean = response.getData().get(0);
                            SharedPrefsUtils.putValue("vip_price_origin", "" + dataBean.getPriceOrigin());
                            SharedPrefsUtils.putValue("vip_price_one", "" + dataBean.getPriceFirst());
                            SharedPrefsUtils.putValue("vip_price", "" + dataBean.getPrice());
                            virtualProdId = "" + dataBean.getVirtualProdId();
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
            // Drops pending payment messages so that handleMessage cannot start getOrderStatus
            // after the activity is destroyed. The delayed runnable in onPageSelected uses a
            // separate Handler and is not removed here.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 购买记录轮播
     */
    private void getLunBoInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        // Keyed only by pro_id; the same request runs in both coupon and gift modes.
        map.put("prodId", "" + pro_id);
        LogUtils.logd("map2请求参数：" + map);
        Api.getDefault(1)
                .requestBuyRecord(Api.getCacheControl(), map)
                .compose(RxSchedulers.<BuyRecorfEntity>io_main())
                .compose(this.<BuyRecorfEntity>bindToLife())
                .subscribe(new MyRxSubscriber<BuyRecorfEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(BuyRecorfEntity response) {
                        // Unlike the detail requests, the response code is not checked; any
                        // non-null data list is put into the ticker.
                        if (response != null) {
                            List<BuyRecorfEntity.DataBean> data = response.getData();
                            if (data != null) {
                                AutoPollAdapter autoPollAdapter = new AutoPollAdapter(mContext, data);
                                couponLunboRv.setAdapter(autoPollAdapter);
                                // Starts the ticker and applies its top gradient using the screen
                                // width.
                                couponLunboRv.start();
                                couponLunboRv.doTopGradualEffect(ScreenUtils.getScreenWidth(mContext));
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Coupon-mode detail load. It fills the remark, validity, top image, sku pager and prices, and
     * sets numShop from limitValue; a response code of "-1" logs the user out.
     */
    private void getInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("prodId", "" + pro_id);
        map.put("activityType", "" + activityType);
        LogUtils.logd("map2请求参数：" + map);
        Api.getDefault(1)
                .requestCouponDes(Api.getCacheControl(), map)
                .compose(RxSchedulers.<CouponEntity>io_main())
                .compose(this.<CouponEntity>bindToLife())
                .subscribe(new MyRxSubscriber<CouponEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(CouponEntity response) {
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            myData = response.getData();
                            CouponEntity.DataBean data = response.getData();
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getRemark())) {
                                    // The remark is rendered as HTML through Html.fromHtml; an
                                    // empty remark falls back to a fixed no-description text.
                                    couponRemark2.setText(Html.fromHtml(data.getRemark()));
                                } else {
                                    couponRemark2.setText("暂无说明");
                                }
                                coupon_des_yxq_tv.setText(data.getValidTip() + "");
                                //banner
                                List<String> lists = new ArrayList<>();
                                // The single pic is wrapped in a one-element list because
                                // setBannerInfo loads element 0.
                                lists.add(data.getPic() + "");
                                setBannerInfo((ArrayList<String>) lists);
                                //规格
                                skus = data.getSkus();
                                if (skus != null) {
                                    if (skus.size() > 0) {
                                        AppUtils.setMyViewIsVisibity(mViewPager);
                                        setCarInfo(skus);
                                        // The flat price multiplies the count parsed from
                                        // couponNum, while the member price below multiplies num.
                                        int count = Integer.parseInt(couponNum.getText().toString().trim());
                                        double mydoubleMoney = count * skus.get(myindex).getPrice();
                                        String myGetkeepTwoMoney = AppUtils.keepTwo(mydoubleMoney);
                                        couponTv.setText("￥" + myGetkeepTwoMoney + " 平价购买");
                                        if (TextUtils.equals(activityType, "1")) {
                                            double myGiftdoubleMoney = num * skus.get(myindex).getPriceVip();
                                            String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                            couponTv22.setText("￥" + myGiftMoney + " 会员价购买");
                                            couponTv2.setText("￥" + myGiftMoney + " 会员价购买");
                                        } else {
                                            double myGiftdoubleMoney = num * skus.get(myindex).getGiftPrice();
                                            String myGiftMoney = AppUtils.keepTwo(myGiftdoubleMoney);
                                            couponTv22.setText("￥" + myGiftMoney + " 立即领取");
                                        }
                                    } else {
                                        // With an empty sku list the pager is hidden and the price
                                        // buttons keep their previous text.
                                        AppUtils.setMyViewIsGone(mViewPager);
                                    }
                                }
                                if (!TextUtils.isEmpty(data.getLimitValue())) {
                                    // For example, a limitValue of "5" sets numShop to 5, and the
                                    // plus button then stops at five units.
                                    numShop = Integer.parseInt(data.getLimitValue());
                                    couponNumTv2.setText("最多购买" + numShop + "份本商品");
                                }
                            }
                        } else if (response != null && TextUtils.equals("-1", "" + response.getCode())) {
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * Gift-mode detail load using giftId. It follows the same steps as getInfo, except that
     * validity is replaced only when non-empty, numShop is left untouched and the limit label is
     * fixed at one unit.
     */
    private void getVipInfo() {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("giftId", "" + pro_id);
        map.put("activityType", "" + activityType);
        LogUtils.logd("map2请求参数：" + map);
        Api.getDefault(1)
                .requestUserMembersGiftDetail(Api.getCacheControl(), map)
                .compose(RxSchedulers.<CouponEntity>io_main())
                .compose(this.<CouponEntity>bindToLife())
                .subscribe(new MyRxSubscriber<CouponEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(CouponEntity response) {
                        if (response != null && TextUtils.equals("1", "" + response.getCode())) {
                            myData = response.getData();
                            CouponEntity.DataBean data = response.getData();
                            if (data != null) {
                                if (!TextUtils.isEmpty(data.getValidTip())) {
                                    coupon_des_yxq_tv.setText(data.getValidTip() + "");
                                }
                                if (!TextUtils.isEmpty(data.getRemark())) {
                                    couponRemark2.setText(Html.fromHtml(data.getRemark()));
                                } else {
                                    couponRemark2.setText("暂无说明");
                                }
                                //banner
                                List<String> bannerImg = new ArrayList<>();
                                bannerImg.add(data.getPic() + "");
                                setBannerInfo((ArrayList<String>) bannerImg);
                                //规格
                                skus = data.getSkus();
                                if (skus != null) {
                                    if (skus.size() > 0) {
                                        AppUtils.setMyViewIsVisibity(mViewPager);
                                        setCarInfo(skus);
                                        int count = Integer.parseInt(couponNum.getText().toString().trim());
                                        double mydoubleMoney = count * skus.get(myindex).getPrice();
                                        String myGetkeepTwoMoney = AppUtils.keepTwo(mydoubleMoney);
                                        couponTv.setText("￥" + myGetkeepTwoMoney + " 平价购买");
                                        if (TextUtils.equals(activityType, "1")) {
                                            double myGiftdoubleMoney = num * skus.get(myindex).getPriceVip();
                                            // Here the member amount is appended as a raw double
                                            // without keepTwo; for example, 1 × 9.9 reads ￥9.9.
                                            couponTv22.setText("￥" + myGiftdoubleMoney + " 会员价购买");
                                            couponTv2.setText("￥" + myGiftdoubleMoney + " 会员价购买");
                                        } else {
                                            double myGiftdoubleMoney = num * skus.get(myindex).getGiftPrice();
                                            couponTv22.setText("￥" + myGiftdoubleMoney + " 立即领取");
                                        }
                                    } else {
                                        AppUtils.setMyViewIsGone(mViewPager);
                                    }
                                }
                                couponNumTv2.setText("最多购买1份本商品");
                            }
                        } else if (response != null && TextUtils.equals("-1", "" + response.getCode())) {
                            loginOut();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @SuppressLint("NewApi")
    private void setCarInfo(List<CouponEntity.DataBean.SkusBean> skuList) {
        LogUtils.logd("666:" + skuList.size());
        // Page margin, an offscreen limit that covers every page, and the transition animation are
        // applied only when there are two or more skus.
        if (skuList != null && skuList.size() > 1) {
            mViewPager.setPageMargin(28);
            mViewPager.setOffscreenPageLimit(skuList.size());
            mViewPager.setPageTransformer(true, new PagerTransformer());//过渡动画
        }
        CouMyAdapter couMyAdapter = new CouMyAdapter(mContext, skuList, activityType);
        mViewPager.setAdapter(couMyAdapter);
        mViewPager.setCurrentItem(0);
        myindex = 0;
        // Touches on the surrounding layout are passed straight to the pager, so a swipe outside
        // the visible card still changes page.
        couponRelsyotu33.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });
        //对viewpage进行添加滑动事件
        mViewPager.clearOnPageChangeListeners();
        // Listeners are cleared first because setCarInfo runs on each reload; otherwise each
        // resume would add another listener that reprices the buttons.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.logd("位置：" + position);
                // Guards against a position beyond skuList. The adapter's page index is then set
                // 200 ms later on a new Handler.
                if (position + 1 <= skuList.size()) {
                    //延时更新选中页
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (couMyAdapter != null) {
                                couMyAdapter.setPageIndex(position);
                            }
                        }
                    }, 200);
                    //设置当前item
                    myindex = position;
                    // myindex now points at the new sku, so later buy taps confirm that skuId. The
                    // quantity carries over and both prices are recomputed for it; for example,
                    // count 2 on a sku priced 15 shows 30 after keepTwo.
                    if (couponNum != null) {
                        if (skus != null) {
                            int count = Integer.parseInt(couponNum.getText().toString().trim());
                            double mydoubleMoney = count * skuList.get(position).getPrice();
                            String myGetkeepTwoMoney = AppUtils.keepTwo(mydoubleMoney);
                            couponTv.setText("￥" + myGetkeepTwoMoney + " 立即购买");
                            if (TextUtils.equals(activityType, "1")) {
                                double myGiftdoubleMoney = num * skus.get(position).getPriceVip();
                                couponTv22.setText("￥" + AppUtils.keepTwo(myGiftdoubleMoney) + " 会员价购买");
                                couponTv2.setText("￥" + AppUtils.keepTwo(myGiftdoubleMoney) + " 会员价购买");
                            } else {
                                double myGiftdoubleMoney = num * skus.get(myindex).getGiftPrice();
                                couponTv22.setText("￥" + AppUtils.keepTwo(myGiftdoubleMoney) + " 立即领取");
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 加载顶部图片
     *
     * @param fileList 图片地址，取第一张
     */

    private void setBannerInfo(ArrayList<String> fileList) {
        // Only the first URL is loaded, and it goes into couponTopImg. Both callers pass a
        // one-element list.
        Glide.with(mContext).load("" + fileList.get(0)).into(couponTopImg);
    }


}
