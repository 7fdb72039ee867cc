/*
 * Shows the real-name verification detail screen: onCreate inflates the layout, then initUI looks
 * up the views, initData sets the title text, and setListener routes taps on the back area to
 * onClick, which closes the screen.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;

/**
 * 实名认证详情
 */
public class RealNameDetailActivity extends BaseActivity {
    private RelativeLayout title_back_rl;//返回
    private TextView title_name_tv;//标题
    private TextView tv_check_name;
    private TextView tv_check_idcard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_detail);
        // initUI must run before initData and setListener, because both dereference the view
        // fields it assigns; in any other order those fields would still be null.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI(){
        super.initUI();
        title_back_rl= (RelativeLayout) findViewById(R.id.title_back_rl);
        title_name_tv= (TextView) findViewById(R.id.title_name_tv);
        tv_check_name= (TextView) findViewById(R.id.tv_check_name);
        tv_check_idcard= (TextView) findViewById(R.id.tv_check_idcard);

    }

    @Override
    public void initData(){
        super.initData();
        title_name_tv.setText("实名认证");
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.title_back_rl://返回
                // Closing only returns to the previous screen; nothing is written or sent from
                // here.
                finish();
                break;
            default:
                break;
        }
    }
}
