/*
 * Verification step of the add-bank-card flow. It shows the phone passed as "tel" and requests an
 * SMS code for it. A tap on the code button runs CodeRequest, which shows a progress dialog, posts
 * the phone, session id, ctype and app version to "/sendSMS", and closes the dialog when the call
 * ends. The same tap runs CountDown, which detaches the button's listener until the helper's
 * finish callback restores it. The next button opens AddBankFinishActivity directly.
 */
package com.talnemex.activity.menu.addbankstep;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CountDownButtonHelper;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡 验证
 */
public class AddBankValidActivity extends BaseActivity {
    private RelativeLayout title_back_rl, rl_add_bank_valid_next;
    private TextView title_name_tv, tv_addbank_tel;
    private EditText et_add_bank_valid;
    private Button btn_addbank_get_code;
    /**
     * Starts as "" and is overwritten on each code request. If DBUtils.getUserId() throws, the
     * value from the previous request, or "", is what gets sent.
     */
    private String session_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_valid);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = findViewById(R.id.title_back_rl);
        rl_add_bank_valid_next = findViewById(R.id.rl_add_bank_valid_next);
        title_name_tv = findViewById(R.id.title_name_tv);

        tv_addbank_tel = findViewById(R.id.tv_addbank_tel);
        et_add_bank_valid = findViewById(R.id.et_add_bank_valid);
        btn_addbank_get_code = findViewById(R.id.btn_addbank_get_code);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("添加银行卡");
        // If the previous step did not supply "tel", this label stays empty. CodeRequest posts
        // whatever this label shows, so it is the only source of the phone number for the request.
        tv_addbank_tel.setText(getIntent().getStringExtra("tel"));
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_add_bank_valid_next.setOnClickListener(this);
        btn_addbank_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.btn_addbank_get_code:
                // A tap requests the code and starts the countdown on the button.
                CodeRequest();
                // CountDown starts right after the request is sent, not after it succeeds, so the
                // button locks even if the send fails.
                CountDown();
                break;
            case R.id.rl_add_bank_valid_next:
                Intent intent = new Intent(this, AddBankFinishActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 倒计时
     */
    public void CountDown() {
        // Removing the listener stops repeat taps from sending more SMS requests while the
        // countdown runs. The finish callback below puts this activity back as the listener.
        btn_addbank_get_code.setOnClickListener(null);
        CountDownButtonHelper helper = new CountDownButtonHelper(btn_addbank_get_code, "", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                btn_addbank_get_code.setText("点击重新获取");
                btn_addbank_get_code.setTextColor(Color.parseColor("#F4bd19"));
                btn_addbank_get_code.setOnClickListener(AddBankValidActivity.this);
            }
        });
        helper.start();
    }

    /**
     * 短信验证码
     */
    public void CodeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try {
            // A null user id becomes "", so the map never holds null for session_id.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("tel", tv_addbank_tel.getText().toString());
        params.put("session_id", session_id);
        params.put("ctype", "1");
        params.put("ver", ConstantsUtils.getAppVersionName(this));
        HttpUtils.post(this, "/sendSMS", params, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject data = new JSONObject(result);
                    // Only code 1 shows the toast. Any other code gives the user no message, and a
                    // body without a "code" field ends in the JSONException catch.
                    int code = (int) data.get("code");
                    if (code == 1) {
                        showToast("验证码已发送到你手机");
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
                // The dialog shown at the start of CodeRequest is cancelled here rather than in
                // onSuccess, so closing it does not depend on the success branch.
                dialog.cancel();
            }
        });
    }
}
