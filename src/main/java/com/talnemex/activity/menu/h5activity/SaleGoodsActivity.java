/*
 * Shows the on-sale goods page in a WebView and gives it a "control" bridge. Through the bridge,
 * the page can close the screen or ask for client details. getAndroidInfo answers by calling the
 * page's getVaules with the client type "1", the app version, the user id and the store id.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.util.Log;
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
 * 在售商品
 */
public class SaleGoodsActivity extends BaseActivity {

    private WebView wb_menu_sale_goods;
    private String ver;
    private String session_id;
    /**
     * Store id from preferences, or from the open-shop record when the saved value is empty.
     */
    private String storeid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_goods);
        initUI();
        initData();
        // Called after initData.
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_menu_sale_goods = findViewById(R.id.wb_menu_sale_goods);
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
        Log.e("store_id","store_id :"+storeid);

        ver = ConstantsUtils.getAppVersionName(this);

        WebSettings setting = wb_menu_sale_goods.getSettings();
        setting.setJavaScriptEnabled(true);
        wb_menu_sale_goods.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_menu_sale_goods.getSettings().setDomStorageEnabled(true);
        wb_menu_sale_goods.setVerticalScrollbarOverlay(true);
        wb_menu_sale_goods.loadUrl(ConstantsUtils.SaledGoddsURL);
        //在webview点击链接时，本站链接在原页面打开，其他链接交给系统浏览器
        wb_menu_sale_goods.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return ConstantsUtils.followLink(view, url, ConstantsUtils.SaledGoddsURL);
            }
        });
        //为“alert”方法打开一个Javascript dialog
        wb_menu_sale_goods.setWebChromeClient(new WebChromeClient());
        /**wb添加js需要回调函数*/
        wb_menu_sale_goods.addJavascriptInterface(new JsInterface(),"control");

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
            // The argument order is client type, version, user id, store id, which is the order
            // getVaules sends them to the page.
            getVaules("1",ver,session_id,storeid);
        }

    }
    /**
     * @param ctype 客户端类型
     * @param session_id 登陆用户id
     * @param storeId 店铺列表id
     * @param ver 当前app版本
     */
    public void getVaules(final String ctype, final String ver, final String session_id, final String storeId){
        // Bridge calls arrive off the UI thread, so the loadUrl call is posted to the WebView.
        wb_menu_sale_goods.post(new Runnable() {
            @Override
            public void run() {
                wb_menu_sale_goods.loadUrl("javascript: getVaules('"+ctype+"','"+ver+"','"+session_id+"','"+ storeId +"')");
            }
        });
    }
}
