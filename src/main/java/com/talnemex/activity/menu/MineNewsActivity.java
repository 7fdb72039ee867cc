package com.talnemex.activity.menu;

import com.talnemex.base.BaseActivity;

public class MineNewsActivity extends BaseActivity {
}
