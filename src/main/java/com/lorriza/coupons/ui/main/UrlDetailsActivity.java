/*
 * Shows a web page in a WebView under a title bar: initInjector sets the title and the back
 * button, initView sets up the WebView, and initData loads the address.
 */
package com.lorriza.coupons.ui.main;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorriza.coupons.R;
import com.lorriza.coupons.base.BaseActivity;

/**
 * 网页详情: opens the address given as "pro_id" under the title given as "pro_type". Back steps
 * through the page history first, then closes.
 */
public class UrlDetailsActivity extends BaseActivity {

    private TextView unifiedHeadTitleTx;
    private WebView urlDetailsWeb;

    @Override
    public int getLayoutId() {
        return R.layout.url_details_activity;
    }

    @Override
    protected void initInjector() {
        unifiedHeadTitleTx = findViewById(R.id.unified_head_title_tx);
        // Concatenating with "" turns a missing extra into the text "null" rather than throwing.
        unifiedHeadTitleTx.setText("" + getIntent().getStringExtra("pro_type"));
        findViewById(R.id.unified_head_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // urlDetailsWeb is read only at click time, so initView must have run by then.
                if (urlDetailsWeb.canGoBack()) {
                    urlDetailsWeb.goBack();
                } else {
                    closeActivity(UrlDetailsActivity.this);
                }
            }
        });
    }

    @Override
    public void initView() {
        urlDetailsWeb = findViewById(R.id.url_details_web);
        urlDetailsWeb.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        urlDetailsWeb.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        urlDetailsWeb.loadUrl("" + getIntent().getStringExtra("pro_id"));
    }
}
