/*
 * Drives the purchase-order payment flow end to end through the real screens, reading the texts
 * they show and then checking the rows the backend holds. Both tests reach the payment screen
 * through openPayment. openPayment adds order CG2017120601, copied from PO1002, to the purchases
 * table only when it is absent, then taps the first order row's pay button. The tests edit the
 * backend rows for the user before loginAs, so each session starts with the trade password and
 * balance its case needs. orderStatus reads the first order row's status text, or null while the
 * list has no rows.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.menu.ProcurementOrderActivity;
import com.talnemex.activity.menu.h5activity.LuckyDrawActivity;
import com.talnemex.activity.menu.other.setting.accountsecurity.TradePwdActivity;
import com.talnemex.view.PayPwdEditText;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PayProcureOrderTest extends BaseRobolectric {

    /**
     * An unpaid purchase order is paid from the balance: the best coupon is chosen, the picker
     * changes it, the commission switch lowers the amount due, a wrong trade password shows the
     * stand-in's message under the box, the right one pays; the result's lottery row opens the
     * lottery with the order number, and the order shows paid.
     */
    @Test
    public void payOrderFromBalanceWithCouponAndCommission() throws Exception {
        // The trade password is set before logging in so that confirming asks for it; the second
        // test shows that without it the user is sent to create one instead.
        backend.row("users", "tel", "13800000001").put("paypwd", "135790");
        loginAs("13800000001");
        AccountAddMoneyActivity pay = openPayment();
        // 280.0 is the 300.00 order less the 20.0 coupon the screen preselects; the figures arrive
        // asynchronously, so the test waits for them rather than asserting at once.
        waitFor(() -> "待支付:￥280.0".equals(text(pay, R.id.tv_wait_pay)));
        assertEquals("订单号:CG2017120601", text(pay, R.id.tv_pay_status));
        assertEquals("￥20.0", text(pay, R.id.tv_have_coupose));
        assertEquals("500.0元", text(pay, R.id.tv_sub_balance_of));
        waitFor(() -> "15.50元".equals(text(pay, R.id.tv_brokerage)));

        // Turning on the commission switch subtracts the 15.50 brokerage from the amount due:
        // 280.0 - 15.50 = 264.5.
        pay.findViewById(R.id.sb_ios).performClick();
        assertEquals("待支付:￥264.5元", text(pay, R.id.tv_wait_pay));

        pay.findViewById(R.id.rl_can_conpons).performClick();
        Intent pick = waitForStarted(CouponsActivity.class);
        CouponsActivity coupons = launch(CouponsActivity.class, pick);
        ListView list = (ListView) coupons.findViewById(R.id.lv_coupons);
        assertEquals(2, list.getAdapter().getCount());
        // The second row is the checked one, the 20.0 coupon already applied; tapping the first
        // row picks the 10.0 coupon and closes the picker.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_coupons_check).getVisibility());
        list.getChildAt(0).performClick();
        assertTrue(coupons.isFinishing());
        // The picker's result code and intent are passed back to the payment screen by hand,
        // because the two screens were launched separately.
        shadowOf(pay).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("￥10.0", text(pay, R.id.tv_have_coupose));
        // With the commission switch still on, 300.00 - 10.0 - 15.50 = 274.5.
        assertEquals("待支付:￥274.5元", text(pay, R.id.tv_wait_pay));

        // Balance payment is chosen before confirming, which is what makes the trade password box
        // appear in the shadow layer.
        pay.findViewById(R.id.rl_balance_of).performClick();
        pay.findViewById(R.id.rl_sure_topup).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_pay_shadow).getVisibility());
        PayPwdEditText pwd = (PayPwdEditText) pay.findViewById(R.id.et_dialog_trade_pwd);
        pwd.setText("111111");
        pay.findViewById(R.id.rl_pwd_sure).performClick();
        // A wrong password keeps the box open and shows the backend's error text under it instead
        // of leaving the screen.
        waitFor(() -> "交易密码错误".equals(text(pay, R.id.tv_pwd_tip)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_pwd_tip).getVisibility());
        pwd.setText("135790");
        pay.findViewById(R.id.rl_pwd_sure).performClick();

        // The amount carried to the result screen is the final 274.5, after both the coupon and
        // the commission.
        TopUpResultsActivity result = launchNext(TopUpResultsActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_pay_status));
        assertEquals("￥274.5元", text(result, R.id.tv_money));
        assertEquals("开始抽奖，得好礼", text(result, R.id.tv_choujiang_status));
        result.findViewById(R.id.rl_start_choujiang).performClick();
        Intent lottery = waitForStarted(LuckyDrawActivity.class);
        // The lottery learns which order was paid only through the orderNo extra.
        assertEquals("CG2017120601", lottery.getStringExtra("orderNo"));
        assertEquals("抽奖", text(launch(LuckyDrawActivity.class, lottery), R.id.title_name_tv));

        Map<String, Object> wallet = backend.row("wallets", "user_id", "u1001");
        // 500.00 - 274.50 = 225.50 is taken from the balance, and the whole 15.50 commission is
        // used, leaving 0.00.
        assertEquals("225.50", wallet.get("userMoney"));
        assertEquals("0.00", wallet.get("brokerage"));
        // Only the coupon finally chosen, uc3001, is marked used; uc3002, which was deselected,
        // keeps status_flag "0".
        assertEquals("1", backend.row("coupons", "sid", "uc3001").get("status_flag"));
        assertEquals("0", backend.row("coupons", "sid", "uc3002").get("status_flag"));
        assertEquals("李记车行", backend.row("transactions", "out_trade_no", "CG2017120601").get("sellerName"));
        ProcurementOrderActivity orders = launch(ProcurementOrderActivity.class);
        // A freshly launched order list reads the order's new status, so its first row now shows
        // paid.
        waitFor(() -> "已支付".equals(orderStatus(orders)));
    }

    /** The stops before paying: no trade password leads to setting one; a short balance says so. */
    @Test
    public void noTradePasswordLeadsToSettingOneAndShortBalanceIsRefused() throws Exception {
        loginAs("13800000001");
        AccountAddMoneyActivity pay = openPayment();
        waitFor(() -> "待支付:￥280.0".equals(text(pay, R.id.tv_wait_pay)));
        pay.findViewById(R.id.rl_balance_of).performClick();
        pay.findViewById(R.id.rl_sure_topup).performClick();
        // With no trade password set, confirming shows a dialog; its sure button starts
        // TradePwdActivity with isPay true.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_nohave_sure).performClick();
        assertTrue(waitForStarted(TradePwdActivity.class).getBooleanExtra("isPay", false));

        backend.row("users", "tel", "13800000001").put("paypwd", "135790");
        // 279.99 is one cent short of the 280.0 due, so balance payment must be refused.
        backend.row("wallets", "user_id", "u1001").put("userMoney", "279.99");
        // Logging in again starts a session that sees the edited password and balance.
        loginAs("13800000001");
        AccountAddMoneyActivity again = openPayment();
        waitFor(() -> "279.99元".equals(text(again, R.id.tv_sub_balance_of)));
        again.findViewById(R.id.rl_balance_of).performClick();
        again.findViewById(R.id.rl_sure_topup).performClick();
        waitForToast("余额不足");
        assertEquals(View.GONE, again.findViewById(R.id.rl_pay_shadow).getVisibility());
        // The refusal starts no screen, opens no password box and leaves the purchase at status
        // "0".
        assertNull(nextStartedActivity());
        assertEquals("0", backend.row("purchases", "sid", "CG2017120601").get("status"));
    }

    /** Opens the procurement orders and taps "去支付" on the newest one, an unpaid order of 300.00. */
    private AccountAddMoneyActivity openPayment() throws Exception {
        // The copy is added only when missing, so calling this twice in one test does not add a
        // duplicate row.
        if (backend.row("purchases", "sid", "CG2017120601") == null) {
            // Copying PO1002 keeps its other fields and changes only the number, price, amount and
            // time; putting into the LinkedHashMap copy leaves the PO1002 map itself unchanged.
            Map<String, Object> order = new LinkedHashMap<>(backend.row("purchases", "sid", "PO1002"));
            order.put("sid", "CG2017120601");
            order.put("prize", "300.00");
            order.put("money", "300.00");
            order.put("addTime", "1600000000");
            backend.table("purchases").add(order);
        }
        ProcurementOrderActivity orders = launch(ProcurementOrderActivity.class);
        // Waiting for "去支付" makes sure an unpaid first row has loaded before its button is tapped.
        waitFor(() -> "去支付".equals(orderStatus(orders)));
        ((ListView) orders.findViewById(R.id.lv_procure_order)).getChildAt(0).findViewById(R.id.rl_procure_gopay).performClick();
        return launchNext(AccountAddMoneyActivity.class);
    }

    private static String orderStatus(Activity orders) {
        ListView list = (ListView) orders.findViewById(R.id.lv_procure_order);
        // Returning null while the list is empty lets the callers' waits keep polling instead of
        // failing on getChildAt(0).
        return list.getChildCount() == 0 ? null
                : ((TextView) list.getChildAt(0).findViewById(R.id.tv_procure_status)).getText().toString();
    }
}
