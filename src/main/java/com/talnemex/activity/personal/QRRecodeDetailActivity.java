/*
 * Shows the details of one received payment, taken from a QRRecodeDetailBean that the launching
 * Intent carries under the ConstantsUtils.DetailBean key. onCreate runs initData before initUI,
 * and that order is required: initData stores the bean and initUI reads it to fill every text
 * view, so the extra must be present when the screen opens.
 */
package com.talnemex.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.QRRecodeDetailBean;
import com.talnemex.utils.ConstantsUtils;

public class QRRecodeDetailActivity extends BaseActivity {
    private QRRecodeDetailBean beanDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrrecode_detail);
        initData();
        initUI();

    }

    @Override
    public void initData() {
        super.initData();
        // getSerializableExtra returns null when the key is absent, and initUI would then fail on
        // its first read of beanDetail.
        beanDetail=(QRRecodeDetailBean)getIntent().getSerializableExtra(ConstantsUtils.DetailBean);


    }


    @Override
    public void initUI() {
        super.initUI();
        findViewById(R.id.title_back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((TextView) findViewById(R.id.title_name_tv)).setText("收款详情");
        // The values are written into these views exactly as paired here, so the view id, not the
        // variable name, decides where each value appears on screen.
        TextView mTextMoney = (TextView) findViewById(R.id.tv_pay_money);
        TextView mTextShouKuanMoney = (TextView) findViewById(R.id.tv_pay_withdrawal_money);
        TextView mTextServiceMoney = (TextView) findViewById(R.id.tv_pay_withdrawal_service);
        TextView mTradName = (TextView) findViewById(R.id.tv_pay_withdrawal_name);
        TextView mTextCreatTime = (TextView) findViewById(R.id.tv_pay_withdrawal_curstatus);
        TextView mTextStyle = (TextView) findViewById(R.id.tv_pay_withdrawal_time);
        TextView mTextOrdNo = (TextView) findViewById(R.id.tv_pay_withdrawal_fangshi);
        TextView mTextDescribe = (TextView) findViewById(R.id.tv_pay_withdrawal_orderno);



        mTextMoney.setText(String.valueOf(beanDetail.getPayMoney()));
        mTextShouKuanMoney.setText(String.valueOf(beanDetail.getMoney()));

        mTextServiceMoney.setText(String.valueOf(beanDetail.getPayFree()));
        mTradName.setText(beanDetail.getUserName()+"-转账");
        // The add time is turned into a String before formatting, because
        // ConstantsUtils.getStrTimeHour takes text.
        mTextCreatTime.setText(ConstantsUtils.getStrTimeHour(String.valueOf(beanDetail.getAddTime())));

        // Maps the four known pay type codes to display labels. For example, "WXPAY" shows the
        // WeChat Pay label, and any other code leaves the view empty. getPayType must not be null,
        // because equals is called on it.
        String payType="";
        String payTypeOrg=beanDetail.getPayType();
        if(payTypeOrg.equals("UNIONPAY")){
            payType="银联支付";
        }else if(payTypeOrg.equals("WXPAY")){
            payType="微信支付";
        }else if(payTypeOrg.equals("ALIPAY")){
            payType="支付宝支付";
        }else if(payTypeOrg.equals("APPPAY")){
            payType="余额支付";
        }
        mTextStyle.setText(payType);
        mTextOrdNo.setText(beanDetail.getOrderNo());
        mTextDescribe.setText(beanDetail.getContent());






    }


}
