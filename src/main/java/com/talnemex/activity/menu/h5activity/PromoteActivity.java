/*
 * Shows the promotion page from a fixed address in a WebView with JavaScript and DOM storage
 * enabled, and keeps every link the page follows inside that same view. No JavaScript bridge is
 * registered here.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 推广
 */

public class PromoteActivity extends BaseActivity {

    private WebView wb_menu_promote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote);

        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_promote = (WebView) findViewById(R.id.wb_menu_promote);
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings settings = wb_menu_promote.getSettings();
        settings.setJavaScriptEnabled(true);
        wb_menu_promote.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式
        wb_menu_promote.getSettings().setDomStorageEnabled(true);
        wb_menu_promote.setVerticalScrollbarOverlay(true);
        // The page comes from a fixed local-network address rather than from ConstantsUtils.
        wb_menu_promote.loadUrl("http://192.168.1.123/template/active/spread.html");
        wb_menu_promote.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The link is reloaded in this view, and returning true tells the WebView the app
                // has handled it.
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
