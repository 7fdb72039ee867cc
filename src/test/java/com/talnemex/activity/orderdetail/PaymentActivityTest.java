/*
 * Tests the bill push screen, PaymentActivity, in each way it is opened: from a received order's
 * detail, with isMenu true where the customer is found by phone, from the H5 order record's
 * JavaScript bridge, from the chat's "收款" action, and with a pushPayData extra. fill types the
 * repair item and money, and pickDate sets a date dialog relative to today. pickPhotos goes
 * through the photo picker, and submit expects "推送成功" and a finishing screen. pictures writes real
 * PNG files first so the picker has images to list. day formats dates the way the bill stores
 * them.
 */
package com.talnemex.activity.orderdetail;

import static com.talnemex.activity.orderdetail.Ui.first;
import static com.talnemex.activity.orderdetail.Ui.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.netease.nim.uikit.session.ChatActivity;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.GetOrderActivity;
import com.talnemex.activity.LineOrderActivity;
import com.talnemex.activity.menu.h5activity.OrderRecordActivity;
import com.talnemex.javabean.PushPayData;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PaymentActivityTest extends BaseRobolectric {

    /**
     * A bill pushed in the four modes: from a received order's detail (two service rows
     * with guarantee dates, two photos picked and uploaded), from the menu by the customer's
     * phone, from the H5 order record, and from the chat of an order just grabbed; each ends in
     * "推送成功" and the stand-in holds the bill.
     */
    @Test
    public void pushABillInItsFourModes() throws Exception {
        loginAs("13800000001");
        // Storage permission is granted so the picture files written next can be read.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pictures("brake1.png", "brake2.png");

        open(GetOrderActivity.class, R.id.lv_received_order).findViewById(R.id.rl_detail_pay).performClick();
        final PaymentActivity pay = launchNext(PaymentActivity.class);
        assertEquals("张先生", text(pay, R.id.tv_pay_user_name));
        assertEquals("139****0001", text(pay, R.id.tv_pay_user_phone));
        // The order number is that of the first order in the received tab.
        assertEquals("SO201803110003", text(pay, R.id.tv_pay_order_num));
        fill(pay, "更换刹车片", "120");
        type(pay, R.id.et_pay_sale, "刹车片保修");
        pickDate(pay, R.id.et_sale_start, 0);
        pickDate(pay, R.id.et_sale_stop, 90);
        pickPhotos(pay, R.id.gv_pay_goodspic, 2);
        // imgUrl gains one entry per uploaded photo, so the wait ends once both URLs are back.
        waitFor(() -> pay.imgUrl.size() == 2);
        // Adding a service shows a second group of fields, whose ids end in 1, for its name and
        // dates.
        pay.findViewById(R.id.rl_add_service).performClick();
        type(pay, R.id.et_pay_sale1, "链条保养");
        pickDate(pay, R.id.et_sale_start1, 1);
        pickDate(pay, R.id.et_sale_stop1, 30);
        submit(pay);
        // A push from the detail screen marks the service order with isExistOrder "yes".
        assertEquals("yes", backend.row("service_orders", "service_id", "sv3003").get("isExistOrder"));
        Map<String, Object> bill = backend.row("store_orders", "orderno", "SO201803110003");
        assertEquals("更换刹车片", bill.get("content"));
        assertEquals("120", bill.get("money"));
        @SuppressWarnings("unchecked")
        List<Map<String, String>> goods = (List<Map<String, String>>) bill.get("goods");
        assertEquals(2, goods.size());
        // Dates are stored as yyyy-MM-dd, so they match day(n) for the offsets picked above: today
        // and 90 days on.
        assertEquals(day(0), goods.get(0).get("starttime"));
        assertEquals(day(90), goods.get(0).get("endtime"));
        // The first service's pictures are the uploaded URLs joined by a comma, in pick order.
        assertEquals(pay.imgUrl.get(0) + "," + pay.imgUrl.get(1), goods.get(0).get("pictrue"));
        assertEquals("链条保养", goods.get(1).get("name"));

        final PaymentActivity menu = launch(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("isMenu", true));
        // In menu mode the screen fills in an order number itself, so the test waits until one
        // shows.
        waitFor(() -> !text(menu, R.id.tv_pay_order_num).isEmpty());
        // In menu mode the name field takes a phone number; once it matches a user, the phone line
        // shows that user's name.
        type(menu, R.id.tv_pay_user_name, "13900000001");
        waitFor(() -> "张先生".equals(text(menu, R.id.tv_pay_user_phone)));
        fill(menu, "保养", "80");
        submit(menu);
        // The bill is stored under the number the screen produced and carries the matched
        // customer's id u1005.
        assertEquals("u1005", backend.row("store_orders", "orderno", text(menu, R.id.tv_pay_order_num)).get("user_id"));

        OrderRecordActivity record = launch(OrderRecordActivity.class);
        // The bridge object registered on the WebView under the name "control" is fetched and its
        // method called by reflection, as the page's script would call it.
        Object control = shadowOf((WebView) record.findViewById(R.id.wb_menu_order_record)).getJavascriptInterface("control");
        Method showInfo = control.getClass().getMethod("showInfoFromJs", String.class, String.class, String.class);
        showInfo.setAccessible(true);
        showInfo.invoke(control, "NO1002", "小陈", "13900000002");
        PaymentActivity h5 = launchNext(PaymentActivity.class);
        assertEquals("139****0002", text(h5, R.id.tv_pay_user_phone));
        fill(h5, "补胎", "30");
        submit(h5);
        // The phone passed from the page becomes the bill's user_tel for order NO1002.
        assertEquals("13900000002", backend.row("store_orders", "orderno", "NO1002").get("user_tel"));

        final CustomOrderDetailActivity waiting = open(LineOrderActivity.class, R.id.lv_wait_order);
        waiting.findViewById(R.id.img_detail_deal).performClick();
        waitFor(() -> "处理中".equals(text(waiting, R.id.tv_detail_status)));
        waiting.findViewById(R.id.rl_detail_communicat).performClick();
        ChatActivity chat = launchNext(ChatActivity.class);
        // The "收款" action is found by its text in the chat window.
        withText(chat.getWindow().getDecorView(), "收款").performClick();
        PaymentActivity yunXin = launchNext(PaymentActivity.class);
        assertEquals("张先生", text(yunXin, R.id.tv_pay_user_name));
        assertEquals("SO201803120001", text(yunXin, R.id.tv_pay_order_num));
        fill(yunXin, "换机油", "45");
        submit(yunXin);
        // The test expects pushstatus "1" after a successful push, against "0" where every push
        // was refused.
        assertEquals("1", backend.row("store_orders", "orderno", "SO201803120001").get("pushstatus"));
    }

    /**
     * The form's rules: an empty repair item, a guarantee with no dates, a start before today and
     * a stop not after the start are refused with their messages (a refused date is cleared); in
     * menu mode an unknown phone leaves no customer, so the push says "用户不存在".
     */
    @Test
    public void billFormRefusesWhatItMust() throws Exception {
        loginAs("13800000001");
        // The pushPayData extra supplies name, phone and order number, so the rules can be checked
        // without opening an order.
        PushPayData pushPayData = new Gson().fromJson("{\"user_name\":\"张先生\",\"user_tel\":\"13900000001\",\"orderno\":\"NO1001\"}", PushPayData.class);
        PaymentActivity pay = launch(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("pushPayData", pushPayData));
        pay.findViewById(R.id.rl_sure_push).performClick();
        waitForToast("维修项目不能为空");
        fill(pay, "更换刹车片", "120");
        type(pay, R.id.et_pay_sale, "刹车片保修");
        pay.findViewById(R.id.rl_sure_push).performClick();
        waitForToast("售后开始时间不能为空");
        // A start of yesterday is refused and the field is emptied.
        pickDate(pay, R.id.et_sale_start, -1);
        waitForToast("开始时间不能早于今天日期");
        assertEquals("", text(pay, R.id.et_sale_start));
        pickDate(pay, R.id.et_sale_start, 0);
        // With 0 days the stop equals the start, which counts as not after it and is refused.
        pickDate(pay, R.id.et_sale_stop, 0);
        waitForToast("结束时间不能早于开始时间");
        assertEquals("", text(pay, R.id.et_sale_stop));
        // None of the refusals above pushed the bill, so NO1001 stays at "0".
        assertEquals("0", backend.row("store_orders", "orderno", "NO1001").get("pushstatus"));

        final PaymentActivity menu = launch(PaymentActivity.class, new Intent(app, PaymentActivity.class).putExtra("isMenu", true));
        waitFor(() -> !text(menu, R.id.tv_pay_order_num).isEmpty());
        // An unknown phone closes the lookup dialog without a match, so the customer line stays
        // hidden.
        type(menu, R.id.tv_pay_user_name, "13912345678");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_pay_user_phone).getVisibility());
        fill(menu, "保养", "80");
        menu.findViewById(R.id.rl_sure_push).performClick();
        waitForToast("用户不存在");
        assertEquals("0", backend.row("store_orders", "orderno", text(menu, R.id.tv_pay_order_num)).get("pushstatus"));
    }

    /** Opens the order in the first row of an order tab, as a tap on it does. */
    private CustomOrderDetailActivity open(Class<? extends Activity> tab, int listId) throws Exception {
        // Waiting for a child keeps the tap from landing before the rows load.
        final ListView list = (ListView) launch(tab).findViewById(listId);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        return launchNext(CustomOrderDetailActivity.class);
    }

    /**
     * Types the repair item and the amount, the two fields every push needs.
     */
    private void fill(Activity pay, String item, String money) {
        type(pay, R.id.et_pay_fix, item);
        type(pay, R.id.et_pay_money, money);
    }

    private void submit(PaymentActivity pay) throws Exception {
        // Resetting toasts first makes the wait match this push's "推送成功", not one left from an
        // earlier push.
        ShadowToast.reset();
        pay.findViewById(R.id.rl_sure_push).performClick();
        waitForToast("推送成功");
        assertTrue(pay.isFinishing());
    }

    /** Image files in the device's pictures folder, which the photo picker lists. */
    private void pictures(String... names) throws Exception {
        // Writes 8 by 8 RGB PNG files into the shared pictures folder, creating the folder if it
        // is missing.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (String name : names) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
        }
    }

    /** Taps the grid's add cell, ticks the first count pictures in the picker and returns them. */
    private void pickPhotos(PaymentActivity pay, int gridId, int count) throws Exception {
        GridView grid = (GridView) pay.findViewById(gridId);
        // The add cell is the grid's last child, after any pictures already chosen.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img_sale_good_pic).performClick();
        Intent pick = waitForStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = launch(PhotoPickerActivity.class, pick);
        ListView list = first(picker.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < count; i++) {
            // Position i ticks the i-th picture listed; the row id passed is simply i as well.
            list.performItemClick(list.getChildAt(i), i, i);
        }
        withText(picker.getWindow().getDecorView(), "完成").performClick();
        // The picker's result is delivered by hand as RESULT_OK with the picker's own result
        // intent.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Taps a date field and sets the picker to today plus days. */
    static void pickDate(Activity pay, int fieldId, int days) throws Exception {
        pay.findViewById(fieldId).performClick();
        // Idling the main looper lets the tap's dialog appear before it is read; the second idle
        // lets the chosen date be written and checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar date = Calendar.getInstance();
        // Negative offsets give past dates, for example -1 for yesterday, which the start field
        // must refuse.
        date.add(Calendar.DAY_OF_YEAR, days);
        first(dialog.getWindow().getDecorView(), DatePicker.class)
                .updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String day(int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, days);
        // The same yyyy-MM-dd format the bill uses for starttime and endtime, so day(90) equals
        // the stored end date.
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }
}
