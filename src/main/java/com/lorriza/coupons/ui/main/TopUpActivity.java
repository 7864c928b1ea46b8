/*
 * Shows a top-up product's SKUs in a three-column grid, lets the user pick one and type or pick an
 * account, and then runs order confirmation, order submission, payment and status polling.
 * onResume loads the product through getInfo when activityType is "1" and through getVipInfo
 * otherwise. Both loaders fill mskus, typeStatus and the price labels, and item clicks move
 * myindex, which later picks the SKU sent to the server. A purchase click passes SingleClickAspect
 * before onViewClickedBody runs, then goes showPay, showKtVipDialog, verInputPhone, showDialogs
 * and shopPro. A payment result that reaches mHandler starts getOrderStatus.
 */
package com.lorriza.coupons.ui.main;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lorriza.coupons.R;
import com.lorriza.coupons.adapter.ChongZhiRvAdapter;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.entity.ChongZhiEntity;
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
import com.lorriza.coupons.util.MyRecyclerViewGlideLayoutManager;
import com.lorriza.coupons.util.PayUtils;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.SpacesItemDecoration;
import com.lorriza.coupons.util.etoast.etoast2.EToastUtils;
import com.lorriza.coupons.view.dialog.PayShopDialog;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @describe :充值中心
 */

@SuppressWarnings("all")
public class TopUpActivity extends BaseActivity {

    /**
     * Each BindView field is filled by ButterKnife from the view with the given id, so these
     * fields stay null until binding has run.
     */
    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.top_up_title_tv)
    TextView topUpTitleTv;
    /**
     * Holds the account, typed by hand or filled from a picked contact in onActivityResult.
     * showKtVipDialog trims it and rejects only empty text.
     */
    @BindView(R.id.top_up_phone)
    EditText topUpPhone;
    /**
     * onViewClickedBody answers this id by opening the contact picker with request code 0.
     */
    @BindView(R.id.top_up_phone_img)
    ImageView topUpImage;
    @BindView(R.id.top_up_rv)
    RecyclerView topUpRv;
    @BindView(R.id.top_up_btn_tv)
    TextView topUpBtnTv;
    @BindView(R.id.top_up_remark)
    TextView topUpRemark;
    /**
     * Shows the regular price of the selected SKU, and onViewClickedBody sends clicks on it to
     * showPay.
     */
    @BindView(R.id.video_coupon_tv)
    TextView videoCouponTv;
    /**
     * Shows the member price. Clicks on it lead to OpenVipActivity or LoginGuideActivity rather
     * than to payment.
     */
    @BindView(R.id.video_coupon_tv2)
    TextView videoCouponTv2;
    @BindView(R.id.top_up_btn_relayout)
    RelativeLayout topUpBtnRelayout;
    /**
     * initGones shows this two-price layout and hides topUpBtnTv, or the reverse, depending on
     * login and user type.
     */
    @BindView(R.id.video_coupon_relayout)
    RelativeLayout videoCouponRelayout;

    /**
     * Grid adapter for mskus. setOnSelect marks which cell is drawn as selected.
     */
    private ChongZhiRvAdapter chongZhiRvAdapter;
    /**
     * Index into mskus of the selected SKU. It starts at 0, moves with item clicks and goes back
     * to 0 when a reload returns fewer SKUs, so mskus.get(myindex) stays in range while the list
     * is not empty.
     */
    private int myindex = 0;
    /**
     * Read from the launching intent's extras and sent as prodId or giftId. Because "" + null
     * gives "null", a missing extra is sent as the text "null".
     */
    private String pro_id;           //充值产品ID
    /**
     * SKUs from the last successful detail response. While this is null or empty, purchase clicks
     * do nothing after the account check.
     */
    private List<ChongZhiEntity.DataBean.SkusBean> mskus;
    /**
     * Written only by getVirtualProd, from the first virtual product returned.
     */
    private String virtualProdId;//会员产品id
    /**
     * Product type from the last detail response, stored as text. In the item click handler, "3"
     * changes the main button's wording to 立即充值.
     */
    private String typeStatus;
    /**
     * Set when an order is submitted successfully. getOrderStatus sends it as orderNumber.
     */
    private String myOrderNumber;
    /**
     * Comes from the intent extras. "1" selects getInfo and member-price labels, and other values
     * select getVipInfo and gift-price labels. "2" also makes getOrderStatus finish this screen
     * before the next one opens.
     */
    private String activityType;

    // 点击事件经 SingleClickAspect 处理时使用的连接点信息
    private static final JoinPoint.StaticPart ON_VIEW_CLICKED_PART;

    static {
        // Built once when the class loads. The static part describes onViewClicked(View), so each
        // click only needs a cheap makeJP call on top of it.
        Factory factory = new Factory("TopUpActivity.java", TopUpActivity.class);
        ON_VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.main.TopUpActivity",
                        "android.view.View", "view", "", "void"), 228);
    }


    @Override
    public int getLayoutId() {
        return R.layout.top_up_activity;
    }

    @Override
    protected void initInjector() {
        // Only sets the header title. All other setup is in initView and initData.
        unifiedHeadTitleTx.setText("充值中心");
    }

    @Override
    protected void onResume() {
        // This runs on every return to the screen. The visibility is rebuilt and the product
        // reloaded so that a login or membership change made in another screen shows up here.
        super.onResume();
        initGones();
        if ("1".equals(activityType)) {
            getInfo();
        } else {
            getVipInfo();
        }
    }

    /**
     * 初始化设置布局是否显示
     */
    private void initGones() {
        // A logged-in user whose MYUSERTYPE is "1" sees only topUpBtnTv. Logged-out users and
        // other user types see videoCouponRelayout instead. The "" prefix turns a missing value
        // into "null", which never matches "1".
        if (AppUtils.isLogin()) {
            if ("1".equals("" + SharedPrefsUtils.getValue("MYUSERTYPE"))) {
//                vip用户
                AppUtils.setMyViewIsGone(videoCouponRelayout);
                AppUtils.setMyViewIsVisibity(topUpBtnTv);
            } else {
//                普通用户
                AppUtils.setMyViewIsVisibity(videoCouponRelayout);
                AppUtils.setMyViewIsGone(topUpBtnTv);
            }
        } else {
            AppUtils.setMyViewIsVisibity(videoCouponRelayout);
            AppUtils.setMyViewIsGone(topUpBtnTv);
        }
    }


    @Override
    public void initView() {
        // Sets the status bar to light text for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        initWxAppId();
        // Without extras, pro_id and activityType stay null, and onResume then takes the
        // getVipInfo path.
        if (getIntent().getExtras() != null) {
            pro_id = getIntent().getExtras().getString("pro_id");
            activityType = getIntent().getExtras().getString("activityType");
        }

        chongZhiRvAdapter = new ChongZhiRvAdapter();
        MyRecyclerViewGlideLayoutManager gridLayoutManager = new MyRecyclerViewGlideLayoutManager(mContext, 3);
        // The grid has three columns and scrolling is turned off on its layout manager.
        gridLayoutManager.setScrollEnabled(false);
        topUpRv.setLayoutManager(gridLayoutManager);
        // The spacing decoration is added only when none is present, so running initView again
        // does not stack spacing.
        if (topUpRv.getItemDecorationCount() == 0) {
            topUpRv.addItemDecoration(new SpacesItemDecoration(3, 12, false));
        }
        topUpRv.setAdapter(chongZhiRvAdapter);
    }

    @Override
    public void initData() {
        // A tap moves the selection and rewrites the price labels for that SKU. It reads mskus, so
        // it relies on a loader having filled the list that the grid shows.
        chongZhiRvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The adapter draws the highlight, and myindex keeps the same position for
                // showKtVipDialog.
                chongZhiRvAdapter.setOnSelect(position);
                myindex = position;
                String price = AppUtils.keepTwo(mskus.get(position).getPrice());
                videoCouponTv.setText("￥" + price + " 平价购买");


                // With activityType "1", both member labels show priceVip. Otherwise only
                // topUpBtnTv changes, to the gift price. For example, with typeStatus "3" and
                // position 1 tapped, the button reads "￥" + keepTwo(giftPrice of SKU 1) + " 立即充值".
                if (TextUtils.equals(activityType, "1")) {
                    String priceVip = AppUtils.keepTwo(mskus.get(myindex).getPriceVip());
                    videoCouponTv2.setText("￥" + priceVip + " 会员价购买");
                    topUpBtnTv.setText("￥" + priceVip + " 会员价购买");
                } else {

                    String giftPrice = AppUtils.keepTwo(mskus.get(myindex).getGiftPrice());
                    if (TextUtils.equals("3", "" + typeStatus)) {
                        topUpBtnTv.setText("￥" + giftPrice + " 立即充值");
                    } else {
                        topUpBtnTv.setText("￥" + giftPrice + " 立即购买");
                    }
                }


            }
        });
    }

    /**
     * Holds the real click handling, reached through TopUpClickClosure.run once SingleClickAspect
     * proceeds. It is static and takes the activity as a parameter because the closure has no
     * instance of its own.
     */
    static final void onViewClickedBody(TopUpActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            // This button and top_up_btn_tv both call showPay, so the request that gets sent does
            // not depend on which one was tapped.
            case R.id.video_coupon_tv:
                activity.showPay();
                break;
            case R.id.video_coupon_tv2:
                // A member gets no reaction, a logged-in non-member is sent to OpenVipActivity,
                // and a logged-out user is sent to LoginGuideActivity.
                if (AppUtils.isLogin()) {
                    if ("1".equals("" + SharedPrefsUtils.getValue("MYUSERTYPE"))) {
                        // 已是会员，不做处理
                    } else {
                        activity.startActivity(OpenVipActivity.class);
                    }
                } else {
                    activity.startActivity(LoginGuideActivity.class);
                }
                break;
            case R.id.top_up_btn_tv:
                activity.showPay();
                break;
            case R.id.top_up_phone_img:
                // Request code 0 is the code that onActivityResult checks for.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 0);
                break;
        }
    }

    /**
     * Each click becomes a join point that is handed to SingleClickAspect's around advice. The
     * click reaches onViewClickedBody only if the aspect proceeds into TopUpClickClosure.run.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.video_coupon_tv, R.id.video_coupon_tv2, R.id.top_up_btn_tv, R.id.top_up_btn_relayout})
    public void onViewClicked(View view) {
        // 交给 SingleClickAspect 防重复点击后再执行点击处理
        try {
            // state holds activity, view and join point in the order TopUpClickClosure reads
            // them back.
            JoinPoint point = Factory.makeJP(ON_VIEW_CLICKED_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundJoinPoint(new TopUpClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, leaves through rethrow unchanged and
            // is not wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the unchecked type parameter lets a checked exception be thrown without being
     * declared. The RuntimeException return type lets callers write throw rethrow(...), although
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * 判断是否登录
     */
    private void showPay() {
        // This is the shared entry for both purchase buttons. Only logged-in users reach the
        // account check, and everyone else goes to LoginGuideActivity.
        if (AppUtils.isLogin()) {
            showKtVipDialog();
        } else {
            startActivity(LoginGuideActivity.class);
        }
    }

    /**
     * 校验输入的账号
     */
    private void showKtVipDialog() {
        // Only an empty account is rejected here. Any other text goes to the server with quantity
        // "1" and the selected SKU, once the product's SKUs have loaded.
        String phone = topUpPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showShortToast("请输入账号");
        } else if (mskus != null && mskus.size() > 0) {
            // Because the loaders keep myindex inside the list, get(myindex) is in range here once
            // the size check has passed.
            verInputPhone(phone, "1", mskus.get(myindex).getSkuId());
        }
    }

    /**
     * 确认订单
     */
    private void verInputPhone(String phone, String prodNums, String skuId) {
        // A TreeMap keeps the keys sorted, so the log shows activityType, chargeAccount, prodId,
        // prodNums, skuId in that order.
        Map map = new TreeMap();
        map.put("activityType", "" + activityType);
        // chargeAccount is left out for empty text. showKtVipDialog never passes an empty account.
        if (!TextUtils.isEmpty(phone))
            map.put("chargeAccount", "" + phone);
        map.put("prodId", "" + pro_id);
        map.put("prodNums", "" + prodNums);
        map.put("skuId", "" + skuId);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestOrderConfirm(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<OrderConfirmEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderConfirmEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(OrderConfirmEntity bean) {
                        // On code "1", the server's product name, quantity and total are passed to
                        // showDialogs. Any other code shows the server message. _onError adds no
                        // handling here.
                        if (bean != null && TextUtils.equals("1", "" + bean.getCode())) {
                            OrderConfirmEntity.DataBean dataBean = bean.getData();
                            showDialogs("" + dataBean.getProdName(), "" + dataBean.getProdNums(), "" + dataBean.getActualTotal());
                        } else {
                            showShortToast("" + bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    /**
     * 弹支付框
     */
    private void showDialogs(String proName, String prodNums, String actualTotal) {
        // Builds the PayShopDialog arguments. The bundle holds prodNums fixed to "1" and ProdNums
        // taken from the confirmed order, and the two keys differ only in case. The boolean flags
        // are stored false under dialog_back and dialog_cancelable_touch_out_side.
        Bundle bundle = new Bundle();
        bundle.putBoolean("dialog_back", false);
        bundle.putBoolean("dialog_cancelable_touch_out_side", false);
        bundle.putString("activityType", "" + activityType);
        bundle.putString("chargeAccount", "");
        bundle.putString("prodId", "" + pro_id);
        bundle.putString("prodNums", "1");
        bundle.putString("skuId", "");
        bundle.putString("isflag", "直充");
        bundle.putString("proname", "" + proName);
        bundle.putString("ProdNums", "" + prodNums);
        bundle.putString("ActualTotal", "" + actualTotal);
        PayShopDialog mPayVipDialog = PayShopDialog.newInstance(PayShopDialog.class, bundle);
        mPayVipDialog.show(getSupportFragmentManager(), PayShopDialog.class.getName());
        mPayVipDialog.setYesOnclickListener(new PayShopDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(int payChoice) {
                // payChoice 1 becomes payType "2", the sendZfbPlay path. Any other choice becomes
                // "1", the sendWxPlay path.
                if (payChoice == 1) {
                    shopPro("2");
                } else {
                    shopPro("1");
                }
            }
        });
    }


    /**
     * 提交订单
     */
    private void shopPro(String payType) {
        // Only payType is sent with the submit request.
        Map map = new TreeMap();
        map.put("payType", "" + payType);
        LogUtils.logd("map参数：" + map);
        Api.getDefault(1)
                .requestOrderSubmit(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<OrderSubmitEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderSubmitEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(OrderSubmitEntity bean) {
                        // On code "1", the order number is stored before the branch so that either
                        // payment path can poll it later. Any other code shows the server message.
                        if (bean != null && TextUtils.equals("1", "" + bean.getCode())) {
                            myOrderNumber = "" + bean.getData().getOrderNumber();
                            OrderSubmitEntity.DataBean dataBean = bean.getData();
                            if ("1".equals(payType)) {//微信
                                // This path passes no handler. The activity type and the status
                                // "55" are written to preferences before sendWxPlay is called.
                                SharedPrefsUtils.putValue("activity_type", "" + activityType);
                                SharedPrefsUtils.putValue("activity_type_status", "55");
                                PayUtils.getInstant(TopUpActivity.this, mContext).sendWxPlay("" + AppConfig.APP_ID, "" + dataBean.getPartnerId(), "" + dataBean.getPrepayId(), "" + dataBean.getPackageValue(), "" + dataBean.getNonceStr(), "" + dataBean.getSign(), "" + dataBean.getTimeStamp(), api);

                            } else {//支付宝
                                // Passes mHandler, whose SDK_PAY_FLAG case handles the returned
                                // result.
                                PayUtils.getInstant(TopUpActivity.this, mContext).sendZfbPlay("" + bean.getData().getAliPayKey(), mHandler);
                            }
                        } else {
                            showShortToast("" + bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }


    /**
     * The only message code that mHandler acts on. Messages with any other what value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj must be a Map<String, String> for this cast. A result status of
                    // "9000" starts getOrderStatus, and any other value, null included, shows
                    // 支付失败.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.logd("");
                        getOrderStatus();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解绑定时删除下任务队列
        if (mHandler != null) {
            // Passing null removes every pending callback and message from this handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only the contact picker's request code 0 is handled. When the pick returns no data, the
        // method returns before super.onActivityResult runs.
        if (requestCode == 0) {
            if (data == null) {
                return;
            }
            String[] contact = getPhoneContacts(data.getData());
            // Index 1 of the returned array is the phone number.
            topUpPhone.setText(contact[1]);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Loads product details by prodId for activityType "1". On code "1", it fills the remark,
     * title, input hint, typeStatus, mskus, the price labels and the grid. Code "-1" calls
     * loginOut, and other codes are ignored.
     */
    private void getInfo() {
        Map map = new TreeMap();
        map.put("prodId", "" + pro_id);
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestProDetails(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<ChongZhiEntity>bindToLife())
                .subscribe(new MyRxSubscriber<ChongZhiEntity>(mContext, "加载中", true) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    protected void _onNext(ChongZhiEntity bean) {
                        if (bean != null && "1".equals("" + bean.getCode())) {
                            ChongZhiEntity.DataBean dataBean = bean.getData();
                            if (dataBean != null) {

                                // The remark is HTML from the server and is rendered as styled
                                // text, as in getVipInfo.
                                if (!TextUtils.isEmpty(dataBean.getRemark())) {
                                    // Html.fromHtml turns the server's HTML remark into styled
                                    // text. An empty remark shows 暂无说明.
                                    topUpRemark.setText(Html.fromHtml(dataBean.getRemark()));
                                } else {
                                    topUpRemark.setText("暂无说明");
                                }

                                typeStatus = "" + dataBean.getType();
                                topUpTitleTv.setText("" + dataBean.getProdName());
                                topUpPhone.setHint("" + dataBean.getHint());
                                mskus = dataBean.getSkus();
                                if (mskus != null && myindex >= mskus.size()) {
                                    // A shorter list on reload starts again from the first SKU.
                                    myindex = 0;
                                    chongZhiRvAdapter.setOnSelect(0);
                                }

                                // The labels need at least one SKU. With an empty list they keep
                                // their earlier text.
                                if (mskus != null && mskus.size() > 0) {
                                    //                                平价
                                    String price = AppUtils.keepTwo(mskus.get(myindex).getPrice());
                                    videoCouponTv.setText("￥" + price + " 平价购买");
                                    if (TextUtils.equals(activityType, "1")) {
                                        String priceVip = AppUtils.keepTwo(mskus.get(myindex).getPriceVip());
                                        videoCouponTv2.setText("￥" + priceVip + " 会员价购买");
                                        topUpBtnTv.setText("￥" + priceVip + " 会员价购买");
                                    } else {
                                        String giftPrice = AppUtils.keepTwo(mskus.get(myindex).getGiftPrice());
                                        if (TextUtils.equals("3", "" + dataBean.getType())) {
                                            topUpBtnTv.setText("￥" + giftPrice + " 立即充值");
                                        } else {
                                            topUpBtnTv.setText("￥" + giftPrice + " 立即购买");
                                        }
                                    }
                                }
                                // setData runs for any non-null list, including an empty one.
                                if (mskus != null) {
                                    setData(true, mskus, chongZhiRvAdapter, 15);
                                }

                            }

                        } else {
                            if (bean != null && TextUtils.equals("-1", "" + bean.getCode())) {
                                loginOut();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Follows the same flow as getInfo but calls requestUserMembersGiftDetail2 with giftId and
     * activityType. It leaves the input hint unchanged and prints prices as plain doubles instead
     * of through keepTwo. For example, a gift price of 10.0 shows as "￥10.0 立即购买" and 12.5 shows
     * as "￥12.5 立即购买".
     */
    private void getVipInfo() {
        Map map = new TreeMap();
        map.put("giftId", "" + pro_id);
        map.put("activityType", "" + activityType);
        LogUtils.logd("map2请求参数：" + map);
        Api.getDefault(1)
                .requestUserMembersGiftDetail2(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<ChongZhiEntity>bindToLife())
                .subscribe(new MyRxSubscriber<ChongZhiEntity>(mContext, "加载中", true) {
                    @Override
                    protected void _onNext(ChongZhiEntity bean) {
                        if (bean != null && "1".equals("" + bean.getCode())) {
                            ChongZhiEntity.DataBean dataBean = bean.getData();
                            if (dataBean != null) {
                                if (!TextUtils.isEmpty(dataBean.getRemark())) {
                                    topUpRemark.setText(Html.fromHtml(dataBean.getRemark()));
                                } else {
                                    topUpRemark.setText("暂无说明");
                                }
                                topUpTitleTv.setText("" + dataBean.getProdName());
                                typeStatus = "" + dataBean.getType();
                                mskus = dataBean.getSkus();
                                if (mskus != null && myindex >= mskus.size()) {
                                    // A shorter list on reload starts again from the first SKU.
                                    myindex = 0;
                                    chongZhiRvAdapter.setOnSelect(0);
                                }
                                if (mskus != null && mskus.size() > 0) {
                                    if (TextUtils.equals(activityType, "1")) {
                                        //                                平价
                                        double price = mskus.get(myindex).getPrice();
                                        videoCouponTv.setText("￥" + price + " 平价购买");

                                        double priceVip = mskus.get(myindex).getPriceVip();
                                        videoCouponTv2.setText("￥" + priceVip + " 会员价购买");
                                        topUpBtnTv.setText("￥" + priceVip + " 会员价购买");
                                    } else {
                                        double giftPrice = mskus.get(myindex).getGiftPrice();
                                        if (TextUtils.equals("3", "" + dataBean.getType())) {
                                            topUpBtnTv.setText("￥" + giftPrice + " 立即充值");
                                        } else {
                                            topUpBtnTv.setText("￥" + giftPrice + " 立即购买");
                                        }

                                    }
                                }
                                if (mskus != null) {
                                    setData(true, mskus, chongZhiRvAdapter, 15);
                                }
                            }
                        } else {
                            // Code "-1" calls loginOut. Any other failing code leaves the screen
                            // as it was.
                            if (bean != null && TextUtils.equals("-1", "" + bean.getCode())) {
                                loginOut();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取通讯录联系人
     * 返回长度为2的数组，0：联系人姓名，1：联系人号码
     */
    private String[] getPhoneContacts(Uri contactData) {

        // Queries the picked URI for the display name and the number. It returns null when the
        // resolver gives no cursor. Every row overwrites the array, so with several rows the last
        // row wins, and with no rows both entries stay null.
        String[] contact = new String[2];
        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = cr.query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (null == cursor) {
            return null;
        }

        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            do {
                contact[0] = cursor.getString(0);   //联系人姓名
                contact[1] = cursor.getString(1);   //联系人号码
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contact;
    }


    /**
     * Sends an empty parameter map. On code "1", it stores the first product's original, first and
     * regular prices in preferences under vip_price_origin, vip_price_one and vip_price, and keeps
     * its id in virtualProdId.
     */
    private void getVirtualProd() {
        Map map = new TreeMap();
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestVirtualProd(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<VirtualProdEntity>bindToLife())
                .subscribe(new MyRxSubscriber<VirtualProdEntity>(mContext, "加载中", false) {
                    @Override
                    protected void _onNext(VirtualProdEntity bean) {
                        if (bean != null && TextUtils.equals("1", "" + bean.getCode())) {
                            VirtualProdEntity.DataBean dataBean = bean.getData().get(0);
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

    /**
     * 得到订单的状态
     */
    private void getOrderStatus() {
        // Polls the order by myOrderNumber. FAIL opens OrderActivity, and SUCCESS shows 成功 and
        // opens PayResultActivity. DEAL sends the same request again straight away, and any other
        // status ends polling with no action. With activityType "2", finish is called before
        // either next screen starts.
        Map map = new TreeMap();
        map.put("orderNumber", "" + myOrderNumber);
        LogUtils.logd("map请求参数：" + map);
        Api.getDefault(1)
                .requestOrderStatus(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main())
                .compose(this.<OrderStatusEntity>bindToLife())
                .subscribe(new MyRxSubscriber<OrderStatusEntity>(mContext, "处理中", true) {
                    @Override
                    protected void _onNext(OrderStatusEntity bean) {
                        if (bean != null && TextUtils.equals("1", "" + bean.getCode())) {
                            if ("FAIL".equals("" + bean.getData().getPayStatus())) {
                                if ("2".equals("" + activityType)) {
                                    finish();
                                }
                                startActivity(OrderActivity.class);
                            } else if ("SUCCESS".equals("" + bean.getData().getPayStatus())) {
                                showShortToast("成功");
                                if ("2".equals("" + activityType)) {
                                    finish();
                                }
                                startActivity(PayResultActivity.class);
                            } else if ("DEAL".equals("" + bean.getData().getPayStatus())) {
                                getOrderStatus();
                            }
                        } else {
                            // A code other than "1" shows the server message and stops polling.
                            showShortToast("" + bean.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
