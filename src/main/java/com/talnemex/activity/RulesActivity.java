/*
 * Shows the reward rules page, with a fixed title and a back area that closes it. onCreate
 * inflates the layout before initUI finds the title views, and initData and setListener then use
 * those views, so the three calls must keep this order.
 */
package com.talnemex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

public class RulesActivity extends BaseActivity {
    private TextView title_name_tv;
    private RelativeLayout title_back_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rules);

        initUI();

        initData();

        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("奖励规则说明");
    }

    @Override
    public void setListener() {
        super.setListener();

        // Passing this sends the click to onClick below, which handles only the back area's id.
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
