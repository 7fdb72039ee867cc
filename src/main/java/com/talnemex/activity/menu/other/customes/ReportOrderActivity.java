/*
 * Lets a user file a complaint about an order. On start it fetches complaint types into a list
 * shown in a toggled pop-up. The submit button checks the order number, reason and content before
 * posting them. initData starts the type request and binds reportOrderTypeAdapter to
 * reportOrderTypeList, which the request's success handler extends and refreshes. No images are
 * attached, and imgpath is always sent empty.
 */
package com.talnemex.activity.menu.other.customes;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.ReportOrderTypeAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ReportOrderType;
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

public class ReportOrderActivity extends BaseActivity {
    private static final String TAG = ReportOrderActivity.class.getCanonicalName();
    private RelativeLayout title_back_rl;
    private EditText et_report_reason, et_report_order_num, et_report_content;//订单号
    private ListView lv_report_type;//投诉类型
    private FrameLayout fl_report_type;//弹出的投诉类型框

    private TextView title_name_tv;
    private ImageView img_report_ord_sure;

    private ReportOrderTypeAdapter reportOrderTypeAdapter;
    /**
     * Starts as an empty string, so if getUserId throws, the requests send an empty token rather
     * than null.
     */
    private String session_id = "";// 用户令牌
    private String orderNo, reason, content;//提交的订单信息
    //投诉类型列表
    private ArrayList<ReportOrderType> reportOrderTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_order);
        // initUI must run first, because initData and setListener both use the views it looks up.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        fl_report_type = (FrameLayout) findViewById(R.id.fl_report_type);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        et_report_reason = (EditText) findViewById(R.id.et_report_reason);
        et_report_order_num = (EditText) findViewById(R.id.et_report_order_num);
        et_report_content = (EditText) findViewById(R.id.et_report_content);
        lv_report_type = (ListView) findViewById(R.id.lv_report_type);
        img_report_ord_sure = (ImageView) findViewById(R.id.img_report_ord_sure);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("投诉订单");
        // The request is started before the adapter field is assigned. Its success handler
        // refreshes through reportOrderTypeAdapter, which is set on the next line.
        ReportOrderTypeRequest();
        reportOrderTypeAdapter = new ReportOrderTypeAdapter(ReportOrderActivity.this, reportOrderTypeList);
        lv_report_type.setAdapter(reportOrderTypeAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        // A click on the reason field toggles the complaint-type pop-up in onClick rather than
        // acting as plain text entry.
        et_report_reason.setOnClickListener(this);
        img_report_ord_sure.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                this.finish();
                break;
            case R.id.et_report_reason://投诉原因
                // Each click flips the pop-up between VISIBLE and GONE.
                if (fl_report_type.getVisibility() == View.VISIBLE) {
                    fl_report_type.setVisibility(View.GONE);
                } else {
                    fl_report_type.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.img_report_ord_sure:
                // Content is read before reason, but validation runs in the order order number,
                // reason, content. Only the first empty field is reported, and the request is sent
                // only when all three are non-empty.
                orderNo = et_report_order_num.getText().toString();
                content = et_report_content.getText().toString();
                reason = et_report_reason.getText().toString();
                if (orderNo.isEmpty()) {
                    showToast("请填写订单号");
                } else if (reason.isEmpty()) {
                    showToast("请选择投诉原因");
                } else if (content.isEmpty()) {
                    showToast("请填写投诉内容");
                } else {
                    AddReportOrderRequest();
                }
                break;
        }
    }

    public void ReportOrderTypeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ReportOrderActivity.this);
        dialog.show();
        try {
            // A null user id becomes an empty token, and an exception leaves the previous value in
            // place.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map map = new HashMap<String, Object>();
        map.put("parentname", "投诉类型");
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(ReportOrderActivity.this));

        HttpUtils.post(ReportOrderActivity.this, "/api/findDataByParent", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Only code 1 counts as success. The parsed types are appended to the existing
                    // list, and the adapter held in the field is notified.
                    if (code == 1){
                        Type resultType = new TypeToken<ArrayList<ReportOrderType>>() {
                        }.getType();
                        ArrayList<ReportOrderType> reportOrderList = (ArrayList<ReportOrderType>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), resultType);
                        reportOrderTypeList.addAll(reportOrderList);
                        reportOrderTypeAdapter.notifyDataSetChanged();
                    } else {
                        // Any other code only shows a toast, and the list stays as it was.
                        showToast("数据请求错误，请稍后再试");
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

    public void AddReportOrderRequest() {//TODO 投诉信息提交
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(ReportOrderActivity.this);
        dialog.show();
        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map map = new HashMap<String, Object>();
        map.put("orderno", orderNo);
        map.put("content", content);
        map.put("comtype", reason);
        // Order complaints carry no images, so imgpath is always an empty string.
        map.put("imgpath", "");
        map.put("session_id", session_id);
        // The same session value is sent as both session_id and userId.
        map.put("userId", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(ReportOrderActivity.this));

        // Posts to the complaint endpoint, not the report endpoint used for merchants. The dialog
        // closes in onFinished.
        HttpUtils.post(ReportOrderActivity.this, "/api/complaint/add", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // Both outcomes only show a toast; the screen stays open and the fields
                        // are kept.
                        showToast("提交成功");
                    } else {
                        showToast("系统异常，请稍后再试");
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
