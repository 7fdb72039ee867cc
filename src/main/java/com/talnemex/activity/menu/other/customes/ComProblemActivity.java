/*
 * Shows the list of common questions loaded from the server. onCreate binds the views, then
 * initData starts the request and sets the title, and setListener makes the back row finish the
 * screen. The GET request sends the stored user id as session_id, a ctype of "1" and the app
 * version name. A response whose code is 1 has its data array parsed into ComProblemData objects,
 * which are appended to comProblemList and shown through a new ComProblemAdapter; any other code
 * shows an error toast. A progress dialog is shown while the request runs.
 */
package com.talnemex.activity.menu.other.customes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.ComProblemAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.ComProblemData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 常见问题列表界面
 * 
 *
 */

public class ComProblemActivity extends BaseActivity {
	
	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private ListView lv_com_problem;
	/**
	 * Backing list for the adapter, filled only from the response; parsed entries are appended to
	 * whatever it already holds, not swapped in.
	 */
	private ArrayList<ComProblemData> comProblemList = new ArrayList<ComProblemData>();
	private ComProblemAdapter comProblemAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_com_problem);
		
		// initUI must run first, because initData writes to title_name_tv and setListener uses
		// title_back_rl; both would still be null otherwise.
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
		lv_com_problem = (ListView) findViewById(R.id.lv_com_problem);
	}
	
	public void initData() {
		super.initData();
		
		getProblemRequest();
		title_name_tv.setText("常见问题");
	}
	
	@Override
	public void setListener() {
		super.setListener();
		
		title_back_rl.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_rl:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void getProblemRequest() {
		// Shown before the request starts; the only place that closes it is onFinished below.
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		Map<String, String> map = new HashMap<String, String>();
		map.put("session_id", DBUtils.getUserId());
		map.put("ctype", "1");
		map.put("ver", ConstantsUtils.getAppVersionName(this));
		HttpUtils.get(this, "/api/problem/get", map, new MyCallBack<String>() {
			@Override
			public void onSuccess(String result) {
				super.onSuccess(result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// The cast needs "code" to be a JSON integer; a reply such as
					// {"code":1,"data":[...]} takes the list branch.
					int code = (Integer) jsonObject.get("code");
					if (code == 1) {
						// The anonymous TypeToken subclass keeps the generic element type, so the
						// parser can build ComProblemData objects rather than untyped values.
						Type type=new TypeToken<ArrayList<ComProblemData>>() {}.getType();  //获取ArrayList<ComProblemData>类型
						// The data value is turned back into JSON text before parsing, and the
						// result is cast to a raw ArrayList to fit addAll.
						comProblemList.addAll((ArrayList)JSONUtils.parseJSONArray(jsonObject.get("data").toString(),type));
						
						// The adapter is created only after the list is filled, so the ListView
						// stays empty until a successful reply.
						comProblemAdapter = new ComProblemAdapter(ComProblemActivity.this, comProblemList);
						lv_com_problem.setAdapter(comProblemAdapter);
					} else {
						showToast("系统有错，请稍后再试");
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
