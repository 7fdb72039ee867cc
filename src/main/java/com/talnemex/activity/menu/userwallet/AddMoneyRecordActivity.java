/*
 * Shows a titled screen whose list is backed by an AddMoneyRecordAdapter built from this activity,
 * with a back area that closes the screen. onCreate sets the layout and then runs initUI, initData
 * and setListener in that order, because initData writes to the views that initUI looks up, and
 * setListener attaches the click handler to one of them.
 */
package com.talnemex.activity.menu.userwallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.adapter.AddMoneyRecordAdapter;
import com.talnemex.base.BaseActivity;

/**
 *充值记录
 */
public class AddMoneyRecordActivity  extends BaseActivity{
    private RelativeLayout title_back_rl;
    private TextView title_name_tv;
    private ListView lv_addmoney_record;
    private AddMoneyRecordAdapter addMoneyRecordAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_money_record);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        lv_addmoney_record = (ListView) findViewById(R.id.lv_addmoney_record);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("充值记录");
        // The adapter is given only the context; this activity fetches no records and passes no
        // list into it.
        addMoneyRecordAdapter = new AddMoneyRecordAdapter(this);
        lv_addmoney_record.setAdapter(addMoneyRecordAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                // The back area is the only view routed to this onClick, so any other id falls
                // through the switch with no effect.
                finish();
                break;
        }
    }
}
