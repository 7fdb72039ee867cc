/*
 * Checks the validation of the order-complaint and shop-report screens. Each screen is submitted
 * empty, then one field is filled at a time, and every submit must toast the name of the next
 * missing field. Finally the complaints and reports tables must both still be empty. submit clicks
 * the button and waits for the given toast.
 */
package com.talnemex.activity.menu.other.customes;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import org.junit.Test;

/** The checks of the two report screens: each empty field is named in turn and nothing is sent. */
public class ReportChecksTest extends BaseRobolectric {

    @Test
    public void emptyFieldsAreNamedInOrderAndNothingIsSent() throws Exception {
        loginAs("13800000001");
        ReportOrderActivity order = launch(ReportOrderActivity.class);
        // The checks run in the order number, reason, content. The content is never filled, so the
        // third submit is refused too.
        submit(order, R.id.img_report_ord_sure, "请填写订单号");
        type(order, R.id.et_report_order_num, "SO2018001");
        submit(order, R.id.img_report_ord_sure, "请选择投诉原因");
        type(order, R.id.et_report_reason, "服务态度差");
        submit(order, R.id.img_report_ord_sure, "请填写投诉内容");

        ReportBusnieseActivity shop = launch(ReportBusnieseActivity.class);
        submit(shop, R.id.img_report_bus_sure, "请填写商家店名");
        type(shop, R.id.et_report_busniese_name, "李记车行");
        submit(shop, R.id.img_report_bus_sure, "请选择举报原因");
        type(shop, R.id.et_report_busniese_reson, "虚假宣传");
        submit(shop, R.id.img_report_bus_sure, "请填写举报内容");

        // Waiting a fixed 300 ms gives any late request time to land before the tables are checked
        // for rows.
        settle(300);
        assertTrue(backend.table("complaints").isEmpty());
        assertTrue(backend.table("reports").isEmpty());
    }

    private void submit(Activity activity, int button, String toast) throws Exception {
        activity.findViewById(button).performClick();
        waitForToast(toast);
    }
}
