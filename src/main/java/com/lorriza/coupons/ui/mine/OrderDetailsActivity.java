/*
 * Shows the details of one order, fetched from the server by the order number passed in the
 * launching intent. initView reads orderNum and initData sends the request. The response callback
 * fills the header, status and remark views, picks the card or recharge layouts from the order
 * type, and uses showType to pick which card panel to show. It also stores data, orderCards and
 * orderType, which the click handlers use later. When the order has two or more cards, toTopDes
 * and nextDes move the shared index and count fields and call setNextDataInfo to redraw the panel
 * for that card. Every click first goes through SingleClickAspect as an AspectJ around-advice, via
 * OrderDetailsClickClosure, before reaching onViewClickedBody.
 */
package com.lorriza.coupons.ui.mine;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.leo.click.SingleClickAspect;

import com.bumptech.glide.Glide;
import com.lorriza.coupons.MainActivity;
import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.base.BaseActivity;
import com.lorriza.coupons.base.OrderDesEntity;
import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.ui.main.CouponDetailsActivity;
import com.lorriza.coupons.ui.main.TopUpActivity;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.GlideUtils;
import com.lorriza.coupons.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 订单详情页
 */

public class OrderDetailsActivity extends BaseActivity {
    //onViewClicked 的切入点描述
    private static final JoinPoint.StaticPart VIEW_CLICKED_PART;

    static {
        // Builds the static part of the click join point once, when the class loads; onViewClicked
        // pairs it with the current activity and clicked View on each click.
        Factory factory = new Factory("OrderDetailsActivity.java", OrderDetailsActivity.class);
        VIEW_CLICKED_PART = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.lorriza.coupons.ui.mine.OrderDetailsActivity",
                        "android.view.View", "view", "", "void"), 177);
    }

    @BindView(R.id.unified_head_back_close_tv)
    TextView unifiedHeadBackCloseTv;
    @BindView(R.id.unified_head_back_layout)
    LinearLayout unifiedHeadBackLayout;
    @BindView(R.id.unified_head_title_tx)
    TextView unifiedHeadTitleTx;
    @BindView(R.id.order_details_fenye_left_img)
    ImageView orderDetailsFenyeLeftImg;
    @BindView(R.id.order_details_fenye_right_img)
    ImageView orderDetailsFenyeRightImg;
    @BindView(R.id.order_rv_img)
    ImageView orderRvImg;
    @BindView(R.id.order_des_title)
    TextView orderTitle;
    @BindView(R.id.order_rv_tv2)
    TextView orderRvTv2;
    @BindView(R.id.oder_des_bottom_youxiaoqi_tv)
    TextView orderDesYxqTv;
    @BindView(R.id.order_rv_tv3_time)
    TextView orderTime;
    @BindView(R.id.order_rv_tv4)
    TextView orderRvTv4;
    @BindView(R.id.order_des_more_order_view)
    View order_des_more_order_view;
    @BindView(R.id.order_des_more_order)
    TextView orderDesMoreOrder;
    @BindView(R.id.order_des_more_order_view2)
    View order_des_more_order_view2;
    @BindView(R.id.order_des_more_order2)
    TextView orderDesMoreOrder2;
    @BindView(R.id.order_des_zt)
    TextView orderDesZt;
    @BindView(R.id.order_des_tishi)
    TextView orderDesTishi;
    @BindView(R.id.order_des_remark)
    TextView orderDesRemark;
    @BindView(R.id.order_des_remark22)
    TextView orderDesRemark22;
    @BindView(R.id.order_des_num)
    TextView orderDesNum;
    @BindView(R.id.order_des_num_copy)
    ImageView orderDesNumCopy;
    @BindView(R.id.order_des_time)
    TextView orderDesTime;
    @BindView(R.id.order_des_cum)
    TextView orderDesCum;
    @BindView(R.id.order_des_customer)
    TextView orderDesCustomer;
    @BindView(R.id.order_des_ewm_layout)
    LinearLayout orderDesEwmLayout;
    @BindView(R.id.oder_des_bottom_layout)
    LinearLayout oderDesBottomLayout;
    @BindView(R.id.oder_des_bottom_layout2)
    LinearLayout oderDesBottomLayout2;
    @BindView(R.id.order_des_ewm_no_tv1)
    TextView orderDesEwmNoTv1;
    @BindView(R.id.order_des_nomsg_layout)
    LinearLayout orderNoMsgLayout;
    @BindView(R.id.order_des_kaquan_layout)
    LinearLayout orderDesKaquanLayout;
    @BindView(R.id.order_des_kaquan_khao_tv)
    TextView orderDesKaquanKhaoTv;
    @BindView(R.id.order_des_kaquan_khao_layout)
    LinearLayout orderDesKaquanKhaoLayout;
    @BindView(R.id.order_des_kaquan_khao_copy)
    TextView orderDesKaquanKhaoCopy;
    @BindView(R.id.order_des_kaquan_khmi_tv)
    TextView orderDesKaquanKhmiTv;
    @BindView(R.id.order_des_kaquan_khmi_layout)
    LinearLayout orderDesKaquanKhmiLayout;
    @BindView(R.id.order_des_kaquan_khmi_copy)
    TextView orderDesKaquanKhmiCopy;
    @BindView(R.id.order_details_activity_kajuan_layout)
    LinearLayout order_details_activity_kajuan_layout;
    @BindView(R.id.order_des_nes)
    NestedScrollView orderDesNes;
    @BindView(R.id.order_des_ewm_next_tv22)
    TextView orderDesEwmNextTv22;
    @BindView(R.id.order_des_ewm_next_layout)
    LinearLayout orderDesEwmNextLayout;
    @BindView(R.id.order_des_ewm_next_tv2)
    TextView orderDesEwmNextTv2;
    @BindView(R.id.order_des_ewm_img)
    ImageView orderDesEwmImg;
    @BindView(R.id.order_details_url_layout)
    LinearLayout orderDesUrlLayout;
    @BindView(R.id.order_details_url_tv)
    TextView orderDesUrTv;

    /**
     * Zero-based position in orderCards of the card being shown; the first load draws
     * orderCards.get(index) while it is still 0.
     */
    private int index = 0;
    /**
     * One-based page number for the "count/size" label: nextDes sets it to index + 1, and toTopDes
     * lowers it by one.
     */
    private int count = 0;
    private String orderNum;
    /**
     * Copy source for the kahao copy button; it is set each time a showType 1 or 3 card is drawn,
     * so it holds the value of the card drawn last.
     */
    private String kahao;
    /**
     * Set only when the drawn card has a non-empty getCouponPwd; the copy handler skips it while
     * it is null or empty.
     */
    private String kami;
    @BindView(R.id.order_my_deagst_Laupit)
    LinearLayout order_my_deagst_Laupit;
    @BindView(R.id.order_des_chognzhi_layout)
    LinearLayout order_des_chognzhi_layout;//充值类的布局
    @BindView(R.id.order_des_chognzhi_time)
    TextView order_des_chognzhi_time;//充值账号
    /**
     * Payload of the last successful response; zlyd does nothing while this is null, and
     * setNextDataInfo reads its showType, validStatus and properties.
     */
    private OrderDesEntity.DataBean data;
    @BindView(R.id.order_des_goumai_layout)
    LinearLayout order_des_goumai_layout;//购买类的布局
    /**
     * Card list taken from data; paging through it works only when it holds more than one entry.
     */
    private List<OrderDesEntity.DataBean.OrderCardsBean> orderCards;

    /**
     * String form of data.getOrderType(), built with "" + so a null becomes "null"; zlyd opens the
     * coupon page only for "2".
     */
    private String orderType;

    @Override
    public int getLayoutId() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void initView() {
        unifiedHeadTitleTx.setText("订单详情");
        // orderNum comes only from the "orderNum" extra; if the intent has no extras, it stays
        // null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderNum = bundle.getString("orderNum");
        }
    }

    @Override
    public void initData() {
        // The only data load: every view below the title is filled later, from the asynchronous
        // response callback.
        getOrderDetails();
    }

    /**
     * ButterKnife sends clicks on all of these ids here; an id also needs a case in
     * onViewClickedBody, because the switch there has no default.
     */
    @OnClick({R.id.unified_head_back_layout, R.id.order_des_customer, R.id.order_des_ewm_no_tv1, R.id.order_des_kaquan_khao_copy, R.id.order_des_kaquan_khmi_copy,
            R.id.order_des_more_order, R.id.order_des_more_order2, R.id.order_des_num_copy, R.id.order_details_fenye_left_img,
            R.id.order_details_fenye_right_img, R.id.kefu_layout, R.id.order_des_customer2, R.id.order_details_url_copy, R.id.order_des_ewm_next_tv2
    })
    public void onViewClicked(View view) {
        // Wraps the click in a join point and hands it to SingleClickAspect's around advice;
        // onViewClickedBody runs only when the advice proceeds into the closure.
        try {
            //点击交给 SingleClickAspect 处理，再执行 onViewClickedBody
            JoinPoint joinPoint = Factory.makeJP(VIEW_CLICKED_PART, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order activity, view, joinPoint must match the indexes read in
            // OrderDetailsClickClosure.run.
            Object[] args = {this, view, joinPoint};
            // linkClosureAndJoinPoint attaches the join point to the closure so the advice can
            // proceed through it; the int argument is passed on as given.
            aspect.aroundJoinPoint(new OrderDetailsClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or the handler threw, unchanged; checked exceptions are
            // included, even though this method declares none.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, so it reaches the activity's private fields and methods through the activity
     * parameter rather than through this.
     */
    static void onViewClickedBody(OrderDetailsActivity activity, View view, JoinPoint joinPoint) {
        // A new Bundle is made for each click, but only the kefu_layout case puts anything into
        // it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.unified_head_back_layout:
                activity.closeActivity(activity);
                break;
            case R.id.order_des_customer://回到首页
                activity.toMianInfo();
                break;
            case R.id.kefu_layout://客服
                bundle.putString("isFlag", "1");
                activity.startActivity(CustomerActivity.class, bundle);
                break;
            case R.id.order_des_customer2:
                activity.toMianInfo();
                break;
            // order_des_ewm_no_tv1 and the right arrow both step forward; order_des_ewm_next_tv2
            // and the left arrow both step back.
            case R.id.order_des_ewm_no_tv1:
                activity.nextDes();
                break;
            case R.id.order_des_ewm_next_tv2:
                activity.toTopDes();
                break;
            case R.id.order_des_kaquan_khao_copy:
                // kahao is null until a showType 1 or 3 card has been drawn, so nothing is copied
                // before that.
                if (!TextUtils.isEmpty(activity.kahao))
                    AppUtils.copyToClipBoard(activity.mContext, activity.kahao);
                break;
            case R.id.order_des_kaquan_khmi_copy:
                if (!TextUtils.isEmpty(activity.kami))
                    AppUtils.copyToClipBoard(activity.mContext, activity.kami);
                break;
            case R.id.order_des_more_order://再来一单详情页
                activity.zlyd();
                break;
            case R.id.order_des_more_order2:
                activity.zlyd();
                break;
            case R.id.order_des_num_copy:
                // Copies the order number as shown on screen, so the text is whatever _onNext last
                // wrote into orderDesNum.
                String num = activity.orderDesNum.getText().toString();
                if (!TextUtils.isEmpty(num))
                    AppUtils.copyToClipBoard(activity.mContext, num);
                break;
            case R.id.order_details_url_copy:
                String url = activity.orderDesUrTv.getText().toString();
                if (!TextUtils.isEmpty(url))
                    AppUtils.copyToClipBoard(activity.mContext, url);
                break;

            case R.id.order_details_fenye_left_img:
                activity.toTopDes();
                break;
            case R.id.order_details_fenye_right_img:
                activity.nextDes();
                break;
        }
    }

    private void toMianInfo() {//回到首页
        // Asks AppManager to finish every activity it tracks, and only then starts MainActivity
        // from this activity.
        AppManager.getAppManager().finishAllActivity();
        startActivity(MainActivity.class);
    }

    /**
     * 再来一单详情页
     */
    private void zlyd() {
        Bundle bundle = new Bundle();
        // Nothing happens until a successful response has set data.
        if (data != null) {
            // For orderType "2", sends the product id, the product name under pro_type and the
            // order's activityType; for any other type, sends the id with activityType fixed to
            // "1".
            if ("2".equals(orderType)) {//卡券

                bundle.putString("pro_id", data.getProdId() + "");
                bundle.putString("pro_type", data.getProdName() + "");
                bundle.putString("activityType", data.getActivityType() + "");
                startActivity(CouponDetailsActivity.class, bundle);

            } else {//充值
                bundle.putString("pro_id", data.getProdId() + "");
                bundle.putString("activityType", "1");
                startActivity(TopUpActivity.class, bundle);
            }
        }


    }

    private void toTopDes() {
        // Example with 3 cards at index 1, count 2: index becomes 0, count 1, and card 0 is drawn.
        // At index 0 the step gives -1, so a toast is shown and index and count are reset to 0 and
        // 1 without a redraw. With fewer than two cards nothing changes.
        if (orderCards != null && orderCards.size() > 1) {
            index = index - 1;
            if (index >= 0) {
                count = count - 1;
                setNextDataInfo();
            } else {
                showShortToast("已经是第一张了");
                index = 0;
                count = 1;

            }
        }
        LogUtils.logd("1:" + index + "    2:" + count);

    }

    private void nextDes() {
        // Example with 3 cards at index 1: index becomes 2, count 3, and the label reads 3/3. From
        // index 2 the step gives 3, which is past size - 1, so a toast is shown and index and
        // count are set to 2 and 3 without a redraw.
        if (orderCards != null && orderCards.size() > 1) {
            index = index + 1;
            if (index <= orderCards.size() - 1) {
                count = index + 1;
                setNextDataInfo();
            } else {
                showShortToast("已经是最后一张了");
                index = orderCards.size() - 1;
                count = orderCards.size();
            }
        }
        LogUtils.logd("1:" + index + "    2:" + count);


    }

    /**
     * Redraws only the card panel for orderCards.get(index), following the same showType branches
     * as _onNext but labelling the page count/size instead of 1/size; it reads data without a null
     * check.
     */
    private void setNextDataInfo() {
        if (orderCards != null) {
            orderTitle.setText("" + data.getProperties());
            String validStatus = "" + data.getValidStatus();
            // showType is compared as a string, so a null value becomes "null" and falls through
            // to the last else.
            if (("" + data.getShowType()).equals("1") || ("" + data.getShowType()).equals("3")) {//卡号卡密
                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                AppUtils.setMyViewIsGone(orderDesUrlLayout);
                AppUtils.setMyViewIsVisibity(orderDesEwmNextLayout);
                // With validStatus "0" the no-message layout is shown instead of the card panel,
                // but the card text below is still filled in.
                if ("0".equals(validStatus)) {
                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                } else {
                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                    AppUtils.setMyViewIsVisibity(orderDesKaquanLayout);
                }
                orderDesKaquanKhaoTv.setText("卡号：" + orderCards.get(index).getCouponCode());
                kahao = "" + orderCards.get(index).getCouponCode();
                if (!TextUtils.isEmpty(orderCards.get(index).getCouponPwd())) {
                    AppUtils.setMyViewIsVisibity(orderDesKaquanKhmiLayout);
                    orderDesKaquanKhmiTv.setText("卡密：" + orderCards.get(index).getCouponPwd());
                    kami = "" + orderCards.get(index).getCouponPwd();
                } else {
                    AppUtils.setMyViewIsGone(orderDesKaquanKhmiLayout);
                }
                // count is one-based: for example, the second of three cards shows 2/3.
                orderDesEwmNextTv22.setText(count + "/" + orderCards.size());
            } else if (("" + data.getShowType()).equals("2")) {//二维码
                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                AppUtils.setMyViewIsGone(orderDesUrlLayout);
                AppUtils.setMyViewIsVisibity(orderDesEwmNextLayout);
                if ("0".equals(validStatus)) {
                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                } else {
                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                    AppUtils.setMyViewIsVisibity(orderDesEwmLayout);
                }
                // Glide loads the QR image asynchronously into orderDesEwmImg; a null URL is
                // passed as the text "null" because of the "" +.
                Glide.with(mContext).load("" + orderCards.get(index).getCouponQrCode()).into(orderDesEwmImg);
                orderDesEwmNextTv22.setText(count + "/" + orderCards.size());

            } else if (("" + data.getShowType()).equals("4")) {//链接
                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                AppUtils.setMyViewIsVisibity(orderDesEwmNextLayout);
                if ("0".equals(validStatus)) {
                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                } else {
                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                    AppUtils.setMyViewIsVisibity(orderDesUrlLayout);
                }
                // Reads the link through data.getOrderCards() at the same index that the other
                // branches read from orderCards.
                orderDesUrTv.setText("" + data.getOrderCards().get(index).getCouponLink());
                orderDesEwmNextTv22.setText(count + "/" + orderCards.size());

            } else {
                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                AppUtils.setMyViewIsGone(orderNoMsgLayout);
                AppUtils.setMyViewIsVisibity(orderDesEwmNextLayout);
                AppUtils.setMyViewIsGone(orderDesUrlLayout);
            }
        }
    }


    private void getOrderDetails() {
        Map<String, Object> map = new HashMap<>();
        // Built with "" +, so a null orderNum goes to the server as the text "null".
        map.put("orderNumber", "" + orderNum);
        LogUtils.logd("map2请求参数：" + map);
        // RxSchedulers.io_main sets the threads for the request and the callback, and bindToLife
        // applies the lifecycle binding that BaseActivity provides.
        Api.getDefault(1).requestOrderDetails3(Api.getCacheControl(), map)
                .compose(RxSchedulers.<OrderDesEntity>io_main()).compose(bindToLife()).subscribe(new MyRxSubscriber<OrderDesEntity>(mContext, "加载中", true) {
            @Override
            protected void _onNext(OrderDesEntity entity) {
                // The code is compared as a string: "1" fills the page and "-1" logs out; any
                // other code, or a null entity, leaves the page as it was.
                if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {//请求成功
                    data = entity.getData();
                    if (data != null) {
                        GlideUtils.load2(OrderDetailsActivity.this.mContext, orderRvImg, "" + data.getImgs(), R.drawable.no_banner);
                        orderRvTv2.setText("" + data.getProdName());
                        orderTime.setText("" + data.getPayTime());
                        orderRvTv4.setText("￥" + data.getActualTotal());
                        order_des_chognzhi_time.setText("" + data.getChargeAccount());
                        // Stored for zlyd; the layout choice further down reads
                        // data.getOrderType() again rather than this field.
                        orderType = "" + data.getOrderType();

                        // activityType "1" shows both more-order buttons and both of their divider
                        // views; any other value hides all four.
                        if ("1".equals(data.getActivityType() + "")) {//activityType 为 1 时显示再来一单
                            AppUtils.setMyViewIsVisibity(orderDesMoreOrder);
                            AppUtils.setMyViewIsVisibity(orderDesMoreOrder2);
                            AppUtils.setMyViewIsVisibity(order_des_more_order_view);
                            AppUtils.setMyViewIsVisibity(order_des_more_order_view2);
                        } else {
                            AppUtils.setMyViewIsGone(orderDesMoreOrder);
                            AppUtils.setMyViewIsGone(orderDesMoreOrder2);
                            AppUtils.setMyViewIsGone(order_des_more_order_view);
                            AppUtils.setMyViewIsGone(order_des_more_order_view2);
                        }

                        // Status "0" shows the failure cause and turns refundStatus 1 to 4 into a
                        // label; any other refundStatus leaves orderDesZt with its current text.
                        if (("" + data.getStatus()).equals("0")) {//失败，显示原因和退款状态
                            AppUtils.setMyViewIsVisibity(orderDesTishi);
                            orderDesTishi.setText("温馨提示：" + data.getFailureCause());
                            if (TextUtils.equals(data.getRefundStatus() + "", "1")) {//未退款
                                orderDesZt.setText("未退款");
                            } else if (TextUtils.equals(data.getRefundStatus() + "", "2")) {//退款中
                                orderDesZt.setText("退款中");
                            } else if (TextUtils.equals(data.getRefundStatus() + "", "3")) {//退款成功
                                orderDesZt.setText("退款成功");
                            } else if (TextUtils.equals(data.getRefundStatus() + "", "4")) {//退款失败
                                orderDesZt.setText("退款失败");
                            }


                        } else if (("" + data.getStatus()).equals("1")) {//购买成功
                            AppUtils.setMyViewIsGone(orderDesTishi);
                            orderDesZt.setText("购买成功");
                        } else {//已取消
                            AppUtils.setMyViewIsGone(orderDesTishi);
                            orderDesZt.setText("已取消");
                        }

                        orderDesNum.setText(data.getOrderNumber() + "");
                        orderDesTime.setText(data.getPayTime() + "");
                        orderDesCum.setText(data.getProdNums() + "");
                        // The remark is parsed as HTML into both remark views; if it is empty or
                        // null, both show the placeholder text.
                        if(!TextUtils.isEmpty(data.getRemark())){
                            orderDesRemark.setText(Html.fromHtml(data.getRemark()));
                            orderDesRemark22.setText(Html.fromHtml(data.getRemark()));
                        }else{
                            orderDesRemark.setText("暂无使用说明");
                            orderDesRemark22.setText("暂无使用说明");
                        }


                        orderCards = data.getOrderCards();
                        orderTitle.setText("" + data.getProperties());
                        // The pager row and both arrows appear only with two or more cards, which
                        // matches the guard in toTopDes and nextDes.
                        if (orderCards != null && orderCards.size() > 1) {
                            AppUtils.setMyViewIsVisibity(orderDesEwmNextLayout);
                            AppUtils.setMyViewIsVisibity(orderDetailsFenyeLeftImg);
                            AppUtils.setMyViewIsVisibity(orderDetailsFenyeRightImg);
                        } else {
                            AppUtils.setMyViewIsGone(orderDesEwmNextLayout);
                            AppUtils.setMyViewIsGone(orderDetailsFenyeLeftImg);
                            AppUtils.setMyViewIsGone(orderDetailsFenyeRightImg);
                        }


                        String validStatus = "" + data.getValidStatus();
                        // Order type "2" shows the purchase and card layouts and hides the
                        // recharge ones; any other type does the reverse and never touches the
                        // card panels.
                        if (TextUtils.equals(data.getOrderType() + "", "2")) {//如果是卡券
                            AppUtils.setMyViewIsVisibity(order_details_activity_kajuan_layout);
                            AppUtils.setMyViewIsGone(order_my_deagst_Laupit);
                            AppUtils.setMyViewIsGone(order_des_chognzhi_layout);
                            AppUtils.setMyViewIsVisibity(order_des_goumai_layout);
                            AppUtils.setMyViewIsGone(oderDesBottomLayout2);
                            orderDesYxqTv.setText("" + data.getValidTip());
                            if (("" + data.getShowType()).equals("1") || ("" + data.getShowType()).equals("3")) {//卡号卡密
                                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                                AppUtils.setMyViewIsGone(orderDesUrlLayout);
                                AppUtils.setMyViewIsVisibity(orderDesYxqTv);
                                if ("0".equals(validStatus)) {
                                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                                } else {
                                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                                    AppUtils.setMyViewIsVisibity(orderDesKaquanLayout);
                                }
                                if (orderCards != null) {
                                    // The first load draws the card at index and writes the label
                                    // 1/size directly, instead of using count.
                                    orderDesKaquanKhaoTv.setText("卡号：" + orderCards.get(index).getCouponCode());
                                    kahao = "" + orderCards.get(index).getCouponCode();
                                    if (!TextUtils.isEmpty(orderCards.get(index).getCouponPwd())) {
                                        AppUtils.setMyViewIsVisibity(orderDesKaquanKhmiLayout);
                                        orderDesKaquanKhmiTv.setText("卡密：" + orderCards.get(index).getCouponPwd());
                                        kami = "" + orderCards.get(index).getCouponPwd();
                                    } else {
                                        AppUtils.setMyViewIsGone(orderDesKaquanKhmiLayout);
                                    }

                                    orderDesEwmNextTv22.setText("1/" + orderCards.size());
                                }

                            } else if (("" + data.getShowType()).equals("2")) {//二维码
                                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                                AppUtils.setMyViewIsGone(orderDesUrlLayout);
                                AppUtils.setMyViewIsVisibity(orderDesYxqTv);
                                if ("0".equals(validStatus)) {
                                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                                } else {
                                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                                    AppUtils.setMyViewIsVisibity(orderDesEwmLayout);
                                }
                                if (orderCards != null) {
                                    // The context is named through the activity because this code
                                    // runs inside the anonymous subscriber.
                                    Glide.with(OrderDetailsActivity.this.mContext).load("" + orderCards.get(index).getCouponQrCode()).into(orderDesEwmImg);
                                    orderDesEwmNextTv22.setText("1/" + orderCards.size());
                                }


                            } else if (("" + data.getShowType()).equals("4")) {//链接

                                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                                AppUtils.setMyViewIsVisibity(orderDesYxqTv);
                                if ("0".equals(validStatus)) {
                                    AppUtils.setMyViewIsVisibity(orderNoMsgLayout);
                                } else {
                                    AppUtils.setMyViewIsGone(orderNoMsgLayout);
                                    AppUtils.setMyViewIsVisibity(orderDesUrlLayout);
                                }
                                if (orderCards != null) {
                                    orderDesUrTv.setText("" + data.getOrderCards().get(index).getCouponLink());
                                    orderDesEwmNextTv22.setText("1/" + orderCards.size());
                                }

                            } else {
                                // An unknown showType hides every card panel and the validity tip.
                                AppUtils.setMyViewIsGone(orderDesKaquanLayout);
                                AppUtils.setMyViewIsGone(orderDesEwmLayout);
                                AppUtils.setMyViewIsGone(orderNoMsgLayout);
                                AppUtils.setMyViewIsGone(orderDesUrlLayout);
                                AppUtils.setMyViewIsGone(orderDesYxqTv);
                            }
                        } else {//充值
                            // A recharge order shows the account row and the second bottom layout,
                            // and hides the card container and the purchase layout.
                            AppUtils.setMyViewIsGone(orderDesYxqTv);
                            AppUtils.setMyViewIsGone(order_details_activity_kajuan_layout);
                            AppUtils.setMyViewIsGone(order_des_goumai_layout);
                            AppUtils.setMyViewIsVisibity(order_my_deagst_Laupit);
                            AppUtils.setMyViewIsVisibity(order_des_chognzhi_layout);
                            AppUtils.setMyViewIsVisibity(oderDesBottomLayout2);
                        }
                    }


                } else if (entity != null && TextUtils.equals("-1", entity.getCode() + "")) {//需重新登录
                    // loginOut is inherited from BaseActivity; the page views are left unfilled.
                    OrderDetailsActivity.this.loginOut();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * The cast to the inferred type T lets a checked Throwable escape without a throws clause; the
     * method always throws, and its RuntimeException return type only lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
