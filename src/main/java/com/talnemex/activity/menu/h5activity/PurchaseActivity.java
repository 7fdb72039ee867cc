/*
 * Shows the purchase page from a fixed address in a WebView with JavaScript and DOM storage
 * enabled, and keeps every followed link inside that view. No JavaScript bridge is registered
 * here.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 *  采购
 */

public class PurchaseActivity extends BaseActivity {

    private   WebView wb_menu_purchase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_purchase = (WebView) findViewById(R.id.wb_menu_purchase);
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings settings = wb_menu_purchase.getSettings();
        settings.setJavaScriptEnabled(true);
        wb_menu_purchase.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        wb_menu_purchase.getSettings().setDomStorageEnabled(true);
        wb_menu_purchase.setVerticalScrollbarOverlay(true);
        // The page is served on port 8100 of a fixed local-network address.
        wb_menu_purchase.loadUrl("http://192.168.1.123:8100/template/publish/publish_shop.html");
        wb_menu_purchase.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is reloaded in this same view, and returning true tells the WebView the
                // app has handled it.
                view.loadUrl(url);
                return true;
            }

        });
    }

    @Override
    public void setListener() {
        // Adds nothing beyond the base listener setup.
        super.setListener();
    }
}
