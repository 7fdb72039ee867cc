/*
 * Shows the after-sale promise page in a WebView and gives it a "control" bridge. Through the
 * bridge, the page can close the screen or ask for client details. getAndroidInfo answers by
 * calling the page's getVaules with the client type "1", the app version and the store id.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;

public class SalePromiseActivity extends BaseActivity {

    private WebView wb_menu_sale_promise;
    private String session_id;
    private String ver;
    /**
     * Store id from preferences, or from the open-shop record when the saved value is empty.
     */
    private String storeid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_promise);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_sale_promise = findViewById(R.id.wb_menu_sale_promise);
    }

    @Override
    public void initData() {
        super.initData();
        session_id = DBUtils.getUserId();
        // An empty saved store id falls back to DBUtils.getOpenShopData().
        if ("".equals(PreferencesUtils.getStoreId(this))){
            storeid = DBUtils.getOpenShopData().getSid();
        }else {
            storeid = PreferencesUtils.getStoreId(this);
        }
        ver = ConstantsUtils.getAppVersionName(this);

        WebSettings setting = wb_menu_sale_promise.getSettings();
        setting.setJavaScriptEnabled(true);
        wb_menu_sale_promise.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_menu_sale_promise.getSettings().setDomStorageEnabled(true);
        wb_menu_sale_promise.setVerticalScrollbarOverlay(true);
        wb_menu_sale_promise.loadUrl(ConstantsUtils.SaledPromisesURL);
        //在webview点击链接时，不跳转新页面，在原页面打开新链接
        wb_menu_sale_promise.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // ConstantsUtils.followLink decides the link handling, with SaledPromisesURL as
                // the page's base address.
                return ConstantsUtils.followLink(view, url, ConstantsUtils.SaledPromisesURL);
            }
        });
        //为“alert”方法打开一个Javascript dialog
        wb_menu_sale_promise.setWebChromeClient(new WebChromeClient());
        /**wb添加js需要回调函数*/
        wb_menu_sale_promise.addJavascriptInterface(new JsInterface(),"control");
    }

    /**
     * 用于js调用的方法的类
     */
    public class JsInterface{
        @android.webkit.JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @android.webkit.JavascriptInterface
        public void getAndroidInfo() {
            // Only three values reach the page: client type, version and store id.
            getVaules("1",ver,storeid);
        }
    }

    /**
     * @param ctype 客户端类型
     * @param ver 当前app版本
     * @param store_id 店铺id
     */
    public void getVaules(final String ctype, final String ver, final String store_id){
        // Bridge calls arrive off the UI thread, so the script call is posted to the WebView.
        wb_menu_sale_promise.post(new Runnable() {
            @Override
            public void run() {
                // The page receives the values as string arguments in the order client type,
                // version, store id.
                wb_menu_sale_promise.loadUrl("javascript: getVaules('"+ctype+"','"+ver+"','"+store_id+"')");
            }
        });
    }
}
