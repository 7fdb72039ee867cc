package com.talnemex.activity.menu.OpenShopStep;

import com.talnemex.base.BaseActivity;

public class OpenShopThreeActivity extends BaseActivity {
}
