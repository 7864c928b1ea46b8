/*
 * Shows a centered two-button dialog whose confirm and cancel buttons both dismiss it and then
 * notify an optional caller-set listener. initView binds the two buttons and an info text view.
 * setSubView attaches the confirm handler and initEvent attaches the cancel handler, and both use
 * the views bound by initView.
 */
package com.lorriza.coupons.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;

public class Upp1Dialog extends BaseDialogFragment {
    public onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器

    private RxManager rxManager;

    private TextView cancelRadio;
    private TextView update_info_gx_text;
    private TextView okRadio;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // The width becomes the screen width from ScreenUtil, and the window's current height
        // attribute is passed back unchanged.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.upp1_dialog;
    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.versionchecklib_version_dialog_cancel);
        okRadio = view.findViewById(R.id.versionchecklib_version_dialog_commit);
        // The info text view is only bound here; nothing in this class sets its text.
        update_info_gx_text = view.findViewById(R.id.update_info_gx_text);
    }

    @Override
    protected void setSubView() {
        okRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismiss happens before the listener runs, so the dialog is already closed even
                // if the listener throws.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        cancelRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses, then tells the cancel listener if one is set.
                dismiss();
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }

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
        // Both listeners are read when a button is clicked, so one set after the dialog is shown
        // still takes effect; with null, the button only dismisses.
        this.yesOnclickListener = yesOnclickListener;
    }
    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

}
