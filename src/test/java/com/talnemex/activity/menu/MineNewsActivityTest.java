/*
 * Follows a customer's bill request from the shop's message list to a chat and on to a pushed
 * bill. The test waits for the main screen's loaded state, opens the message row and picks the
 * first of two requests. In the chat it taps 收款, then fills and pushes PaymentActivity. The
 * order's rows in store_orders and bill_requests confirm the result.
 */
package com.talnemex.activity.menu;

import static com.talnemex.activity.orderdetail.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.view.View;
import android.widget.ListView;

import com.netease.nim.uikit.session.ChatActivity;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.orderdetail.PaymentActivity;

import org.junit.Test;

public class MineNewsActivityTest extends BaseRobolectric {

    /**
     * The approved shop's menu row "我的消息" lists the customers' bill requests; a request
     * opens the chat with its customer, whose "收款" opens PaymentActivity filled from that
     * request, and the bill pushed from there reaches the stand-in.
     */
    @Test
    public void billRequestLeadsToTheChatAndItsBill() throws Exception {
        loginAs("13800000001");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        final MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.rl_un_line).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_menu_mine_news).performClick();

        final MineNewsActivity news = launchNext(MineNewsActivity.class);
        final ListView list = (ListView) news.findViewById(R.id.lv_mine_news);
        // The requests load after launch, so the test waits for both. The first row is built from
        // the adapter, not read from the screen.
        waitFor(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertNotNull(withText(first, "用户：张先生"));
        assertNotNull(withText(first, "订单号：NO1001"));
        list.performItemClick(first, 0, 0);

        ChatActivity chat = launchNext(ChatActivity.class);
        View chatScreen = chat.getWindow().getDecorView();
        // withText searches the whole decor view for the customer's account id.
        assertNotNull(withText(chatScreen, "u1005"));
        withText(chatScreen, "收款").performClick();

        PaymentActivity pay = launchNext(PaymentActivity.class);
        assertEquals("张先生", text(pay, R.id.tv_pay_user_name));
        // The customer's phone shows with its middle four digits masked.
        assertEquals("139****0001", text(pay, R.id.tv_pay_user_phone));
        assertEquals("NO1001", text(pay, R.id.tv_pay_order_num));
        type(pay, R.id.et_pay_fix, "更换轮胎");
        type(pay, R.id.et_pay_money, "260");
        pay.findViewById(R.id.rl_sure_push).performClick();
        waitForToast("推送成功");
        assertEquals("260", backend.row("store_orders", "orderno", "NO1001").get("money"));
        // pushstatus 1 marks the request as billed.
        assertEquals("1", backend.row("bill_requests", "orderno", "NO1001").get("pushstatus"));
    }
}
