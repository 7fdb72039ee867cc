/*
 * Shows the outcome of a top-up or a purchase payment. initData takes the mode from the isTopUp
 * preference and the outcome from the isOk extra. From these it sets the title, status texts,
 * amount and which panels are visible. For order payments it also fixes the orderNo that the
 * lucky-draw button passes on. onClick routes the buttons by the same isTopUp flag: back to
 * top-up, to ProcurementOrderActivity, to MainActivity, or to LuckyDrawActivity.
 */
package com.talnemex.activity.menu.userwallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.ProcurementOrderActivity;
import com.talnemex.activity.menu.h5activity.LuckyDrawActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.utils.PreferencesUtils;

/**
 * 充值结果/支付结果
 */

public class TopUpResultsActivity extends BaseActivity {

    private RelativeLayout title_back_rl, rl_continue_pay, rl_start, rl_start_user, rl_start_choujiang;
    private TextView title_name_tv, tv_money, tv_pay_status, tv_pay_fail, tv_start_status, tv_choujiang_status;
    private ImageView img_zhifu_ok, img_zhifu_fail;
    /**
     * Read from preferences in initData rather than from the intent, and used again by onClick to
     * route buttons.
     */
    private boolean isTopUp;
    /**
     * Set only on the successful isOrder path; otherwise it stays null.
     */
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up_results);
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_continue_pay = (RelativeLayout) findViewById(R.id.rl_continue_pay);
        rl_start_user = (RelativeLayout) findViewById(R.id.rl_start_user);
        rl_start = (RelativeLayout) findViewById(R.id.rl_start);
        rl_start_choujiang = (RelativeLayout) findViewById(R.id.rl_start_choujiang);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_pay_status = (TextView) findViewById(R.id.tv_pay_status);
        tv_pay_fail = (TextView) findViewById(R.id.tv_pay_fail);
        tv_start_status = (TextView) findViewById(R.id.tv_start_status);
        tv_choujiang_status = (TextView) findViewById(R.id.tv_choujiang_status);
        img_zhifu_ok = (ImageView) findViewById(R.id.img_zhifu_ok);
        img_zhifu_fail = (ImageView) findViewById(R.id.img_zhifu_fail);

    }

    @Override
    public void initData() {
        super.initData();
        // 1判断是否支付成功
        // 2是 着正确收款，和文案
        // 3否 错误文案
        isTopUp = PreferencesUtils.getIsTopup(this);
        // A missing isOk extra defaults to true, so callers that leave it out get the success
        // layout.
        if (getIntent().getBooleanExtra("isOk", true)) {
            if (isTopUp) {
                title_name_tv.setText("充值结果");
                tv_pay_status.setText("充值成功");
                tv_start_status.setText("继续充值");
                tv_choujiang_status.setText("开始使用");
                rl_start_user.setBackgroundResource(R.drawable.continue_pay);
                // Top-up amounts are wrapped in ￥ and 元, so a stored "50" shows as ￥50元; the
                // payment branch shows the stored text unchanged.
                tv_money.setText("￥" + PreferencesUtils.getAddMoney(this) + "元");
            } else {
                title_name_tv.setText("支付结果");
                tv_pay_status.setText("支付成功");
                tv_start_status.setText("查看订单");
                tv_choujiang_status.setText("开始抽奖，得好礼");
                tv_money.setText(PreferencesUtils.getAddMoney(this));
            }

            // On success the tick icon and action row are shown, and the retry row and failure
            // icon are hidden.
            img_zhifu_ok.setVisibility(View.VISIBLE);
            rl_start.setVisibility(View.VISIBLE);
            rl_continue_pay.setVisibility(View.GONE);
            img_zhifu_fail.setVisibility(View.GONE);
            // For an isOrder result the lucky-draw button is always shown. Otherwise it is shown
            // only when getIsOrderWx is true, and in all other cases it keeps its layout
            // visibility.
            if (getIntent().getBooleanExtra("isOrder", false)) {
                rl_start_choujiang.setVisibility(View.VISIBLE);
                // With isPay set, the order number comes from the orderNo extra in both isDetail
                // cases; without isPay it comes from the getWxOrderNo preference.
                if (getIntent().getBooleanExtra("isPay", false)) {
                    if (getIntent().getBooleanExtra("isDetail", false)) {
                        orderNo = getIntent().getStringExtra("orderNo");
                    } else {
                        orderNo = getIntent().getStringExtra("orderNo");
                    }
                } else {
                    orderNo = PreferencesUtils.getWxOrderNo(this);
                }
            } else {
                if (PreferencesUtils.getIsOrderWx(this)) {
                    rl_start_choujiang.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // INVISIBLE keeps the tick's space in the layout while the failure icon shows; the
            // action row is removed and the retry row shown.
            img_zhifu_ok.setVisibility(View.INVISIBLE);
            img_zhifu_fail.setVisibility(View.VISIBLE);
            rl_start.setVisibility(View.GONE);
            rl_continue_pay.setVisibility(View.VISIBLE);
            // On failure the stored amount is shown without the ￥ and 元 wrapping in both modes.
            tv_money.setText(PreferencesUtils.getAddMoney(this));
            if (isTopUp) {
                tv_pay_fail.setText("继续充值");
                title_name_tv.setText("充值结果");
                tv_pay_status.setText("充值失败");
            } else {
                tv_pay_fail.setText("继续支付");
                title_name_tv.setText("支付结果");
                tv_pay_status.setText("支付失败");
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_continue_pay.setOnClickListener(this);
        rl_start_user.setOnClickListener(this);
        rl_start_choujiang.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_continue_pay:
                // Retrying after failure leads to the same place as the success action row: the
                // top-up screen for top-ups, and ProcurementOrderActivity otherwise. This screen
                // finishes in both cases.
                if (isTopUp) {
                    startActivity(new Intent(this, TopUpMoneyActivity.class));
                } else {
                    startActivity(new Intent(this, ProcurementOrderActivity.class));
                }

                finish();
                break;
            case R.id.rl_start_user:
                if (isTopUp) {
                    startActivity(new Intent(this, TopUpMoneyActivity.class));
                } else {
                    startActivity(new Intent(this, ProcurementOrderActivity.class));
                }
                finish();

                break;
            case R.id.rl_start_choujiang:
                // In top-up mode this button opens MainActivity and closes this screen. For
                // payments it opens LuckyDrawActivity with orderNo and leaves this screen on the
                // back stack.
                if (isTopUp) {
                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(this, LuckyDrawActivity.class);
                    intent.putExtra("orderNo", orderNo);
                    startActivity(intent);
                }
                break;

        }
    }
}
