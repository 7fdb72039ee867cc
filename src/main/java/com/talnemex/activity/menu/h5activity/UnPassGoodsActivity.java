/*
 * Shows a page of goods that did not pass review in a WebView, with a "control" bridge like the
 * signing screen's. closeWeb finishes the screen, and getAndroidInfo sends a fixed type, the app
 * version, the user id and a store id into the page's getVaules function. The store id comes from
 * preferences when one is saved, or else from the open-shop record in DBUtils. initData settles
 * all three values before the page loads.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.util.Log;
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
 * 未通过的商品（H5页面）
 */
public class UnPassGoodsActivity extends BaseActivity {
    /**
     * This address is both the page that is loaded and the origin that getVaules checks, so
     * changing it changes which page may receive the values.
     */
    private static final String PAGE_URL = "http://192.168.1.158:8100/template/sell/shop_pass.html";
    private WebView wb_menu_unpass_goods;
    private String session_id;
    private String storeid;
    private String ver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_un_pass_goods);

        this.initUI();
        this.initData();
        this.setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_unpass_goods = (WebView) this.findViewById(R.id.wb_menu_unpass_goods);
    }

    @Override
    public void initData() {
        super.initData();
        session_id = DBUtils.getUserId();

        // An empty saved id means none is stored, so the sid of the open-shop record is used
        // instead; the else branch reads the preference a second time.
        if("".equals(PreferencesUtils.getStoreId(this))) {

            storeid = DBUtils.getOpenShopData().getSid();
        }else {
            storeid = PreferencesUtils.getStoreId(this);
        }

        // Logs the chosen id at error level under the tag "store_id" so it shows in logcat.
        Log.e("store_id", "store_id :" + storeid);
        ver = ConstantsUtils.getAppVersionName(UnPassGoodsActivity.this);
        WebSettings webSettings = wb_menu_unpass_goods.getSettings();
        webSettings.setJavaScriptEnabled(true);    //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript

        wb_menu_unpass_goods.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_menu_unpass_goods.getSettings().setDomStorageEnabled(true);

        wb_menu_unpass_goods.setVerticalScrollbarOverlay(true);
        wb_menu_unpass_goods.loadUrl(PAGE_URL);
        wb_menu_unpass_goods.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // 支持App内部javascript交互
        wb_menu_unpass_goods.setWebChromeClient(new WebChromeClient());
        // Registered as window.control; the page calls getAndroidInfo to receive its values and
        // closeWeb to leave.
        wb_menu_unpass_goods.addJavascriptInterface(new JsInterface(), "control");
    }

    /** 参数h5页面需要，传给页面的getVaules方法
     */
    public void getVaules(final String ctype, final String ver, final String session_id, final String storeId) {
        // The bridge runs off the UI thread, so the script call is posted to the WebView.
        wb_menu_unpass_goods.post(new Runnable() {
            @Override
            public void run() {
                // Values are passed only while the loaded page has the same origin as PAGE_URL.
                if (!ConstantsUtils.isSameOrigin(wb_menu_unpass_goods.getUrl(), PAGE_URL)) {
                    return;
                }
                // For example, type "1", version "2.0", user "42" and store "7" produce
                // getVaules('1','2.0','42','7').
                wb_menu_unpass_goods.loadUrl("javascript: getVaules('" + ctype + "','" + ver + "','" + session_id + "','"+storeId+"')");
            }
        });
    }

    public class JsInterface {
        @JavascriptInterface
        public void closeWeb() {
            finish();
        }

        @JavascriptInterface
        public void getAndroidInfo() {
            // Unlike the signing screen, the fourth argument is the store id, not the user id.
            getVaules("1", ver, session_id, storeid);
        }
    }

}
