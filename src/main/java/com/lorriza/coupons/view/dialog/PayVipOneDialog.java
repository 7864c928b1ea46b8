/*
 * Shows a bottom-anchored membership payment sheet whose price texts come from shared preferences.
 * initView binds the views and picks one of two price layouts, depending on whether a stored user
 * level is present. setSubView and initEvent then attach click handlers to those bound views.
 * Confirm and agreement-text clicks are passed to listeners the caller sets through the setters.
 */
package com.lorriza.coupons.view.dialog;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.AppUtils;
import com.lorriza.coupons.util.ScreenUtil;
import com.lorriza.coupons.util.SharedPrefsUtils;

public class PayVipOneDialog extends BaseDialogFragment {
    public onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    public onYesOnclickListener2 yesOnclickListener2;//协议文字被点击了的监听器

    private RxManager rxManager;


    private ImageView cancelRadio;

    private TextView okRadio;
    private TextView pay_vip_dialog_title_mag;
    private TextView pay_vip_dialog_jj;
    private TextView pay_vip_dialog_yj;
    private TextView pay_vip_xieyi_tv;
    private TextView pay_vip_ff_tv;



    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
        // The width from setLayout above is replaced here: these attributes, applied last, make
        // the window full width with wrap-content height, bottom gravity and the
        // FragmentDialogAnimation style.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.FragmentDialogAnimation;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pay_vip_dialog_layout;
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.pay_vip_dialog_close_img);
        okRadio = view.findViewById(R.id.pay_vip_dialog_btn);

        pay_vip_xieyi_tv = view.findViewById(R.id.pay_vip_xieyi_tv);
        pay_vip_ff_tv = view.findViewById(R.id.pay_vip_ff_tv);
        pay_vip_dialog_jj =(TextView)  view.findViewById(R.id.pay_vip_dialog_jj);
        pay_vip_dialog_yj = view.findViewById(R.id.pay_vip_dialog_yj);
        pay_vip_dialog_title_mag = view.findViewById(R.id.pay_vip_dialog_title_mag);

        String originPrice = SharedPrefsUtils.getValue("vip_price_origin");
        String firstMonthPrice = SharedPrefsUtils.getValue("vip_price_one");
        String monthlyPrice = SharedPrefsUtils.getValue("vip_price");
        // TextUtils.isEmpty is true for null or an empty string, so any non-empty stored level
        // takes the renewal branch and hides the first-month line: monthlyPrice 15 shows ¥ 15/月.
        // Otherwise the first-month line is shown, so firstMonthPrice 9.9 gives 首月¥ 9.9 and the
        // monthly line reads 之后¥ 15/月.
        if(!TextUtils.isEmpty(SharedPrefsUtils.getValue("MY_USER_level"))){

            AppUtils.setMyViewIsGone(pay_vip_ff_tv);
            pay_vip_dialog_yj.setText("￥"+originPrice);
            pay_vip_ff_tv.setText("");
            pay_vip_dialog_jj.setText("¥ "+monthlyPrice+"/月");

            pay_vip_dialog_title_mag.setText("续费7号卡会员");
        }else {
            AppUtils.setMyViewIsVisibity(pay_vip_ff_tv);
            pay_vip_dialog_yj.setText("￥"+originPrice);
            pay_vip_ff_tv.setText("首月¥ "+ firstMonthPrice);
            pay_vip_dialog_jj.setText("之后¥ "+monthlyPrice+"/月");
            pay_vip_dialog_title_mag.setText("开通7号卡会员");
        }
        // setFlags replaces the whole flag set, so only strike-through and anti-aliasing remain on
        // the original-price text; it runs after both branches because that price shows either
        // way.
        pay_vip_dialog_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置中划线并加清晰
    }

    @Override
    protected void setSubView() {
        okRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The sheet is dismissed before the confirm listener runs, so it is already closed
                // even if the listener throws.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
        pay_vip_xieyi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike confirm, this click does not dismiss, so the sheet stays open after the
                // listener returns.
                if (yesOnclickListener2 != null) {
                    yesOnclickListener2.onYesClick2();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        // Closing only dismisses; no listener is called from this handler.
        cancelRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

    }




    /**
     * 设置取消按钮的监听器
     *
     * @param noOnclickListener
     */
    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    /**
     * 设置确定按钮的监听器
     *
     * @param yesOnclickListener
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        // The handler reads this field at click time, so it may be set before or after showing;
        // null makes confirm only dismiss.
        this.yesOnclickListener = yesOnclickListener;
    }
    /**
     * 设置协议文字的监听器
     *
     * @param yesOnclickListener2
     */
    public void setYesOnclickListener2(onYesOnclickListener2 yesOnclickListener2) {
        // Also read at click time; while null, tapping the agreement text does nothing.
        this.yesOnclickListener2 = yesOnclickListener2;
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
    public interface onYesOnclickListener2 {
        void onYesClick2();
    }
}
