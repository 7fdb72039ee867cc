/*
 * Provides a complaint menu with two rows, one opening ReportOrderActivity and one opening
 * ReportBusnieseActivity, plus a back row that finishes the screen. It uses the same initUI,
 * initData, setListener order as the other screens in this package.
 */
package com.talnemex.activity.menu.other.customes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 投诉界面 
 * 
 *
 */

public class ReportActivity extends BaseActivity {
	
	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private RelativeLayout rl_report_order;
	private RelativeLayout rl_report_busniese;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		
		// initUI must come first, because initData sets the title on title_name_tv and setListener
		// registers clicks on the views that initUI binds.
		initUI();
		initData();
		setListener();
	}
	
	@Override
	public void initUI() {
		super.initUI();
		
		title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
		rl_report_order = (RelativeLayout) findViewById(R.id.rl_report_order);
		rl_report_busniese = (RelativeLayout) findViewById(R.id.rl_report_busniese);
		title_name_tv = (TextView) findViewById(R.id.title_name_tv);
	}
	
	public void initData() {
		super.initData();
		
		title_name_tv.setText("投诉举报");
	}
	
	@Override
	public void setListener() {
		super.setListener();
		
		title_back_rl.setOnClickListener(this);
		rl_report_order.setOnClickListener(this);
		rl_report_busniese.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Only the three rows registered in setListener reach this switch; any other id falls to
		// default and does nothing.
		switch (v.getId()) {
		case R.id.title_back_rl:
			finish();
			break;
		case R.id.rl_report_order:
			startActivity(new Intent(this, ReportOrderActivity.class));
			break;
		case R.id.rl_report_busniese:
			startActivity(new Intent(this, ReportBusnieseActivity.class));
			break;
		default:
			break;
		}
	}

}
