/*
 * Collects a top-up amount and hands it on to the payment screen. ConstantsUtils.cashInputFilter
 * restricts what can be typed, and a text watcher enables the next-step button only while the
 * field has text. It does this by attaching this activity as the button's click listener or
 * removing it. Tapping the button validates the amount and stores it through
 * PreferencesUtils.putAddMoney. It then starts AccountAddMoneyActivity with isTopUp set to true
 * and finishes this screen.
 */
package com.talnemex.activity.menu.userwallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.PreferencesUtils;

/**
 * 用户充值
 */

public class TopUpMoneyActivity extends BaseActivity {
    /**
     * rl_bind_next gets no listener in setListener; only afterTextChanged attaches one.
     */
    private RelativeLayout title_back_rl, rl_bind_next;
    private EditText et_bind_input;
    private TextView title_name_tv, tv_topup_next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_money);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_bind_next = (RelativeLayout) findViewById(R.id.rl_bind_next);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_topup_next = (TextView) findViewById(R.id.tv_topup_next);
        et_bind_input = (EditText) findViewById(R.id.et_bind_input);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("用户充值");

        /**
         *  限制输入框的金额格式
         */

        ConstantsUtils.cashInputFilter(et_bind_input);

        et_bind_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables the button; onClick decides whether it is a valid
                // amount.
                if (et_bind_input.getText().toString().length() > 0) {
                    rl_bind_next.setBackgroundResource(R.drawable.cell_phone_number_affirm);
                    tv_topup_next.setTextColor(Color.parseColor("#ffffff"));
                    // Attaching the activity here routes button taps to the rl_bind_next case in
                    // onClick.
                    rl_bind_next.setOnClickListener(TopUpMoneyActivity.this);

                } else {
                    rl_bind_next.setBackgroundResource(R.drawable.add_bank_card_next_step);
                    tv_topup_next.setTextColor(Color.parseColor("#b3b3b3"));
                    // Removing the listener makes the greyed-out button ignore taps while the
                    // field is empty.
                    rl_bind_next.setOnClickListener(null);
                }
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_bind_next:
                String topupMoney = et_bind_input.getText().toString();
                // An empty amount stops here with a prompt to enter one.
                if (topupMoney.isEmpty()) {
                    showToast("输入充值金额");
                    return;
                } else if (!ConstantsUtils.isNumber(topupMoney)) {
                    showToast("输入的金额不正确");
                    return;
                } else if (Double.valueOf(topupMoney).toString().equals("0.0")) {
                    showToast("充值的金额不能少于0元");
                    return;
                }
                // The amount travels through preferences, not the intent; TopUpResultsActivity
                // reads it back with getAddMoney.
                PreferencesUtils.putAddMoney(this, et_bind_input.getText().toString());
                Intent intent = new Intent(this, AccountAddMoneyActivity.class);
                intent.putExtra("isTopUp", true);
                startActivity(intent);
                // Finishing removes this screen, so pressing back on the payment screen does not
                // return to it.
                finish();
                break;

        }
    }
}
