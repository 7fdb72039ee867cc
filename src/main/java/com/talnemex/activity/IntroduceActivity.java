/*
 * Shows an introduction screen with two tap targets, both handled in one onClick. The rules image
 * opens RulesActivity on top of this screen. The close area records false through
 * PreferencesUtils.putIntroduce, opens MainActivity and finishes this screen. setContentView must
 * come before the set-up calls, because initUI looks up the views that setListener then wires.
 */
package com.talnemex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.PreferencesUtils;

public class IntroduceActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_close;
    private ImageView img_jump_rules;//跳转至查看规则页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);

        initUI();

        initData();

        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();

        rl_close = (RelativeLayout) findViewById(R.id.rl_close);
        img_jump_rules = (ImageView) findViewById(R.id.img_jump_rules);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setListener() {
        super.setListener();

        rl_close.setOnClickListener(this);
        img_jump_rules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.img_jump_rules://查看规则
                // This screen is not finished here, so pressing back on the rules page returns to
                // it.
                startActivity(new Intent(this, RulesActivity.class));
                break;
            case R.id.rl_close://关闭
                PreferencesUtils.putIntroduce(this, false);
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
