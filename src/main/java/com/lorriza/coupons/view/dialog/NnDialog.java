/*
 * Shows a centered, screen-wide confirmation dialog whose message comes from the nnTitle entry of
 * the base class's bundle. The message is read in onCreate and put on the text view in initView.
 * The confirm radio button dismisses the dialog and then calls the yes listener if one is set. The
 * cancel radio button only dismisses it.
 */
package com.lorriza.coupons.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.leo.click.SingleClick;

import com.lorriza.coupons.R;
import com.lorriza.coupons.rx.RxManager;
import com.lorriza.coupons.util.ScreenUtil;

public class NnDialog extends BaseDialogFragment {

    private RadioButton cancelRadio;
    private RadioButton okRadio;
    private RxManager rxManager;
    public onNoOnclickListener noOnclickListener;//取消按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//确定按钮被点击了的监听器
    private String title="";
    private TextView nn_dialog_tv;

    @Override
    public void onStart() {
        super.onStart();

        // Centers the window and sets its width to the screen width, keeping the window's current
        // height value.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is stored here so initView can show it once the views exist, and bundle must
        // be non-null at this point or the call throws.
        this.title = bundle.getString("nnTitle");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.nn_dialog;
    }

    @Override
    protected void onCancel() {

    }

    @Override
    protected void initView(View view) {
        rxManager = new RxManager();
        cancelRadio = view.findViewById(R.id.exit_info_zbgx);
        okRadio = view.findViewById(R.id.exit_info_ljgx);
        nn_dialog_tv = view.findViewById(R.id.nn_dialog_tv);
        nn_dialog_tv.setText(title+"");

    }

    @Override
    protected void setSubView() {
        okRadio.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // The dialog closes on confirm whether or not a listener is registered, and the
                // listener runs only after dismiss.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick();
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        cancelRadio.setOnClickListener(new OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog and notifies neither listener.
                dismiss();
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
}
