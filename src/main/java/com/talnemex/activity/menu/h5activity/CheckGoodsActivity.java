/*
 * Hosts the goods-inspection web page in a WebView and hands it the app's context when the page
 * asks. initData gathers the session id, a store id and the app version, enables JavaScript and
 * DOM storage, loads CheckGoodsURL and registers JsInterface as "control". When the page calls
 * control.getAndroidInfo, getVaules runs the page's getVaules function through a "javascript:" URL
 * with ctype "1" and those values. It does this only while the WebView is on the same scheme, host
 * and port as CheckGoodsURL. control.closeWeb finishes the activity.
 */
package com.talnemex.activity.menu.h5activity;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;

/**
 * 验货
 */
public class CheckGoodsActivity extends BaseActivity {
    private WebView wb_menu_check_goods;
    private String session_id, storeid, ver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_goods);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_check_goods = findViewById(R.id.wb_menu_check_goods);
    }

    @Override
    public void initData() {
        super.initData();
        session_id = DBUtils.getUserId();
        // The preference value wins. The sid from DBUtils.getOpenShopData() is used only when the
        // preference is exactly "", so a null from preferences is kept as it is.
        if ("".equals(PreferencesUtils.getStoreId(this))) {
            storeid = DBUtils.getOpenShopData().getSid();
        } else {
            storeid = PreferencesUtils.getStoreId(this);
        }
        ver = ConstantsUtils.getAppVersionName(this);
        WebSettings webSettings = wb_menu_check_goods.getSettings();
        //声明支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        wb_menu_check_goods.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_menu_check_goods.getSettings().setDomStorageEnabled(true);
        //设置滚动条
        wb_menu_check_goods.setVerticalScrollbarOverlay(true);
        wb_menu_check_goods.loadUrl(ConstantsUtils.CheckGoodsURL);

        wb_menu_check_goods.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //本站链接直接显示在当前Webview，其他链接用系统浏览器打开
                return ConstantsUtils.followLink(view, url, ConstantsUtils.CheckGoodsURL);
            }
        });

        wb_menu_check_goods.setWebChromeClient(new WebChromeClient());
        wb_menu_check_goods.addJavascriptInterface(new JsInterface(), "control");
    }

    public class JsInterface {
        //关闭当前窗口
        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @JavascriptInterface
        public void getAndroidInfo() {
            getVaules("1", ver, session_id, storeid);
        }
    }

    public void getVaules(final String ctype, final String ver, final String session_id, final String storeId) {
        // Methods marked @JavascriptInterface are called on a WebView background thread, while
        // WebView methods must run on the UI thread. Posting to the view moves both the origin
        // check and loadUrl onto that thread.
        wb_menu_check_goods.post(new Runnable() {
            @Override
            public void run() {
                if (!isPageFrom(ConstantsUtils.CheckGoodsURL)) {
                    return;
                }
                wb_menu_check_goods.loadUrl("javascript: getVaules('" + ctype + "','" + ver + "','" + session_id + "','" + storeId + "')");
            }
        });
    }

    private boolean isPageFrom(String base) {
        String current = wb_menu_check_goods.getUrl();
        if (current == null || base == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri origin = Uri.parse(base);
        return page.getHost() != null
                && page.getHost().equalsIgnoreCase(origin.getHost())
                && page.getScheme() != null
                && page.getScheme().equalsIgnoreCase(origin.getScheme())
                && page.getPort() == origin.getPort();
    }
}
