package com.lorriza.coupons.wxapi;

import android.content.Intent;
import android.text.TextUtils;

import com.lorriza.coupons.rx.AppManager;
import com.lorriza.coupons.ui.main.CouponDetailsActivity;
import com.lorriza.coupons.ui.main.PayResultActivity;
import com.lorriza.coupons.ui.main.TopUpActivity;
import com.lorriza.coupons.util.SharedPrefsUtils;
import com.lorriza.coupons.util.etoast.etoast2.EToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * 微信支付回调: the pay screens save "activity_type_status" before paying (66 会员, 55 充值,
 * 44 卡券) and "activity_type"; a successful payment is finished here the way their Alipay
 * results are, a failed one shows "支付失败". In every case this screen closes. WeChat's intent
 * reaches onResp as in WXEntryActivity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                String status = SharedPrefsUtils.getValue("activity_type_status");
                if ("66".equals(status)) {//会员
                    EToastUtils.show("支付成功");
                    SharedPrefsUtils.putValue("MYUSERTYPE", "1");
                } else if ("55".equals(status) || "44".equals(status)) {//充值 / 卡券
                    EToastUtils.show("成功");
                    // activityType "2" (会员卡券) closes the pay screen, as its Alipay result does
                    if (TextUtils.equals("2", SharedPrefsUtils.getValue("activity_type"))) {
                        AppManager.getAppManager().finishActivity("55".equals(status) ? TopUpActivity.class : CouponDetailsActivity.class);
                    }
                    startActivity(new Intent(this, PayResultActivity.class));
                }
            } else {
                EToastUtils.show("支付失败");
            }
        }
        finish();
    }
}
