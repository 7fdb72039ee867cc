/*
 * Account-and-security screen. On creation it binds its views, starts a shop-detail request whose
 * reply sets auditFlag and the verification label, and makes this activity the click listener for
 * the title bar and four rows. onResume re-reads the stored user info every time the screen
 * becomes visible, so the phone number and the trade-password label show changes made on the
 * screens it opens. Taps open EditorTelActivity or TradePwdActivity, or a shop activity chosen
 * from auditFlag.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.OpenShopStep.OpenShopOneActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopKeeperActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账号与安全页面
 */
public class AccountActivity extends BaseActivity {
    /**
     * Row containers used as tap targets; setListener hands each of them to onClick.
     */
    private RelativeLayout title_back_rl,rl_account_phone,rl_account_realname,rl_account_tel_editor,rl_account_pwd;//账号与安全页面用到的控件
    private TextView title_name_tv,tv_account_phone,tv_account_real_status,tv_account_pwd;
    /**
     * Refreshed from stored UserInfo in onResume and used only to choose the trade-password label.
     */
    private boolean isWhetherPayPwd;//是否设置过交易密码
    /**
     * Audit status from the shop-detail reply. It stays null until a reply with code 1 arrives, or
     * when that reply has no audit_flag. It drives both the status label and where the real-name
     * row leads.
     */
    private String auditFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // The order matters because initData writes to title_name_tv and setListener attaches to
        // the rows, and both need the views that initUI looks up.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_account_phone = (RelativeLayout) findViewById(R.id.rl_account_phone);
        rl_account_realname = (RelativeLayout) findViewById(R.id.rl_account_realname);
        rl_account_tel_editor = (RelativeLayout) findViewById(R.id.rl_account_tel_editor);
        rl_account_pwd = (RelativeLayout) findViewById(R.id.rl_account_pwd);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_account_phone = (TextView) findViewById(R.id.tv_account_phone);
        tv_account_real_status = (TextView) findViewById(R.id.tv_account_real_status);
        tv_account_pwd = (TextView) findViewById(R.id.tv_account_pwd);
    }

    @Override
    public void initData() {
        super.initData();
        // The request is asynchronous, so the title is set at once while the status label is
        // filled in later by the callback.
        getShopDetailRequest();
        title_name_tv.setText("账号与安全");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_account_phone.setOnClickListener(this);
        rl_account_realname.setOnClickListener(this);
        rl_account_tel_editor.setOnClickListener(this);
        rl_account_pwd.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, unlike initData, so a changed number or
        // password shows when the user comes back.
        UserInfo userInfo  = DBUtils.getUserInfo();
        tv_account_phone.setText(ConstantsUtils.getXingPhone(userInfo.getUsername()) );
        isWhetherPayPwd = DBUtils.getUserInfo().isWhetherPayPwd();
        if(isWhetherPayPwd){
            tv_account_pwd.setText("已设置");
        }else{
            tv_account_pwd.setText("未设置");
        }//是否设置过交易密码
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            // Both phone rows open EditorTelActivity. This one also finishes the screen, while the
            // tel_editor row leaves it on the back stack.
            case R.id.rl_account_phone:
                startActivity(new Intent(this,EditorTelActivity.class));
                finish();
                break;
            case R.id.rl_account_tel_editor:
                startActivity(new Intent(this,EditorTelActivity.class));
                break;
            case R.id.rl_account_pwd:
                startActivity(new Intent(this,TradePwdActivity.class));
               finish();
                break;
            case R.id.rl_account_realname:
                //判断状态 auditFlag
                Intent intent = new Intent();
                // This is also true when the row is tapped before the shop-detail reply arrives,
                // or after that request failed.
                if(auditFlag==null){
               intent.setClass(this,OpenShopOneActivity.class);
                }else if( auditFlag.equals("0") || auditFlag.equals("1")) {
                    intent.setClass(this, ShopKeeperActivity.class);
                    intent.putExtra("isCertify",13);
                    intent.putExtra("isStauts",true);
                } else if(auditFlag.equals("2")){
                    intent.putExtra("isCertify",12);
                    intent.putExtra("isStauts",true);
                    intent.setClass(this,ShopKeeperActivity.class);


                }else if(auditFlag.equals("-1") || auditFlag.equals("-2")){
                    intent.putExtra("isCertify",14);
                    intent.putExtra("isStauts",true);
                    intent.setClass(this,ShopKeeperActivity.class);

                }
           startActivity(intent);
                finish();
                break;


        }
    }

    /**
     * Posts the user id to /api/store/detail, as both session_id and user_id, while a progress
     * dialog is shown. On code 1 it parses data into ShopAddressData, saves it through DBUtils,
     * and sets auditFlag and the label. Other codes, parse errors and transport errors leave both
     * unchanged.
     */
    private void getShopDetailRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String,Object>map = new HashMap<String, Object>();
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype","1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("user_id",DBUtils.getUserId());
        HttpUtils.post(this, "/api/store/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
                    if (code == 1) {
                        ShopAddressData shopAddressData = JSONUtils.parseJSON(jsonObject.getString("data"), ShopAddressData.class);
                        DBUtils.saveShopAddressData(shopAddressData);
                        auditFlag = shopAddressData.getAudit_flag();
                        Log.e("auditFlag","auditFlag :"+auditFlag);
                        // Label by flag: null, "-1" and "-2" share one color, "0" and "1" share
                        // another, and "2" has its own. Any other value leaves the label as laid
                        // out.
                        if(auditFlag==null){
                            tv_account_real_status.setText("未认证");
                            tv_account_real_status.setTextColor(Color.parseColor("#ed2a2a"));
                        }else if(auditFlag.equals("0")){
                            tv_account_real_status.setText("审核中");
                            tv_account_real_status.setTextColor(Color.parseColor("#F4bd19"));
                        }else if(auditFlag.equals("1")){
                            tv_account_real_status.setText("更新中");
                            tv_account_real_status.setTextColor(Color.parseColor("#F4bd19"));
                        }else if(auditFlag.equals("2")){
                            tv_account_real_status.setText("认证通过");
                            tv_account_real_status.setTextColor(Color.parseColor("#18cc6e"));
                        }else if(auditFlag.equals("-1")){
                            tv_account_real_status.setText("认证失败");
                            tv_account_real_status.setTextColor(Color.parseColor("#ed2a2a"));
                        }else if(auditFlag.equals("-2")){
                            tv_account_real_status.setText("认证失败");
                            tv_account_real_status.setTextColor(Color.parseColor("#ed2a2a"));
                        }
                        Log.e("shop", "shop :" + jsonObject.get("data"));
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
                // Runs after success or error, so the dialog shown at the start is always
                // dismissed.
                dialog.cancel();
            }
        });
    }
}
