/*
 * Manages the user's shipping addresses: it loads them from "/api/order/address/list", lets one be
 * deleted after a confirmation dialog and lets one be marked as the default. The list is requested
 * in onResume, so it reloads each time the screen returns to the foreground, such as after
 * EditorAddressActivity. Each successful response replaces the contents of shipAddressList, and
 * refreshData then switches between the empty placeholder and the list and creates or updates the
 * adapter. designatedDeleteAddressDialog and setShippingAddressStatus are public entry points that
 * take an address sid from outside this class. Every request shows a progress dialog and cancels
 * it in onFinished.
 */
package com.talnemex.activity.menu.other.setting.shippingaddress;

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
import com.talnemex.adapter.ShippingAddressAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.ShipAddressList;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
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
 * 收货地址管理
 */
public class ShippingAddressActivity extends BaseActivity {

    private static final String TAG = ShippingAddressActivity.class.getCanonicalName();

    /**
     * rl_no_shipaddress is the placeholder shown instead of the list when no address is loaded.
     */
    private RelativeLayout title_back_rl, rl_add_shipaddress, rl_no_shipaddress;
    private TextView title_name_tv;
    private ListView lv_ship_address;

    private ShippingAddressAdapter shippingAddressAdapter;
    /**
     * This one list is filled by the list request, shown by the adapter and passed to
     * EditorAddressActivity; it is cleared and refilled in place, so the adapter keeps the same
     * instance.
     */
    private ArrayList<ShipAddressList> shipAddressList = new ArrayList<ShipAddressList>();
    private DialogUtil dialogUtil;

    private String session_id = "";
    /**
     * Set by designatedDeleteAddressDialog and read later by deleteAddressRequest after the user
     * confirms, so the sid survives the dialog callback.
     */
    private String deleteSid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);

        initUI();
        initData();
        setListener();

    }

    @Override
    public void initUI() {
        super.initUI();

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_add_shipaddress = (RelativeLayout) findViewById(R.id.rl_add_shipaddress);
        rl_no_shipaddress = (RelativeLayout) findViewById(R.id.rl_no_shipaddress);


        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_ship_address = (ListView) findViewById(R.id.lv_ship_address);

    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("收货地址管理");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list request sits here rather than in initData so that the list also reloads after
        // returning from the add or edit screen.
        getAddressListRequest();

    }

    @Override
    public void setListener() {
        super.setListener();

        title_back_rl.setOnClickListener(this);
        rl_add_shipaddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_add_shipaddress:
                Intent intent = new Intent(this, EditorAddressActivity.class);
                // The editor receives the list as it stands at the time of the click, which can be
                // empty before the first response arrives.
                intent.putExtra("shipAddressList",shipAddressList);
                startActivity(intent);
                break;
        }

    }

    /**
     * 请求收货地址接口
     */
    private void getAddressListRequest() {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {

            // When no user id is stored, session_id becomes an empty string; if the lookup throws,
            // the field keeps its previous value.
            if(DBUtils.getUserId() == null ){
                session_id = "";

            }else{
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id loaded");

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", session_id);
        // userId is sent with the same value as session_id.
        map.put("userId", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));

        HttpUtils.post(this, "/api/order/address/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // Clearing before addAll makes a reload replace the entries instead of
                        // appending duplicates, while keeping the same list object.
                        shipAddressList.clear();
                        Log.e("shipAddressList", "shipAddressList :" + jsonObject.get("data"));
                        Type type = new TypeToken<ArrayList<ShipAddressList>>() {}.getType();
                        shipAddressList.addAll((ArrayList<ShipAddressList>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));

                        // refreshData runs only on code 1, so after an error the previous list and
                        // visibility stay as they were.
                        refreshData();
                    } else {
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


    /**
     * 删除收货地址接口
     */
    private void deleteAddressRequest() {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {

            if(DBUtils.getUserId() == null ){
                session_id = "";

            }else{
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id loaded");

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("userId", session_id);
        map.put("sid", deleteSid);

        HttpUtils.post(this, "/api/order/address/delete", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // The list is reloaded after a delete so the screen matches the server;
                        // the toast appears while that reload is still in flight.
                        getAddressListRequest();
                        showToast("已删除该地址");
                    } else {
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

    /**
     * 设置地址状态
     */
    public void setShippingAddressStatus(String statusSid) {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {

            if(DBUtils.getUserId() == null ){
                session_id = "";

            }else{
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id loaded");

        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("userId", session_id);
        // The address is identified only by the sid the caller passes in.
        map.put("sid", statusSid);


        HttpUtils.post(this, "/api/order/address/status", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        // Only a toast follows success; the list is not requested again here.
                        showToast("已设改地址为默认地址");
                    } else {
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

    /**
     * Stores the sid first and then shows the confirmation dialog; commit calls
     * deleteAddressRequest, which reads that sid, and cancel does nothing.
     */
    public void designatedDeleteAddressDialog(String sid){

        dialogUtil = new DialogUtil();
        deleteSid = sid;
        dialogUtil.deleteShipAddressDialog(7, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                deleteAddressRequest();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void refreshData(){

        // The guard makes sure the size check below never runs on a null list.
        if(shipAddressList == null){
            shipAddressList = new ArrayList<ShipAddressList>();
        }

        // An empty result shows the placeholder and hides the list; otherwise the list is shown
        // and the placeholder hidden.
        if((shipAddressList.size() == 0)){
            rl_no_shipaddress.setVisibility(View.VISIBLE);
            lv_ship_address.setVisibility(View.GONE);
        }else{
            rl_no_shipaddress.setVisibility(View.GONE);
            lv_ship_address.setVisibility(View.VISIBLE);
        }

        // The first call creates and attaches the adapter; later calls hand the same list to the
        // adapter's ShippingAddressAdapter method instead of creating a new adapter.
        if(shippingAddressAdapter == null){
            shippingAddressAdapter= new ShippingAddressAdapter(this, shipAddressList);
            lv_ship_address.setAdapter(shippingAddressAdapter);
        }else{
            shippingAddressAdapter.ShippingAddressAdapter(shipAddressList);
        }
    }

}
