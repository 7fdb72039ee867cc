/*
 * Collects a nickname and returns it to the starting activity. The confirm control rejects text
 * that is blank after trimming, and text longer than 15 characters. Otherwise it sends the
 * nickname back as result code 3, with a "nick" extra and "isSet" set to true, and closes. Back
 * just finishes the screen, so the caller receives no data.
 */
package com.talnemex.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

public class NickActivity extends BaseActivity {

    private TextView title_name_tv,title_right_tv;
    private RelativeLayout title_back_rl,title_right_rl;
    private EditText et_nick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI runs, because every findViewById there resolves
        // against it.
        setContentView(R.layout.activity_nick);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        title_right_tv = (TextView) findViewById(R.id.title_right_tv);

        et_nick = (EditText) findViewById(R.id.et_nick);

        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        title_right_rl = (RelativeLayout) findViewById(R.id.title_right_rl);
    }

    @Override
    public void initData() {
        super.initData();

        title_name_tv.setText("昵称");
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
                String nick = et_nick.getText().toString();

                Log.e("nickkk","nick :"+nick);
                // Only this blank test trims the input. The length test and the returned value
                // both use the raw text, so "  ab" passes and is returned with its leading spaces.
                if(nick.trim().equals("")){
                    showToast("昵称不能为空");
                }
                else if(nick.length()>15){
                    showToast("昵称最多可填15个字");
                }
                else{
                    Intent intent = new Intent();
                    intent.putExtra("nick",nick);
                    intent.putExtra("isSet",true);
                    // Result code 3 matches the request code PersonalActivity uses for this
                    // screen. That activity checks only the request code, a non-null intent and
                    // "isSet".
                    setResult(3,intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
