/*
 * Shows the lucky-draw web page for an order passed as "orderNo" and talks to it through a
 * "control" JavaScript bridge. initData sets the title, reads orderNo, enables JavaScript and DOM
 * storage, and loads LuckingDrawURL. The page asks for data with control.getInfo, which sends the
 * order number, user id and kind "store" back through getUser. It leaves with control.goFinish,
 * which opens the coupons screen or the main screen and then closes this one.
 */
package com.talnemex.activity.menu.h5activity;

import android.content.Intent;
import android.net.Uri;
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
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.userwallet.CouponsActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;

/**
 * 抽奖
 */
public class LuckyDrawActivity extends BaseActivity {
    private WebView wb_order_lucky;
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_draw);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_order_lucky = findViewById(R.id.wb_order_lucky);
        title_back_rl = findViewById(R.id.title_back_rl);
        title_name_tv = findViewById(R.id.title_name_tv);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("抽奖");
        // This is null when the caller did not add "orderNo". getUser then writes the text null
        // into the quoted JavaScript argument.
        orderNo = getIntent().getStringExtra("orderNo");
        WebSettings webSettings = wb_order_lucky.getSettings();
        //声明支持JavaScript

        webSettings.setJavaScriptEnabled(true);
        wb_order_lucky.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_order_lucky.getSettings().setDomStorageEnabled(true);
        //设置滚动条
        wb_order_lucky.setVerticalScrollbarOverlay(true);
        wb_order_lucky.loadUrl(ConstantsUtils.LuckingDrawURL);
        wb_order_lucky.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //本站链接直接显示在当前Webview，其他链接用系统浏览器打开
                return ConstantsUtils.followLink(view, url, ConstantsUtils.LuckingDrawURL);
            }
        });

        wb_order_lucky.setWebChromeClient(new WebChromeClient());
        wb_order_lucky.addJavascriptInterface(new JsInterface(), "control");
    }

    public void getUser(final String order_id, final String user_id, final String kind) {
        // getInfo arrives on a bridge thread, so the check and loadUrl are posted to the WebView's
        // thread. The call is dropped if the page has moved off the lucky-draw origin.
        wb_order_lucky.post(new Runnable() {
            @Override
            public void run() {
                if (!isPageFrom(ConstantsUtils.LuckingDrawURL)) {
                    return;
                }
                wb_order_lucky.loadUrl("javascript:getUser('" + order_id + "','" + user_id + "' ,'" + kind + "')");
            }
        });
    }

    /**
     * Scheme, host and port must equal those of base. Path and query are ignored, so any page on
     * the same origin passes.
     */
    private boolean isPageFrom(String base) {
        String current = wb_order_lucky.getUrl();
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


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    public class JsInterface {
        //关闭抽奖页面
        @JavascriptInterface
        public void goFinish(boolean type) {
            // true opens CouponsActivity and false opens MainActivity. Either way this screen
            // closes after the new one has been started.
            if (type) {
                startActivity(new Intent(LuckyDrawActivity.this, CouponsActivity.class));
                finish();
            } else {
                startActivity(new Intent(LuckyDrawActivity.this, MainActivity.class));
                finish();
            }
            finish();
        }

        //抽奖需要的信息
        @JavascriptInterface
        public void getInfo() {
            // The user id is read when the page asks for it, not when the screen opens, so it
            // reflects the current DBUtils value.
            getUser(orderNo, DBUtils.getUserId(), "store");
        }
    }
}
