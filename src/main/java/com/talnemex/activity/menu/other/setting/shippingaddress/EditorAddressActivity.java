/*
 * Adds a new delivery address or edits an existing one. The isEditor flag picks the title, whether
 * the form is prefilled from the passed list, and which endpoint the save goes to. On save, the
 * form fields, the user id and version are posted. A result code of 1 shows a toast and closes the
 * screen; any other code leaves the form open with the server's message.
 */
package com.talnemex.activity.menu.other.setting.shippingaddress;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ShipAddressList;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增/编辑收货地址
 * Extras for an edit: isEditor=true, sid, and shipAddressList (the addresses listed) to fill the
 * form from. Saves through /api/order/address/add or /api/order/address/edit and finishes; the
 * list refetches in its onResume.
 */
public class EditorAddressActivity extends BaseActivity {

    private RelativeLayout title_back_rl, rl_address_save;
    private TextView title_name_tv;
    private EditText et_address_name, et_address_tel, et_address_province, et_address_city, et_address_area, et_address_detail;

    /**
     * Set once from the intent, in initData.
     */
    private boolean isEditor;
    /**
     * Id of the address being edited. It is matched against the list to prefill the form and sent
     * back on save.
     */
    private String sid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_address);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_address_save = (RelativeLayout) findViewById(R.id.rl_address_save);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        et_address_name = (EditText) findViewById(R.id.et_address_name);
        et_address_tel = (EditText) findViewById(R.id.et_address_tel);
        et_address_province = (EditText) findViewById(R.id.et_address_province);
        et_address_city = (EditText) findViewById(R.id.et_address_city);
        et_address_area = (EditText) findViewById(R.id.et_address_area);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
    }

    @Override
    public void initData() {
        super.initData();
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        sid = getIntent().getStringExtra("sid");

        if (isEditor) {
            title_name_tv.setText("编辑收货地址");
            // 用列表中该地址的内容填入
            ArrayList<ShipAddressList> shipAddressList = (ArrayList<ShipAddressList>) getIntent().getSerializableExtra("shipAddressList");
            for (ShipAddressList shipAddress : shipAddressList) {
                if (shipAddress.getSid().equals(sid)) {
                    et_address_name.setText(shipAddress.getConsignee());
                    et_address_tel.setText(shipAddress.getConsignee_tel());
                    et_address_province.setText(shipAddress.getProvince());
                    et_address_city.setText(shipAddress.getCity());
                    et_address_area.setText(shipAddress.getArea());
                    et_address_detail.setText(shipAddress.getAddress());
                }
            }
        } else {
            title_name_tv.setText("新增收货地址");
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_address_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_address_save:
                saveAddressRequest();
                break;
        }
    }

    /**
     * 保存收货地址接口
     */
    private void saveAddressRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", DBUtils.getUserId());
        // ctype and ver go with every save, the version being the installed app's version name.
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        // The same user id is sent both as session_id and as userId.
        map.put("userId", DBUtils.getUserId());
        map.put("consignee", et_address_name.getText().toString().trim());
        // The phone is sent as typed; the other text fields are trimmed.
        map.put("consignee_tel", et_address_tel.getText().toString());
        map.put("province", et_address_province.getText().toString().trim());
        map.put("city", et_address_city.getText().toString().trim());
        map.put("area", et_address_area.getText().toString().trim());
        map.put("address", et_address_detail.getText().toString().trim());
        // Add is the default. Edit switches the path and also sends sid.
        String url = "/api/order/address/add";
        if (isEditor) {
            url = "/api/order/address/edit";
            map.put("sid", sid);
        }

        HttpUtils.post(this, url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        showToast("保存成功");
                        // The screen closes only on code 1; with any other code the form stays for
                        // correction.
                        finish();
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
                // A toast appears only when there is no network; other errors are silent.
                if (!ConstantsUtils.isNetworkAvailable(EditorAddressActivity.this)) {
                    showToast("网络连接错误");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is cancelled in onFinished, so it closes after both success and
                // error.
                dialog.cancel();
            }
        });
    }
}
