/*
 * Walks the wallet top-up flow. TopUpMoneyActivity checks the typed amount, and only a valid
 * amount starts AccountAddMoneyActivity. That intent is launched twice so each payment channel
 * starts from a fresh screen. The Alipay path ends on the result screen as a failure with its pay
 * order left at status "0". The WeChat path only sends a PayReq, counted through
 * WXAPIFactory.sentRequests, and the balance stays at 500.00.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class TopUpTest extends BaseRobolectric {

    /**
     * The amount is checked; the title's "充值记录" opens the top-up record; Alipay is asked
     * for the order and answers unpaid, so the result screen shows the failure; WeChat gets the
     * order request and nothing is paid.
     */
    @Test
    public void topUpAmountChecksThenAlipayFailsAndWeChatOnlyRequests() throws Exception {
        loginAs("13800000001");
        TopUpMoneyActivity topUp = launch(TopUpMoneyActivity.class);
        EditText amount = (EditText) topUp.findViewById(R.id.et_bind_input);
        View next = topUp.findViewById(R.id.rl_bind_next);
        // performClick returns false when no click listener runs, which is how the test proves the
        // button has no effect on an empty field.
        assertFalse("the step is inert while the field is empty", next.performClick());
        // "5." is refused as a malformed amount and "0" by the lower limit; only 100 goes on to
        // the payment screen.
        amount.setText("5.");
        next.performClick();
        waitForToast("输入的金额不正确");
        amount.setText("0");
        next.performClick();
        waitForToast("充值的金额不能少于0元");
        amount.setText("100");
        next.performClick();
        Intent payIntent = waitForStarted(AccountAddMoneyActivity.class);

        AccountAddMoneyActivity pay = launch(AccountAddMoneyActivity.class, payIntent);
        assertEquals("充值方式", text(pay, R.id.title_name_tv));
        assertEquals("￥100元", text(pay, R.id.tv_add_money));
        assertEquals(View.GONE, pay.findViewById(R.id.rl_balance_of).getVisibility());
        pay.findViewById(R.id.title_right_rl).performClick();
        assertEquals("充值记录", text(launchNext(AddMoneyRecordActivity.class), R.id.title_name_tv));
        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.rl_sure_topup).performClick();
        TopUpResultsActivity result = launchNext(TopUpResultsActivity.class);
        assertEquals("充值结果", text(result, R.id.title_name_tv));
        assertEquals("充值失败", text(result, R.id.tv_pay_status));
        assertEquals("继续充值", text(result, R.id.tv_pay_fail));
        assertEquals(View.VISIBLE, result.findViewById(R.id.img_zhifu_fail).getVisibility());
        // The first pay order belongs to the Alipay attempt; its status stays "0" because the
        // payment came back unpaid.
        Map<String, Object> order = backend.table("pay_orders").get(0);
        assertEquals("ALIPAY", order.get("mch_type"));
        assertEquals("100", order.get("total_amount"));
        assertEquals("0", order.get("status"));

        // The count taken before the tap lets the check find exactly the one request this tap
        // adds, whatever was sent earlier.
        int sent = WXAPIFactory.sentRequests().size();
        pay = launch(AccountAddMoneyActivity.class, payIntent);
        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.rl_sure_topup).performClick();
        waitForToast("获取订单中...");
        List<PayReq> requests = WXAPIFactory.sentRequests();
        assertEquals(sent + 1, requests.size());
        // The prepay id begins with "wx" followed by the second pay order's out_trade_no, which
        // ties the request to the order created for WeChat.
        assertTrue(requests.get(sent).prepayId.startsWith("wx" + backend.table("pay_orders").get(1).get("out_trade_no")));
        assertEquals("Sign=WXPay", requests.get(sent).packageValue);
        // Sending the request is all that happens: the screen stays open, nothing is started and
        // the balance is unchanged.
        assertFalse(pay.isFinishing());
        assertNull(nextStartedActivity());
        assertEquals("500.00", backend.row("wallets", "user_id", "u1001").get("userMoney"));
    }
}
