/*
 * Intermediate phone screen: it shows the stored number passed through
 * ConstantsUtils.getXingPhone, and its one forward action opens ChangeTelActivity and finishes
 * itself.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;

/**
 * 修改手机号
 */
public class EditorTelActivity extends BaseActivity {
    private RelativeLayout title_back_rl,rl_change_tel;//修改手机号码页面用到的控件
    private TextView title_name_tv,tv_cur_tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_tel);
        initUI();
        initData();
        setListener();

    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_change_tel = (RelativeLayout) findViewById(R.id.rl_change_tel);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_cur_tel = (TextView) findViewById(R.id.tv_cur_tel);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("手机号");
        UserInfo userInfo  = DBUtils.getUserInfo();
        // Read once in initData rather than in onResume, so the text does not refresh if the
        // activity resumes without being recreated.
        tv_cur_tel.setText("你当前的手机号码为"+ConstantsUtils.getXingPhone(userInfo.getUsername()));
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_change_tel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_change_tel:
                // Finishing removes this screen, so backing out of ChangeTelActivity goes to
                // whatever was below it. That is AccountActivity only when it was opened from the
                // tel_editor row, since the phone row finishes it.
                startActivity(new Intent(this,ChangeTelActivity.class));
                finish();
                break;
        }
    }
}
