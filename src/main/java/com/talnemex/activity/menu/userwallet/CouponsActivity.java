/*
 * Lists coupons in one of two modes chosen by the isUserCoupons intent extra. In selection mode
 * the coupon list, temp and maxSub arrive through the intent and go straight into a
 * CouponsAdapter. Otherwise the activity posts the session id to /api/coupon/list and builds the
 * adapter from the parsed data array once the response arrives. In both modes the adapter is set
 * on the list view only after its data is ready, and the back area finishes the activity.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.CouponsAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.CouponsData;
import com.talnemex.javabean.UserCouponByData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抵用劵
 */
public class CouponsActivity  extends BaseActivity{
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_coupons;
    private ArrayList<CouponsData> couponsDataList=new ArrayList<>();
    private CouponsAdapter couponsAdapter;
    /**
     * temp falls back to -1 when the intent lacks the extra; maxSub is read only in selection
     * mode, so in browse mode it keeps the int default of 0.
     */
    private int temp,maxSub;
    private boolean isUserCoupons;//是否选择抵用劵
    private List<UserCouponByData> userCouponByDataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_coupons = (ListView) findViewById(R.id.lv_coupons);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("抵用劵");
        Intent intent=getIntent();
        isUserCoupons = intent.getBooleanExtra("isUserCoupons", false);
        temp = intent.getIntExtra("temp",-1);
        if(isUserCoupons){
            maxSub = intent.getIntExtra("maxSub",-1);
            // The list is read as Parcelables under userCouponByList; if the intent carries no
            // extras at all, getExtras() returns null and this call throws a NullPointerException.
            userCouponByDataList = (List<UserCouponByData>)intent.getExtras().<UserCouponByData>getParcelableArrayList("userCouponByList");
            couponsAdapter = new CouponsAdapter(this,userCouponByDataList,isUserCoupons,temp,maxSub);
            lv_coupons.setAdapter(couponsAdapter);
        }else{
            getCouponsRequest();
        }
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
     * 获取优惠卷列表
     */
    public void getCouponsRequest(){
        // The dialog is shown before the request is sent and is cancelled only in onFinished, so
        // it stays up until the callback reports that the request is over.
        final Dialog dialog= ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String,Object> map=new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        HttpUtils.post(this, "/api/coupon/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    // A code of 1 marks success, and any other code shows the server's mem text as
                    // a toast. The cast needs code to be an integer in the JSON; a missing key
                    // throws JSONException, which is only printed.
                    if((int)jsonObject.get("code")==1){
                        Log.e("couponsDataList","couponsDataList :"+jsonObject.get("data"));
                        Type type = new TypeToken<ArrayList<CouponsData>>(){}.getType();
                        // Rows are appended to couponsDataList, which starts empty; this request
                        // runs once per initData, so the list holds a single response's rows.
                        couponsDataList.addAll((ArrayList<CouponsData>)JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                        // The three-argument constructor is used on this path, where isUserCoupons
                        // is always false.
                        couponsAdapter = new CouponsAdapter(CouponsActivity.this,couponsDataList,isUserCoupons);
                        lv_coupons.setAdapter(couponsAdapter);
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
                dialog.cancel();
            }
        });
    }
}
