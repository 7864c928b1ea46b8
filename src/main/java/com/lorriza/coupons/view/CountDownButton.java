/*
 * Turns a TextView into a resend button with a countdown. init must run before start, since start
 * uses the stored view, context and resource ids. start disables the view with the disabled
 * styling, a CountDownTimer rewrites its text every second, and onFinish restores the enabled
 * styling.
 */
package com.lorriza.coupons.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * 验证码按钮倒计时: start() disables the button for 60 s and shows the seconds left, then enables
 * it again as "重新获取".
 */
public class CountDownButton {

    /**
     * 60,000 ms in all, with a tick every 1,000 ms.
     */
    private static final long TOTAL_TIME = 60 * 1000;
    private static final long ONE_SECOND = 1000;

    private Context mContext;
    private TextView mTextView;
    private int bgDisabledRes, bgEnabledRes, colorDisabledRes, colorEnabledRes;

    public void init(Context context, TextView textView, int bgDisabledRes, int bgEnabledRes, int colorDisabledRes, int colorEnabledRes) {
        this.mContext = context;
        this.mTextView = textView;
        this.bgDisabledRes = bgDisabledRes;
        this.bgEnabledRes = bgEnabledRes;
        this.colorDisabledRes = colorDisabledRes;
        this.colorEnabledRes = colorEnabledRes;
    }

    public void start() {
        mTextView.setEnabled(false);
        mTextView.setBackgroundResource(bgDisabledRes);
        mTextView.setTextColor(ContextCompat.getColor(mContext, colorDisabledRes));
        new CountDownTimer(TOTAL_TIME, ONE_SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 59,990 ms gives (59990 + 999) /
                // 1000 = 60, so the first tick shows "60s后重发".
                mTextView.setText((millisUntilFinished + 999) / 1000 + "s后重发");
            }

            @Override
            public void onFinish() {
                // Re-enabling happens only here, once the full time has run.
                mTextView.setEnabled(true);
                mTextView.setBackgroundResource(bgEnabledRes);
                mTextView.setTextColor(ContextCompat.getColor(mContext, colorEnabledRes));
                mTextView.setText("重新获取");
            }
        }.start();
    }
}
