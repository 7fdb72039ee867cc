/*
 * One Robolectric test follows a buyer's procurement orders from the main menu to the order list,
 * into a detail screen, and on to wallet payment. The list has two orders, unpaid first and paid
 * second. The test checks that each route into AccountAddMoneyActivity sends the order in its own
 * serializable extra together with a boolean flag naming that route.
 */
package com.talnemex.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.userwallet.AccountAddMoneyActivity;
import com.talnemex.javabean.ProcureOrderDetailData;
import com.talnemex.javabean.ProcureOrderListData;

import org.junit.Test;

public class ProcurementOrderActivityTest extends BaseRobolectric {

    /**
     * Procurement orders: the menu lists the buyer's orders; a detail opens; "去支付" on the
     * unpaid one opens the wallet payment with that order, the paid one has no pay entry.
     */
    @Test
    public void listsPurchasesOpensDetailAndPays() throws Exception {
        loginAs("13800000001");
        final MainActivity main = launch(MainActivity.class);
        // The purchase menu rows are clicked only after this view becomes visible, which the test
        // takes as the sign that the main screen has finished loading.
        waitFor(() -> main.findViewById(R.id.rl_un_line).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_menu_purchse).performClick();
        main.findViewById(R.id.rl_menu_caigou_order).performClick();
        ProcurementOrderActivity orders = launchNext(ProcurementOrderActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.lv_procure_order);
        waitFor(() -> list.getCount() == 2);
        // Rows are built from the adapter instead of taken from laid-out children, so both orders
        // can be inspected and clicked even before the ListView is laid out. Index 0 is the unpaid
        // order and index 1 the paid one.
        View unpaid = list.getAdapter().getView(0, null, list);
        View paid = list.getAdapter().getView(1, null, list);
        assertEquals("李记车行", text(unpaid, R.id.tv_procure_name));
        assertEquals("火花塞", text(unpaid, R.id.tv_procure_goods));
        assertEquals("￥85.5元", text(unpaid, R.id.tv_procure_total));
        assertEquals("去支付", text(unpaid, R.id.tv_procure_status));
        assertEquals("已支付", text(paid, R.id.tv_procure_status));
        assertEquals("气门芯", text(paid, R.id.tv_procure_goods1));

        unpaid.findViewById(R.id.rl_procure_godetail).performClick();
        ProcureOrderDetailActivity detail = launchNext(ProcureOrderDetailActivity.class);
        assertEquals("PO1002", text(detail, R.id.tv_procure_order_no));
        assertEquals("总金额:85.5元", text(detail, R.id.tv_procure_total));
        assertEquals("13800000003", text(detail, R.id.et_procure_tel));
        assertEquals("去付款", text(detail, R.id.tv_pay_status));
        detail.findViewById(R.id.rl_sure_pay).performClick();
        // From the detail screen, payment receives a ProcureOrderDetailData under
        // "procureOrderDetailData" with isDetail true.
        Intent pay = waitForStarted(AccountAddMoneyActivity.class);
        assertEquals("PO1002", ((ProcureOrderDetailData) pay.getSerializableExtra("procureOrderDetailData")).getSid());
        assertTrue(pay.getBooleanExtra("isDetail", false));

        // performClick returns false when no click listener is set, so this shows the paid row has
        // no pay handler at all.
        assertFalse(paid.findViewById(R.id.rl_procure_gopay).performClick());
        unpaid.findViewById(R.id.rl_procure_gopay).performClick();
        // From the list row, payment receives a ProcureOrderListData under "procureOrderListData"
        // with isOrder true, the same order PO1002.
        pay = waitForStarted(AccountAddMoneyActivity.class);
        assertEquals("PO1002", ((ProcureOrderListData) pay.getSerializableExtra("procureOrderListData")).getSid());
        assertTrue(pay.getBooleanExtra("isOrder", false));
    }
}
