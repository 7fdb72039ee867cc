/*
 * Shows a goods-management menu screen whose back button closes it and whose four rows each open a
 * separate screen for releasing, selling, reviewing or rejected goods. onCreate inflates the
 * layout, then looks up the views, sets the title text and finally registers this activity as the
 * click listener. Every tap then goes through onClick, which picks the target screen by view id.
 */
package com.talnemex.activity.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.menu.h5activity.CheckGoodsActivity;
import com.talnemex.activity.menu.h5activity.ReleaseGoodsActivity;
import com.talnemex.activity.menu.h5activity.SaleGoodsActivity;
import com.talnemex.activity.menu.h5activity.UnPassGoodsActivity;
import com.talnemex.base.BaseActivity;

/**
 * 商品管理
 */
public class GoodsManagerActivity extends BaseActivity {

    private RelativeLayout title_back_rl;
    private RelativeLayout rl_goods_release;
    private RelativeLayout rl_goods_saling;
    private RelativeLayout rl_goods_checking;
    private RelativeLayout rl_goods_unpass;
    private TextView title_name_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_manager);
        // initUI must run before initData and setListener, since both use the view fields it
        // assigns; in another order those fields would still be null.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout)findViewById(R.id.title_back_rl);
        rl_goods_release = (RelativeLayout)findViewById(R.id.rl_goods_release);
        rl_goods_saling = (RelativeLayout)findViewById(R.id.rl_goods_saling);
        rl_goods_checking = (RelativeLayout)findViewById(R.id.rl_goods_checking);
        rl_goods_unpass = (RelativeLayout)findViewById(R.id.rl_goods_unpass);
        title_name_tv = (TextView)findViewById(R.id.title_name_tv);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("商品管理");
    }

    @Override
    public void setListener() {
        super.setListener();
        // Passing this works because the activity, through its base class, acts as the click
        // listener; each registered view is then dispatched by its id in onClick.
        title_back_rl.setOnClickListener(this);
        rl_goods_release.setOnClickListener(this);
        rl_goods_saling.setOnClickListener(this);
        rl_goods_checking.setOnClickListener(this);
        rl_goods_unpass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the id switch below.
        super.onClick(v);
        // Ids not registered in setListener fall to the default branch and do nothing.
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;

            case R.id.rl_goods_release://商品发布
                startActivity(new Intent(this,ReleaseGoodsActivity.class));
                break;

            case R.id.rl_goods_saling://商品发售
                startActivity(new Intent(this,SaleGoodsActivity.class));
                break;

            case R.id.rl_goods_checking://商品审核
                startActivity(new Intent(this,CheckGoodsActivity.class));
                break;

            case R.id.rl_goods_unpass://商品审核（未通过）
                startActivity(new Intent(this,UnPassGoodsActivity.class));
                break;

            default:
                break;
        }
    }
}
