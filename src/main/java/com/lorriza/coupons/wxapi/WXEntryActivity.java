/*
 * handleIntent passes WeChat's callback intent to onReq or onResp on this handler. When it returns
 * false, nothing was dispatched and the screen closes at once. onNewIntent repeats the dispatch
 * for intents delivered to an existing instance, after setIntent so that getIntent stays current.
 */
package com.lorriza.coupons.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.ui.mine.RegistBindMobileActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录回调: WeChat delivers the sign-in reply here. On success the reply's code goes to
 * RegistBindMobileActivity as "openId", where the phone is bound to it; in every case this screen
 * closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, AppConfig.APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests that come from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an auth reply with ERR_OK opens the bind screen. A cancel, a denial or any other
        // reply type just closes this screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(this, RegistBindMobileActivity.class);
            intent.putExtra("openId", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        // finish runs after startActivity, so the bind screen is already started when this one
        // goes away.
        finish();
    }
}
