/*
 * Phone-number change screen with a two-step flow. The code button first asks api/user/exist
 * whether the typed number is already registered, and only a free number reaches CountDown, which
 * validates it, posts /sendSMS and locks the button during a countdown. The confirm row posts the
 * number and code to /api/user_changeTel. On success it stores the new number, clears saved login
 * and message preferences, opens LoginActivity, and closes the session through LogoutHelper and
 * /api/login/off. Each request shows a progress dialog that its onFinished dismisses.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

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
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CountDownButtonHelper;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.yunxin.LogoutHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改手机号码
 */
public class ChangeTelActivity extends BaseActivity {
    private RelativeLayout title_back_rl,rl_change_tel_sure;//修改手机号码页面用到的控件
    private TextView title_name_tv;
    private EditText et_change_tel_valid,et_change_tel_code;
    private Button btn_change_tel_code;
    /**
     * phone holds the number checked in CountDown and is what CodeRequest sends. session_id is
     * refilled from DBUtils before the SMS and logout requests and is empty when no user id is
     * stored.
     */
    private String phone,session_id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_tel);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_change_tel_sure = (RelativeLayout)findViewById(R.id.rl_change_tel_sure);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        et_change_tel_valid = (EditText) findViewById(R.id.et_change_tel_valid);
        et_change_tel_code = (EditText) findViewById(R.id.et_change_tel_code);
        btn_change_tel_code = (Button) findViewById(R.id.btn_change_tel_code);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("手机号");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_change_tel_sure.setOnClickListener(this);
        btn_change_tel_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case  R.id.btn_change_tel_code:
                // The code button starts the existence check, not the SMS; the SMS goes out only
                // through CountDown once the check reports the number as free.
                isHaveRequest();
                break;
            case R.id.rl_change_tel_sure:
                // Sends whatever is in both fields at the moment of the tap, with no local check
                // of the number or the code.
                modifyTelRequest();
                break;

        }
    }
    /*
    判断该手机号的用户是否已存在
     */
    public void isHaveRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        // The number is sent unchecked; the empty and format checks come later in CountDown, so
        // the server sees the raw input first.
        map.put("tel", et_change_tel_valid.getText().toString());
        map.put("ctype", "1");

        HttpUtils.post(this, "api/user/exist", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("data", "data :" + jsonObject.get("data"));

                        if (((String) jsonObject.get("data")).equals("1")) {
                            showToast("用户已经存在");
                        } else {
                            CountDown();
                        }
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
                if(!ConstantsUtils.isNetworkAvailable(ChangeTelActivity.this)){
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
    /*
    校验手机号，发送验证码并开启倒计时
     */
    public void CountDown(){
        // The number is kept in the field so CodeRequest sends exactly the value that passed these
        // checks.
        phone = et_change_tel_valid.getText().toString();
        if(phone.isEmpty() ){
            showToast("输入手机号");
        }else if(!ConstantsUtils.isMobileNo(phone)){
            showToast("输入正确的手机号");
        }else{
            // The SMS request goes out before the countdown starts, and the countdown runs
            // whatever the SMS reply turns out to be.
            CodeRequest();
            // Removing the listener blocks repeat taps while counting. The finish callback below
            // reattaches this activity, so the button works again only when the countdown ends.
            btn_change_tel_code.setOnClickListener(null);
            CountDownButtonHelper helper = new CountDownButtonHelper(btn_change_tel_code,"",60,1);
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    btn_change_tel_code.setText("点击重新获取");
                    btn_change_tel_code.setTextColor(Color.parseColor("#F4bd19"));
                    btn_change_tel_code.setOnClickListener(ChangeTelActivity.this);
                }
            });
            helper.start();//开启倒计时
        }
    }
    /**
     * Posts the stored phone with the session id to /sendSMS. Only code 1 produces a toast saying
     * the code was sent; other codes and errors change nothing but close the dialog.
     */
    public void CodeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try {
            // Falls back to an empty string so the map never carries null. If DBUtils throws,
            // session_id keeps its previous value, which starts as empty.
            if(DBUtils.getUserId()==null){
                session_id="";
            }else {
                session_id=DBUtils.getUserId();
            }
            Log.e("version1","session_id :"+session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tel", phone);
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        HttpUtils.post(this, "/sendSMS", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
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
                dialog.cancel();//关闭ProgressDialog
            }
        });

    }

    /*
      修改手机号码
     */
    private void modifyTelRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        // The number is read again from the field at confirm time, so editing it after the SMS was
        // sent changes what is submitted.
        map.put("tel", et_change_tel_valid.getText().toString());
        map.put("code", et_change_tel_code.getText().toString());
        HttpUtils.post(this, "/api/user_changeTel", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
                    if (code == 1) {
                        showToast("修改成功");
                        // Only the username of the stored user info is replaced. AccountActivity
                        // and EditorTelActivity read this value when they show the number.
                        UserInfo userInfo = DBUtils.getUserInfo();
                        userInfo.setUsername(et_change_tel_valid.getText().toString());
                        DBUtils.saveUserInfo(userInfo);
                        // Resets the first-login flag, blanks the saved login and message fields
                        // and turns off menu push before sending the user to the login screen.
                        PreferencesUtils.putIsFirstLogin(ChangeTelActivity.this, true);
                        PreferencesUtils.putLoginUser(ChangeTelActivity.this, "");
                        PreferencesUtils.putLoginPwd(ChangeTelActivity.this, "");
                        PreferencesUtils.putYunXinNick(ChangeTelActivity.this, "");
                        PreferencesUtils.putYunXinTel(ChangeTelActivity.this, "");
                        PreferencesUtils.putYunXinOrder(ChangeTelActivity.this, "");
                        PreferencesUtils.putNewsName(ChangeTelActivity.this,"");
                        PreferencesUtils.putNewsTel(ChangeTelActivity.this,"");
                        PreferencesUtils.putNewsOrder(ChangeTelActivity.this,"");
                        PreferencesUtils.putNewsUserId(ChangeTelActivity.this,"");
                        PreferencesUtils.putIsMenuPush(ChangeTelActivity.this,false);
                        // The logout steps below run after finish(); LoginExitRequest still builds
                        // its dialog and request from this finishing activity.
                        startActivity(new Intent(ChangeTelActivity.this, LoginActivity.class));
                        finish();
                        //退出登录
                        LogoutHelper.logout();
                        LoginExitRequest();

                    }else {
                       showToast( jsonObject.get("mem").toString());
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

    /*
   退出接口
    */
    public void LoginExitRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();

        try {
            if(DBUtils.getUserId()==null){
                session_id="";
            }else {
                session_id=DBUtils.getUserId();
            }
            Log.e("version1","session_id :"+session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("session_id",session_id);
        HttpUtils.post(this, "/api/login/off", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
                    if (code != 1) {
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                if(!ConstantsUtils.isNetworkAvailable(ChangeTelActivity.this)){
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
