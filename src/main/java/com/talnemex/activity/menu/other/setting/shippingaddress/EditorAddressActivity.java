package com.talnemex.activity.menu.other.setting.shippingaddress;

import com.talnemex.base.BaseActivity;

public class EditorAddressActivity extends BaseActivity {
}
