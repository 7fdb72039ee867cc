/*
 * Collects an email address for the caller. The title bar offers back and confirm. Back closes the
 * screen without setting a result. Confirm checks the typed text with
 * ConstantsUtils.emailValidation, and only a passing address is returned, as result code 5 with a
 * "mail" extra and an "isSet" flag of true. PersonalActivity starts this screen with request code
 * 5 and reads those two extras.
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
import com.talnemex.utils.ConstantsUtils;

public class MailActivity extends BaseActivity {

    private TextView title_name_tv,title_right_tv;
    private RelativeLayout title_back_rl,title_right_rl;

    private EditText et_mail;

    /**
     * The three setup calls run in this order because initData and setListener use the views that
     * initUI looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);

        et_mail = (EditText) findViewById(R.id.et_mail);

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("邮箱");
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
                // The text is checked exactly as typed, with no trimming before validation.
                String mail = et_mail.getText().toString();
                if(ConstantsUtils.emailValidation(mail)){
                    Intent intent = new Intent();
                    intent.putExtra("mail",mail);
                    intent.putExtra("isSet",true);
                    // Result code 5 is a custom code, not RESULT_OK. The caller matches on its own
                    // request code and on a non-null intent, and then relies on "isSet".
                    setResult(5,intent);
                    finish();
                }
                else{
                    // On invalid input the screen stays open, so the user can correct the address
                    // and confirm again.
                    showToast("请输入正确的邮箱");
                }
                break;
            default:
                break;
        }
    }

}
