/*
 * Shows a user agreement page in a WebView under a title bar whose back area finishes the screen.
 * The layout is inflated first, then initUI, initData and setListener run in turn, each depending
 * on the views found by the one before.
 */
package com.talnemex.activity.menu.h5activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseActivity {
    private WebView wb_user_agree;
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initUI, because the views it looks up exist only after inflation.
        this.setContentView(R.layout.activity_user_agreement);

        this.initUI();
        this.initData();
        this.setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_user_agree = (WebView) this.findViewById(R.id.wb_user_agree);
        title_back_rl = (RelativeLayout) this.findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
    }

    @Override
    public void initData() {
        super.initData();
        WebSettings webSettings = wb_user_agree.getSettings();
        webSettings.setJavaScriptEnabled(true);    //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript

        // Standard cache rules apply, and DOM storage is on so page scripts can use web storage.
        wb_user_agree.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_user_agree.getSettings().setDomStorageEnabled(true);

        wb_user_agree.setVerticalScrollbarOverlay(true);

        wb_user_agree.loadUrl(ConstantsUtils.UserAgreeURL);
        // Links open in this WebView rather than an outside browser, because the URL is loaded
        // here and true is returned.
        wb_user_agree.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The title is set in code, not in the layout.
        title_name_tv.setText("用户协议");
    }

    @Override
    public void setListener() {
        super.setListener();
        // Back-area taps go to this activity's onClick.
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back area finishes the activity; any other id is ignored here.
        switch (v.getId()) {
            case R.id.title_back_rl:
                this.finish();
                break;
            default:
                break;
        }
    }
}
