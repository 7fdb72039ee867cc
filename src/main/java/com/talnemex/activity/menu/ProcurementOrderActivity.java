/*
 * Lists the purchase orders of the current store as the buying side. The list is fetched in
 * onResume, so it reloads each time the screen comes back to the foreground. A progress dialog
 * covers each request. A successful reply replaces the list contents and installs a fresh
 * ProcureOrderAdapter.
 */
package com.talnemex.activity.menu;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.ProcureOrderAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ProcureOrderListData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * @descripe 采购-订单列表
 *
 */

public class ProcurementOrderActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_procure_order;
    /**
     * Reused across reloads and cleared before each refill, so repeated onResume calls do not
     * stack up duplicate orders.
     */
    private ArrayList<ProcureOrderListData> procureOrderListDataList = new ArrayList<>();
    private ProcureOrderAdapter procureOrderAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_procurement_order);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_procure_order = (ListView) findViewById(R.id.lv_procure_order);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("采购订单 ");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData means every return to this screen refreshes the
        // list.
        getProcureOrderRequest();
    }

    //获取采购订单的请求
    public void getProcureOrderRequest() {
        // The dialog opens before the request and is cancelled only in onFinished, never in
        // onSuccess or onError.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        // Identifies the store as buyer. SaledRecordActivity posts to the same path with
        // seller_store_id instead.
        map.put("buy_store_id", PreferencesUtils.getStoreId(this));
        map.put("session_id", DBUtils.getUserId());

        HttpUtils.post(ProcurementOrderActivity.this, "/common/purchase/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int codeCode = (int) jsonObject.get("code");
                    // A code of 1 marks success; any other value shows the reply's mem text as a
                    // toast.
                    if (codeCode == 1) {
                        procureOrderListDataList.clear();
                        Log.e("getProcureOrderRequest", "getProcureOrderRequest :" + jsonObject.get("data"));
                        // The anonymous TypeToken subclass keeps the generic element type, so the
                        // data array is parsed into ProcureOrderListData objects.
                        Type type = new TypeToken<ArrayList<ProcureOrderListData>>() {
                        }.getType();
                        procureOrderListDataList.addAll((ArrayList<ProcureOrderListData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                        // A new adapter is built on every successful load instead of notifying the
                        // existing one.
                        procureOrderAdapter = new ProcureOrderAdapter(ProcurementOrderActivity.this, procureOrderListDataList);
                        lv_procure_order.setAdapter(procureOrderAdapter);
                    } else {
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
                dialog.cancel();
            }
        });
    }

}
