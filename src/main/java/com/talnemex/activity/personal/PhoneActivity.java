/*
 * Collects a phone number and returns it to the caller. Confirm sends back whatever was typed,
 * empty text included, with no validation, as result code 4 with a "phone" extra and "isSet" set
 * to true, then closes. Back closes the screen without setting a result.
 */
package com.talnemex.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

public class PhoneActivity extends BaseActivity {

    private TextView title_name_tv,title_right_tv;
    private RelativeLayout title_back_rl,title_right_rl;

    private EditText et_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initUI, because the view lookups there depend on it.
        setContentView(R.layout.activity_phone);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);

        et_phone = (EditText) findViewById(R.id.et_phone);

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("手机号");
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
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.title_right_rl:
                // Unlike the mail and nick screens, confirm here never blocks, so every confirm
                // closes the screen with a result.
                String phone = et_phone.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("phone",phone);
                intent.putExtra("isSet",true);
                // Result code 4 is custom, not RESULT_OK. A caller has to match it through its own
                // request code and the extras.
                setResult(4,intent);
                finish();
                break;
            default:
                break;
        }
    }
}
