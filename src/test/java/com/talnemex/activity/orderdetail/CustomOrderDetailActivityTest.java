/*
 * Runs a service order through the shop's order detail screen. open launches an order tab, waits
 * for its list to fill and taps the first row. Order sv3001 is reached from the waiting tab and,
 * once grabbed, from the received tab, while the first detail screen stays usable to finish it.
 * The test asserts status "1" after grabbing and "2" after finishing. The chat, call and bill rows
 * have click listeners only while the order is in progress.
 */
package com.talnemex.activity.orderdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.GetOrderActivity;
import com.talnemex.activity.LineOrderActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CustomOrderDetailActivityTest extends BaseRobolectric {

    /**
     * A waiting order opened from its tab is grabbed and, after confirming, finished;
     * reopened from the received tab it shows "处理中" with chat, call and bill enabled; the call
     * asks first and says "没有SIM卡" without a SIM; navigating offers the two map apps and, with
     * neither installed, says so and opens the market.
     */
    @Test
    public void grabReceiveAndFinishAnOrder() throws Exception {
        loginAs("13800000001");
        // The test reads this map again after each step and expects it to show the backend's later
        // changes, since order.get is asserted after the grab and after the finish.
        Map<String, Object> order = backend.row("service_orders", "service_id", "sv3001");
        final CustomOrderDetailActivity waiting = open(LineOrderActivity.class, R.id.lv_wait_order);
        assertEquals("待处理", text(waiting, R.id.tv_detail_status));
        assertEquals(View.GONE, waiting.findViewById(R.id.rl_detail_status).getVisibility());
        // While the order waits, chat has no click listener at all, not only a hidden row.
        assertFalse(waiting.findViewById(R.id.rl_detail_communicat).hasOnClickListeners());
        // The distance fills in asynchronously, so the test waits for its km suffix.
        waitFor(() -> text(waiting, R.id.tv_detail_diatance).endsWith("km"));

        waiting.findViewById(R.id.img_detail_deal).performClick();
        waitFor(() -> "处理中".equals(text(waiting, R.id.tv_detail_status)));
        assertEquals("1", order.get("status"));
        Map<String, Object> storeOrder = backend.row("store_orders", "orderno", "SO201803120001");
        // Grabbing fills the store order's user_tel with the customer's phone 13900000001, which
        // the call dialog later shows as its title.
        assertEquals("13900000001", storeOrder.get("user_tel"));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.rl_detail_status).getVisibility());

        CustomOrderDetailActivity received = open(GetOrderActivity.class, R.id.lv_received_order);
        assertEquals("处理中", text(received, R.id.tv_detail_status));
        for (int id : new int[] {R.id.rl_detail_communicat, R.id.rl_detail_call, R.id.rl_detail_pay}) {
            assertTrue(received.findViewById(id).hasOnClickListeners());
        }

        received.findViewById(R.id.rl_detail_call).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("13900000001", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        // The SIM is set absent before confirming, so the call stops with a toast instead of
        // dialing.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        ask.findViewById(R.id.rl_delete_sure).performClick();
        waitForToast("没有SIM卡");

        // Drains the intents started so far, so that the next one read is the market intent from
        // the map step.
        while (nextStartedActivity() != null) {
            // earlier screens
        }
        received.findViewById(R.id.rl_detail_loc).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_select_gaode).performClick();
        waitForToast("手机上还没安装高德地图，请先到Market商店下载");
        Intent market = nextStartedActivity();
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        // The finish button on the first detail screen still works after the received tab's screen
        // was opened.
        waiting.findViewById(R.id.img_detail_finish).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定处理完成此订单?", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.rl_delete_sure).performClick();
        waitForToast("处理完成");
        assertEquals("2", order.get("status"));
        assertEquals("处理完成", text(waiting, R.id.tv_detail_status));
        // Once finished, the call row loses its click listener again.
        assertFalse(waiting.findViewById(R.id.rl_detail_call).hasOnClickListeners());
    }

    /** An order another shop took meanwhile: the grab is refused with the stand-in's message. */
    @Test
    public void orderTakenMeanwhileIsNotGrabbed() throws Exception {
        loginAs("13800000001");
        CustomOrderDetailActivity detail = open(LineOrderActivity.class, R.id.lv_wait_order);
        // The status changes after the screen has loaded, so the screen still shows 待处理 and only
        // the grab request meets the taken order.
        backend.row("service_orders", "service_id", "sv3001").put("status", "1");
        detail.findViewById(R.id.img_detail_deal).performClick();
        waitForToast("该订单已被接单");
        assertEquals("待处理", text(detail, R.id.tv_detail_status));
        // The refused grab leaves the bill row without a click listener.
        assertFalse(detail.findViewById(R.id.rl_detail_pay).hasOnClickListeners());
    }

    /** Opens the order in the first row of an order tab, as a tap on it does. */
    private CustomOrderDetailActivity open(Class<? extends Activity> tab, int listId) throws Exception {
        // Waiting for a child keeps the tap from landing before the rows load.
        final ListView list = (ListView) launch(tab).findViewById(listId);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return launchNext(CustomOrderDetailActivity.class);
    }
}
