/*
 * Resets a forgotten password in two phases. Tapping get-code first posts the phone text to
 * api/user/exist. Only when the reply is code 1 and its "data" is not "0" does CountDown validate
 * the number, post to /sendSMS, and lock the button behind a countdown. Tapping complete validates
 * all four inputs and posts the code and MD5-hashed passwords to /api/user_updatepwd; success
 * closes the screen. Each request shows a progress dialog that its onFinished cancels. The
 * server's "mem" text is toasted when code is not 1, and network-loss errors are toasted.
 */
package com.talnemex.activity.login;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.CountDownButtonHelper;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MD5Util;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {

	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private EditText forget_phone_et,forget_code_et,forget_pwd_et,forget_confirm_pwd_et;
	private ImageView forget_complete_img;
	private Button btn_get_code;
	/**
	 * phone and the other input values are copied from the fields only when the user acts.
	 * session_id is refreshed from DBUtils before each request that sends it, and is empty when no
	 * user id is stored.
	 */
	private String phone,code,new_pwd,confirm_pwd,session_id="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		forget_phone_et = (EditText) findViewById(R.id.forget_phone_et);
		forget_code_et = (EditText) findViewById(R.id.forget_code_et);
		forget_pwd_et = (EditText) findViewById(R.id.forget_pwd_et);
		forget_confirm_pwd_et = (EditText) findViewById(R.id.forget_confirm_pwd_et);
		forget_complete_img = (ImageView) findViewById(R.id.forget_complete_img);
		btn_get_code = (Button) findViewById(R.id.btn_get_code);
	}

	@Override
	public void initData() {
		super.initData();
		title_name_tv.setText("忘记密码");
		// Both the code field and the phone field get the phone keyboard type.
		forget_code_et .setInputType(InputType.TYPE_CLASS_PHONE);
		forget_phone_et.setInputType(InputType.TYPE_CLASS_PHONE);
	}

	@Override
	public void setListener() {
		super.setListener();
		title_back_rl.setOnClickListener(this);
		forget_complete_img.setOnClickListener(this);
		btn_get_code.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.title_back_rl:
				finish();
				break;
			// The SMS is never requested directly from here; it is sent only from the existence
			// check's success callback.
			case R.id.btn_get_code:
				isHaveRequest();
				break;
			case R.id.forget_complete_img:
				// The checks run in this order and stop at the first failure with a single toast.
				// For example, a valid phone, a code and "a1"/"a2" as the two passwords shows only
				// the mismatch message.
				phone = forget_phone_et.getText().toString();
				code = forget_code_et.getText().toString();
				new_pwd = forget_pwd_et.getText().toString();
				confirm_pwd = forget_confirm_pwd_et.getText().toString();
				if(phone.isEmpty()){
					showToast("请输入手机号");
				}else if(!ConstantsUtils.isMobileNo(phone)){
					showToast("请输入正确的手机号");
				}else if(code.isEmpty()){
					showToast("请输入验证码");
				}else if(new_pwd.isEmpty()){
					showToast("请输入新密码");
				}else if(confirm_pwd.isEmpty()){
					showToast("请确认密码");
				}else if(!confirm_pwd.equals(new_pwd)){
					showToast("两次输入的密码不一致");
				}else {
					updataPwdRequest();
				}
				break;
		}
	}

	 /**
	  * Both passwords are sent as MD5Util hashes, with ctype fixed at "1" and ver set to the app's
	  * version name.
	  */
	 public void updataPwdRequest(){
		 Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		 dialog.show();
		 // If DBUtils throws, the exception is printed and session_id keeps whatever value an
		 // earlier request left in it.
		 try {
			 if( DBUtils.getUserId()==null){
				 session_id="";
			 }else {
				 session_id=  DBUtils.getUserId();
			 }
			 Log.e("version1", "session_id :" + session_id);
		 } catch (Exception e1) {
			 e1.printStackTrace();
		 }

		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tel", phone);
		 map.put("code",code);
		 map.put("pwd",MD5Util.GetMD5Code(new_pwd));
		 map.put("surepwd", MD5Util.GetMD5Code(confirm_pwd));
		 map.put("session_id",session_id);
		 map.put("ctype","1");
		 map.put("ver", ConstantsUtils.getAppVersionName(this));
		 HttpUtils.post(ForgetActivity.this, "/api/user_updatepwd",map, new MyCallBack<String>() {
			 @Override
			 public void onSuccess(String result) {
				 super.onSuccess(result);
				 try {
					 JSONObject jsonObject = new JSONObject(result);
					 // Code 1 is the only success case; any other code shows the server's "mem"
					 // string. A reply that fails to parse is only printed.
					 int code = (int) jsonObject.get("code");
					 if(code==1){
						 showToast("密码修改成功");
						 finish();
					 }else {
						 String men = (String) jsonObject.get("mem");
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
				 // An error shows a toast only when no network is available; other failures
				 // produce no message here.
				 if (!ConstantsUtils.isNetworkAvailable(ForgetActivity.this)) {
					 showToast("网络连接错误");
				 }
			 }

			 @Override
			 public void onFinished() {
				 // Runs whatever the outcome, so the progress dialog closes after both success and
				 // error.
				 super.onFinished();
				 dialog.cancel();
			 }
		 });
	 }

	 /**
	  * Re-reads and validates the phone field, because isHaveRequest posted the raw text without
	  * checking it.
	  */
	 public void CountDown(){
		 phone = forget_phone_et.getText().toString();
		 if(phone.isEmpty()){
			 showToast("请输入手机号");
		 }else if(!ConstantsUtils.isMobileNo(phone)){
			 showToast("请输入正确的手机号");
		 }else {
			 CodeRequest();
			 // Detaching the listener blocks repeat SMS requests while the countdown runs. The
			 // finish callback restores this activity as the listener and shows the retry label.
			 btn_get_code.setOnClickListener(null);
			 CountDownButtonHelper helper = new CountDownButtonHelper(btn_get_code,"", 60, 1);
			 helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
				 @Override
				 public void finish() {
					 btn_get_code.setText("点击重新获取");
					 btn_get_code.setTextColor(Color.parseColor("#F4bd19"));
					 btn_get_code.setOnClickListener(ForgetActivity.this);
				 }
			 });
			 helper.start();
		 }
	 }

	 /**
	  * Posts the phone value that CountDown just validated, together with the same session, ctype
	  * and version fields the reset request uses.
	  */
	 public void CodeRequest(){
		 Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		 dialog.show();
		 Map<String, Object> map = new HashMap<String, Object>();
		 try {
			 // Same session lookup as in updataPwdRequest: a null user id is sent as an empty
			 // string.
			 if( DBUtils.getUserId()==null){
				 session_id="";
			 }else {
				 session_id=  DBUtils.getUserId();
			 }
			 Log.e("version1", "session_id :" + session_id);
		 } catch (Exception e1) {
			 e1.printStackTrace();
		 }
		 map.put("tel",phone);
		 map.put("session_id",session_id);
		 map.put("ctype","1");
		 map.put("ver", ConstantsUtils.getAppVersionName(this));
		 HttpUtils.post(ForgetActivity.this, "/sendSMS",map, new MyCallBack<String>() {
			 @Override
			 public void onSuccess(String result) {
				 super.onSuccess(result);
				 try {
					 JSONObject jsonObject = new JSONObject(result);
					 int code = (int) jsonObject.get("code");
					 if(code==1){
						 showToast("验证码已发送到你手机");
					 }else {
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
				 if (!ConstantsUtils.isNetworkAvailable(ForgetActivity.this)) {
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
	  * Sends the field text as typed, with ctype "1", and no session or version.
	  */
	 public void isHaveRequest(){
		 Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		 dialog.show();
		 Map<String, Object> map = new HashMap<String, Object>();
		 map.put("tel", forget_phone_et.getText().toString());
		 map.put("ctype","1");
		 HttpUtils.post(ForgetActivity.this, "api/user/exist",map, new MyCallBack<String>() {
			 @Override
			 public void onSuccess(String result) {
				 super.onSuccess(result);
				 try {
					 JSONObject jsonObject = new JSONObject(result);
					 int code = (int) jsonObject.get("code");
					 if(code==1){
						 Log.e("data", "data :" + jsonObject.get("data"));
						 // "data" of "0" means the number is not registered; any other value
						 // continues to CountDown, which validates the number and sends the code.
						 if(((String) jsonObject.get("data")).equals("0")){
							 showToast("用户不存在");
						 }else {
							 CountDown();
						 }
					 }else {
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
				 // As in the other requests, errors are toasted only when the network is down.
				 if (!ConstantsUtils.isNetworkAvailable(ForgetActivity.this)) {
					 showToast("网络连接错误");
				 }
			 }

			 @Override
			 public void onFinished() {
				 // Closes this request's progress dialog.
				 super.onFinished();
				 dialog.cancel();
			 }
		 });
	 }
}
