/*
 * Starts payments through two SDKs: sendWxPlay copies its fields into a WeChat PayReq and hands it
 * to the IWXAPI, while sendZfbPlay runs an Alipay PayTask on a new thread and posts the result map
 * back through a Handler the caller supplies. showAlert shows a dialog with one button.
 */
package com.lorriza.coupons.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lorriza.coupons.base.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

public class PayUtils {
    /**
     * Only the two-argument constructor sets myat, which sendZfbPlay passes to PayTask, so a
     * payment through sendZfbPlay needs an instance built that way.
     */
    private BaseActivity myat;
    private Context conn;

    public static PayUtils getInstant(BaseActivity myat, Context conn) {
        return new PayUtils(myat, conn);
    }

    public PayUtils(Context conn) {

        this.conn = conn;
    }

    public PayUtils(BaseActivity myat, Context conn) {
        this.myat = myat;
        this.conn = conn;
    }


    public void sendWxPlay(String appid, String partnerid, String prepayid, String packageValue, String noncestr, String sign, String timeStamp, IWXAPI api) {

        PayReq request = new PayReq();
        // Appending "" turns a null argument into the text "null" rather than leaving the field
        // null.
        request.appId = appid + "";
        request.partnerId = partnerid + "";
        request.prepayId = prepayid + "";
        request.packageValue = packageValue + "";
        request.nonceStr = noncestr + "";
        request.timeStamp = timeStamp + "";
        request.sign = sign + "";
        api.sendReq(request);
    }

    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    public void sendZfbPlay(final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(myat);
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // The result map travels as msg.obj with what set to SDK_PAY_FLAG (1), so the
                // handler must check what and cast obj back to Map<String, String>; it runs on the
                // handler's looper thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    public static void showAlert(Context ctx, String info) {
        showAlert(ctx, info, null);
    }

    /**
     * A null onDismiss means no callback. The positive button has no listener, so tapping it only
     * dismisses the dialog.
     */
    public static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

}
