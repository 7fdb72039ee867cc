package com.talnemex.activity;

import android.os.Bundle;

import com.talnemex.R;
import com.talnemex.base.BaseFragmentActivity;

/**
 * 首页"COMMENT"标签（已接订单）: the tab content MainActivity's TabHost starts. It holds
 * ReceivedOrderFragment, the service orders the shop has taken, in progress or done.
 */
public class GetOrderActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_order);
    }
}
