/*
 * Shows a centered, screen-wide dialog built from the user_xieyi_dialog layout and passes its taps
 * to two listeners that the caller sets. initView fills the four TextView fields, so it has to run
 * before setSubView and initEvent attach click handlers to them; otherwise those calls fail on
 * null. Only 同意 dismisses; on 不同意 the caller decides what happens.
 */
package com.lorriza.coupons.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.util.ScreenUtil;

/**
 * First-start agreement dialog. 同意 closes it and calls yes(1); the two document links call
 * yes(2) and yes(3) and leave it open; 不同意 calls no().
 */
public class UserXieYiDialog extends BaseDialogFragment {

    public onNoOnclickListener noOnclickListener;//不同意按钮被点击了的监听器
    public onYesOnclickListener yesOnclickListener;//同意按钮和协议文字被点击了的监听器

    private TextView yesTv;
    private TextView noTv;
    private TextView xieYiTv1;
    private TextView xieYiTv2;

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // The width becomes the full screen width from ScreenUtil, and the height keeps the value
        // already in the window attributes, so only the horizontal size changes.
        getDialog().getWindow().setLayout(ScreenUtil.getScreenWidth(activity), getDialog().getWindow().getAttributes().height);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_xieyi_dialog;
    }

    /**
     * This hook does nothing, so a cancel reported through it reaches neither listener.
     */
    @Override
    protected void onCancel() {

    }

    @Override
    protected void initView(View view) {
        yesTv = view.findViewById(R.id.user_xieyi_yes_tv);
        noTv = view.findViewById(R.id.user_xieyi_no_tv);
        xieYiTv1 = view.findViewById(R.id.user_xieyi_tv1);
        xieYiTv2 = view.findViewById(R.id.user_xieyi_tv2);
    }

    @Override
    protected void setSubView() {
        yesTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs while it is
                // already closing. With no listener set, 同意 still closes the dialog.
                dismiss();
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(1);
                }
            }
        });
        xieYiTv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With this null check, and the ones below, a tap does nothing when the listener
                // is unset instead of crashing.
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(2);
                }
            }
        });
        xieYiTv2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (yesOnclickListener != null) {
                    yesOnclickListener.onYesClick(3);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        noTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, 不同意 does nothing at all, because this handler never
                // dismisses.
                if (noOnclickListener != null) {
                    noOnclickListener.onNoClick();
                }
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    /**
     * Index 1 comes from yesTv, 2 from xieYiTv1 and 3 from xieYiTv2.
     */
    public interface onYesOnclickListener {
        void onYesClick(int index);
    }

    public void setNoOnclickListener(onNoOnclickListener noOnclickListener) {
        this.noOnclickListener = noOnclickListener;
    }

    /**
     * Both listener fields are read only when a tap happens, so a listener set after the dialog
     * shows still takes effect.
     */
    public void setYesOnclickListener(onYesOnclickListener yesOnclickListener) {
        this.yesOnclickListener = yesOnclickListener;
    }
}
