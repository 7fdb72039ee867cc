/*
 * Shows a titled screen whose ListView is backed by a WithDrawalRecordAdapter created with this
 * activity. The activity fetches nothing itself, so any rows come from the adapter. The back row
 * finishes it.
 */
package com.talnemex.activity.menu.userwallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.adapter.WithDrawalRecordAdapter;
import com.talnemex.base.BaseActivity;

/**
 * 充值记录
 */

public class WithDrawalRecordActivity extends BaseActivity {

    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_withdrawal_record;
    private WithDrawalRecordAdapter withDrawalRecordAdapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_drawal_record);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_withdrawal_record = (ListView) findViewById(R.id.lv_withdrawal_record);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("充值记录");
        // The adapter is attached after initUI has located the list view, an order that onCreate
        // guarantees by calling initUI before initData.
        withDrawalRecordAdapter = new WithDrawalRecordAdapter(WithDrawalRecordActivity.this);
        lv_withdrawal_record.setAdapter(withDrawalRecordAdapter);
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

        }
    }
}
