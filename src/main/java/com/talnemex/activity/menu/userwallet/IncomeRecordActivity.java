/*
 * Shows promotion earnings as a people count, a total amount and a per-entry list. initData sends
 * a GET to brokerage/store/list with the session id and the store id from preferences. On a
 * success code, the data field, which is itself a JSON string, is parsed into BrokerageListData.
 * Its count and total fill the two text views, and its brokerage list backs a
 * PromoteRecordAdapter. A progress dialog covers the request from send to finish.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.adapter.PromoteRecordAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.BrokerageListData;
import com.talnemex.javabean.BrokerageListDetailData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收益记录
 */
public class IncomeRecordActivity  extends BaseActivity{
    private RelativeLayout title_back_rl;
    private TextView title_name_tv,tv_promote_num,tv_promote_money;
    private ListView lv_promote_detail;
    private PromoteRecordAdapter promoteRecordAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_record);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_promote_num = (TextView) findViewById(R.id.tv_promote_num);
        tv_promote_money = (TextView) findViewById(R.id.tv_promote_money);
        lv_promote_detail = (ListView) findViewById(R.id.lv_promote_detail);
    }

    @Override
    public void initData() {
        super.initData();
        // The request only starts here, and its callback fills the views later, so initUI must
        // have found them first, which onCreate ensures by running initUI before initData.
        getBrokerageListRequest();
        title_name_tv.setText("收益记录");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    /**
     * 收益记录
     */
    private void getBrokerageListRequest(){
        final Dialog dialog= ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String,String> map=new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        map.put("store_id", PreferencesUtils.getStoreId(this));
        // This callback is typed to JSONObject, so the response body arrives already parsed and
        // onSuccess reads its fields directly.
        HttpUtils.get(this, "brokerage/store/list", map, new MyCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                try {
                    if((int)result.get("code")==1){
                        // data is cast to String, so the server must send it as a JSON-encoded
                        // string; any other JSON type breaks the cast with a ClassCastException,
                        // and the catch below covers only JSONException.
                        BrokerageListData brokerageListData=JSONUtils.parseJSON((String)result.get("data"),BrokerageListData.class);
                        // The count is framed by a label and a unit; for example, a count of 3 is
                        // shown as 推广人数:3人.
                        tv_promote_num.setText("推广人数:"+brokerageListData.getCountPeople()+"人");
                        tv_promote_money.setText(brokerageListData.getBrokerage());
                        ArrayList<BrokerageListDetailData> brokerageList=brokerageListData.getBrokerageList();
                        promoteRecordAdapter=new PromoteRecordAdapter(IncomeRecordActivity.this,brokerageList);
                        lv_promote_detail.setAdapter(promoteRecordAdapter);
                    }else{
                        showToast(result.get("mem").toString());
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
                // The dialog is closed only here, not in onSuccess or onError, so it also closes
                // after a non-1 code or a parse failure once the callback finishes.
                dialog.cancel();
            }
        });
    }
}
