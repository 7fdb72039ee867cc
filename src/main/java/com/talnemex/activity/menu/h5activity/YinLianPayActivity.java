/*
 * Opens a payment page in a WebView and builds its query string from the starting intent. A top-up
 * payment (isTopUp) sends the user id and an amount read from preferences. Any other payment is an
 * order payment: it sends the money, coupon id and brokerage extras, plus a seller user id and sid
 * taken from a detail object or a list object according to isDetail. A progress dialog appears as
 * loading starts and is cancelled 18 seconds later by a delayed task, whether or not the page has
 * finished. No JavaScript bridge is registered.
 */
package com.talnemex.activity.menu.h5activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ProcureOrderDetailData;
import com.talnemex.javabean.ProcureOrderListData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

public class YinLianPayActivity extends BaseActivity {
    /**
     * Read from the intent only when isTopUp is false.
     */
    private boolean isDetail;
    private boolean isTopUp;
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private WebView wb_yl_pay;
    private String session_id;
    /**
     * Only one of this and procureOrderListDatata is filled, chosen by isDetail.
     */
    private ProcureOrderDetailData procureOrderDetailData;
    private Dialog dialog;
    /**
     * Created as the activity is built, so it posts to the main thread and can cancel the dialog
     * there.
     */
    private Handler handler = new Handler();
    private ProcureOrderListData procureOrderListDatata;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_yin_lian_pay);
        this.initUI();
        this.initData();
        this.setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        wb_yl_pay = (WebView) this.findViewById(R.id.wb_yl_pay);
        title_back_rl = (RelativeLayout) this.findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) this.findViewById(R.id.title_name_tv);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("银联支付");
        session_id = DBUtils.getUserId();
        //获取上一个界面传过来的数据
        Intent intent = getIntent();
        // Both flags default to false when the extra is missing, which selects the order payment
        // built from the list object.
        isTopUp = intent.getBooleanExtra("isTopUp", false);


        WebSettings webSettings = wb_yl_pay.getSettings();
        webSettings.setJavaScriptEnabled(true);    //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript

        wb_yl_pay.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wb_yl_pay.getSettings().setDomStorageEnabled(true);
        wb_yl_pay.setVerticalScrollbarOverlay(true);

        // Made before any load starts so it can be shown as soon as the URL is set.
        dialog = ProgressDialogUtil.ProgressDialog(YinLianPayActivity.this);
        //充值支付
        if (isTopUp) {
            // Top-up uses payType Topup and takes the amount from preferences rather than from the
            // intent.
            wb_yl_pay.loadUrl("http://pay.example//api/union/h5/pay?userId=" + session_id + "&money=" + PreferencesUtils.getAddMoney(YinLianPayActivity.this) + "&body=示例网充值&payType=Topup");
        } else {
            // true means the caller came from an order detail screen and put
            // procureOrderDetailData in the intent.
            isDetail = intent.getBooleanExtra("isDetail", false);
            //抵用券
            String couponid = intent.getStringExtra("coupon_id");
            // A missing string extra is null, and string concatenation writes it into the URL as
            // the text "null".
            String brokerage = intent.getStringExtra("brokerage");
            String money = intent.getStringExtra("money");

            if (isDetail) {
                // With isDetail true the caller must supply this object, because its getUser_id
                // and getSid are read at once to fill sellerUserId and outTradeNo.
                procureOrderDetailData = (ProcureOrderDetailData) intent.getSerializableExtra("procureOrderDetailData");
                wb_yl_pay.loadUrl("http://pay.example//api/union/h5/pay?userId=" + session_id + "&money=" + money + "&body=采购订单&payType=Service&sellerUserId=" + procureOrderDetailData.getUser_id() + "&cuponId=" + couponid+ "&brokerage=" + brokerage+ "&outTradeNo="+procureOrderDetailData.getSid());
            } else {

                // Same query as the detail branch, but seller and trade number come from the
                // list-screen object under the key "procureOrderListData".
                procureOrderListDatata = (ProcureOrderListData) intent.getSerializableExtra("procureOrderListData");
                wb_yl_pay.loadUrl("http://pay.example//api/union/h5/pay?userId=" + session_id + "&money=" + money + "&body=采购订单&payType=Service&sellerUserId=" + procureOrderListDatata.getUser_id() + "&cuponId=" + couponid+ "&brokerage=" + brokerage+ "&outTradeNo="+procureOrderListDatata.getSid());
            }
        }
        // The dialog is not tied to page-load callbacks; only the timer below closes it.
        dialog.show();
        // 18000 ms is 18 seconds, after which the dialog is cancelled whatever state the page is
        // in.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.cancel();
            }
        }, 18000);
        // Payment redirects and links stay inside this WebView because each URL is loaded here and
        // true is returned.
        wb_yl_pay.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return true;
            }
        });
        // A default chrome client with no overridden callbacks.
        wb_yl_pay.setWebChromeClient(new WebChromeClient());

    }

    @Override
    public void setListener() {
        super.setListener();
        // The activity receives its own back-area clicks.
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back area is handled, by finishing the payment screen; other ids are ignored.
        switch (v.getId()) {
            case R.id.title_back_rl:
                this.finish();
                break;
            default:
                break;
        }
    }


}
