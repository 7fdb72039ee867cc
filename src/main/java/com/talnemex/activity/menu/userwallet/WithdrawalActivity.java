/*
 * Collects a withdrawal request: amount, real name, bank card, branch and an SMS code sent to the
 * stored phone number. The "get code" button validates the amount against a minimum of 50 and
 * against the "assets" extra supplied by the caller, then calls CodeRequest and runs a countdown
 * while the button is detached from its listener. The confirm row checks the form fields in a
 * fixed order, showing a toast for the first failure. Once every check passes it posts the form to
 * /api/user/drawings and finishes the activity on success.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 提现界面
 */

public class WithdrawalActivity extends BaseActivity {

    private RelativeLayout title_back_rl;
    private RelativeLayout rl_withdrawal_sure;
    private TextView title_name_tv;
    private TextView tv_with_tel;

    private EditText et_with_money;//金额
    private EditText et_with_name;//姓名
    private EditText et_with_bank_card;//银行卡
    private EditText et_with_bank_code;//验证码
    private Button btn_get_code;//获取验证码
    private EditText et_open_bank;//开户支行
    /**
     * Starts empty, so if reading the user id throws, the SMS request sends an empty session id.
     */
    private String session_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_withdrawal_sure = (RelativeLayout) findViewById(R.id.rl_withdrawal_sure);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_with_tel = (TextView) findViewById(R.id.tv_with_tel);
        et_with_money = (EditText) findViewById(R.id.et_with_money);
        et_with_name = (EditText) findViewById(R.id.et_with_name);
        et_with_bank_card = (EditText) findViewById(R.id.et_with_bank_card);
        et_with_bank_code = (EditText) findViewById(R.id.et_with_bank_code);
        et_open_bank = (EditText) findViewById(R.id.et_open_bank);

        btn_get_code = (Button) findViewById(R.id.btn_get_code);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("提现账户");
        tv_with_tel.setText(ConstantsUtils.getXingPhone(DBUtils.getUserInfo().getTel()));
        // The money field gets ConstantsUtils.cashInputFilter here, before the user can type, so
        // every later read of et_with_money passes through that filter.
        ConstantsUtils.cashInputFilter(et_with_money);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_withdrawal_sure.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.btn_get_code://获取验证码
                // Checks stop at the first failure. Double.parseDouble is reached only after
                // isNumber has accepted the text, e.g. "30" passes isNumber but stops at the 50
                // minimum.
                if (et_with_money.getText().toString().isEmpty()) { //没有输入金额
                    showToast("金额不能为空");
                } else if (!ConstantsUtils.isNumber(et_with_money.getText().toString())){
                    showToast("输入的金额不正确");
                }else if ((Double.parseDouble(et_with_money.getText().toString())) < 50) { //金额小于50
                    showToast("提现金额最少50元以上");
                }else if ((Double.parseDouble(et_with_money.getText().toString())) > Double.parseDouble(getIntent().getStringExtra("assets"))) { //金额大于账户余额
                    showToast("提现余额大于资金账户，余额不足");
                } else {
                    //调用接口  发送验证码
                    CountDown();
                }
                break;
            case R.id.rl_withdrawal_sure://确认提现
                // The confirm path runs its own checks in this order: amount present and numeric,
                // name, card, branch, code, minimum 50, then checkBankCard, so a short card number
                // is reported only after all fields are filled.
                if (et_with_money.getText().toString().isEmpty()) { //没有输入金额
                    showToast("金额不能为空");
                } else if (!ConstantsUtils.isNumber(et_with_money.getText().toString())){
                    showToast("输入的金额不正确");
                }else if (et_with_name.getText().toString().isEmpty()) { //没有输入姓名
                    showToast("姓名不能为空");
                } else if (et_with_bank_card.getText().toString().isEmpty()) { //没有输入银行卡号
                    showToast("银行卡号不能为空");
                } else if (et_open_bank.getText().toString().isEmpty()) { //开户支行
                    showToast("开户支行不能为空");
                } else if (et_with_bank_code.getText().toString().isEmpty()) { //没有输入验证码
                    showToast("验证码不能为空");
                } else if ((Double.parseDouble(et_with_money.getText().toString())) < 50) { //提现金额小于50
                    showToast("提现金额最少50元以上");
                } else if (!ConstantsUtils.checkBankCard(et_with_bank_card.getText().toString())) { //验证银行卡号
                    showToast("请输入正确的银行卡号");
                } else {
                    // Reached only when every check above passes; the amount is sent as the text
                    // the user typed.
                    getWithDrawalRequest();
                }

                break;
        }
    }

    /**
     * 倒计时
     */
    public void CountDown() {

        // The SMS request is started but not awaited, so the countdown below begins even if
        // sending the code later fails.
        CodeRequest();

        // Removing the listener stops repeated taps from sending more codes while the countdown
        // runs; the finish callback restores it.
        btn_get_code.setOnClickListener(null);
        CountDownButtonHelper mCountDownButtonHelper = new CountDownButtonHelper(btn_get_code, "", 60, 1);
        mCountDownButtonHelper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                // When the countdown ends, the button text, color and click listener are all
                // restored, so the user can request a new code.
                btn_get_code.setText("点击重新获取");
                btn_get_code.setTextColor(Color.parseColor("#F4bd19"));
                btn_get_code.setOnClickListener(WithdrawalActivity.this);
            }
        });
        mCountDownButtonHelper.start();
    }

    /**
     * 验证码
     */
    public void CodeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {
            // A null user id becomes an empty session id; an exception leaves the value from the
            // field or the previous call.
            if (DBUtils.getUserId()==null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        // The code goes to the phone number in the stored UserInfo, the same one displayed in
        // tv_with_tel.
        map.put("tel", DBUtils.getUserInfo().getTel());
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));

        HttpUtils.post(WithdrawalActivity.this, "/sendSMS", map,
                new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            // Code 1 means the SMS was accepted; otherwise the server's "mem" text
                            // is logged and shown to the user.
                            if ((Integer) jsonObject.get("code") == 1) {
                                showToast("验证码已发送到你手机");
                            } else {
                                String men = (String) jsonObject.get("mem");
                                Log.e("men", "men :" + men);
                                showToast(men);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        if (!ConstantsUtils.isNetworkAvailable(WithdrawalActivity.this))
                            showToast("网络连接错误");
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Cancelling in onFinished closes the dialog after either a success or an
                        // error.
                        dialog.cancel();
                    }
                });
    }

    /**
     * 提现请求（确认提现）
     */
    private void getWithDrawalRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        // This request identifies the user by the raw user id rather than the session_id built in
        // CodeRequest, and sends the entered fields unchanged.
        map.put("userId", DBUtils.getUserId());
        map.put("realName", et_with_name.getText().toString());
        map.put("bankNo", et_with_bank_card.getText().toString());
        map.put("code", et_with_bank_code.getText().toString());
        map.put("drawingsMoney", et_with_money.getText().toString());
        map.put("bank_branch", et_open_bank.getText().toString());
        map.put("clientType", "1");

        HttpUtils.post(WithdrawalActivity.this, "/api/user/drawings", map,
                new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // On code 1 the activity finishes, which brings back the wallet screen
                            // whose onResume refetches the balance; on any other code the user
                            // stays on the form to correct it.
                            if ((Integer) jsonObject.get("code") == 1) {
                                Toast.makeText(WithdrawalActivity.this, "提现成功，将在未来的1-7日内到账", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                Toast.makeText(WithdrawalActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A message is shown for a failed withdrawal request. The dialog is
                        // closed in onFinished.
                        super.onError(ex, isOnCallback);
                        showToast("提现请求出错，请稍后查看账户记录确认是否提交");
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dialog.cancel();
                    }
                });
    }
}
