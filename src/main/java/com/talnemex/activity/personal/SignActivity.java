/*
 * Lets the user edit a personal signature of up to num characters and hands it back to the calling
 * screen. onCreate binds the views first, then sets the titles and installs the length watcher,
 * then wires the clicks, and initData needs the views that initUI binds. Tapping the right title
 * area returns result code 2 with extras "sign" and "isSet"; tapping back just finishes without
 * setting a result here.
 */
package com.talnemex.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

public class SignActivity extends BaseActivity {
    private RelativeLayout title_back_rl;
    private RelativeLayout title_right_rl;
    private TextView title_name_tv;
    private TextView title_right_tv;
    private TextView tv_sign_num;
    private EditText et_personal_sign;
    /**
     * Maximum signature length, checked in afterTextChanged.
     */
    private int num = 40;
    private static final String TAG = SignActivity.class.getCanonicalName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);
        tv_sign_num = (TextView) findViewById(R.id.tv_sign_num);
        et_personal_sign = (EditText) findViewById(R.id.et_personal_sign);

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
    }

    @Override
    public void initData() {
        super.initData();
        // et_personal_sign must already be bound by initUI, which onCreate calls first.
        inputNumberControl();

        title_name_tv.setText("个性签名");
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
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.title_right_rl:
                String sign = et_personal_sign.getText().toString();
                // Logs the entered text at error level under TAG.
                Log.e(TAG, "sign :" + sign);
                Intent intent = new Intent();
                intent.putExtra("sign", sign);
                intent.putExtra("isSet", true);
                // The caller has to check for result code 2 to read the "sign" extra.
                setResult(2, intent);
                finish();
                break;
        }
    }

    /**
     * 个性签名限制输入长度
     */
    public void inputNumberControl() {
        // onTextChanged keeps the current text in temp, and afterTextChanged uses it to update the
        // counter and trim anything past num.
        this.et_personal_sign.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // TextWatcher calls onTextChanged before afterTextChanged, so temp is set by the
                // time the length check reads it.
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                // The counter shows the length before trimming, so it can briefly read 41 before
                // the nested call shows 40.
                tv_sign_num.setText("" + number);
                selectionStart = et_personal_sign.getSelectionStart();
                selectionEnd = et_personal_sign.getSelectionEnd();
                // Deletes the character just before the cursor. Example: the text has 40
                // characters, one more is typed at the end, the cursor is at 41, and range 40 to
                // 41 is removed. Changing s inside afterTextChanged calls the watcher again, so
                // each nested pass removes one more character until the length is at most num.
                if (temp.length() > num) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    // setText moves the cursor, so it is put back one place before where the
                    // removed character was.
                    et_personal_sign.setText(s);
                    et_personal_sign.setSelection(tempSelection);
                }
            }
        });
    }
}
