/*
 * Second step of adding a bank card: it collects the phone number and hands it to
 * AddBankValidActivity. onCreate calls initUI, initData and setListener in that order, so no
 * setter or listener touches a field that is still unset. The back button finishes only this
 * screen, which leaves the earlier step on the back stack.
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
public class AddBankDetailActivity extends BaseActivity {
    /**
     * The phone number typed into et_bank_card_phone goes on to the next screen as "tel".
     */
    private RelativeLayout title_back_rl, rl_add_bank_detail_next;
    private TextView title_name_tv;
    private EditText et_bank_card_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_detail);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = findViewById(R.id.title_back_rl);
        rl_add_bank_detail_next = findViewById(R.id.rl_add_bank_detail_next);
        title_name_tv = findViewById(R.id.title_name_tv);
        et_bank_card_phone = findViewById(R.id.et_bank_card_phone);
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
        rl_add_bank_detail_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            // Next goes to the verification screen with the phone.
            case R.id.rl_add_bank_detail_next:
                Intent intent = new Intent(this, AddBankValidActivity.class);
                // The text is read when the button is clicked and passed on as typed. An empty
                // field sends "", which the next screen shows and later posts as the phone when it
                // requests the SMS code.
                intent.putExtra("tel", et_bank_card_phone.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
