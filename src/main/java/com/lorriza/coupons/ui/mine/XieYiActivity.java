/*
 * Shows a server document in a WebView under a title bar whose back button closes the page.
 * initInjector fills the title and back button, initView creates the WebView and initData loads
 * it, so initView must have run before initData or xieYiWeb is still null.
 */
package com.lorriza.coupons.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.appconfig.AppConfig;
import com.lorriza.coupons.base.BaseActivity;

/**
 * 协议页: shows the document numbered by the "pro_url" extra ("1", "2", "3"), served by the app's
 * server, under the title given as "pro_title".
 */
public class XieYiActivity extends BaseActivity {

    private TextView unifiedHeadTitleTx;
    private WebView xieYiWeb;

    @Override
    public int getLayoutId() {
        return R.layout.xie_yi_activity;
    }

    @Override
    protected void initInjector() {
        unifiedHeadTitleTx = findViewById(R.id.unified_head_title_tx);
        // The "" + prefix turns a missing extra into the text "null" instead of passing null to
        // setText.
        unifiedHeadTitleTx.setText("" + getIntent().getStringExtra("pro_title"));
        findViewById(R.id.unified_head_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(XieYiActivity.this);
            }
        });
    }

    @Override
    public void initView() {
        xieYiWeb = findViewById(R.id.xie_yi_web);
        // With its own WebViewClient set, the WebView opens followed links itself instead of
        // handing them to an external browser.
        xieYiWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // A missing "pro_url" extra gives a URL ending in "doc/null".
        xieYiWeb.loadUrl(AppConfig.getBaseUrl() + "doc/" + getIntent().getStringExtra("pro_url"));
    }
}
