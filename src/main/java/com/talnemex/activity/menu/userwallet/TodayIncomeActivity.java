/*
 * Lists the current user's income records. initData posts the user id under the key session_id to
 * "/api/payment/list" while a progress dialog shows. On a code-1 reply the "data" array is parsed
 * into todayIncomeDataList, replacing its contents. refreshData then binds that list to the
 * ListView, creating the adapter for the first result and passing the list to the existing adapter
 * for later ones.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.TodayIncomeAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.TodayIncomeData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 今日收入
 */

public class TodayIncomeActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private String session_id;
    /**
     * Created at declaration and then only cleared and refilled in place, so the adapter always
     * holds this same list object.
     */
    private ArrayList<TodayIncomeData> todayIncomeDataList = new ArrayList<>();
    /**
     * Null until the first successful reply, when refreshData creates it.
     */
    private TodayIncomeAdapter todayIncomeAdapter;

    private ListView lv_today_income;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_income);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_today_income = (ListView) findViewById(R.id.lv_today_income);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("今日收入");
        TodayIncomeRequest();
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

    /**
     * Shows a progress dialog and posts the current user's id; the dialog is cancelled only in
     * onFinished.
     */
    public void TodayIncomeRequest() {
        //弹出加载框
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        //session_id
        try {
            // A null id becomes an empty string. If getUserId throws, the exception is only logged
            // and session_id keeps its previous value.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //请求地址
        Map<String, Object> map = new HashMap();
        map.put("session_id", session_id);
        HttpUtils.post(this, "/api/payment/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (((int) jsonObject.get("code") == 1)) {
                        // Clearing first makes a repeated request replace the old rows instead of
                        // appending to them.
                        todayIncomeDataList.clear();
                        Log.e("todayIncomeDataList", "todayIncomeDataList :" + jsonObject.get("data"));
                        // The anonymous TypeToken subclass keeps the generic
                        // ArrayList<TodayIncomeData> type at runtime, so the parser knows the
                        // element type.
                        Type type = new TypeToken<ArrayList<TodayIncomeData>>() {
                        }.getType();
                        todayIncomeDataList.addAll((ArrayList<TodayIncomeData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                        refreshData();
                    } else {
                        // For any code other than 1, the server's "mem" text is shown and the list
                        // is left unchanged.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // The dialog is not dismissed here; a toast appears only when the device has no
                // connection.
                if (!ConstantsUtils.isNetworkAvailable(TodayIncomeActivity.this)) {
                    showToast("网络连接错误");
                }
            }

        @Override
        public void
        onFinished () {
            //关闭加载框
            super.onFinished();
            dialog.cancel();
        }
    }) ;
    }

    //更新今日收入列表
    private void refreshData() {
        // This is only a guard, since the field is initialised at declaration and never set to
        // null in this class.
        if (todayIncomeDataList == null) {
            todayIncomeDataList = new ArrayList<>();
        }
        if (todayIncomeAdapter == null) {
            // On the first result the adapter is built over the shared list and attached to the
            // ListView.
            todayIncomeAdapter = new TodayIncomeAdapter(this, todayIncomeDataList);
            lv_today_income.setAdapter(todayIncomeAdapter);
        } else {
            // On later results the existing adapter's TodayIncomeAdapter method receives the
            // refilled list.
            todayIncomeAdapter.TodayIncomeAdapter(todayIncomeDataList);
        }
    }
}
