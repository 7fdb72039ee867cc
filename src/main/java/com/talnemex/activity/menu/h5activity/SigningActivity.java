/*
 * Shows a signing page in a WebView and gives it a JavaScript bridge named "control" through which
 * it can close the screen or ask for app data. When the page calls getAndroidInfo, the bridge
 * passes a fixed type, the app version name and the stored user id to getCookies. getCookies then
 * posts to the UI thread and calls the page's own getCookies script function with those values.
 * initData fills both stored values before the page is loaded.
 */
package com.talnemex.activity.menu.h5activity;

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

public class SigningActivity extends BaseActivity{
    private WebView wb_menu_signing;
     /**
      * Holds the user id from DBUtils, which is sent to the page as both the session argument and
      * the user argument.
      */
     private String session_id;
    private String ver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_signing);

        this.initUI();
        this.initData();
        this.setListener();
    }
    @Override
    public void initUI() {
        super.initUI();
        wb_menu_signing = (WebView)this.findViewById(R.id.wb_menu_signing);
    }
    @Override
    public void initData() {
        super.initData();
        // Both values are read once here and reused for every bridge call.
        session_id = DBUtils.getUserId();
        ver = ConstantsUtils.getAppVersionName(SigningActivity.this);
        WebSettings webSettings = wb_menu_signing.getSettings();
        webSettings.setJavaScriptEnabled(true);    //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        wb_menu_signing.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_menu_signing.getSettings().setDomStorageEnabled(true);
        wb_menu_signing.setVerticalScrollbarOverlay(true);
        wb_menu_signing.loadUrl(ConstantsUtils.SignURL);

        wb_menu_signing.setWebViewClient(new WebViewClient(){
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                view.loadUrl(url);
                return true;
            }
        });
        // 支持App内部javascript交互
        wb_menu_signing.setWebChromeClient(new WebChromeClient());
        // The page reaches this object as window.control, and only the methods annotated with
        // @JavascriptInterface can be called from it.
        wb_menu_signing.addJavascriptInterface(new JsInterface(), "control");
    }

    /**参数html页面需要，传给页面的getCookies方法
     */
    public void getCookies(final String ctype, final String ver, final String session_id, final String user_id){
        // Bridge methods are called on a WebView background thread, while WebView methods belong
        // on the UI thread, so the script call is queued on the view.
        wb_menu_signing.post(new Runnable() {

            @Override
            public void run() {
                // The call is injected only while the current page shares its origin with SignURL;
                // after a move to another origin it is dropped without notice.
                if (!ConstantsUtils.isSameOrigin(wb_menu_signing.getUrl(), ConstantsUtils.SignURL)) {
                    return;
                }
                // Each value becomes a single-quoted JavaScript string, e.g. type "1", version
                // "2.0" and id "42" give getCookies('1','2.0','42','42').
                wb_menu_signing.loadUrl("javascript: getCookies('" +ctype + "','" + ver+"','"+session_id+"','"+user_id+"')");
            }
        });

    }

    public class JsInterface {
        @JavascriptInterface
        public void closeWeb(){
            // Lets the page close this screen.
            finish();
        }
        @JavascriptInterface
        public void getAndroidInfo() {
            // The type is always "1", and the user id fills both the session and the user
            // parameter.
            getCookies("1", ver, session_id, session_id);
        }
    }
}
