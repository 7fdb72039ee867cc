package com.talnemex.activity;

import android.os.Bundle;

import com.talnemex.R;
import com.talnemex.base.BaseFragmentActivity;

/**
 * 首页"HOME"标签（在线订单）: the tab content MainActivity's TabHost starts. It holds
 * WaitOrderFragment, the shop's service orders waiting to be taken.
 */
public class LineOrderActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_order);
    }
}
