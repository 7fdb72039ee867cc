/*
 * First screen of the add-bank-card flow. It shows the title, closes on back, and on the next
 * button starts AddBankDetailActivity. onCreate inflates the layout, then calls initUI to look up
 * the views, initData to fill the title and setListener to wire clicks to this activity's onClick.
 * That order matters, because each step uses views that the one before it found.
 */
package com.talnemex.activity.menu.addbankstep;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 添加银行卡
 */
public class AddBankActivity extends BaseActivity {
    private RelativeLayout title_back_rl, rl_add_bank_next;
    private TextView title_name_tv;
    private EditText et_bank_user_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = findViewById(R.id.title_back_rl);
        rl_add_bank_next = findViewById(R.id.rl_add_bank_next);

        title_name_tv = findViewById(R.id.title_name_tv);
        et_bank_user_name = findViewById(R.id.et_bank_user_name);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("添加银行卡");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_add_bank_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both listeners point at this activity, so the view id picks the action. Any other id
        // does nothing here after the base handler has run.
        switch (v.getId()) {

            case R.id.title_back_rl:
                finish();
                break;
            // Next step: opens the card phone step with an empty intent.
            case R.id.rl_add_bank_next: //下一步
                Intent intent = new Intent(this, AddBankDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}
