/*
 * Shows a vouchers page in a WebView under a title bar, and hands the page the user id when it
 * asks. The page calls getAndroidInfo on the "control" bridge, which passes the id saved in
 * initData to getVaules. getVaules posts to the UI thread and, if the page still has the expected
 * origin, calls the page's getVaules function with that single value. This bridge has no close
 * method, so the screen is left through the title bar's back area.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;

/**
 * 抵用券
 */
public class VouchersActivity extends BaseActivity {
    /**
     * Used both as the page that is loaded and as the origin that getVaules checks.
     */
    private static final String PAGE_URL = "http://192.168.1.158:8100/template/gold/discount.html";

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private WebView wb_vouchers;
    private String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_vouchers);
        this.initUI();
        this.initData();
        this.setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) this.findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
        wb_vouchers = (WebView) this.findViewById(R.id.wb_vouchers);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("抵用券");

        // Read once and reused for every bridge call.
        session_id = DBUtils.getUserId();//获取session_id

        WebSettings webSettings = wb_vouchers.getSettings();
        webSettings.setJavaScriptEnabled(true);    //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript

        // Normal HTTP caching, with DOM storage enabled for page scripts.
        wb_vouchers.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_vouchers.getSettings().setDomStorageEnabled(true);

        wb_vouchers.setVerticalScrollbarOverlay(true);

      wb_vouchers.loadUrl(PAGE_URL);
        // Keeps link clicks inside this WebView by loading them here and returning true.
        wb_vouchers.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // A default chrome client is installed with no overrides, and the bridge object below is
        // exposed to the page as window.control.
        wb_vouchers.setWebChromeClient(new WebChromeClient());
            /**实例化web view内部接口对象*/
            wb_vouchers.addJavascriptInterface(new JsInterface(), "control");


    }
    /**
     *传session_id 给h5界面
     */
    public void getVaules(final String session_id) {
        // WebView calls must run on the UI thread, and bridge callbacks do not, so the script call
        // is posted.
        wb_vouchers.post(new Runnable() {
            @Override
            public void run() {
                // Nothing is sent if the WebView has moved to a page of another origin.
                if (!ConstantsUtils.isSameOrigin(wb_vouchers.getUrl(), PAGE_URL)) {
                    return;
                }
                // Only one argument is passed, e.g. id "42" gives getVaules('42').
                wb_vouchers.loadUrl("javascript: getVaules('" + session_id + "')");
            }
        });
    }

    /**
     * js调用android接口的方法
     */
    public class JsInterface {
        /**
         * getAndroidInfo is the only method the page can call here.
         */
        @JavascriptInterface//设置允许js访问的方法，有这个注解的方法才可以被访问到
        public void getAndroidInfo() {
            getVaules(session_id);

        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Back-area taps are delivered to onClick below.
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back area finishes the screen; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_back_rl:
                this.finish();
                break;
            default:
                break;
        }
    }
}
