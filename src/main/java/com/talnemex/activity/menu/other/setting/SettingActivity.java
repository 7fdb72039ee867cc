/*
 * The settings screen links to the account, address, service agreement and about screens, checks
 * the server for an app version each time it resumes, and handles logout. The version reply fills
 * versionsData, shows the server's version text, and makes an update marker visible when that
 * version differs from the installed one. The version row then reads the marker's visibility: if
 * it is visible, the row opens the update dialog built from versionsData; if not, it opens a
 * current-version dialog. Confirming logout clears stored login and notification preferences,
 * opens the login screen, posts a logout request, and then finishes.
 */
package com.talnemex.activity.menu.other.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.activity.menu.h5activity.ServiceAgreeActivity;
import com.talnemex.activity.menu.other.setting.accountsecurity.AccountActivity;
import com.talnemex.activity.menu.other.setting.shippingaddress.ShippingAddressActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.VersionsData;
import com.talnemex.upgrade.AppInforUtils;
import com.talnemex.upgrade.UpdateDialog;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.utils.SysApplication;
import com.talnemex.yunxin.LogoutHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置界面
 */

public class SettingActivity extends BaseActivity {
    private TextView title_name_tv, tv_version;
    private RelativeLayout title_back_rl, rl_exit_login, rl_set_account, rl_set_address, rl_set_version, rl_set_service, rl_set_about;
    private DialogUtil dialogUtil;
    /**
     * Set only by a version reply with code 1 in getVerRequest, and read by the version row click
     * while the update marker is visible.
     */
    private VersionsData versionsData;// 版本信息
    /**
     * Filled in LoginExitRequest from DBUtils.getUserId(), falling back to "" when that returns
     * null.
     */
    private String session_id = "";  // 用户id
    /**
     * Its visibility serves as the "newer version available" flag that onClick checks; this class
     * only ever makes it visible.
     */
    private ImageView img_ver_updata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first so that initUI can find the views, and initData and
        // setListener both use the views that initUI assigned.
        setContentView(R.layout.activity_setting);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_set_account = (RelativeLayout) findViewById(R.id.rl_set_account);
        rl_set_address = (RelativeLayout) findViewById(R.id.rl_set_address);
        rl_set_version = (RelativeLayout) findViewById(R.id.rl_set_version);
        rl_set_service = (RelativeLayout) findViewById(R.id.rl_set_service);
        rl_set_about = (RelativeLayout) findViewById(R.id.rl_set_about);
        rl_exit_login = (RelativeLayout) findViewById(R.id.rl_exit_login);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_version = (TextView) findViewById(R.id.tv_version);
        img_ver_updata = (ImageView) findViewById(R.id.img_ver_updata);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("设置");
    }


    @Override
    protected void onResume() {
        // onResume runs on first display and again on each return from a child screen, so the
        // version request and its progress dialog repeat every time.
        super.onResume();
        //获取版本信息
        getVerRequest();
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_set_account.setOnClickListener(this);
        rl_set_address.setOnClickListener(this);
        rl_set_version.setOnClickListener(this);
        rl_set_service.setOnClickListener(this);
        rl_set_about.setOnClickListener(this);
        rl_exit_login.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:// 返回
                finish();
                break;
            case R.id.rl_set_account:// 账户管理
                startActivity(new Intent(SettingActivity.this, AccountActivity.class));
                break;
            case R.id.rl_set_address:// 收货地址
                startActivity(new Intent(SettingActivity.this, ShippingAddressActivity.class));
                break;
            case R.id.rl_set_version:// 版本信息
                // The marker becomes visible only after a version reply with code 1, which is also
                // the only place versionsData is assigned.
                if (img_ver_updata.getVisibility() == View.VISIBLE) {
                    boolean isMustUpdata;
                    // Only "0" makes the update optional; any other force_status value is passed
                    // to UpdateDialog as a mandatory update.
                    if (versionsData.getForce_status().equals("0")) {
                        isMustUpdata = false;
                    } else {
                        isMustUpdata = true;
                    }
                    // The download address is a fixed prefix followed by the upload path from the
                    // version reply, and the reply's content text is shown in the dialog.
                    UpdateDialog.show(this, "http://downloads.example/" + versionsData.getUplaod_path(),
                            versionsData.getContent(), isMustUpdata);
                } else {
                    designatedCurVersionDialog();
                }
                break;
            case R.id.rl_set_service:// 服务协议
                startActivity(new Intent(SettingActivity.this, ServiceAgreeActivity.class));
                break;
            case R.id.rl_set_about:// 关于
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.rl_exit_login:// 退出登录
                designatedExitLoginDialog();
                break;
        }
    }

    /**
     * 退出登录
     */
    public void designatedExitLoginDialog() {
        dialogUtil = new DialogUtil();
        // The listener's onCommit runs only when the user confirms; cancelling leaves all stored
        // state untouched.
        dialogUtil.exitLoginDialog(10, SettingActivity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                // Both the first-login and introduce flags are set back to true, and the saved
                // user name and password are blanked.
                PreferencesUtils.putIsFirstLogin(SettingActivity.this, true);
                PreferencesUtils.putIntroduce(SettingActivity.this, true);
                PreferencesUtils.putLoginUser(SettingActivity.this, "");
                PreferencesUtils.putLoginPwd(SettingActivity.this, "");
                // The nickname, phone and order strings kept for chat are cleared.
                PreferencesUtils.putYunXinNick(SettingActivity.this, "");
                PreferencesUtils.putYunXinTel(SettingActivity.this, "");
                PreferencesUtils.putYunXinOrder(SettingActivity.this, "");
                // 推送
                PreferencesUtils.putNewsName(SettingActivity.this, "");
                PreferencesUtils.putNewsTel(SettingActivity.this, "");
                PreferencesUtils.putNewsOrder(SettingActivity.this, "");
                PreferencesUtils.putNewsUserId(SettingActivity.this, "");
                // Besides blanking the stored notification fields, this turns the menu push flag
                // off.
                PreferencesUtils.putIsMenuPush(SettingActivity.this, false);
                // The login screen is started before this screen finishes, so the user lands on
                // login.
                startActivity(new Intent(SettingActivity.this, LoginActivity.class));
                LogoutHelper.logout();

                //退出登录请求接口
                LoginExitRequest();
                finish();
                SysApplication.getInstance().exit();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * @description: 退出登录请求接口
     */
    public void LoginExitRequest() {
        // The progress dialog stays up until onFinished cancels it, which happens after either
        // success or error.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(SettingActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            // A null user id becomes "" so the request map always gets a non-null session_id; if
            // DBUtils throws, the field keeps its previous value, which is "" at the start.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id loaded");
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("session_id", session_id);
        HttpUtils.post(SettingActivity.this, "/api/login/off", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 1 means success and shows nothing; any other code shows the
                    // server's "mem" text as a toast.
                    if ((int) jsonObject.get("code") != 1) {
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A message is shown only when there is no network; other failures pass silently.
                if (!ConstantsUtils.isNetworkAvailable(SettingActivity.this)) {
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
     * 版本信息，设置
     */
    public void designatedCurVersionDialog() {
        dialogUtil = new DialogUtil();
        dialogUtil.curVersionDialog(20, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * @description: 版本请求接口(先判断版本信息)
     */
    private void getVerRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        // The request names the platform and a fixed document type, which together select which
        // version record the server returns.
        map.put("type", "android");
        map.put("documents", "维修店");
        HttpUtils.post(this, "/api/ver/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if ((int) jsonObject.get("code") == 1) {

                        // The "data" field is cast to String, so the server must send it as a
                        // JSON-encoded string rather than a nested object.
                        versionsData = JSONUtils.parseJSON((String) jsonObject.get("data"), VersionsData.class);

                        String version_code = versionsData.getVersion_code();// 版本号
                        Log.e("version_code", "version_code :" + version_code);
                        // This is a plain string inequality, not a numeric comparison, so any
                        // difference shows the marker: for example, server "1.3" against installed
                        // "1.2" shows it, and so does "1.2" against "1.3".
                        if (!version_code.equals(AppInforUtils.getVersionName(SettingActivity.this))) {
                            img_ver_updata.setVisibility(View.VISIBLE);
                        }
                        // The text shows the server's version, not the installed one.
                        tv_version.setText(version_code);
                    } else {
                        // On a non-1 code, versionsData and the marker keep whatever earlier
                        // replies left.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors show no message and leave the marker and version text unchanged.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is cancelled here so that it closes on both the success and error
                // paths.
                dialog.cancel();
            }
        });
    }

}
