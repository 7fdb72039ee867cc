/*
 * Runs the user sign-up screen: it collects a phone number, an SMS code, a password typed twice,
 * an optional recommendation code and an agreement tick, then posts them to the server. The
 * get-code button first asks the server whether the phone is already registered; only if it is not
 * does CountDown validate the number, call CodeRequest and lock the button behind a countdown.
 * Typing a recommendation code triggers a server check that sets isPromotion, which later decides
 * whether registering goes straight to RegisterRequest or through a confirmation dialog. Fields
 * such as phone, code, the passwords and session_id are shared between the click handler and the
 * request methods.
 */
package com.talnemex.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.h5activity.UserAgreementActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CountDownButtonHelper;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MD5Util;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity {
    /* 文本 */
    private TextView title_name_tv, tv_register_agree, tv_user_agree, title_right_tv;
    /* 布局 */
    private RelativeLayout title_back_rl, title_right_rl, rl_check;
    /* 按钮 */
    private Button btn_reginster_get_code;
    /* 输入框 */
    private EditText register_phone_et, register_code_et, register_pwd_et, register_recommend_code_et, register_confirm_pwd_et;
    /* 图片 */
    private ImageView register_check_img, register_now_register_img, select_check_img;
    /* 对话框 */
    private DialogUtil dialogUtil;

    /* String */
    private String phone, code, new_pwd, session_id = "", confirm_pwd;
    /* boolean */
    private boolean isCheck = true, isPromotion = true;

    /**
     * initUI must run before initData and setListener, because both of those use the view fields
     * that initUI fills through findViewById.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        /* 标题 */
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
        rl_check = (RelativeLayout) findViewById(R.id.rl_check);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        tv_register_agree = (TextView) findViewById(R.id.tv_register_agree);
        tv_user_agree = (TextView) findViewById(R.id.tv_user_agree);
        /* 输入框 */
        register_phone_et = (EditText) findViewById(R.id.register_phone_et);
        register_code_et = (EditText) findViewById(R.id.register_code_et);
        register_pwd_et = (EditText) findViewById(R.id.register_pwd_et);
        register_confirm_pwd_et = (EditText) findViewById(R.id.register_confirm_pwd_et);
        register_recommend_code_et = (EditText) findViewById(R.id.register_recommend_code_et);
        /* 按钮 */
        btn_reginster_get_code = (Button) findViewById(R.id.btn_reginster_get_code);
        /* 图片 */
        register_check_img = (ImageView) findViewById(R.id.register_check_img);
        select_check_img = (ImageView) findViewById(R.id.select_check_img);
        register_now_register_img = (ImageView) findViewById(R.id.register_now_register_img);
    }

    @Override
    public void initData() {
        super.initData();
        /* 标题 */
        title_name_tv.setText("用户注册");
        title_right_tv.setText("登录");
        /* 输入框 */
        /* 设置编辑框输入类型 */
        register_phone_et.setInputType(InputType.TYPE_CLASS_PHONE);
        // The verification code box also uses the phone input type, so a numeric keypad is shown.
        register_code_et.setInputType(InputType.TYPE_CLASS_PHONE);

        /* 监听推荐码输入 */
        register_recommend_code_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // s is the whole current text, so the check runs each time the length becomes exactly
            // 12, for example on typing the 12th character or on deleting back to 12 from 13.
            // Clearing the box resets isPromotion to true so an empty code never triggers the
            // warning dialog. Lengths 1 to 11 or above 12 leave isPromotion as the last check set
            // it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* 当推荐码输入时 */
                switch (s.length()) {
                    case 12:
                        /* 检查推荐码 */
                        CheckPromotionRequest();
                        break;
                    case 0:
                        /* 推荐码清空时不再提示 */
                        isPromotion = true;
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void setListener() {
        super.setListener();
        /* 标题 */
        title_back_rl.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
        rl_check.setOnClickListener(this);
        /* 按钮 */
        btn_reginster_get_code.setOnClickListener(this);
        /* 图片 */
        register_now_register_img.setOnClickListener(this);
        /* Text */
        tv_register_agree.setOnClickListener(this);
        tv_user_agree.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title's right-hand button, labelled "登录" in initData, opens LoginActivity. The back
        // area simply finishes this screen.
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.btn_reginster_get_code:
                /* 点击获取验证码 */
                isHaveRequest();
                break;
            case R.id.rl_check:
                /* 点击复选框 */
                if (register_check_img.getVisibility() == View.VISIBLE) {
                    register_check_img.setVisibility(View.GONE);
                    select_check_img.setVisibility(View.VISIBLE);
                    isCheck = true;
                } else {
                    register_check_img.setVisibility(View.VISIBLE);
                    select_check_img.setVisibility(View.GONE);
                    isCheck = false;
                }
                break;
            case R.id.tv_register_agree:
                /* 勾选用户协议 */
                if (register_check_img.getVisibility() == View.VISIBLE) {
                    // This does the same toggle as rl_check, but it hides register_check_img with
                    // INVISIBLE, so the image keeps its layout space instead of collapsing as with
                    // GONE.
                    register_check_img.setVisibility(View.INVISIBLE);
                    select_check_img.setVisibility(View.VISIBLE);
                    isCheck = true;
                } else {
                    register_check_img.setVisibility(View.VISIBLE);
                    select_check_img.setVisibility(View.GONE);
                    isCheck = false;
                }
                break;
            case R.id.tv_user_agree:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
            case R.id.register_now_register_img:
                // The inputs are copied into fields here because RegisterRequest reads them later,
                // either directly or after the user confirms the dialog.
                phone = register_phone_et.getText().toString();
                code = register_code_et.getText().toString();
                new_pwd = register_pwd_et.getText().toString();
                confirm_pwd = register_confirm_pwd_et.getText().toString();

                /* 立即注册 */
                if (phone.isEmpty()) {
                    showToast("请输入手机号");
                } else if (!ConstantsUtils.isMobileNo(phone)) {
                    showToast("请输入正确的手机号");
                } else if (code.isEmpty()) {
                    showToast("请输入验证码");
                } else if (new_pwd.isEmpty()) {
                    showToast("请输入新密码");
                } else if (confirm_pwd.isEmpty()) {
                    showToast("请确认密码");
                } else if (!isCheck) {
                    showToast("请勾选用户协议");
                } else if (!confirm_pwd.equals(new_pwd)) {
                    showToast("两次输入的密码不一致");
                } else {
                    // isPromotion is false only after a 12-character recommendation code was
                    // rejected by the server. In that case the user is asked whether to continue
                    // rather than being blocked.
                    if (isPromotion) {
                        /* 注册请求 */
                        RegisterRequest();
                    } else
                        /* 推荐码不存在警告 */
                        designatedIsReginsterDialog();
                }
                break;
            case R.id.title_right_rl:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    /**
     * 判断是否输入手机号，最终显示倒计时
     */
    public void CountDown() {
        // phone is read again here and overwritten, because this path is reached from the get-code
        // button rather than from the register click. CodeRequest then sends this value.
        phone = register_phone_et.getText().toString();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
        } else if (!ConstantsUtils.isMobileNo(phone)) {
            showToast("请输入正确的手机号");
        } else {
            /* 获取验证码请求 */
            CodeRequest();
            /* 倒计时期间禁止再次点击 */
            btn_reginster_get_code.setOnClickListener(null);
            CountDownButtonHelper helper = new CountDownButtonHelper(btn_reginster_get_code, "", 60, 1);
            helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
                @Override
                public void finish() {
                    btn_reginster_get_code.setText("点击重新获取");
                    btn_reginster_get_code.setTextColor(Color.parseColor("#F4bd19"));
                    // Attaching the activity again sends the next tap through onClick, and so
                    // through the existence check once more.
                    btn_reginster_get_code.setOnClickListener(RegisterActivity.this);
                }
            });
            helper.start();
        }
    }



    /**
      * 注册请求
      */
    public void RegisterRequest() {
        // The progress dialog stays up until onFinished cancels it.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {
            // A null user id becomes an empty session_id. If DBUtils throws, the exception is only
            // printed and session_id keeps its previous value, which starts as "".
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tel", phone);
        map.put("username", phone);
        map.put("code", code);
        // The password and its confirmation are each sent as the digest from MD5Util.GetMD5Code,
        // not as the typed text.
        map.put("pwd", MD5Util.GetMD5Code(new_pwd));
        map.put("surepwd", MD5Util.GetMD5Code(confirm_pwd));
        // Both branches produce the same entry: the typed recommendation code, or an empty string
        // when the box is empty, whatever isPromotion is.
        if (isPromotion){
            if (register_recommend_code_et.getText().toString().isEmpty()){
                map.put("promotionCode","");
            }else {
                map.put("promotionCode", register_recommend_code_et.getText().toString());
            }
        }else {
            if (register_recommend_code_et.getText().toString().isEmpty()){
                map.put("promotionCode","");
            }else {
                map.put("promotionCode", register_recommend_code_et.getText().toString());
            }
        }
        map.put("type", "1");
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        // A reply code of 1 means success: a toast is shown and the activity finishes, returning
        // to the previous screen. Any other code shows the server's "mem" text.
        HttpUtils.post(this, "/api/user_register", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        showToast("注册成功");
                        RegisterActivity.this.finish();
                    } else {
                        String men = jsonObject.get("mem").toString();
                        showToast(men);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures show nothing here beyond what the base callback does. The user only
                // sees the progress dialog close.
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
     * 获取验证码请求
     */
    public void CodeRequest() {

        // CodeRequest is called only from CountDown, after the phone number there has passed
        // ConstantsUtils.isMobileNo.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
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
                    int code = (int) jsonObject.get("code");
                    // A code of 1 only confirms the SMS was sent. Any other code shows the
                    // server's "mem" message, read as a String.
                    if (code == 1) {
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
                // A network message appears only when the device reports no connectivity. Other
                // request failures show nothing extra.
                if (!ConstantsUtils.isNetworkAvailable(RegisterActivity.this)) {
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
     * 检查推荐码
     */
    public void CheckPromotionRequest() {

        // This runs from the text watcher, so a progress dialog appears while the user is still
        // typing the recommendation code.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("session_id", session_id);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("promotionCode", register_recommend_code_et.getText().toString());
        HttpUtils.post(this, "/api/wx/promotion/info", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Only a code of 1 accepts the recommendation code, and any other reply marks
                    // it unknown and warns the user. A JSON or network error leaves isPromotion
                    // unchanged.
                    if (code == 1) {
                        isPromotion = true;
                        Log.e("promotion", "promotion :" + jsonObject.get("data"));
                    } else {
                        isPromotion = false;
                        showToast("该推荐码不存在");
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
     * 推荐码不存在时确认是否继续注册
     */
    public void designatedIsReginsterDialog() {
        dialogUtil = new DialogUtil();
        // Confirming sends RegisterRequest with the values read at the register click. Cancelling
        // does nothing, so the user stays on the form and can edit or clear the code.
        dialogUtil.isReginsterDialog(12, RegisterActivity.this, new OnDialogListener() {

            @Override
            public void onCommit(String content) {
                RegisterRequest();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 判断手机号是否存在
     */
    public void isHaveRequest() {
        // The raw text of the phone box is sent without local checks. Format validation happens
        // only later, in CountDown, after the server has answered.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tel", register_phone_et.getText().toString());
        map.put("ctype", "1");
        HttpUtils.post(this, "api/user/exist", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("data", "data :" + jsonObject.get("data"));
                        // data "1" means the number is already registered. Any other string moves
                        // on to CountDown, so an empty or malformed number gets its error toast
                        // only after this round trip.
                        String data = (String) jsonObject.get("data");
                        if (data.equals("1")) {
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
                // As in CodeRequest, the error toast is shown only when the device has no network.
                // Otherwise the failure is silent apart from the dialog closing.
                if (!ConstantsUtils.isNetworkAvailable(RegisterActivity.this)) {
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
