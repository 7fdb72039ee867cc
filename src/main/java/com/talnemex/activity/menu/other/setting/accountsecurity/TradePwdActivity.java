/*
 * First step of setting the trade password: the user requests an SMS code for the stored phone
 * number, types it in, and the server checks it. CountDown sends the code request and disables the
 * send button while a CountDownButtonHelper runs, re-enabling it when the helper finishes.
 * isRightCodeRequest posts the typed code. On a success code it opens SetPwdActivity, passing the
 * isPay extra through unchanged, then closes this screen.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
 * 交易密码-判断验证码
 */
public class TradePwdActivity extends BaseActivity {
    private RelativeLayout title_back_rl;//返回
    private RelativeLayout rl_set_pwd_next;//下一步
    private TextView title_name_tv;//标题
    private TextView tv_code_tel;//验证码手机号
    /**
     * Despite sharing its name with the password field in SetPwdActivity, this holds the SMS code
     * text that is sent as code.
     */
    private EditText et_trade_pwd;//验证码
    private Button btn_trade_code;//验证码发送

    /**
     * Received from the caller only to be forwarded to SetPwdActivity; this screen does not branch
     * on it.
     */
    private boolean isPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade_pwd);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI(){
        super.initUI();
        title_back_rl= (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_set_pwd_next= (RelativeLayout) findViewById(R.id.rl_set_pwd_next);
        title_name_tv= (TextView) findViewById(R.id.title_name_tv);
        tv_code_tel= (TextView) findViewById(R.id.tv_code_tel);
        et_trade_pwd= (EditText) findViewById(R.id.et_trade_pwd);
        btn_trade_code= (Button) findViewById(R.id.btn_trade_code);

    }

    @Override
    public void initData(){
        super.initData();
        title_name_tv.setText("设置交易密码");
        // The tel from DBUtils.getUserInfo is shown only after passing through
        // ConstantsUtils.getXingPhone, while the requests below send the unmodified tel.
        tv_code_tel.setText("验证码发送到："+ConstantsUtils.getXingPhone(DBUtils.getUserInfo().getTel()));
        isPay= getIntent().getBooleanExtra("isPay",false);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_set_pwd_next.setOnClickListener(this);
        btn_trade_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl://返回
                finish();
                break;
            case R.id.btn_trade_code://验证码
                // CountDown both sends the request and starts the timer, so every accepted tap on
                // the button issues one SMS request.
                CountDown();
                break;
            case R.id.rl_set_pwd_next:
                // Only emptiness is checked locally; the server decides whether the code is right.
                if (et_trade_pwd.getText().toString().isEmpty()){
                    showToast("输入验证码");
                } else {
                    isRightCodeRequest();
                }

                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码倒计时
     */
    public void CountDown() {
        CodeRequest();
        // Removing the listener blocks repeat taps during the countdown; the finish callback puts
        // it back, so each countdown allows only one request.
        btn_trade_code.setOnClickListener(null);
        btn_trade_code.setBackgroundColor(Color.parseColor("#808080"));
        // The helper is given the button, an empty string, 60 and 1; its OnFinishListener restores
        // the text, colours and click listener once it finishes.
        CountDownButtonHelper helper = new CountDownButtonHelper(btn_trade_code, "", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                btn_trade_code.setText("点击重新获取");
                btn_trade_code.setTextColor(Color.parseColor("#F4bd19"));
                btn_trade_code.setOnClickListener(TradePwdActivity.this);
                btn_trade_code.setBackgroundColor(Color.parseColor("#F4bd19"));
            }
        });
        helper.start();
    }

    /**
     * Asks the server to send an SMS code to the stored tel with ctype 1 and the app version name.
     * Only a success code produces a toast; other codes give no message.
     */
    public void CodeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("tel", DBUtils.getUserInfo().getTel());
        // Unlike SetPwdActivity, the session id is sent here exactly as returned by
        // DBUtils.getUserId, without Des3.encode.
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        HttpUtils.post(this, "/sendSMS", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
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
                dialog.cancel();
            }
        });

    }
    /**
     * Posts the typed code with tel, session id and user_type 1 to api/changeUserTel; code 1 moves
     * on to SetPwdActivity, and anything else shows the server's mem text.
     */
    public void isRightCodeRequest(){
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("tel", DBUtils.getUserInfo().getTel());
        map.put("session_id", DBUtils.getUserId());
        map.put("user_type", "1");
        map.put("code", et_trade_pwd.getText().toString());
        HttpUtils.post(this, "api/changeUserTel", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Intent intent=new Intent(TradePwdActivity.this,SetPwdActivity.class);
                        intent.putExtra("isPay",isPay);
                        startActivity(intent);
                        // Finishing after starting SetPwdActivity keeps this verification step off
                        // the back stack, so backing out of SetPwdActivity does not return here.
                        TradePwdActivity.this.finish();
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
                // The network message appears only when no connection is available; other failures
                // give no toast here.
                if (!ConstantsUtils.isNetworkAvailable(TradePwdActivity.this)){
                    showToast("网络连接错误");
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });

    }
}
