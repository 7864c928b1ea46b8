/*
 * A dialog fragment anchored to the bottom of the screen that shows an order summary, lets the
 * user pick one of two payment rows and reports that choice when the user confirms. onCreate
 * copies the order strings out of the inherited bundle, and initView then binds the views and
 * fills them from those strings. initEvent makes the two payment rows set the shared flag and keep
 * their check boxes exclusive, while setSubView hands that flag to the yes listener.
 * getOrderConfirm can refill the same three text views from a server response, with the
 * subscription held in rxManager.
 */
package com.lorriza.coupons.view.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.lorriza.coupons.R;
import com.lorriza.coupons.api.Api;
import com.lorriza.coupons.entity.OrderConfirmEntity;
import com.lorriza.coupons.rx.MyRxSubscriber;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.rx.RxSchedulers;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.LogUtils;
import com.lorriza.coupons.util.ScreenUtil;

import java.util.TreeMap;

/**
 * 描述：支付提示弹窗
 */

public class PayShopDialog extends BaseDialogFragment {
    private LinearLayout cancelRadio;
    /**
     * okRadio is the confirm button; the other four text views show the product name, the validity
     * remark, the quantity and the price.
     */
    private TextView okRadio, pay_shop_name_tv, pay_shop_remark_tv,pay_shop_number_tv,pay_shop_money_tv;
    public onNoOnclickListener noOnclickListener;
    public onYesOnclickListener yesOnclickListener;
    private String activityType;
    private String chargeAccount;
    private String prodId;
    /**
     * prodNums is sent as a request parameter, while ProdNums below is only displayed; they come
     * from different bundle keys.
     */
    private String prodNums;
    private String skuId;
    private RxManager rxManager;
    private LinearLayout pay_order_dialog_yxqi_layout;
    private RelativeLayout pay_shop_zfb_layout,pay_shop_wx_layout;
    /**
     * These two boxes mirror the flag value and are kept mutually exclusive by the row click
     * handlers.
     */
    CheckBox pay_shop_zfb_layout_check,pay_shop_wx_layot_check;
    private String isflag;
    private String coupon_des_time;
    private String proname;
    private String ActualTotal;
    private String ProdNums;

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_order_dialog;
    }
    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
        // The attributes are read again after setLayout and forced to full width, wrapped height,
        // bottom gravity and the dialog animation style, so these values decide the final size.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.FragmentDialogAnimation;
        getDialog().getWindow().setAttributes(params);
    }
    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.pay_shop_close_layout);
        okRadio = view.findViewById(R.id.pay_shop_btn_tv);
        pay_shop_name_tv = view.findViewById(R.id.pay_shop_name_tv);
        pay_shop_remark_tv = view.findViewById(R.id.pay_shop_remark_tv);
        pay_shop_number_tv = view.findViewById(R.id.pay_shop_number_tv);
        pay_shop_money_tv = view.findViewById(R.id.pay_shop_money_tv);
        pay_shop_zfb_layout = view.findViewById(R.id.pay_shop_zfb_layout);
        pay_shop_wx_layout = view.findViewById(R.id.pay_shop_wx_layout);
        pay_shop_zfb_layout_check = view.findViewById(R.id.pay_shop_zfb_layout_check);
        pay_shop_wx_layot_check = view.findViewById(R.id.pay_shop_wx_layot_check);
        pay_order_dialog_yxqi_layout = view.findViewById(R.id.pay_order_dialog_yxqi_layout);
        // Concatenating with an empty string turns a missing bundle value into the text "null"
        // instead of throwing.
        pay_shop_name_tv.setText("" + proname);
        pay_shop_number_tv.setText("" + ProdNums);
        pay_shop_money_tv.setText("¥" + ActualTotal);
        // Comparing against "" + isflag means a null isflag counts as a mismatch, so the validity
        // row is hidden only for that exact label and shown in every other case.
        if (TextUtils.equals("直充", "" + isflag)) {
            AppUtils.setMyViewIsGone(pay_order_dialog_yxqi_layout);
        }else {
            AppUtils.setMyViewIsVisibity(pay_order_dialog_yxqi_layout);
        }
        // When there is no remark text, the text view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(coupon_des_time)) {
            pay_shop_remark_tv.setText("" + coupon_des_time);
        }
    }

    @Override
    protected void setSubView() {
        okRadio.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so the listener receives the
                // choice after the dialog starts closing.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(flag);
                }
            }
        });
    }

    /**
     * Holds the selected payment row: 1 for the zfb row and 2 for the wx row. It starts at 1, so
     * confirming without tapping either row reports 1.
     */
    int flag = 1;
    @Override
    protected void initEvent() {
        pay_shop_zfb_layout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                flag = 1;
                pay_shop_zfb_layout_check.setChecked(true);
                pay_shop_wx_layot_check.setChecked(false);
            }
        });
        pay_shop_wx_layout.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                flag = 2;
                pay_shop_zfb_layout_check.setChecked(false);
                pay_shop_wx_layot_check.setChecked(true);
            }
        });
        cancelRadio.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getString returns null for any absent key, and the display and request code turn such
        // nulls into the text "null".
        activityType = bundle.getString("activityType");
        chargeAccount = bundle.getString("chargeAccount");
        prodId = bundle.getString("prodId");
        prodNums = bundle.getString("prodNums");
        skuId = bundle.getString("skuId");
        isflag = bundle.getString("isflag");
        coupon_des_time = bundle.getString("coupon_des_time");
        proname = bundle.getString("proname");
        ProdNums = bundle.getString("ProdNums");
        ActualTotal = bundle.getString("ActualTotal");
    }

    private void getOrderConfirm() {
        // TreeMap sends the parameters in sorted key order.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("activityType", "" + activityType);
        // chargeAccount is left out entirely when it is null or empty, while every other parameter
        // is always sent.
        if (!TextUtils.isEmpty(chargeAccount)) {
            map.put("chargeAccount", "" + chargeAccount);
        }
        map.put("prodId", "" + prodId);
        map.put("prodNums", "" + prodNums);
        map.put("skuId", "" + skuId);
        LogUtils.logd("操作：" + map);
        rxManager.add(Api.getDefault(1).requestOrderConfirm(Api.getCacheControl(), map)
                .compose(RxSchedulers.<OrderConfirmEntity>io_main())
                .subscribe(new MyRxSubscriber<OrderConfirmEntity>(activity, "加载中", false) {
                    @Override
                    protected void _onNext(OrderConfirmEntity entity) {
                        // The code is compared as text, so a numeric 1 or the string "1" both
                        // count as success; any other response leaves the three views unchanged.
                        if (entity != null && TextUtils.equals("1", "" + entity.getCode())) {
                            OrderConfirmEntity.DataBean orderData = entity.getData();
                            pay_shop_name_tv.setText("" + orderData.getProdName());
                            pay_shop_number_tv.setText("" + orderData.getProdNums());
                            pay_shop_money_tv.setText("¥" + orderData.getActualTotal());
                        }
                    }

                    // A failed request leaves the displayed summary as it was.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }

    @Override
    protected void onCancel() {

    }
    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * payType receives the current flag, so it is 1 or 2 depending on the last payment row tapped.
     */
    public interface onYesOnclickListener {
        void onYesClick(int payType);
    }
}
