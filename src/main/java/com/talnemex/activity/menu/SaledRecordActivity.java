/*
 * Shows the current store's sales records, fetched once when the screen is created. The request
 * goes to the same purchase list path as the procurement order screen but is keyed by
 * seller_store_id. On success the reply fills a SaledRecordAdapter. A progress dialog covers the
 * request and is dismissed in onFinished.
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
import com.talnemex.adapter.SaledRecordAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.SaledRecordListData;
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
 * @descripe 出售记录界面
 *
 */

public class SaledRecordActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_saled_record;
    /**
     * Filled by addAll on success with no clear beforehand; the request runs only from initData,
     * so once per activity instance.
     */
    private ArrayList<SaledRecordListData> saledRecordListDataList = new ArrayList<>();
    private SaledRecordAdapter saledRecordAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saled_record);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_saled_record = (ListView) findViewById(R.id.lv_saled_record);
    }

    @Override
    public void initData() {
        super.initData();
        // Loaded here rather than in onResume, so the list is not refreshed when the user comes
        // back to this screen.
        getSalesRecordRequest();
        title_name_tv.setText("出售记录 ");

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

    //获取出售记录的请求
    public void getSalesRecordRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        // Same endpoint as the purchase order list; seller_store_id selects the records in which
        // this store is the seller.
        map.put("seller_store_id", PreferencesUtils.getStoreId(this));
        map.put("session_id", DBUtils.getUserId());

        HttpUtils.post(SaledRecordActivity.this, "/common/purchase/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int codeCode = (int) jsonObject.get("code");
                    // Success is code 1; otherwise the reply's mem text is shown as a toast.
                    if (codeCode == 1) {
                        Log.e("getSalesRecordRequest", "getSalesRecordRequest :" + jsonObject.get("data"));
                        // The TypeToken keeps the SaledRecordListData element type so the data
                        // array parses into typed records.
                        Type type = new TypeToken<ArrayList<SaledRecordListData>>() {
                        }.getType();
                        saledRecordListDataList.addAll((ArrayList<SaledRecordListData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                        saledRecordAdapter = new SaledRecordAdapter(SaledRecordActivity.this, saledRecordListDataList);
                        lv_saled_record.setAdapter(saledRecordAdapter);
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
                // The only place the dialog is dismissed.
                dialog.cancel();
            }
        });
    }
}
