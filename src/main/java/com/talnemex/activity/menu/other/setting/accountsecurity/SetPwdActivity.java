/*
 * Collects a trade password and submits it to the server. initData configures the PayPwdEditText
 * with a count of 6 and keeps the last finished entry in tradePwd; the confirm button calls
 * setTradePwdRequest only when tradePwd is non-empty. On a success code the locally stored
 * UserInfo is marked as having a payment password. The isPay extra then decides whether the screen
 * just closes or opens AccountActivity first.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.Des3;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.view.PayPwdEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置交易密码
 */
public class SetPwdActivity extends BaseActivity {
    private RelativeLayout title_back_rl;//返回
    private RelativeLayout rl_set_pwd_sure;//确定
    private TextView title_name_tv;//标题
    private PayPwdEditText et_trade_pwd;//密码输入框

    /**
     * Starts as the empty string rather than null, so the isEmpty check in onClick works before
     * any entry has been delivered.
     */
    private String tradePwd="";
    private boolean isPay;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI(){
        super.initUI();
        title_back_rl= (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_set_pwd_sure= (RelativeLayout) findViewById(R.id.rl_set_pwd_sure);
        title_name_tv= (TextView) findViewById(R.id.title_name_tv);
        et_trade_pwd= (PayPwdEditText) findViewById(R.id.et_trade_pwd);

    }

    @Override
    public void initData(){
        super.initData();
        title_name_tv.setText("设置交易密码");
        // Defaults to false when the caller supplies no extra, which sends a successful save on to
        // AccountActivity.
        isPay= getIntent().getBooleanExtra("isPay",false);
        et_trade_pwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.gray_3, R.color.gray_3, 20);
        et_trade_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // tradePwd holds whatever onFinish last delivered; until it fires, the value stays
                // empty and the confirm button only shows a toast.
                tradePwd=str;
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_set_pwd_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl://返回
                finish();
                break;
            case R.id.rl_set_pwd_sure://设置
                if (tradePwd.isEmpty()){
                    showToast("输入交易密码");
                } else {
                    setTradePwdRequest();
                }
                break;

            default:
                break;
        }
    }
    public void setTradePwdRequest(){
        // The progress dialog is created for each request and cancelled in onFinished rather than
        // in onSuccess, so a non-success code also dismisses it.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("session_id", Des3.encode(DBUtils.getUserId()));
            map.put("desPayPwd", Des3.encode(tradePwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpUtils.post(this, "api/user/updatePayPwd", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    // Code 1 is success; any other value shows the response's mem field as a toast
                    // and changes nothing locally.
                    int code= (int) jsonObject.get("code");
                    if (code==1){
                        showToast("密码设置成功");
                        UserInfo userInfo= DBUtils.getUserInfo();
                        userInfo.setWhetherPayPwd(true);
                        // Saving the modified UserInfo back through DBUtils makes the
                        // whetherPayPwd flag persist locally, not just on this object.
                        DBUtils.saveUserInfo(userInfo);
                        // When isPay is true, the screen just closes and returns to the caller.
                        // When it is false, AccountActivity is opened first and then this screen
                        // closes, so it is not left on the back stack.
                        if (isPay){
                            SetPwdActivity.this.finish();
                        } else {
                            startActivity(new Intent(SetPwdActivity.this, AccountActivity.class));
                            SetPwdActivity.this.finish();
                        }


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
