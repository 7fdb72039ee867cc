/*
 * Runs the login screen, which has two modes: phone number plus password, or phone number plus SMS
 * code. The mode is toggled by a text link, and the title text records which mode is active. Both
 * modes post to the backend, save the returned user and store records, and then either send the
 * user to set the shop location or sign in to the NIM IM service with the returned sid and token.
 * Each resume also fetches the latest version record so an update dialog can be offered. The back
 * key reads that same record to decide whether to exit the app. The phone-state permission is
 * requested on creation, and when granted it supplies the device id sent with both login requests.
 */
package com.talnemex.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.talnemex.R;
import com.talnemex.activity.IntroduceActivity;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopLocationActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.base.MyApplication;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.GetLoginStoreId;
import com.talnemex.javabean.UserInfo;
import com.talnemex.javabean.VersionsData;
import com.talnemex.upgrade.AppInforUtils;
import com.talnemex.upgrade.UpdateDialog;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CountDownButtonHelper;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MD5Util;
import com.talnemex.utils.MyCache;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    /**
     * The button is shown only in SMS-code mode; CountDown detaches its listener while the
     * countdown runs and restores it when the countdown finishes.
     */
    private Button btn_get_code;
    private ImageView login_login_img;
    private EditText login_user_et, login_pwd_et;
    private RelativeLayout title_back_rl, title_right_rl;
    private TextView title_name_tv, login_forget_tv, login_code_tv, title_right_tv, tv_line;

    /**
     * Captured from the two inputs on each login tap and then read by LoginRequest or
     * codeLoginRequest; in code mode, pwd holds the SMS code.
     */
    private String userName, pwd;
    /**
     * Refreshed from DBUtils before each SMS or login request and starts as an empty string.
     */
    private String session_id = "";

    private DialogUtil dialogUtil;

    /**
     * Stays null until requestLocationSuccess runs, so a login made after the permission was
     * denied sends a null device_id.
     */
    private String device_id;

    /**
     * Set by the version check that runs on each resume; it stays null until a response with code
     * 1 has been parsed, and dispatchKeyEvent checks it.
     */
    private VersionsData versionsData;

    /**
     * Written by CountDown just before CodeRequest reads it as the "tel" parameter.
     */
    private String phone;

    private static final String TAG = LoginActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        initUI();
        // initUI must run first, because initData and setListener use the views it looks up.
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        login_forget_tv = (TextView) findViewById(R.id.login_forget_tv);
        login_code_tv = (TextView) findViewById(R.id.login_code_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        tv_line = (TextView) findViewById(R.id.tv_line);
        login_user_et = (EditText) findViewById(R.id.login_user_et);
        login_pwd_et = (EditText) findViewById(R.id.login_pwd_et);
        login_login_img = (ImageView) findViewById(R.id.login_login_img);
        btn_get_code = (Button)findViewById(R.id.btn_get_code);
    }

    @Override
    public void initData() {
        super.initData();
        // This exact title text marks password mode; onClick compares against it to choose between
        // the two login requests.
        title_name_tv.setText("用户登录");
        title_right_tv.setText("注册");
        title_back_rl.setVisibility(View.GONE);
        // A phone-style keyboard fits the phone number the login checks expect.
        login_user_et.setInputType(InputType.TYPE_CLASS_PHONE);
        // Request code 0 must match @PermissionGrant(0), @PermissionDenied(0) and case 0 in the
        // generated proxy, or neither handler runs.
        MPermissions.requestPermissions(LoginActivity.this,0, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions, which calls requestLocationSuccess or
        // requestLocationFailed through LoginActivity$$PermissionProxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Runs only after READ_PHONE_STATE is granted, so getDeviceId can be called here.
     */
    @PermissionGrant(0)
    public void requestLocationSuccess(){
        // 获取imei号
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

        device_id = tm.getDeviceId();
        // The id is also saved to preferences so it outlives this activity.
        PreferencesUtils.putDeviceId(this,device_id);
    }

    /**
     * On denial device_id stays null, and login can still proceed.
     */
    @PermissionDenied(0)
    public void requestLocationFailed(){
        Toast.makeText(this,"您已经禁止获取手机信息权限",Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The version check runs on every resume, including each return from screens this activity
        // started, and each run shows its own progress dialog.
        JPushInterface.onResume(this);
        getVerRequest();
    }

    @Override
    public void setListener() {
        super.setListener();
        login_login_img.setOnClickListener(this);
        login_forget_tv.setOnClickListener(this);
        login_code_tv.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        btn_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_get_code:
                // The code button first checks that the number is registered; isHaveRequest then
                // calls CountDown, which sends the SMS.
                isHaveRequest();
                break;
            case R.id.login_forget_tv:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.login_login_img:
                userName = login_user_et.getText().toString();
                pwd = login_pwd_et.getText().toString();
                // The length test runs before isMobileNo: "1380013" (7 chars) gets the 11-digit
                // toast, while an input of 11 or more characters still has to pass the format
                // check.
                if (userName.length() < 11) {
                    showToast("请输入11位正确的手机号码");
                    return;
                }
                if (!ConstantsUtils.isMobileNo(userName)) {
                    showToast("请输入正确的手机号");
                    return;
                }

                // The title text is the only record of the mode; "用户登录" means password login, and
                // any other title means SMS-code login.
                if (title_name_tv.getText().toString().equals("用户登录")) {
                    if (pwd.isEmpty()) {
                        showToast("请输入密码");
                        return;
                    }
                    LoginRequest();
                }else {
                    if (pwd.isEmpty()) {
                        showToast( "请输入验证码");
                        return;
                    }
                    codeLoginRequest();
                }

                break;
            case R.id.login_code_tv:
                //切换登录
                if (login_code_tv.getText().toString().equals("验证码登录")){
                    login_code_tv.setText("使用账号登录");
                    title_name_tv.setText("验证码登录");
                    btn_get_code.setVisibility(View.VISIBLE);
                    tv_line.setVisibility(View.VISIBLE);
                    login_pwd_et.setHint("请输入验证码");
                    // Both inputs are cleared in each direction, so a password never carries over
                    // into the code field or the other way round.
                    login_user_et.setText("");
                    login_pwd_et.setText("");
                }else {
                    login_code_tv.setText("验证码登录");
                    title_name_tv.setText("用户登录");
                    btn_get_code.setVisibility(View.GONE);
                    tv_line.setVisibility(View.GONE);
                    login_pwd_et.setHint("密码");
                    login_user_et.setText("");
                    login_pwd_et.setText("");
                }

                break;
            case R.id.title_right_rl:
                startActivity(new Intent(this, RegisterActivity.class));
                break;

        }
    }

    /**
     * 计时器
     */
    public void CountDown() {
        // Reads the number again from the field, because the user may have edited it since
        // isHaveRequest read it.
        phone = login_user_et.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
        }else if (!ConstantsUtils.isMobileNo(phone)) {
            showToast("请输入正确的手机号");
        }else {
            CodeRequest();
            // Detaching the listener stops repeat SMS requests while the countdown runs; the
            // finish callback puts it back along with the retry text.
            btn_get_code.setOnClickListener(null);
            // The helper is given the button and its numeric settings, and it reports the end of
            // the countdown through setOnFinishListener.
            CountDownButtonHelper helper = new CountDownButtonHelper(btn_get_code, "",60, 1);
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    btn_get_code.setText("点击重新获取");
                    btn_get_code.setTextColor(Color.parseColor("#F4bd19"));
                    btn_get_code.setOnClickListener(LoginActivity.this);
                }
            });
            helper.start();
        }
    }

    /**
     * 短信验证码获取
     */
    public void CodeRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map2 = new HashMap<>();
        try{
            // With no stored user id, an empty session_id is sent instead.
            if (DBUtils.getUserId()==null){
                session_id = "";
            }else {
                session_id = DBUtils.getUserId();;
            }

            Log.e("version1","session_id :"+session_id);
        }catch (Exception e){
            e.printStackTrace();
        }

        map2.put("tel",phone);
        map2.put("session_id",session_id);
        // ctype "1" is sent with every request this screen makes, except the version check.
        map2.put("ctype","1");
        map2.put("ver", ConstantsUtils.getAppVersionName(this));
        HttpUtils.post(this, "/sendSMS", map2, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    // Only code 1 is acknowledged; any other code, and network errors, show
                    // nothing beyond what MyCallBack itself does.
                    if ((int) object.get("code") == 1) {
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
                // onFinished closes the progress dialog whether the request succeeded or failed.
                dialog.cancel();
            }
        });
    }

    /**
     * 登录请求
     */
    public void LoginRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try{
            if (DBUtils.getUserId()== ""){
                session_id = "";
            }else {
                session_id = DBUtils.getUserId();;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        // When this is not the first login and both the number and the MD5 of the typed password
        // match the saved values, the saved pair is sent; those values equal what the else branch
        // would compute. For any other input, the number and the MD5 of the typed password are
        // sent.
        if (!PreferencesUtils.getIsFirstLogin(this)
                && userName.equals(PreferencesUtils.getLoginUser(this))
                && MD5Util.GetMD5Code(pwd).equals(PreferencesUtils.getLoginPwd(this))) {
            map.put("tel", PreferencesUtils.getLoginUser(this));
            map.put("pwd", PreferencesUtils.getLoginPwd(this));
        } else {
            map.put("tel", userName);
            map.put("pwd", MD5Util.GetMD5Code(pwd));
        }
        map.put("type", "1");
        map.put("userType", "1");
        map.put("ctype", "1");
        // device_id is null here if the phone-state permission was never granted.
        map.put("device_id",device_id);
        map.put("ver", ConstantsUtils.getAppVersionName(this));

        HttpUtils.post(this, "/api/user_login", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    if ((int) object.get("code") == 1) {
                        // The data field is a JSON string that is parsed into UserInfo; the store
                        // record nested in it, if any, is read from the result.
                        UserInfo userInfo = JSONUtils.parseJSON(object.getString("data"), UserInfo.class);
                        GetLoginStoreId srmModel = userInfo.getSrmModel();

                        // The user record is always saved with id "1".
                        userInfo.setId("1");
                        DBUtils.saveUserInfo(userInfo);

                        if (srmModel != null){
                            // The store record is saved with the user's sid copied into it, and
                            // the store id also goes to preferences, before the branch below
                            // decides where to go next.
                            srmModel.setSid(userInfo.getSid());
                            DBUtils.saveGetloginStoreData(srmModel);
                            PreferencesUtils.putStoreId(LoginActivity.this,srmModel.getStore_id());

                            // A store that has an address but empty lat and log strings is sent to
                            // pick its location first; in that case no IM login happens and the
                            // credentials are not saved here.
                            if (srmModel.getAddress() != null && srmModel.getLat().equals("") && srmModel.getLog().equals("")) {

                                designatedIsWxLoginDialog(srmModel.getAddress());

                            }else {

                                // The IM login uses the user's sid as the account and the store's
                                // login_token as the token; its callback opens the next screen.
                                login(userInfo.getSid(),srmModel.getLogin_token());
                                //保存用户名 与 密码
                                PreferencesUtils.putLoginUser(LoginActivity.this, userInfo.getUsername());
                                PreferencesUtils.putLoginPwd(LoginActivity.this, userInfo.getPwd());

                                // Clearing the first-login flag lets the next password login take
                                // the saved-credential branch above.
                                PreferencesUtils.putIsFirstLogin(LoginActivity.this, false);
                            }
                        }else {

                            // With no store record, a failure toast is shown and the screen stays
                            // open, yet the returned username and password are still saved and the
                            // first-login flag is cleared.
                            showToast("登录失败");
                            //保存用户名 与 密码
                            PreferencesUtils.putLoginUser(LoginActivity.this, userInfo.getUsername());
                            PreferencesUtils.putLoginPwd(LoginActivity.this, userInfo.getPwd());

                            PreferencesUtils.putIsFirstLogin(LoginActivity.this, false);

                        }

                    }else {
                        // On any code other than 1, the server message in "mem" is shown as it is.
                        String men = (String) object.get("mem");
                        Log.e("men","men :"+men);
                        showToast(men);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON or a missing field is reported as a login failure.
                    showToast("登录失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                // A toast appears only when the device has no network; other request errors show
                // nothing here.
                if (!ConstantsUtils.isNetworkAvailable(LoginActivity.this)){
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


    /**
     * 指定位置弹框
     */
    public void designatedIsWxLoginDialog(final String wxAddress) {

        dialogUtil = new DialogUtil();
        // Commit opens the shop location screen with the address and an isWxLogin flag and closes
        // this screen; cancel does nothing and leaves the user on the login form.
        dialogUtil.isWxLoginDialog(15, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

                Intent mIntent = new Intent();
                mIntent.setClass(LoginActivity.this, ShopLocationActivity.class);
                mIntent.putExtra("wxAddress", wxAddress);
                mIntent.putExtra("isWxLogin", true);
                startActivity(mIntent);
                // Finishing keeps the back key from returning to the login form.
                finish();
            }

            @Override
            public void onCancel() {
            }
        });
    }


    /**
     * 验证码登录请求
     */
    public void codeLoginRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try{
            if (DBUtils.getUserId()== null){
                session_id = "";
            }else {
                session_id = DBUtils.getUserId();;
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        // The typed SMS code goes out as "code"; no version is sent, unlike the password login.
        map.put("tel", userName);
        map.put("code", pwd);
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("device_id", device_id);
        HttpUtils.post(this, "api/sms_login", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    if ((int) object.get("code") == 1) {

                        UserInfo userInfo = JSONUtils.parseJSON(object.getString("data"), UserInfo.class);
                        //保存登录数据
                        GetLoginStoreId srmModel = userInfo.getSrmModel();
                        userInfo.setId("1");
                        DBUtils.saveUserInfo(userInfo);

                        // From here on, handling of the store record and credentials matches
                        // LoginRequest step for step, so a change to one path usually belongs in
                        // both.
                        if (srmModel != null){
                            srmModel.setSid(userInfo.getSid());
                            DBUtils.saveGetloginStoreData(srmModel);
                            PreferencesUtils.putStoreId(LoginActivity.this,srmModel.getStore_id());

                            if (srmModel.getAddress() != null && srmModel.getLat().equals("") && srmModel.getLog().equals("")) {

                                designatedIsWxLoginDialog(srmModel.getAddress());

                            }else {

                                login(userInfo.getSid(),srmModel.getLogin_token());
                                //保存用户名 与 密码
                                PreferencesUtils.putLoginUser(LoginActivity.this, userInfo.getUsername());
                                PreferencesUtils.putLoginPwd(LoginActivity.this, userInfo.getPwd());

                                PreferencesUtils.putIsFirstLogin(LoginActivity.this, false);
                            }
                        }else {

                            showToast("登录失败");
                            //保存用户名 与 密码
                            PreferencesUtils.putLoginUser(LoginActivity.this, userInfo.getUsername());
                            PreferencesUtils.putLoginPwd(LoginActivity.this, userInfo.getPwd());

                            PreferencesUtils.putIsFirstLogin(LoginActivity.this, false);

                        }

                    }else {
                        String men = (String) object.get("mem");
                        Log.e("men","men :"+men);
                        showToast(men);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("登录失败");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                if (!ConstantsUtils.isNetworkAvailable(LoginActivity.this)){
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


    /**
     * 判断该手机是否已注册
     */
    public void isHaveRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map2 = new HashMap<>();
        // The number is read straight from the input, without the length or format checks the
        // login tap makes.
        map2.put("tel", login_user_et.getText().toString());
        map2.put("ctype", "1");
        HttpUtils.post(this, "api/user/exist", map2, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    if ((int) object.get("code") == 1) {

                        Log.e("data","data :"+object.get("data"));
                        // A data value of "0" means the number is not registered, and no SMS is
                        // sent; any other value starts CountDown, which runs the format checks and
                        // then sends the code.
                        if (((String) object.get("data")).equals("0")){
                            showToast("用户不存在");
                        }else {
                            CountDown();
                        }

                    }else {
                        String men = (String) object.get("mem");
                        Log.e("men","men :"+men);
                        showToast(men);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);

                if (!ConstantsUtils.isNetworkAvailable(LoginActivity.this)){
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

    /**
     * 云信 登录
     */
    private void login(final String userId,final String login_token) {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        // 登录
        LoginInfo info = new LoginInfo(userId, login_token);
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        dialog.dismiss();
                        // The account is stored in both MyCache and NimUIKit before any screen
                        // that relies on it is opened.
                        MyCache.setAccount(userId);
                        NimUIKit.setAccount(userId);

                        // The introduce flag from preferences decides whether the intro screen
                        // comes before the main screen.
                        if (PreferencesUtils.getIntroduce(LoginActivity.this)) {
                            startActivity(new Intent(LoginActivity.this, IntroduceActivity.class));
                        } else {
                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        }
                        // The login screen closes after a successful sign-in, so back does not
                        // return to it.
                        finish();
                    }

                    @Override
                    public void onFailed(int code) {
                        // Failure codes and exceptions show the same toast and leave the user on
                        // the login form to try again.
                        dialog.dismiss();
                        showToast("登录失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dialog.dismiss();
                        showToast("登录失败");
                    }
                };

        NIMClient.getService(AuthService.class).login(info).setCallback(callback);

    }

    /**
     * 获取版本请求
     */
    private void getVerRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("type", "android");
        // The documents value names the app variant whose version record is requested.
        map2.put("documents", "维修店");
        HttpUtils.post(this, "/api/ver/detail", map2, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject object = null;
                try {
                    object = new JSONObject(result);
                    int code = (int) object.get("code");
                    if (code == 1) {
                        // The data field is itself a JSON string, parsed into VersionsData.
                        versionsData = JSONUtils.parseJSON((String) object.get("data"), VersionsData.class);
                        Log.e("VersionsData", "VersionsData :" + versionsData.toString());
                        Log.e("VersionsData", "AppInforUtils :" + AppInforUtils.getVersionName(LoginActivity.this));

                        String version_code = versionsData.getVersion_code();
                        String uplaod_path = versionsData.getUplaod_path();
                        String content = versionsData.getContent();
                        // The server's version_code is compared with the local version name as
                        // plain strings; any difference at all, even an older server value, counts
                        // as an update.
                        String localCode = AppInforUtils.getVersionName(LoginActivity.this);
                        //判断是否强制更新
                        if(versionsData.getForce_status().equals("1")){
                            //传0 不能够跳过更新  其他不做改变
                            PreferencesUtils.putNextUpdataNum(LoginActivity.this,0);
                        }
                        //判断是否需要更新
                        if (!version_code.equals(localCode)) {
                            //判断是否不是跳过版本
                            if (PreferencesUtils.getNextUpdataNum(LoginActivity.this) == 0) {
                                //保存是否需要更新
                                PreferencesUtils.putIsUpdata(LoginActivity.this, true);

                                // force_status "0" gives an optional dialog and any other value a
                                // mandatory one: for force "1", server "2.0" and local "1.9", the
                                // counter is set to 0 and a mandatory dialog opens.
                                boolean isMustUpdata = false;
                                // The flag was set to true just above, so this check passes
                                // whenever it is reached.
                                if (PreferencesUtils.getIsUpdata(LoginActivity.this)) {
                                    if (versionsData.getForce_status().equals("0")) {
                                        isMustUpdata = false;
                                    } else {
                                        isMustUpdata = true;
                                    }

                                    UpdateDialog.show(LoginActivity.this, "http://updates.example/" + uplaod_path, content, isMustUpdata);
                                }
                            }
                        } else {
                            //保存是否需要更新
                            PreferencesUtils.putIsUpdata(LoginActivity.this, false);
                        }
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the first key-down of a back press is handled here; repeats and key-ups are passed
        // straight through.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {

            if (versionsData != null){
                // When the fetched version differs from the installed one, back exits the whole
                // app through MyApplication and does not just close this screen.
                if (!versionsData.getVersion_code().equals(AppInforUtils.getVersionName(this))){
                    MyApplication.getInstance().exit();
                }

            }
        }
        // The event is still passed to super, so normal back handling runs after the exit check.
        return super.dispatchKeyEvent(event);
    }
}
