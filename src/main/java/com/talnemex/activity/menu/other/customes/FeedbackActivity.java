/*
 * Collects free-text feedback and posts it to the server. Tapping the confirm image reads the text
 * and, if it is not empty, calls FeedBackRequest. That method sends the text, the stored user id
 * under both session_id and userId, ctype "1" and the app version name. A reply code of 1 shows a
 * success toast and closes the screen; any other code shows an error toast. A progress dialog is
 * shown while the request runs.
 */
package com.talnemex.activity.menu.other.customes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈界面
 * 
 *
 */

public class FeedbackActivity extends BaseActivity {
	
	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private EditText et_report_feedback;
	/**
	 * Filled in onClick just before FeedBackRequest runs; the request reads this field, not the
	 * EditText.
	 */
	private String content;
	/**
	 * Set to an empty string when no user id is stored.
	 */
	private String session_id;
	private ImageView img_report_feedback_sure;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		et_report_feedback = (EditText) findViewById(R.id.et_report_feedback);
		img_report_feedback_sure = (ImageView) findViewById(R.id.img_report_feedback_sure);
	}
	
	public void initData() {
		super.initData();
		
		title_name_tv.setText("意见反馈");
	}
	
	@Override
	public void setListener() {
		super.setListener();
		
		title_back_rl.setOnClickListener(this);
		img_report_feedback_sure.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_rl:
			finish();
			break;
		case R.id.img_report_feedback_sure:
			content = et_report_feedback.getText().toString();
			// Only zero-length text is rejected; whitespace-only input such as "  " passes and is
			// sent.
			if (content.isEmpty()) {
				showToast("请填写反馈意见");
			}else {
				FeedBackRequest();
			}
			break;
		default:
			break;
		}
	}
	public void FeedBackRequest(){
		
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		try {
			// A null user id becomes "", so the request map never carries null for it.
			if(DBUtils.getUserId()==null){
				session_id = "";
			}else{
				session_id =DBUtils.getUserId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("content", content);
		map.put("session_id", session_id);
		// The same value is sent under a second key, so both session_id and userId carry the user
		// id.
		map.put("userId", session_id);
		map.put("ctype", "1");
		map.put("ver", ConstantsUtils.getAppVersionName(this));

		HttpUtils.post(this, "/api/feedback/add", map, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				JSONObject job = null;
				try {
					job = new JSONObject(result);
					int code = (Integer) job.get("code");
					if (code==1) {
						showToast("提交成功");
						// The screen closes only on success, so after an error toast the user can
						// edit the text and submit again.
						finish();
					}else {
						showToast("系统异常，请稍后再试");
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
