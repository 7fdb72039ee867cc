/*
 * Provides a menu with three entries: a customer-service chat, the common-questions list and the
 * feedback form. Clicks are handled in onClick by view id, and the back row finishes the screen.
 * The chat entry first sets the receiver id, then opens a one-to-one chat through NimUIKit. The
 * other two entries start ComProblemActivity and FeedbackActivity.
 */
package com.talnemex.activity.menu.other.customes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 客服&反馈界面
 * 
 *
 */

public class OpinionActivity extends BaseActivity {
	
	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private RelativeLayout rl_connect_cus;
	private RelativeLayout rl_com_problem;
	private RelativeLayout rl_opinion;
	/**
	 * Null until the chat row is clicked; initData1 is the only method that assigns it.
	 */
	private String receiverid;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_opinion);
		
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		rl_connect_cus = (RelativeLayout) findViewById(R.id.rl_connect_cus);
		rl_com_problem = (RelativeLayout) findViewById(R.id.rl_com_problem);
		rl_opinion = (RelativeLayout) findViewById(R.id.rl_opinion);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
	}
	
	public void initData() {
		super.initData();
		
		title_name_tv.setText("客服&反馈");
	}
	
	@Override
	public void setListener() {
		super.setListener();
		
		title_back_rl.setOnClickListener(this);
		rl_connect_cus.setOnClickListener(this);
		rl_com_problem.setOnClickListener(this);
		rl_opinion.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_back_rl:
			finish();
			break;
		case R.id.rl_connect_cus:
			// This order is required: startP2PSession passes receiverid, and initData1 is what
			// sets it.
			initData1();
			startP2PSession();
			break;
		case R.id.rl_com_problem:
			startActivity(new Intent(this, ComProblemActivity.class));
			break;
		case R.id.rl_opinion:
			startActivity(new Intent(this, FeedbackActivity.class));
			break;
		default:
			break;
		}
	}
	
	
	
	private void initData1() {
			// A fixed account, so every user who taps the chat row opens a conversation with this
			// same id.
			receiverid = "admin001";
	}
	
	/**
	 * 发起会话
	 */
	private void startP2PSession() {
		// Opens a P2P session with receiverid as the peer; the remaining arguments are passed as
		// shown.
		NimUIKit.startChatting(this, receiverid, SessionTypeEnum.P2P, null, null, true);
	}
	
}
