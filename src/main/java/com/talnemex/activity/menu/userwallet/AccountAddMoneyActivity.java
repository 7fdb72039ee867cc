/*
 * Lets the user pay a purchase order, or top up the account, through Alipay, WeChat or account
 * balance, and works out the amount still to pay. initData reads the intent flags, then either
 * shows a stored top-up amount or loads the order's coupons and brokerage from the server. The
 * brokerage switch, the coupon-picker result and the coupon load each recompute realMoney and the
 * "待支付" label from the shared fields temp, money, maxCoupons and brokerage. On confirm, the
 * visible check image picks the request, which rebuilds its parameters from those fields and from
 * the state of tv_wait_pay and tv_have_coupose.
 */
package com.talnemex.activity.menu.userwallet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.talnemex.R;
import com.talnemex.activity.menu.h5activity.YinLianPayActivity;
import com.talnemex.activity.menu.other.setting.accountsecurity.TradePwdActivity;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.BrokerageData;
import com.talnemex.javabean.CanUserCouponsData;
import com.talnemex.javabean.PayMoneyData;
import com.talnemex.javabean.ProcureOrderDetailData;
import com.talnemex.javabean.ProcureOrderListData;
import com.talnemex.javabean.UserCouponByData;
import com.talnemex.javabean.WxPayData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.Des3;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PayResult;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.talnemex.view.PayPwdEditText;
import com.talnemex.view.switchbutton.SwitchButton;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付方式（充值方式）
 */
public class AccountAddMoneyActivity extends BaseActivity {
    /**
     * Tappable rows. The three payment rows, rl_sure_topup, rl_can_conpons and title_back_rl lose
     * their click listener while the password overlay rl_pay_shadow is showing, through
     * shadowStatus(false), and get it back through shadowStatus(true). rl_pwd_cancle, rl_pwd_sure
     * and rl_pay_shadow keep their listeners the whole time so the overlay can always be closed or
     * confirmed.
     */
    private RelativeLayout title_back_rl, rl_zhifubao, rl_weixin, rl_balance_of,
            rl_canuser_tuiguang, rl_can_conpons, rl_sure_topup, rl_pay_shadow,
            rl_pwd_cancle, rl_pwd_sure;
    /**
     * Each check/uncheck pair stands for one payment method. onClick keeps exactly one check image
     * visible at a time, and the confirm handler reads which check image is VISIBLE to choose
     * between Alipay, WeChat and balance. Before any row is tapped no check image is shown, and
     * confirming then only shows a toast asking for a method.
     */
    private ImageView img_zhifu_uncheck, img_zhifu_check,
            img_weixin_uncheck, img_weixin_check,
            img_balance_of_check, img_balance_of_uncheck;

    /**
     * tv_have_coupose and tv_wait_pay hold state as well as text. The payment requests read the
     * label "无可用优惠券" as "the server reported no coupons" and a GONE tv_wait_pay as "no coupon
     * applied". Changing either the wording or the visibility rules therefore changes which coupon
     * and amount fields are sent.
     */
    private TextView title_name_tv, tv_add_money, tv_pay_status,
            tv_coupons_line, tv_have_coupose, tv_wait_pay, tv_brokerage,
            tv_sure_type, tv_pay_fangshi, tv_sub_balance_of, tv_line_balance_of,
            tv_pwd_tip;
    /**
     * Brokerage switch. Its listener copies its state into isSbOpen, which every payment request
     * reads, and it refuses to turn on until brokerageData has arrived.
     */
    private SwitchButton sb_ios;
    /**
     * In order mode exactly one of these two is read from the intent, chosen by isDetail, and the
     * other stays null, so every lookup of order money or order number branches on isDetail first.
     * In top-up mode neither is set.
     */
    private ProcureOrderDetailData procureOrderDetailData;
    private ProcureOrderListData procureOrderListData;
    /**
     * Reply of the coupon request. Besides the coupon count and list it carries getRmoney(), which
     * is shown in tv_sub_balance_of and copied into rmoney for the balance check.
     */
    private CanUserCouponsData canUserCouponsData;
    /**
     * Coupon list from that reply. It is handed to CouponsActivity, and it is indexed by maxSub to
     * take the ids of the automatically applied coupon.
     */
    private ArrayList<UserCouponByData> userCouponByList;
    /**
     * Null in top-up mode and until getBrokerageRequest succeeds. The switch listener tests it
     * before any brokerage arithmetic, because each later step parses getBrokerage() with no null
     * check.
     */
    private BrokerageData brokerageData;
    private DialogUtil dialogUtil;
    /**
     * Password boxes inside the overlay. Their finish listener copies the entered digits into
     * tradePwd, which rl_pwd_sure requires before it sends a balance payment.
     */
    private PayPwdEditText et_dialog_trade_pwd;

    /**
     * isWhetherPayPwd is read again from the stored user info on every onResume. A user who goes
     * to TradePwdActivity from the dialog and sets a password can therefore pay from balance on
     * return without reopening this screen.
     */
    private boolean isDetail, isTopUp, isWhetherPayPwd;
    /**
     * temp stays -1 until the user picks a coupon in CouponsActivity. While it is -1, any
     * automatically applied coupon is described by maxCoupons, couponid and sid. maxSub is the
     * index of the largest coupon in userCouponByList, and it becomes -1 after any result from the
     * picker.
     */
    private int temp = -1, maxSub = 0;
    private boolean isOrder, isSbOpen;
    /**
     * money is the picked coupon's amount as text, and "" when none is picked. brokerage is the
     * brokerage actually deducted, capped when it would push the amount below zero. couponid and
     * sid are the coupon identifiers sent with the order.
     */
    private String money = "", brokerage, tradePwd = "", couponid, sid;
    /**
     * realMoney is the amount left to pay after coupon and, when the switch is on, brokerage,
     * rounded to two places. It can be zero or negative; the Alipay and balance requests send 0.01
     * in its place then. maxCoupons is the largest available coupon, 0 when there is none or it
     * was declined. rmoney is the figure the balance check compares against.
     */
    private double realMoney, maxCoupons = 0, rmoney;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_add_money);
        // initUI must run before initData and setListener, because both use the views it looks up.
        // initData may already start network requests whose callbacks write into those views.
        initUI();
        initData();
        setListener();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_zhifubao = (RelativeLayout) findViewById(R.id.rl_zhifubao);
        rl_weixin = (RelativeLayout) findViewById(R.id.rl_weixin);
        rl_balance_of = (RelativeLayout) findViewById(R.id.rl_balance_of);
        rl_canuser_tuiguang = (RelativeLayout) findViewById(R.id.rl_canuser_tuiguang);
        rl_can_conpons = (RelativeLayout) findViewById(R.id.rl_can_conpons);
        rl_sure_topup = (RelativeLayout) findViewById(R.id.rl_sure_topup);
        rl_pay_shadow = (RelativeLayout) findViewById(R.id.rl_pay_shadow);
        rl_pwd_cancle = (RelativeLayout) findViewById(R.id.rl_pwd_cancle);
        rl_pwd_sure = (RelativeLayout) findViewById(R.id.rl_pwd_sure);

        img_zhifu_uncheck = (ImageView) findViewById(R.id.img_zhifu_uncheck);
        img_zhifu_check = (ImageView) findViewById(R.id.img_zhifu_check);
        img_weixin_uncheck = (ImageView) findViewById(R.id.img_weixin_uncheck);
        img_weixin_check = (ImageView) findViewById(R.id.img_weixin_check);
        img_balance_of_check = (ImageView) findViewById(R.id.img_balance_of_check);
        img_balance_of_uncheck = (ImageView) findViewById(R.id.img_balance_of_uncheck);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_add_money = (TextView) findViewById(R.id.tv_add_money);
        tv_pay_status = (TextView) findViewById(R.id.tv_pay_status);
        tv_coupons_line = (TextView) findViewById(R.id.tv_coupons_line);
        tv_have_coupose = (TextView) findViewById(R.id.tv_have_coupose);
        tv_wait_pay = (TextView) findViewById(R.id.tv_wait_pay);
        tv_brokerage = (TextView) findViewById(R.id.tv_brokerage);
        tv_sure_type = (TextView) findViewById(R.id.tv_sure_type);
        tv_pay_fangshi = (TextView) findViewById(R.id.tv_pay_fangshi);
        tv_sub_balance_of = (TextView) findViewById(R.id.tv_sub_balance_of);
        tv_line_balance_of = (TextView) findViewById(R.id.tv_line_balance_of);
        tv_pwd_tip = (TextView) findViewById(R.id.tv_pwd_tip);

        sb_ios = (SwitchButton) findViewById(R.id.sb_ios);

        et_dialog_trade_pwd = (PayPwdEditText) findViewById(R.id.et_dialog_trade_pwd);
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        isDetail = intent.getBooleanExtra("isDetail", false);
        isTopUp = intent.getBooleanExtra("isTopUp", false);
        isOrder = intent.getBooleanExtra("isOrder", false);
        // Written to preferences on every launch, so it replaces whatever value an earlier launch
        // stored.
        PreferencesUtils.putIsTopup(AccountAddMoneyActivity.this, isTopUp);

        // Top-up mode. The amount comes from the add-money preference, and the balance row is
        // hidden so balance payment can't be chosen. No coupon or brokerage request runs, so
        // brokerageData stays null, the switch can't be turned on, and rmoney stays 0.
        if (isTopUp) {
            tv_add_money.setText("￥" + PreferencesUtils.getAddMoney(AccountAddMoneyActivity.this) + "元");

            title_name_tv.setText("充值方式");
            tv_pay_fangshi.setText("选择充值方式");

            tv_line_balance_of.setVisibility(View.GONE);
            rl_balance_of.setVisibility(View.GONE);
        } else {
            tv_sure_type.setText("确认支付");
            title_name_tv.setText("支付方式");
            tv_pay_fangshi.setText("选择支付方式");
            // Both order types show the same rows and are read the same way. The matching
            // serializable extra must be present, since its getSid() and getMoney() are called at
            // once.
            if (isDetail) {
                rl_canuser_tuiguang.setVisibility(View.VISIBLE);
                rl_can_conpons.setVisibility(View.VISIBLE);
                tv_coupons_line.setVisibility(View.VISIBLE);
                procureOrderDetailData = (ProcureOrderDetailData) intent.getSerializableExtra("procureOrderDetailData");
                tv_pay_status.setText("订单号:" + procureOrderDetailData.getSid());
                tv_add_money.setText("￥" + procureOrderDetailData.getMoney() + "元");
            } else {
                rl_canuser_tuiguang.setVisibility(View.VISIBLE);
                rl_can_conpons.setVisibility(View.VISIBLE);
                tv_coupons_line.setVisibility(View.VISIBLE);
                procureOrderListData = (ProcureOrderListData) intent.getSerializableExtra("procureOrderListData");
                tv_pay_status.setText("订单号:" + procureOrderListData.getSid());
                tv_add_money.setText("￥" + procureOrderListData.getMoney() + "元");
            }

            // Both requests start together and may finish in either order. The coupon callback can
            // set realMoney and tv_wait_pay before or after brokerage arrives, and the switch
            // guard keeps brokerage out of the sums until brokerageData exists.
            getUserCouponsRequest();
            getBrokerageRequest();
        }

        //6个带边框的密码框
        et_dialog_trade_pwd.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.gray_3, R.color.gray_3, 20);
        //设置监听
        et_dialog_trade_pwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Set only when the field reports that input is complete; the confirm button
                // treats an empty value as no password entered.
                tradePwd = str;
            }
        });

        sb_ios.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without brokerageData there is no brokerage amount to parse, so the switch is
                // pushed back off and isSbOpen keeps its previous value.
                if (isChecked && brokerageData == null) {
                    buttonView.setChecked(false);
                    return;
                }
                isSbOpen = isChecked;
                // Switch on: realMoney = order money − brokerage − coupon. The coupon is
                // maxCoupons while temp is -1, or the picked amount in money otherwise. Example:
                // order 100, brokerage 30, auto coupon 20 gives 50.0 to pay, shown as
                // "待支付:￥50.0元", and brokerage keeps the full server value.
                if (isSbOpen) {
                    tv_wait_pay.setVisibility(View.VISIBLE);
                    //没有选择优惠券
                    if (temp == -1) {
                        if (isDetail) {
                            // Example of the cap: order 40, brokerage 30, coupon 20 gives
                            // realMoney −10. The label shows 0.01 and brokerage becomes "20.0",
                            // which is only what the coupon left of the order. realMoney itself
                            // stays −10; the requests replace any value ≤0 with 0.01.
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage())
                                    - maxCoupons;
                            // new BigDecimal(double) takes the double's exact binary value, and
                            // HALF_UP then rounds it to two places. For example, 100 − 33.33 is
                            // held as just under 66.67 and comes out as 66.67.
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                                brokerage = "" + (Double.parseDouble(procureOrderDetailData.getMoney()) - maxCoupons);
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                                brokerage = brokerageData.getBrokerage();
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage())
                                    - maxCoupons;
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                                brokerage = "" + (Double.parseDouble(procureOrderListData.getMoney()) - maxCoupons);
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                                brokerage = brokerageData.getBrokerage();
                            }
                        }

                    } else {//选择优惠券
                        if (isDetail) {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage())
                                    - Double.parseDouble(money);
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                                brokerage = "" + (Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money));
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                                brokerage = brokerageData.getBrokerage();
                            }

                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage())
                                    - Double.parseDouble(money);
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                                brokerage = "" + (Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money));
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                                brokerage = brokerageData.getBrokerage();
                            }
                        }
                    }
                } else {
                    // Switch off: no brokerage is subtracted. The brokerage field keeps its last
                    // value, but the requests send "" or "0" for it while isSbOpen is false. With
                    // no pick, the label shows only when an automatic coupon exists (maxCoupons ≠
                    // 0), and realMoney = order money − maxCoupons.
                    if (temp == -1) {
                        if (maxCoupons != 0) {
                            tv_wait_pay.setVisibility(View.VISIBLE);
                        } else {
                            tv_wait_pay.setVisibility(View.GONE);
                        }
                        if (isDetail) {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - maxCoupons;
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - maxCoupons;
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                            }
                        }

                    } else {
                        // A picked coupon always leaves money non-empty, so the label stays
                        // visible and realMoney = order money − picked amount.
                        if (money.isEmpty()) {
                            tv_wait_pay.setVisibility(View.GONE);
                        } else {
                            tv_wait_pay.setVisibility(View.VISIBLE);
                        }

                        if (isDetail) {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money);
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                            }

                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money);
                            BigDecimal b = new BigDecimal(realMoney);
                            realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            if (realMoney <= 0) {
                                tv_wait_pay.setText("待支付:￥0.01元");
                            } else {
                                tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in initData so the check reflects a password set on another screen
        // while this one was paused.
        isWhetherPayPwd = DBUtils.getUserInfo().isWhetherPayPwd();
    }

    @Override
    public void setListener() {
        super.setListener();
        // This activity is the click listener for all of these, so every tap goes through onClick.
        title_back_rl.setOnClickListener(AccountAddMoneyActivity.this);
        rl_zhifubao.setOnClickListener(AccountAddMoneyActivity.this);
        rl_weixin.setOnClickListener(AccountAddMoneyActivity.this);
        rl_sure_topup.setOnClickListener(AccountAddMoneyActivity.this);
        rl_can_conpons.setOnClickListener(AccountAddMoneyActivity.this);
        rl_balance_of.setOnClickListener(AccountAddMoneyActivity.this);

        rl_pwd_cancle.setOnClickListener(AccountAddMoneyActivity.this);
        rl_pwd_sure.setOnClickListener(AccountAddMoneyActivity.this);
        rl_pay_shadow.setOnClickListener(AccountAddMoneyActivity.this);
        // title_right_rl has no field, so shadowStatus never detaches it, and the record screen
        // can be opened even while the overlay is showing.
        findViewById(R.id.title_right_rl).setOnClickListener(AccountAddMoneyActivity.this);
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first; the switch below then handles only ids owned by this
        // screen.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_can_conpons:
                // The picker opens only after the coupon reply has arrived with at least one
                // coupon. Before it arrives canUserCouponsData is null and the toast shows
                // instead. Request code 25 must match the check in onActivityResult.
                if (canUserCouponsData == null || canUserCouponsData.getCouponCount() == 0) {
                    showToast("无优惠券可选");
                } else {
                    Intent intent = new Intent(AccountAddMoneyActivity.this, CouponsActivity.class);
                    intent.putExtra("isUserCoupons", true);
                    // temp and maxSub describe the coupon currently applied. Before any pick temp
                    // is -1 and maxSub points at the auto-chosen largest coupon. After a pick
                    // maxSub is -1 and temp holds the picker's own value.
                    intent.putExtra("temp", temp);
                    intent.putExtra("maxSub", maxSub);
                    Bundle bu = new Bundle();
                    bu.putParcelableArrayList("userCouponByList", userCouponByList);
                    intent.putExtras(bu);
                    startActivityForResult(intent, 25);
                }
                break;
            case R.id.rl_balance_of:
                // Acts only when balance isn't already checked. It shows balance's check image and
                // resets the other two pairs, so exactly one method stays selected; the next two
                // cases do the same for Alipay and WeChat.
                if (img_balance_of_uncheck.getVisibility() == View.VISIBLE) {
                    img_balance_of_check.setVisibility(View.VISIBLE);
                    img_balance_of_uncheck.setVisibility(View.GONE);
                    img_weixin_uncheck.setVisibility(View.VISIBLE);
                    img_weixin_check.setVisibility(View.GONE);
                    img_zhifu_uncheck.setVisibility(View.VISIBLE);
                    img_zhifu_check.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_zhifubao:
                if (img_zhifu_uncheck.getVisibility() == View.VISIBLE) {
                    img_zhifu_check.setVisibility(View.VISIBLE);
                    img_zhifu_uncheck.setVisibility(View.GONE);
                    img_weixin_uncheck.setVisibility(View.VISIBLE);
                    img_weixin_check.setVisibility(View.GONE);
                    img_balance_of_uncheck.setVisibility(View.VISIBLE);
                    img_balance_of_check.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_weixin:
                if (img_weixin_uncheck.getVisibility() == View.VISIBLE) {
                    img_weixin_uncheck.setVisibility(View.GONE);
                    img_weixin_check.setVisibility(View.VISIBLE);
                    img_zhifu_check.setVisibility(View.GONE);
                    img_zhifu_uncheck.setVisibility(View.VISIBLE);
                    img_balance_of_uncheck.setVisibility(View.VISIBLE);
                    img_balance_of_check.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_sure_topup:
                //支付宝
                if (img_zhifu_check.getVisibility() == View.VISIBLE) {
                    // Alipay is tested first, then WeChat, then balance, but onClick never leaves
                    // more than one check image visible.
                    getGoPayMoneyRequest();
                    //微信
                } else if (img_weixin_check.getVisibility() == View.VISIBLE) {
                    getWxPayRequest();
                    // Before the reply arrives, marks the payment as a WeChat order and stores its
                    // order number in preferences. With isDetail false and no list order, as in
                    // top-up mode, only the flag is stored.
                    PreferencesUtils.putIsOrderWx(AccountAddMoneyActivity.this, true);
                    if (isDetail) {
                        PreferencesUtils.putWxOrderNo(AccountAddMoneyActivity.this, procureOrderDetailData.getSid());
                    } else {
                        if (procureOrderListData != null) {
                            PreferencesUtils.putWxOrderNo(AccountAddMoneyActivity.this, procureOrderListData.getSid());
                        }
                    }
                    //余额支付
                } else if (img_balance_of_check.getVisibility() == View.VISIBLE) {
                    // Balance payment needs a payment password. Without one, a dialog offers to
                    // set one instead of opening the overlay.
                    if (isWhetherPayPwd) {
                        if (isSbOpen) {
                            // Compares the amount to pay with rmoney before opening the overlay.
                            // When the switch is on or a coupon was picked this is realMoney,
                            // which passes whenever it is ≤0. Double.parseDouble("" + rmoney)
                            // gives back the same double.
                            if (realMoney > Double.parseDouble("" + rmoney)) {
                                showToast("余额不足");
                            } else {
                                // Opening the overlay sends nothing yet; the balance request waits
                                // for a password and rl_pwd_sure.
                                shadowStatus(false);
                            }
                        } else {
                            if (temp == -1) {
                                if (isDetail) {
                                    // Switch off and no pick: compares order money − maxCoupons,
                                    // unrounded. Example: rmoney 50, order 80, auto coupon 20
                                    // gives 60 > 50, so "余额不足" is shown and the overlay stays
                                    // closed.
                                    if (Double.parseDouble(procureOrderDetailData.getMoney()) - maxCoupons > Double.parseDouble("" + rmoney)) {
                                        showToast("余额不足");
                                    } else {
                                        shadowStatus(false);
                                    }
                                } else {
                                    if (Double.parseDouble(procureOrderListData.getMoney()) - maxCoupons > Double.parseDouble("" + rmoney)) {
                                        showToast("余额不足");
                                    } else {
                                        shadowStatus(false);
                                    }
                                }
                            } else {
                                if (realMoney > Double.parseDouble("" + rmoney)) {
                                    showToast("余额不足");
                                } else {
                                    shadowStatus(false);
                                }
                            }
                        }
                    } else {
                        designatednoTradePwdDialog();
                    }
                } else {
                    // No check image is visible; the toast wording follows the mode.
                    if (isTopUp) {
                        showToast("请选择充值分式");
                    } else {
                        showToast("请选择支付分式");
                    }
                }
                break;
            case R.id.rl_pay_shadow:
                // Tapping the dimmed backdrop closes the overlay the same way as the cancel
                // button: input cleared, listeners restored, keyboard hidden.
                shadowStatus(true);
                break;
            case R.id.rl_pwd_cancle:
                shadowStatus(true);
                break;
            case R.id.rl_pwd_sure:
                // tradePwd stays empty until the password field reports completion, so a partly
                // typed password only triggers the toast.
                if (tradePwd.isEmpty()) {
                    showToast("输入交易密码");
                } else {
                    getBalanceOfRequest();
                }
                break;
            case R.id.title_right_rl:
                startActivity(new Intent(AccountAddMoneyActivity.this, AddMoneyRecordActivity.class));
                break;
        }
    }


    /**
     * 支付宝支付
     */
    private void getGoPayMoneyRequest() {
        // The progress dialog is cancelled in onFinished, so it closes after both success and
        // failure.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(AccountAddMoneyActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", DBUtils.getUserId());
        // Top-up sends the add-money preference as total_amount. Order payment sends the order
        // number plus the coupon and brokerage fields chosen below.
        if (isTopUp) {
            map.put("order_type", "Topup");
            map.put("total_amount", PreferencesUtils.getAddMoney(AccountAddMoneyActivity.this));
            map.put("subject", "惠购账户充值");
        } else {
            map.put("order_type", "Service");
            map.put("ctype", "store");
            if (isDetail) {
                map.put("out_trade_no", procureOrderDetailData.getSid());

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        map.put("brokerage", brokerage);
                        if (realMoney <= 0) {
                            map.put("total_amount", 0.01);
                            // Each branch also stores the charged amount as display text under the
                            // add-money preference. That is the same key the top-up path reads
                            // back as its amount.
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            map.put("total_amount", realMoney);
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        map.put("brokerage", "");
                        // Switch off with no coupons: the order's own money string is charged, and
                        // the "￥…元" text of tv_add_money is stored unchanged.
                        map.put("total_amount", procureOrderDetailData.getMoney());
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        map.put("coupon_id", "");
                        map.put("sid", "");
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                map.put("total_amount", 0.01);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                // This branch charges order money − brokerage with no coupon and
                                // no rounding. For example, 100 − 30 gives 70.0.
                                map.put("total_amount", Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()));
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderDetailData.getMoney()) -
                                        Double.parseDouble(brokerageData.getBrokerage())) + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            map.put("total_amount", procureOrderDetailData.getMoney());
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                        }

                    } else {
                        map.put("coupon_id", couponid);
                        map.put("sid", sid);
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                map.put("total_amount", 0.01);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                map.put("total_amount", realMoney);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            // Coupon applied, switch off: realMoney here is order money − coupon,
                            // and a value ≤0 is charged as 0.01.
                            map.put("total_amount", realMoney <= 0 ? 0.01 : realMoney);
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, realMoney <= 0 ? "￥0.01元" : "￥" + realMoney + "元");
                        }
                    }
                }
                map.put("subject", "采购订单");
            } else {
                // Mirrors the detail branch, with procureOrderListData in place of
                // procureOrderDetailData. A change to the amounts in one branch must be copied to
                // the other to keep both order types charged alike.
                map.put("out_trade_no", procureOrderListData.getSid());

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        map.put("brokerage", brokerage);
                        if (realMoney <= 0) {
                            map.put("total_amount", 0.01);
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            map.put("total_amount", realMoney);
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        map.put("brokerage", "");
                        map.put("total_amount", procureOrderListData.getMoney());
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        map.put("coupon_id", "");
                        map.put("sid", "");
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                map.put("total_amount", 0.01);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                map.put("total_amount", Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()));
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderListData.getMoney()) -
                                        Double.parseDouble(brokerageData.getBrokerage())) + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            map.put("total_amount", procureOrderListData.getMoney());
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                        }

                    } else {
                        map.put("coupon_id", couponid);
                        map.put("sid", sid);
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                map.put("total_amount", 0.01);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                map.put("total_amount", realMoney);
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            map.put("total_amount", realMoney <= 0 ? 0.01 : realMoney);
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, realMoney <= 0 ? "￥0.01元" : "￥" + realMoney + "元");
                        }
                    }
                }
                map.put("subject", "采购订单");
            }
        }

        // Success needs "code" to be the integer 1 and "data" to be a string holding JSON. Its
        // app_params are handed to pay(). Any other code shows the server's "mem" text; a
        // JSONException is only logged, and the dialog still closes in onFinished.
        HttpUtils.post(AccountAddMoneyActivity.this, "/api/app/ali/pay", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ((Integer) jsonObject.get("code") == 1) {
                        Object obj = jsonObject.get("data");
                        PayMoneyData payMoneyData = (PayMoneyData) JSONUtils.parseJSON((String) obj, PayMoneyData.class);
                        pay(payMoneyData.getApp_params());
                    } else {
                        Toast.makeText(AccountAddMoneyActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    private void jumpYinLian() {
        Intent intent = new Intent(AccountAddMoneyActivity.this, YinLianPayActivity.class);
        intent.putExtra("isTopUp", isTopUp);
        intent.putExtra("isDetail", isDetail);

        if (!isTopUp) {
            if (isDetail) {
                intent.putExtra("procureOrderDetailData", procureOrderDetailData);

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    intent.putExtra("coupon_id", "");
                    if (isSbOpen) {
                        intent.putExtra("brokerage", brokerage);
                        if (realMoney <= 0) {
                            intent.putExtra("money", 0.01);
                        } else {
                            intent.putExtra("money", realMoney);
                        }
                    } else {
                        intent.putExtra("brokerage", "");
                        intent.putExtra("money", procureOrderDetailData.getMoney());
                    }


//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        intent.putExtra("coupon_id", "");
                        if (isSbOpen) {
                            intent.putExtra("brokerage", brokerage);
                            if (realMoney <= 0) {
                                intent.putExtra("money", 0.01);
                            } else {
                                intent.putExtra("money", Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()));
                            }
                        } else {
                            intent.putExtra("brokerage", "");
                            intent.putExtra("money", procureOrderDetailData.getMoney());
                        }

                    } else {
                        intent.putExtra("coupon_id", couponid);
                        if (isSbOpen) {
                            intent.putExtra("brokerage", brokerage);
                            if (realMoney <= 0) {
                                intent.putExtra("money", 0.01);
                            } else {
                                intent.putExtra("money", realMoney);
                            }
                        } else {
                            intent.putExtra("brokerage", "");
                            intent.putExtra("money", realMoney);
                        }
                    }
                }


            } else {
                intent.putExtra("procureOrderListData", procureOrderListData);

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    intent.putExtra("coupon_id", "");
                    if (isSbOpen) {
                        intent.putExtra("brokerage", brokerage);
                        if (realMoney <= 0) {
                            intent.putExtra("money", 0.01);
                        } else {
                            intent.putExtra("money", realMoney);
                        }
                    } else {
                        intent.putExtra("brokerage", "");
                        intent.putExtra("money", procureOrderListData.getMoney());
                    }


//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        intent.putExtra("coupon_id", "");
                        if (isSbOpen) {
                            intent.putExtra("brokerage", brokerage);
                            if (realMoney <= 0) {
                                intent.putExtra("money", 0.01);
                            } else {
                                intent.putExtra("money", Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()));
                            }
                        } else {
                            intent.putExtra("brokerage", "");
                            intent.putExtra("money", procureOrderListData.getMoney());
                        }

                    } else {
                        intent.putExtra("coupon_id", couponid);
                        if (isSbOpen) {
                            intent.putExtra("brokerage", brokerage);
                            if (realMoney <= 0) {
                                intent.putExtra("money", 0.01);
                            } else {
                                intent.putExtra("money", realMoney);
                            }
                        } else {
                            intent.putExtra("brokerage", "");
                            intent.putExtra("money", realMoney);
                        }
                    }
                }
            }
        }
        startActivity(intent);
        finish();
    }

    /**
     * Tags the message carrying the Alipay result, so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so results posted from the
     * payment thread are handled on the main thread, where starting an activity and finish() are
     * done.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Built from the map payV2 returned; only its status is used to decide between
                    // success and failure.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Intent intent = new Intent(AccountAddMoneyActivity.this, TopUpResultsActivity.class);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success passes the order flags and, in order mode, the order number. In
                        // top-up mode both order objects are null, so no orderNo is added.
                        intent.putExtra("isOk", true);
                        intent.putExtra("isOrder", isOrder);
                        intent.putExtra("isDetail", isDetail);
                        intent.putExtra("isPay", true);
                        if (isDetail) {
                            intent.putExtra("orderNo", procureOrderDetailData.getSid());
                        } else {
                            if (procureOrderListData != null) {
                                intent.putExtra("orderNo", procureOrderListData.getSid());
                            }
                        }

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        intent.putExtra("isOk", false);
                        // Failure passes only isOk and isOrder. In both cases this screen closes
                        // after the result screen starts, so pressing back doesn't return here.
                        intent.putExtra("isOrder", isOrder);
                    }
                    startActivity(intent);
                    finish();
                }
                break;
                default:
                    break;
            }
        }
    };


    /**
     * payV2 blocks until the Alipay flow finishes, so it runs on a new thread. The returned map is
     * posted to mHandler with SDK_PAY_FLAG. payInfor is the app_params string from the server
     * reply, passed on unchanged.
     */
    private void pay(final String payInfor) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(AccountAddMoneyActivity.this);
                // The true flag asks the SDK to show its own loading view while it contacts
                // Alipay.
                Map<String, String> result = alipay.payV2(payInfor, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调起支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    public void WxPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WX_APP_ID");

        // Copies the server's signed fields into a PayReq. packageValue is the fixed value the
        // WeChat app-payment request uses. sendReq hands the request to the WeChat app, and this
        // class receives no result from it.
        PayReq request = new PayReq();
        showToast("获取订单中...");
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.packageValue = "Sign=WXPay";
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.sign = sign;
        api.sendReq(request);
    }

    /**
     * Builds the WeChat prepay request. It uses camelCase keys (userId, outTradeNo, body,
     * payType), and for orders it sends no amount, only the order number with the coupon and
     * brokerage fields. Only top-up sends money, read from the add-money preference.
     */
    private void getWxPayRequest() {
        Dialog dialog = ProgressDialogUtil.ProgressDialog(AccountAddMoneyActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();

        map.put("userId", DBUtils.getUserId());
        if (isTopUp) {
            map.put("outTradeNo", "");
            map.put("money", PreferencesUtils.getAddMoney(AccountAddMoneyActivity.this));
            map.put("body", "惠购账户充值");
            map.put("payType", "Topup");

        } else {
            map.put("payType", "Service");
            map.put("ctype", "store");

            if (isDetail) {
                map.put("outTradeNo", procureOrderDetailData.getSid());

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        map.put("brokerage", brokerage);
                        if (realMoney <= 0) {
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        map.put("brokerage", "");
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        map.put("coupon_id", "");
                        map.put("sid", "");
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                // The stored display amount here is order money − brokerage,
                                // unrounded, matching what the Alipay request charges in the same
                                // case.
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderDetailData.getMoney()) -
                                        Double.parseDouble(brokerageData.getBrokerage())) + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                        }

                    } else {
                        map.put("coupon_id", couponid);
                        map.put("sid", sid);
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    }
                }
                map.put("body", "采购订单");
            } else {
                map.put("outTradeNo", procureOrderListData.getSid());

//                没有优惠券
                if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        map.put("brokerage", brokerage);
                        if (realMoney <= 0) {

                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        map.put("brokerage", "");
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

//                    有优惠券可选，但不去选择
                } else {
                    if (tv_wait_pay.getVisibility() == View.GONE) {
                        map.put("coupon_id", "");
                        map.put("sid", "");
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderListData.getMoney()) -
                                        Double.parseDouble(brokerageData.getBrokerage())) + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                        }

                    } else {
                        map.put("coupon_id", couponid);
                        map.put("sid", sid);
                        if (isSbOpen) {
                            map.put("brokerage", brokerage);
                            if (realMoney <= 0) {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                            } else {
                                PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                            }
                        } else {
                            map.put("brokerage", "");
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    }
                }
                map.put("body", "采购订单");
            }
        }
        String payWx;
        // Top-up and order payments post to different endpoints; the parameter map is built the
        // same way for both.
        if (isTopUp) {
            payWx = "/api/wx/app/pay";
        } else {
            payWx = "/consumer/wx/app/pay";
        }
        HttpUtils.post(AccountAddMoneyActivity.this, payWx, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ((Integer) jsonObject.get("code") == 1) {
                        Object obj = jsonObject.get("data");
                        WxPayData wxPayData = (WxPayData) JSONUtils.parseJSON((String) obj, WxPayData.class);
                        // The six fields go straight to WxPay, which opens the WeChat app. The
                        // progress dialog closes when this callback finishes.
                        WxPay(wxPayData.getAppid(), wxPayData.getPartnerid(), wxPayData.getPrepayid(),
                                wxPayData.getNoncestr(), wxPayData.getTimestamp(), wxPayData.getSign());
                    } else {
                        Toast.makeText(AccountAddMoneyActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 可使用优惠券列表
     */
    private void getUserCouponsRequest() {
        // Sends the order amount as payMoney. The reply lists the usable coupons and carries the
        // balance figure stored in rmoney.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(AccountAddMoneyActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        map.put("client_type", "business");
        if (isDetail) {
            map.put("payMoney", procureOrderDetailData.getMoney());
        } else {
            map.put("payMoney", procureOrderListData.getMoney());
        }
        HttpUtils.post(AccountAddMoneyActivity.this, "/consumer/payAction", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ((Integer) jsonObject.get("code") == 1) {
                        Object obj = jsonObject.get("data");
                        canUserCouponsData = (CanUserCouponsData) JSONUtils.parseJSON((String) obj, CanUserCouponsData.class);

                        // With no coupons the label gets the text the payment requests test for;
                        // maxCoupons stays 0 and realMoney is not set here.
                        if (canUserCouponsData.getCouponCount() == 0) {
                            tv_have_coupose.setText("无可用优惠券");
                        } else {
                            // 1. 求出集合元素的最大值(方法最值思想)
                            ArrayList<Double> mon = new ArrayList<Double>();

                            userCouponByList = canUserCouponsData.getUserCouponBy();
                            // Collects each coupon's amount so the largest can be found below.
                            for (int i = 0; i < userCouponByList.size(); i++) {
                                UserCouponByData userCouponByData = userCouponByList.get(i);
                                double money = userCouponByData.getMoney();
                                mon.add(money);
                            }
                            // 2. 定义一个长度和集合相同的数组
                            double[] b = new double[mon.size()];

                            // 3. 依次取出每一个元素并依次复制到数组中
                            for (int i = 0; i < b.length; i++) {
                                b[i] = mon.get(i);

                                // The first element seeds the maximum, and only a strictly larger
                                // one replaces it, so ties keep the earliest index. Example: [5,
                                // 20, 20] gives maxCoupons 20 and maxSub 1. If the first coupon is
                                // the largest, maxSub is not written and keeps its earlier value,
                                // 0 on first load.
                                if (i == 0) {
                                    maxCoupons = b[0];
                                }
                                if (b[i] > maxCoupons) {
                                    maxCoupons = b[i];
                                    maxSub = i;

                                }
                            }
                            // The largest coupon is applied automatically: couponid and sid are
                            // set while temp stays -1, so the payment requests send them as long
                            // as tv_wait_pay is visible.
                            UserCouponByData userCouponByData = userCouponByList.get(maxSub);
                            couponid = userCouponByData.getCoupon_id();
                            sid = userCouponByData.getSid();


                            tv_have_coupose.setText("￥" + maxCoupons);
                            tv_wait_pay.setVisibility(View.VISIBLE);

                            // Only the coupon is subtracted here; brokerage comes off when the
                            // switch is turned on. Example: order 100, coupon 20 shows
                            // "待支付:￥80.0".
                            if (isDetail) {
                                realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - maxCoupons;
                                BigDecimal bd = new BigDecimal(realMoney);
                                realMoney = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                                tv_wait_pay.setText("待支付:￥" + realMoney);
                            } else {
                                realMoney = Double.parseDouble(procureOrderListData.getMoney()) - maxCoupons;
                                BigDecimal bd = new BigDecimal(realMoney);
                                realMoney = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

                                tv_wait_pay.setText("待支付:￥" + realMoney);
                            }

                        }

                        // Set whether or not coupons exist. This is the only place rmoney is
                        // assigned, so before the reply arrives, and in top-up mode, it stays 0.
                        tv_sub_balance_of.setText(canUserCouponsData.getRmoney() + "元");
                        rmoney = canUserCouponsData.getRmoney();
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
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 货款佣金
     */
    private void getBrokerageRequest() {
        Dialog dialog = ProgressDialogUtil.ProgressDialog(AccountAddMoneyActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", DBUtils.getUserId());
        // On success brokerageData is stored and shown, which lets the switch turn on. On any
        // other code it stays null and the switch keeps refusing.
        HttpUtils.post(AccountAddMoneyActivity.this, "api/user/brokerage", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    if ((Integer) jsonObject.get("code") == 1) {
                        Object obj = jsonObject.get("data");
                        brokerageData = (BrokerageData) JSONUtils.parseJSON((String) obj, BrokerageData.class);
                        tv_brokerage.setText(brokerageData.getBrokerage() + "元");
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
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 余额支付
     */
    private void getBalanceOfRequest() {
        // The password, order number and amounts are passed through Des3.encode before sending.
        // Each encode has its own try, so if one throws, that key is left out and the request is
        // still sent.
        Dialog dialog = ProgressDialogUtil.ProgressDialog(AccountAddMoneyActivity.this);
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        try {
            map.put("desPayPwd", Des3.encode(tradePwd));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ctype is "1" here, while the Alipay and WeChat requests send "store".
        map.put("ctype", "1");
        if (isDetail) {
            try {
                map.put("desOrderId", Des3.encode(procureOrderDetailData.getSid()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The order's user_id goes out as seller_user_id, read from whichever order object
            // isDetail selects.
            map.put("seller_user_id", procureOrderDetailData.getUser_id());

//            没有优惠券
            if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                map.put("coupon_id", "");
                map.put("sid", "");
                if (isSbOpen) {
                    try {
                        map.put("desbrokerage", Des3.encode(brokerage));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (realMoney <= 0) {
                        try {
                            map.put("desPmoney", Des3.encode("0.01"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                    } else {
                        try {
                            map.put("desPmoney", Des3.encode("" + realMoney));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                    }
                } else {
                    try {
                        // With the switch off, brokerage is sent as the encoded string "0" rather
                        // than the "" the Alipay and WeChat requests use.
                        map.put("desbrokerage", Des3.encode("0"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        map.put("desPmoney", Des3.encode(procureOrderDetailData.getMoney()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                }

//                    有优惠券可选，但不去选择
            } else {
                // Same three coupon cases as the Alipay request. Each branch also stores the
                // charged amount under the add-money preference before the reply arrives.
                if (tv_wait_pay.getVisibility() == View.GONE) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        try {
                            map.put("desbrokerage", Des3.encode(brokerage));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (realMoney <= 0) {
                            try {
                                map.put("desPmoney", Des3.encode("0.01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            try {
                                map.put("desPmoney", Des3.encode("" + (Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderDetailData.getMoney())
                                    - Double.parseDouble(brokerageData.getBrokerage())) + "元");
                        }
                    } else {
                        try {
                            map.put("desbrokerage", Des3.encode("0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("desPmoney", Des3.encode(procureOrderDetailData.getMoney()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

                } else {
                    map.put("coupon_id", couponid);
                    map.put("sid", sid);
                    if (isSbOpen) {
                        try {
                            map.put("desbrokerage", Des3.encode(brokerage));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (realMoney <= 0) {
                            try {
                                map.put("desPmoney", Des3.encode("0.01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            try {
                                map.put("desPmoney", Des3.encode("" + realMoney));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        try {
                            map.put("desbrokerage", Des3.encode("0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("desPmoney", Des3.encode(realMoney <= 0 ? "0.01" : "" + realMoney));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, realMoney <= 0 ? "￥0.01元" : "￥" + realMoney + "元");
                    }
                }
            }
        } else {
            try {
                map.put("desOrderId", Des3.encode(procureOrderListData.getSid()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            map.put("seller_user_id", procureOrderListData.getUser_id());

//            没有优惠券
            if (tv_have_coupose.getText().toString().equals("无可用优惠券")) {
                map.put("coupon_id", "");
                map.put("sid", "");
                if (isSbOpen) {
                    try {
                        map.put("desbrokerage", Des3.encode(brokerage));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (realMoney <= 0) {
                        try {
                            map.put("desPmoney", Des3.encode("0.01"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                    } else {
                        try {
                            map.put("desPmoney", Des3.encode("" + realMoney));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                    }
                } else {
                    try {
                        map.put("desbrokerage", Des3.encode("0"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        map.put("desPmoney", Des3.encode(procureOrderListData.getMoney()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                }

//                    有优惠券可选，但不去选择
            } else {
                if (tv_wait_pay.getVisibility() == View.GONE) {
                    map.put("coupon_id", "");
                    map.put("sid", "");
                    if (isSbOpen) {
                        try {
                            map.put("desbrokerage", Des3.encode(brokerage));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (realMoney <= 0) {
                            try {
                                map.put("desPmoney", Des3.encode("0.01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            try {
                                map.put("desPmoney", Des3.encode("" + (Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage()))));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + (Double.parseDouble(procureOrderListData.getMoney())
                                    - Double.parseDouble(brokerageData.getBrokerage())) + "元");
                        }
                    } else {
                        try {
                            map.put("desbrokerage", Des3.encode("0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("desPmoney", Des3.encode(procureOrderListData.getMoney()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, tv_add_money.getText().toString());
                    }

                } else {
                    map.put("coupon_id", couponid);
                    map.put("sid", sid);
                    if (isSbOpen) {
                        try {
                            map.put("desbrokerage", Des3.encode(brokerage));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (realMoney <= 0) {
                            try {
                                map.put("desPmoney", Des3.encode("0.01"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥0.01元");
                        } else {
                            try {
                                map.put("desPmoney", Des3.encode("" + realMoney));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, "￥" + realMoney + "元");
                        }
                    } else {
                        try {
                            map.put("desbrokerage", Des3.encode("0"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            map.put("desPmoney", Des3.encode(realMoney <= 0 ? "0.01" : "" + realMoney));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PreferencesUtils.putAddMoney(AccountAddMoneyActivity.this, realMoney <= 0 ? "￥0.01元" : "￥" + realMoney + "元");
                    }
                }
            }
        }

        // On success the tip is cleared and the result screen opens with the order number, then
        // this screen closes. On any other code the server's "mem" text appears in tv_pwd_tip
        // inside the overlay, which stays open so the password can be entered again.
        HttpUtils.post(AccountAddMoneyActivity.this, "/api/user/balancePay", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int code = (Integer) jsonObject.get("code");
                    if (code == 1) {
                        tv_pwd_tip.setText("");
                        tv_pwd_tip.setVisibility(View.GONE);
                        Intent intent = new Intent(AccountAddMoneyActivity.this, TopUpResultsActivity.class);
                        intent.putExtra("isOk", true);
                        intent.putExtra("isOrder", isOrder);
                        intent.putExtra("isDetail", isDetail);
                        intent.putExtra("isPay", true);
                        if (isDetail) {
                            intent.putExtra("orderNo", procureOrderDetailData.getSid());
                        } else {
                            if (procureOrderListData != null) {
                                intent.putExtra("orderNo", procureOrderListData.getSid());
                            }
                        }
                        startActivity(intent);
                        finish();
                    } else {
                        tv_pwd_tip.setVisibility(View.VISIBLE);
                        String mem = jsonObject.get("mem").toString();
                        tv_pwd_tip.setText(mem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * 未绑定交易密码
     */
    public void designatednoTradePwdDialog() {
        // Opens the dialog for a missing payment password, passing 23 to it. Confirming opens
        // TradePwdActivity with isPay set; cancelling does nothing. onResume then re-reads
        // isWhetherPayPwd when the user comes back.
        dialogUtil = new DialogUtil();
        dialogUtil.noHaveTradePwdDialog(23, AccountAddMoneyActivity.this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                Intent intent = new Intent(AccountAddMoneyActivity.this, TradePwdActivity.class);
                intent.putExtra("isPay", true);
                startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 25 is the coupon picker's request code. When data is null, for example when the picker
        // closes without a result, every field keeps its value; resultCode is not checked.
        if (requestCode == 25) {
            if (data != null) {
                temp = data.getIntExtra("temp", -1);
                // After any pick or decline maxSub is -1, so the auto-chosen coupon is no longer
                // marked when the picker opens again.
                maxSub = -1;
                //不用优惠券
                if (temp == -1) {
                    // Declining clears every coupon field, maxCoupons included, so the auto coupon
                    // is dropped as well, and the label reverts to the number of usable coupons.
                    money = "";
                    couponid = "";
                    sid = "";
                    maxCoupons = 0;

                    if (isSbOpen) {
                        tv_wait_pay.setVisibility(View.VISIBLE);
                        tv_have_coupose.setText(canUserCouponsData.getCouponCount() + "张优惠券可用");
                    } else {
                        tv_wait_pay.setVisibility(View.GONE);
                        tv_have_coupose.setText(canUserCouponsData.getCouponCount() + "张优惠券可用");
                    }
                } else {
                    //选择优惠券回传过来的ID和金额
                    couponid = data.getStringExtra("Couponid");
                    sid = data.getStringExtra("sid");
                    money = "" + data.getDoubleExtra("money", 0);

                    tv_wait_pay.setVisibility(View.VISIBLE);
                    tv_have_coupose.setText("￥" + money);
                }

                // Switch on, no coupon: realMoney = order − brokerage. If that is ≤0 the whole
                // order money becomes the brokerage; e.g. order 20, brokerage 30 gives −10 and
                // brokerage "20". With a picked coupon: order − coupon − brokerage, with brokerage
                // capped to order − coupon.
                if (isDetail) {
                    if (isSbOpen) {
                        if (temp == -1) {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage());
                            if (realMoney <= 0) {
                                brokerage = procureOrderDetailData.getMoney();
                            } else {
                                brokerage = brokerageData.getBrokerage();
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money) -
                                    Double.parseDouble(brokerageData.getBrokerage());
                            if (realMoney <= 0) {
                                brokerage = "" + (Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money));
                            } else {
                                brokerage = brokerageData.getBrokerage();
                            }

                        }
                        BigDecimal b = new BigDecimal(realMoney);
                        realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (realMoney <= 0) {
                            tv_wait_pay.setText("待支付:￥0.01元");
                        } else {
                            tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                        }

                    } else {
                        // Switch off: with temp -1, money was just emptied above, so this branch
                        // leaves realMoney as it was. tv_wait_pay is hidden then, and the requests
                        // take the GONE path, which charges the full order money. With a pick,
                        // realMoney = order − coupon.
                        if (temp == -1) {
                            if (!money.isEmpty()) {
                                realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money);
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderDetailData.getMoney()) - Double.parseDouble(money);
                        }
                        BigDecimal b = new BigDecimal(realMoney);
                        realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (realMoney <= 0) {
                            tv_wait_pay.setText("待支付:￥0.01元");
                        } else {
                            tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                        }
                    }
                } else {
                    if (isSbOpen) {
                        if (temp == -1) {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(brokerageData.getBrokerage());
                            if (realMoney <= 0) {
                                brokerage = procureOrderListData.getMoney();
                            } else {
                                brokerage = brokerageData.getBrokerage();
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money) -
                                    Double.parseDouble(brokerageData.getBrokerage());
                            if (realMoney <= 0) {
                                brokerage = "" + (Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money));
                            } else {
                                brokerage = brokerageData.getBrokerage();
                            }

                        }
                        BigDecimal b = new BigDecimal(realMoney);
                        realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (realMoney <= 0) {
                            tv_wait_pay.setText("待支付:￥0.01元");
                        } else {
                            tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                        }

                    } else {
                        if (temp == -1) {
                            if (!money.isEmpty()) {
                                realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money);
                            }
                        } else {
                            realMoney = Double.parseDouble(procureOrderListData.getMoney()) - Double.parseDouble(money);
                        }
                        BigDecimal b = new BigDecimal(realMoney);
                        realMoney = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (realMoney <= 0) {
                            tv_wait_pay.setText("待支付:￥0.01元");
                        } else {
                            tv_wait_pay.setText("待支付:￥" + realMoney + "元");
                        }
                    }
                }
            }
        }
        // Runs after this screen's handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * true closes the password overlay: it clears the boxes and the error tip, reattaches the
     * listeners removed when it opened, and hides the keyboard. false shows the overlay and
     * detaches the listeners, so nothing behind it can change the payment choice or start another
     * payment while a password is being entered.
     */
    private void shadowStatus(boolean isCancle) {
        if (isCancle) {
            et_dialog_trade_pwd.clearText();
            rl_pay_shadow.setVisibility(View.GONE);

            title_back_rl.setOnClickListener(AccountAddMoneyActivity.this);
            rl_can_conpons.setOnClickListener(AccountAddMoneyActivity.this);
            rl_balance_of.setOnClickListener(AccountAddMoneyActivity.this);
            rl_zhifubao.setOnClickListener(AccountAddMoneyActivity.this);
            rl_weixin.setOnClickListener(AccountAddMoneyActivity.this);
            rl_sure_topup.setOnClickListener(AccountAddMoneyActivity.this);
            tv_pwd_tip.setText("");
            tv_pwd_tip.setVisibility(View.GONE);

            // The decor view's window token is used to hide the keyboard left open by the password
            // boxes. When no decor view exists yet, the step is skipped.
            View view = getWindow().peekDecorView();//获得当前窗体界面
            if (view != null) {
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } else {
            rl_pay_shadow.setVisibility(View.VISIBLE);

            // rl_pwd_cancle, rl_pwd_sure and rl_pay_shadow keep their listeners, so the overlay
            // can still be confirmed or dismissed.
            title_back_rl.setOnClickListener(null);
            rl_can_conpons.setOnClickListener(null);
            rl_balance_of.setOnClickListener(null);
            rl_zhifubao.setOnClickListener(null);
            rl_weixin.setOnClickListener(null);
            rl_sure_topup.setOnClickListener(null);
        }
    }
}
