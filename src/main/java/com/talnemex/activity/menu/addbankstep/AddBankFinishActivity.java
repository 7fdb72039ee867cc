/*
 * Last step of the add-bank-card flow. It sets the usual title plus a "完成" label on the right of
 * the title bar, and both that right area and the back area close the screen. It starts no other
 * screen and sends nothing, so finishing returns to the step below it on the back stack, which is
 * the verification screen that started it.
 */
package com.talnemex.activity.menu.addbankstep;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 添加银行卡 完成
 */
public class AddBankFinishActivity extends BaseActivity {

    private RelativeLayout title_back_rl, title_right_rl;
    private TextView title_name_tv, title_right_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_finish);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = findViewById(R.id.title_back_rl);
        title_right_rl = findViewById(R.id.title_right_rl);
        title_name_tv = findViewById(R.id.title_name_tv);
        title_right_tv = findViewById(R.id.title_right_tv);
    }

    @Override
    public void initData() {
        super.initData();
        // This is the same title as the earlier steps, so across the flow only the right-hand
        // label changes.
        title_name_tv.setText("添加银行卡");
        title_right_tv.setText("完成");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        title_right_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Back and "完成" both close this step; clicks from any other view id leave the switch
        // with no action.
        switch (v.getId()) {

            case R.id.title_right_rl:
            case R.id.title_back_rl:
                finish();
                break;
        }
    }
}
