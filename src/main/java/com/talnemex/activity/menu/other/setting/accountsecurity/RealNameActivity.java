/*
 * Real-name screen: it sets its title and reacts to the back row and the confirm image. Confirm
 * opens RealNameDetailActivity and passes no extras.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 实名认证页面
 */
public class RealNameActivity extends BaseActivity {
    private RelativeLayout title_back_rl;//实名认证页面用到的控件
    private TextView title_name_tv;
    private EditText et_real_name,et_real_idcard;
    private ImageView img_real_confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        et_real_name = (EditText) findViewById(R.id.et_real_name);
        et_real_idcard = (EditText) findViewById(R.id.et_real_idcard);
        img_real_confirm = (ImageView) findViewById(R.id.img_real_confirm);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("实名认证");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        // Only these two views get click handling; the name and ID card fields have no listener in
        // this class.
        img_real_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.img_real_confirm:
                // There is no finish() here, unlike the phone screens, so going back from the
                // detail screen returns to this page.
                startActivity(new Intent(this,RealNameDetailActivity.class));
                break;
        }
    }
}
