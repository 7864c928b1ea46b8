/*
 * Bottom-anchored dialog where the user picks one of two payment rows and confirms. initView looks
 * up the views, setSubView wires the confirm button, and initEvent wires the two rows and the
 * close area. Each is wired to a listener class in this package that reads or writes this dialog's
 * package-private fields. A row click sets flag and checks its own box while unchecking the other.
 * Confirming dismisses the dialog and reports flag through yesOnclickListener.
 */
package com.lorriza.coupons.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;

/**
 * 点击取消按钮关闭
 */
public class PayVipDialog extends BaseDialogFragment {


    private RxManager rxManager;
    private LinearLayout cancelRadio;
    private TextView okRadio;
    public onNoOnclickListener noOnclickListener;
    /**
     * Optional and public; the confirm listener checks it for null before calling it.
     */
    public onYesOnclickListener yesOnclickListener;
    private RelativeLayout pay_shop_zfb_layout;
    private RelativeLayout pay_shop_wx_layout;
    /**
     * Package-private so the row listeners can toggle both boxes directly.
     */
    CheckBox pay_shop_zfb_layout_check;
    CheckBox pay_shop_wx_layot_check;
    /**
     * Starts at 1, so confirming without tapping a row reports 1.
     */
    int flag = 1; //1为支付宝 2为微信


    @Override
    protected int getLayoutResId() {
        return R.layout.pay_vip_dialog2;
    }

    @Override
    public void onStart() {
        super.onStart();
        //宽度为屏幕宽度，显示在底部
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        // Widens the window to the full screen width but keeps the height the window already has.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.pay_shop_close_layout);
        okRadio = view.findViewById(R.id.pay_shop_btn_tv);
        pay_shop_zfb_layout = view.findViewById(R.id.pay_shop_zfb_layout);
        pay_shop_wx_layout= view.findViewById(R.id.pay_shop_wx_layout);
        pay_shop_zfb_layout_check= view.findViewById(R.id.pay_shop_zfb_layout_check);
        pay_shop_wx_layot_check= view.findViewById(R.id.pay_shop_wx_layot_check);
    }

    @Override
    protected void setSubView() {
        // The listener reads flag and yesOnclickListener only at click time, so setting the
        // callback after this still takes effect.
        okRadio.setOnClickListener(new PayVipOkListener(this));
    }

    @Override
    protected void initEvent() {
        pay_shop_zfb_layout.setOnClickListener(new PayVipZfbListener(this));

        pay_shop_wx_layout.setOnClickListener(new PayVipWxListener(this));

        // All three listeners keep a reference to this dialog and change it on click.
        cancelRadio.setOnClickListener(new PayVipCloseListener(this));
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


    public interface onYesOnclickListener {
        /**
         * Gets the flag value held at the moment confirm was clicked.
         */
        void onYesClick(int flag);
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }
}
