/*
 * Shows the user's distribution figures (accumulated and cashable earnings, first- and
 * second-level team counts) and lets the user cash out. initData fetches the figures from
 * "api/promotionDetil" and fills the text views, then shows the invitation code from the locally
 * stored UserInfo. Tapping the exchange button reads the cashable amount back from its text view.
 * Only when that amount is above zero does it open a confirmation dialog, and confirming posts to
 * "api/cash". After a successful cash-out the figures are fetched again. session_id is shared by
 * both requests and is reloaded from DBUtils before each one.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.PromotionData;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的分销
 */

public class PromotionActivity extends BaseActivity {
    private RelativeLayout title_back_rl, rl_primary_team;
    private TextView title_name_tv, tv_distribut_accumulated_money, tv_exchange_money, tv_primary_team_num, tv_Level_2_team_num, tv_my_yaoqing;
    /**
     * A new DialogUtil is created on every confirmed exchange tap, so this holds only the most
     * recent one.
     */
    private DialogUtil dialogUtil;
    private Button btn_exchange;
    /**
     * User id sent as userId by both requests; it is reassigned at the start of each request.
     */
    private String session_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // initUI must run before initData and setListener, because both use the view fields it
        // looks up and would otherwise hit null.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_primary_team = (RelativeLayout) findViewById(R.id.rl_primary_team);
        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_distribut_accumulated_money = (TextView) findViewById(R.id.tv_distribut_accumulated_money);
        tv_exchange_money = (TextView) findViewById(R.id.tv_exchange_money);
        tv_primary_team_num = (TextView) findViewById(R.id.tv_primary_team_num);
        tv_Level_2_team_num = (TextView) findViewById(R.id.tv_Level_2_team_num);
        tv_my_yaoqing = (TextView) findViewById(R.id.tv_my_yaoqing);
        btn_exchange = (Button) findViewById(R.id.btn_exchange);
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText("我的分销");
        // The request is asynchronous, so the amount and count views keep their layout text until
        // a successful reply fills them.
        PromotionRequest();
        // The invitation code comes from the local database, not the response, so it is set even
        // if the request fails.
        UserInfo userInfo = DBUtils.getUserInfo();
        tv_my_yaoqing.setText("我的邀请码:" + userInfo.getPromotionCode());
    }

    @Override
    public void setListener() {
        super.setListener();
        // The activity is the listener for all three views, and onClick tells them apart by view
        // id.
        title_back_rl.setOnClickListener(this);
        rl_primary_team.setOnClickListener(this);
        btn_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_primary_team:
                startActivity(new Intent(this, OneTeamActivity.class));
                break;
            case R.id.btn_exchange:
                // The amount is whatever text the last successful fetch wrote, so before any reply
                // it is the layout's initial text.
                String exMoney = tv_exchange_money.getText().toString();
                // An amount of zero or less stops here with a toast; for example "0.00" parses to
                // 0.0 and no dialog opens.
                if (Double.parseDouble(exMoney) <= 0) {
                    showToast("当前无可兑现收益");
                    return;
                }
                designatednoGoCashDialog();
                break;

        }
    }

    public void designatednoGoCashDialog() {
        dialogUtil = new DialogUtil();
        // Only onCommit triggers the cash-out request; cancelling the dialog does nothing.
        dialogUtil.goCashDialog(24, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                goCashRequest();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Shows a progress dialog, then GETs the summary for the current user; onError and onFinished
     * both dismiss the dialog.
     */
    public void PromotionRequest() {
        //弹出加载框
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        //session_id
        try {
            // A null id is replaced by an empty string. If getUserId throws, the exception is only
            // logged and session_id keeps its previous value, which is null on the first request.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //请求地址
        Map<String, String> map = new HashMap();
        map.put("userId", session_id);
        HttpUtils.get(this, "api/promotionDetil", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code 1 counts as success, and "code" must arrive as a JSON integer for
                    // the int cast to succeed.
                    if (((int) jsonObject.get("code") == 1)) {
                        // "data" is mapped onto PromotionData. The money values go into the views
                        // unchanged, and each team count gets the suffix 人, so 5 shows as 5人.
                        PromotionData promotionData = JSONUtils.parseJSON(jsonObject.get("data").toString(), PromotionData.class);
                        //已累计收益
                        tv_distribut_accumulated_money.setText(promotionData.getTotalProceedsMoney());
                        //可兑现收益
                        tv_exchange_money.setText(promotionData.getProceedsMoney());
                        //一级人数
                        tv_primary_team_num.setText(promotionData.getChildUserTean() + "人");
                        //二级人数
                        tv_Level_2_team_num.setText(promotionData.getChildsChildTean() + "人");
                    } else {
                        // Any other code shows the server's "mem" text as a toast and leaves the
                        // figures as they were.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged, so the views keep their previous values.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismiss();
                // The network-error toast appears only when the device has no connection; other
                // failures show nothing.
                if (!ConstantsUtils.isNetworkAvailable(PromotionActivity.this)) {
                    showToast("网络连接错误");
                }
            }

            @Override
            public void
            onFinished() {
                //关闭加载框
                super.onFinished();
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts a cash-out for the current user to "api/cash", using the same progress dialog and
     * user-id handling as PromotionRequest.
     */
    public void goCashRequest() {
        //弹出加载框
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        //session_id
        try {
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //请求地址
        Map<String, Object> map = new HashMap();
        map.put("userId", session_id);
        HttpUtils.post(this, "api/cash", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (((int) jsonObject.get("code") == 1)) {
                        showToast("兑现成功");
                        // Re-fetching updates the cashable amount from the server, so the next
                        // exchange tap checks the new value.
                        PromotionRequest();
                    } else {
                        // On failure the server's "mem" message is shown and the figures are not
                        // refreshed.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                dialog.dismiss();
                if (!ConstantsUtils.isNetworkAvailable(PromotionActivity.this)) {
                    showToast("网络连接错误");
                }
            }

            @Override
            public void
            onFinished() {
                //关闭加载框
                super.onFinished();
                dialog.dismiss();
            }
        });
    }

}
