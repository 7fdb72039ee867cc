/*
 * Shows the user's promotion earnings and opens the earnings record screen from the title's right
 * area. Each onResume posts the user id to api/user/brokerage while a progress dialog is shown. On
 * a success code, the data field, a JSON-encoded string, is parsed into BrokerageData, and its
 * brokerage value is shown with the suffix 元. Because the request runs on every resume, returning
 * from IncomeRecordActivity loads the amount again.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.BrokerageData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *推广收益
 */
public class PromoteIncomeActivity  extends BaseActivity{
    private RelativeLayout title_back_rl,title_right_rl;
    private TextView title_name_tv,title_right_tv,tv_promote_money;
    /**
     * Holds the last parsed response and stays null until the first request with code 1.
     */
    private BrokerageData brokerageData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promote_income);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_promote_money = (TextView) findViewById(R.id.tv_promote_money);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("推广收益");
        title_right_tv.setText("收益记录");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        // The right title area is wired here so that onClick can open IncomeRecordActivity from
        // it.
        title_right_rl.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate, so the views and listeners exist before the first request
        // is sent.
        getBrokerageMoneyRequest();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.title_right_rl:
                startActivity(new Intent(this,IncomeRecordActivity.class));
                break;
        }
    }

    /**
     * 获取推广人收益
     */
    private void getBrokerageMoneyRequest(){
        final Dialog dialog= ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String,Object> map=new HashMap<>();
        // This endpoint takes the id under user_id, while the coupon and income record requests
        // send the same DBUtils value as session_id.
        map.put("user_id",DBUtils.getUserId());
        HttpUtils.post(this, "api/user/brokerage", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if((int)jsonObject.get("code")==1){
                        brokerageData = JSONUtils.parseJSON((String)jsonObject.get("data"),BrokerageData.class);
                        // For example, a brokerage of 12.50 is shown as 12.50元.
                        tv_promote_money.setText(brokerageData.getBrokerage()+"元");
                        Log.e("getBrokerageRequest","getBrokerageRequest :"+jsonObject.get("data"));
                    }else{
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is closed only here, so it stays up until the request finishes,
                // whether or not the code is 1.
                dialog.cancel();
            }
        });
    }
}
