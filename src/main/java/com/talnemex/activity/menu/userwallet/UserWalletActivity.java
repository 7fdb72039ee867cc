/*
 * Shows the signed-in user's wallet. On create it binds the views, fills the header from the
 * locally stored UserInfo and routes every row click through onClick. On each resume it posts the
 * session id to /api/user/wallet and writes the returned figures into the text views, keeping the
 * parsed UserWalletData in a field. The withdrawal row depends on that field, passing its balance
 * on as the "assets" extra, so it does nothing until a wallet response has succeeded. The other
 * rows only open their own screens, and the back row finishes the activity.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.UserInfo;
import com.talnemex.javabean.UserWalletData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户钱包
 */

public class UserWalletActivity extends BaseActivity {

    private RelativeLayout title_back_rl;
    private RelativeLayout rl_wallet_add_money;//充值
    private RelativeLayout rl_wallet_withdrawal;//提现
    private RelativeLayout rl_wallet_voucher;//投资优惠券

    private RelativeLayout rl_wallet_income;//今日收益
    private RelativeLayout rl_wallet_noset;//正在交易
    private RelativeLayout rl_wallet_shouyi;//推广收益
    private RelativeLayout rl_wallet_promotion;//推广

    private TextView title_name_tv;
    private TextView tv_wallet_user;
    private TextView tv_assets_money;//总资产
    private TextView tv_bean_num;//摩豆
    private TextView tv_wallet_income;//今日收益
    private TextView tv_wallet_voucher;//投资券
    private TextView tv_wallet_jifen;//红包

    private ImageView img_wallet_head;
    private UserInfo userInfo;
    /**
     * Null until the first successful wallet response, then replaced on every later success;
     * onClick reads it for the withdrawal row.
     */
    private UserWalletData userWalletData;
    /**
     * Kept only to build the wallet request; it stays null if reading the user id throws before
     * any value was assigned.
     */
    private String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_wallet);
        // Order matters: initData and setListener use the views that initUI looks up, so calling
        // them first would dereference null fields.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);

        rl_wallet_add_money = (RelativeLayout) findViewById(R.id.rl_wallet_add_money);
        rl_wallet_withdrawal = (RelativeLayout) findViewById(R.id.rl_wallet_withdrawal);
        rl_wallet_voucher = (RelativeLayout) findViewById(R.id.rl_wallet_voucher);
        rl_wallet_income = (RelativeLayout) findViewById(R.id.rl_wallet_income);
        rl_wallet_noset = (RelativeLayout) findViewById(R.id.rl_wallet_noset);
        rl_wallet_shouyi = (RelativeLayout) findViewById(R.id.rl_wallet_shouyi);
        rl_wallet_promotion = (RelativeLayout) findViewById(R.id.rl_wallet_promotion);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_wallet_user = (TextView) findViewById(R.id.tv_wallet_user);
        tv_assets_money = (TextView) findViewById(R.id.tv_assets_money);
        tv_bean_num = (TextView) findViewById(R.id.tv_bean_num);
        tv_wallet_income = (TextView) findViewById(R.id.tv_wallet_income);
        tv_wallet_voucher = (TextView) findViewById(R.id.tv_wallet_voucher);
        tv_wallet_jifen = (TextView) findViewById(R.id.tv_wallet_jifen);

        img_wallet_head = (ImageView) findViewById(R.id.img_wallet_head);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("用户钱包");
        // The header reads only the locally stored UserInfo; nothing here refreshes it from the
        // server.
        userInfo = DBUtils.getUserInfo();
        ImgLoadUtils.displayCircularSmallImg1(img_wallet_head, "http://img-host.example/" + userInfo.getImgpath());
        // When no separate nickname was set (nickname equals username), the username formatted by
        // getXingPhone is shown instead, e.g. a nickname and username that are both the same phone
        // number show the formatted form.
        if (userInfo.getNickname().equals(userInfo.getUsername())) {
            tv_wallet_user.setText(ConstantsUtils.getXingPhone(userInfo.getUsername()));
        } else {
            tv_wallet_user.setText(userInfo.getNickname());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate refetches the figures every time the screen
        // returns to the foreground, e.g. after a top-up or withdrawal screen finishes.
        UserWalletRequest();
    }

    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener(this);
        rl_wallet_add_money.setOnClickListener(this);
        rl_wallet_withdrawal.setOnClickListener(this);
        rl_wallet_voucher.setOnClickListener(this);
        rl_wallet_income.setOnClickListener(this);
        rl_wallet_noset.setOnClickListener(this);
        rl_wallet_shouyi.setOnClickListener(this);
        rl_wallet_promotion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every row registered in setListener lands here and is dispatched by view id; ids not
        // matched below are ignored.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_wallet_add_money:  //充值
                startActivity(new Intent(UserWalletActivity.this, TopUpMoneyActivity.class));
                break;
            case R.id.rl_wallet_withdrawal://提现
                // 钱包数据尚未加载完成
                if (userWalletData == null) {
                    break;
                }
                Intent intent = new Intent(UserWalletActivity.this, WithdrawalActivity.class);
                // The balance goes over as the raw server string, and WithdrawalActivity parses it
                // with Double.parseDouble to compare against the entered amount, so the user
                // cannot be sent there before the data exists.
                intent.putExtra("assets", userWalletData.getUserMoney());
                startActivity(intent);
                break;
            case R.id.rl_wallet_income://今日收益
                startActivity(new Intent(UserWalletActivity.this, TodayIncomeActivity.class));
                break;
            case R.id.rl_wallet_noset://正在交易
                startActivity(new Intent(UserWalletActivity.this, TransactionActivity.class));
                break;
            case R.id.rl_wallet_voucher: //投资优惠券
                startActivity(new Intent(UserWalletActivity.this, CouponsActivity.class));

                break;
            case R.id.rl_wallet_shouyi: //推广收益
                startActivity(new Intent(UserWalletActivity.this, PromoteIncomeActivity.class));
                break;

            case R.id.rl_wallet_promotion: //推广

                startActivity(new Intent(UserWalletActivity.this, PromotionActivity.class));

                break;
        }
    }

    /**
     * 我的钱包
     */
    public void UserWalletRequest() {
        // The progress dialog is shown before the request and cancelled only in onFinished, which
        // covers both the success and error paths.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {
            // A null user id becomes an empty session_id, so the request is still sent and the
            // server's reply decides what happens.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("session_id", session_id);

        HttpUtils.post(UserWalletActivity.this, "/api/user/wallet", map,
                new MyCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);

                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            // Only code 1 counts as success; any other code shows the server's
                            // "mem" text and leaves the previous figures and userWalletData in
                            // place.
                            if ((Integer) jsonObject.get("code") == 1) {
                                Log.e("wallet", "wallet :" + jsonObject.get("data"));

                                // The field is assigned before the text views are filled, so the
                                // withdrawal row becomes usable as soon as this line runs.
                                userWalletData = JSONUtils.parseJSON(jsonObject.getString("data"), UserWalletData.class);
                                String userMoney = userWalletData.getUserMoney();
                                double v = Double.parseDouble(userMoney);
                                // "#.##" keeps at most two decimals and drops trailing zeros, e.g.
                                // "1234.567" shows as 1234.57元, "100.50" as 100.5元 and "100" as
                                // 100元.
                                DecimalFormat df = new DecimalFormat("#.##");
                                String money = df.format(v);
                                tv_assets_money.setText(money + "元");
                                // The other four figures are shown as received from the server,
                                // with only a unit appended.
                                tv_bean_num.setText(userWalletData.getUserModou() + "个");
                                tv_wallet_income.setText(userWalletData.getIncomeDay() + "元");
                                tv_wallet_voucher.setText(userWalletData.getVouchers() + "张");
                                tv_wallet_jifen.setText(userWalletData.getRedPacket() + "元");
                            } else {
                                showToast(jsonObject.get("mem").toString());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        super.onError(ex, isOnCallback);
                        // A toast appears only when the device reports no network; other request
                        // errors pass silently apart from what the superclass does.
                        if (!ConstantsUtils.isNetworkAvailable(UserWalletActivity.this))
                            showToast("网络连接错误");
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        dialog.cancel();
                    }
                });
    }
}
