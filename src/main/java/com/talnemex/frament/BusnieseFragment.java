/*
 * Shows a fixed order-history web page and exchanges data with it through a JavaScript bridge. The
 * layout is inflated once, but on each onResume the WebView settings and ids are refreshed and the
 * page is loaded again. The page calls the bridge named "control" to receive the channel, app
 * version, user id and store id, or to open a one-to-one chat. Bridge calls are posted to the
 * WebView's thread and act only while the current URL has the same scheme, host and port as
 * PAGE_URL.
 */
package com.talnemex.frament;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talnemex.R;
import com.talnemex.base.BaseFrament;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class BusnieseFragment extends BaseFrament {
    private static final String PAGE_URL = "http://app-server.example/template/order/order_history2.html";
    private View layout;
    private WebView wb_busniese;
    private String session_id;
    private String storeid;
    private String ver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is kept, so the init hooks run once for each fragment instance even
        // if the view is created again.
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_busniese, null);
            initUI();
            initData();
            setListener();
        }
        return layout;
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_busniese = (WebView) layout.findViewById(R.id.wb_busniese);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        session_id = DBUtils.getUserId();
        // Uses the store id from preferences. Only when that id is an empty string does it fall
        // back to the sid from the open-shop data.
        if ("".equals(PreferencesUtils.getStoreId(getActivity()))) {
            storeid = DBUtils.getOpenShopData().getSid();
        } else {
            storeid = PreferencesUtils.getStoreId(getActivity());
        }
        ver = ConstantsUtils.getAppVersionName(getActivity());
        //开启本地缓存功能
        WebSettings webSettings = wb_busniese.getSettings();
        webSettings.setJavaScriptEnabled(true);
        wb_busniese.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_busniese.getSettings().setDomStorageEnabled(true);
        wb_busniese.setVerticalScrollbarOverlay(true);
        wb_busniese.loadUrl(PAGE_URL);
        wb_busniese.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url) {
                return ConstantsUtils.followLink(view, url, PAGE_URL);
            }
        });
        wb_busniese.setWebChromeClient(new WebChromeClient());
        // Methods annotated with @JavascriptInterface become callable from page scripts as
        // control.<method>.
        wb_busniese.addJavascriptInterface(new JsInterface(), "control");
    }

    public class JsInterface {
        @JavascriptInterface
        public void closeWeb() {

        }

        @JavascriptInterface
        public void getAndroidInfo() {
            // "1" is the Android channel type. The page receives the values through its own
            // getVaules function.
            getVaules("1", ver, session_id, storeid);
        }

        @JavascriptInterface
        public void getContant(final String contactId) {
            Log.e("getContant", contactId);
            // Bridge methods run off the UI thread, and the WebView may only be used on its own
            // thread, so the URL check and the chat launch are posted to it.
            wb_busniese.post(new Runnable() {
                @Override
                public void run() {
                    if (isAppPage(wb_busniese.getUrl())) {
                        NimUIKit.startChatting(getActivity(), contactId, SessionTypeEnum.P2P, null, null, false);
                    }
                }
            });
        }
    }

    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(PAGE_URL);
        Uri current = Uri.parse(url);
        // Scheme and host are compared without regard to case, and ports must match. The path is
        // ignored, so any page on the same origin passes. A URL without a port gives -1, as the
        // constant does.
        return page.getScheme().equalsIgnoreCase(current.getScheme())
                && page.getHost().equalsIgnoreCase(current.getHost())
                && page.getPort() == current.getPort();
    }

    /**
     * 传值给网页
     * @param ctype  渠道类型（1：android）
     * @param ver    版本号
     * @param session_id 用户id
     * @param storeId    商铺id
     */
    public void getVaules(final String ctype, final String ver, final String session_id, final String storeId) {
        wb_busniese.post(new Runnable() {
            @Override
            public void run() {
                if (!isAppPage(wb_busniese.getUrl())) {
                    return;
                }
                // Calls the page's getVaules function with the four values, each wrapped in single
                // quotes.
                wb_busniese.loadUrl("javascript: getVaules('" + ctype + "','" + ver + "','" + session_id + "','" + storeId + "')");
            }
        });
    }
}
