package com.talnemex.activity;

import com.talnemex.base.BaseActivity;

public class GetOrderActivity extends BaseActivity {
}
