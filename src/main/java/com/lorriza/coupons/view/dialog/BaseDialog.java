/*
 * Builds a non-cancelable Dialog with the given theme and layout, so neither the back button nor
 * an outside touch dismisses it.
 */
package com.lorriza.coupons.view.dialog;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        setContentView(layoutId);
        this.layoutResId = layoutId;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private int layoutResId;
}
