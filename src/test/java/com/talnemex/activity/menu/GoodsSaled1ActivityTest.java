/*
 * Exercises the goods sold form, which builds a purchase order from the logged-in shop to a buyer
 * shop found by phone. The first test reaches the form from the main screen's menu. It fills rows,
 * adds and removes rows while checking the running total, attaches two pictures and pushes the
 * order. It then logs in as the buyer to find the order in ProcurementOrderActivity. The second
 * test submits after each bad field through submit, and ends by checking that the purchases table
 * holds three rows.
 */
package com.talnemex.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class GoodsSaled1ActivityTest extends BaseRobolectric {

    /**
     * Goods sold: from the approved shop's menu the form gets its order number, the buyer's
     * phone fills the buyer's shop, rows are added up to seven and removed while the total follows
     * the amounts, two photos are picked and uploaded, and the pushed order shows among the buyer
     * shop's procurement orders.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void sellsGoodsToAnotherShop() throws Exception {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // Two pictures for the picker to return; the test later expects two uploaded paths.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "a.png"));
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "b.png"));
        loginAs("13800000001");
        final MainActivity main = launch(MainActivity.class);
        // The menu rows are tapped only once rl_un_line is visible on the main screen.
        waitFor(() -> main.findViewById(R.id.rl_un_line).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_menu_purchse).performClick();
        main.findViewById(R.id.rl_menu_caigou_saled).performClick();
        final GoodsSaled1Activity form = launchNext(GoodsSaled1Activity.class);
        // The order number arrives after the form opens, so the test waits for it. PO1004 is also
        // the key for the backend row checked after pushing.
        waitFor(() -> "PO1004".equals(text(form, R.id.tv_order_num)));

        type(form, R.id.et_user_tel, "13800000002");
        // A phone whose user has no shop is refused with a toast. A phone with a shop fills
        // et_client_name with that shop's name.
        waitForToast("用户还没开店");
        type(form, R.id.et_user_tel, "13800000003");
        waitFor(() -> "李记车行".equals(text(form, R.id.et_client_name)));

        type(form, R.id.et_sale_goods, "机油");
        type(form, R.id.et_goods_num, "2");
        type(form, R.id.et_goods_money, "12.5");
        // Seven taps on add bring up the rows up to rl_goods_saled_seven.
        for (int i = 0; i < 7; i++) {
            form.findViewById(R.id.rl_add_newgoods).performClick();
        }
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_goods_saled_seven).getVisibility());
        type(form, R.id.et_sale_goods1, "刹车片");
        type(form, R.id.et_goods_num1, "1");
        type(form, R.id.et_goods_money1, "30");
        type(form, R.id.et_goods_money2, "7.5");
        // The total sums the amounts and ignores quantities: 12.5 + 30 + 7.5 = 50.0, though the
        // first row's quantity is 2.
        assertEquals("50.0", text(form, R.id.tv_total_money));
        type(form, R.id.et_goods_money1, "31");
        // With row 1 changed to 31: 12.5 + 31 + 7.5 = 51.0.
        assertEquals("51.0", text(form, R.id.tv_total_money));
        type(form, R.id.et_goods_money, "20");
        // With the first row changed to 20: 20 + 31 + 7.5 = 58.5.
        assertEquals("58.5", text(form, R.id.tv_total_money));
        // Each removal asks first, and rl_delete_sure confirms it. After the five removals the row
        // with 7.5 is gone, so the total is 20 + 31 = 51.0.
        int[] cancels = {R.id.img_cancle6, R.id.img_cancle5, R.id.img_cancle4, R.id.img_cancle3, R.id.img_cancle2};
        for (int cancel : cancels) {
            form.findViewById(cancel).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_sure).performClick();
        }
        assertEquals(View.GONE, form.findViewById(R.id.rl_goods_saled_three).getVisibility());
        assertEquals("51.0", text(form, R.id.tv_total_money));

        GridView grid = (GridView) form.findViewById(R.id.gv_goodssaled_pic);
        // Tapping the first grid cell starts the photo picker. Once two pictures are in, the grid
        // counts one cell more than the pictures.
        grid.getChildAt(0).findViewById(R.id.img_sale_good_pic).performClick();
        Intent pick = waitForStarted(PhotoPickerActivity.class);
        pickAll(launch(PhotoPickerActivity.class, pick), form, pick);
        // imgUrl collects the uploaded paths, so a size of 2 means both uploads have answered.
        waitFor(() -> form.imgUrl.size() == 2);
        assertEquals(3, grid.getAdapter().getCount());

        // Blanking row 1 shows that the name check covers added rows, not only the first.
        type(form, R.id.et_sale_goods1, "");
        type(form, R.id.et_goods_num1, "");
        form.findViewById(R.id.btn_sure).performClick();
        waitForToast("出售商品名称不能为空");
        type(form, R.id.et_sale_goods1, "刹车片");
        type(form, R.id.et_goods_num1, "1");
        form.findViewById(R.id.btn_sure).performClick();
        waitForToast("推送成功");
        assertTrue(form.isFinishing());
        Map<String, Object> order = backend.row("purchases", "sid", "PO1004");
        assertEquals("s2001", order.get("sellerStoreId"));
        assertEquals("s2003", order.get("buyStoreId"));
        // The pushed money is the 51.0 total, stored as "51".
        assertEquals("51", order.get("money"));
        List<Map<String, Object>> goods = (List<Map<String, Object>>) order.get("list");
        assertEquals(2, goods.size());
        assertEquals("刹车片", goods.get(1).get("goodsName"));
        // Both picture paths are stored comma-separated in the first goods entry.
        assertEquals(2, goods.get(0).get("pictrue").toString().split(",").length);

        // Logging in as the buyer shows the pushed order as the one row in its procurement list,
        // with the total and a pay status.
        loginAs("13800000003");
        ProcurementOrderActivity orders = launch(ProcurementOrderActivity.class);
        final ListView list = (ListView) orders.findViewById(R.id.lv_procure_order);
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("王师傅摩托车维修", text(row, R.id.tv_procure_name));
        assertEquals("￥51元", text(row, R.id.tv_procure_total));
        assertEquals("去支付", text(row, R.id.tv_procure_status));
    }

    /** Bad input on the goods sold form: each check's message, and nothing is pushed. */
    @Test
    public void refusesIncompleteOrBadInput() throws Exception {
        loginAs("13800000001");
        final GoodsSaled1Activity form = launch(GoodsSaled1Activity.class);
        // Any order number is enough here; it means the form has loaded before the submits.
        waitFor(() -> !text(form, R.id.tv_order_num).isEmpty());
        submit(form, "请输入用户手机号码");
        type(form, R.id.et_user_tel, "1380000000");
        submit(form, "请输入正确的手机号");
        type(form, R.id.et_user_tel, "13800000002");
        waitForToast("用户还没开店");
        submit(form, "店铺名称不能为空");
        type(form, R.id.et_user_tel, "13800000003");
        waitFor(() -> !text(form, R.id.et_client_name).isEmpty());

        submit(form, "出售商品名称不能为空");
        type(form, R.id.et_goods_num, "2");
        submit(form, "出售商品名称不能为空");
        type(form, R.id.et_sale_goods, "机油");
        type(form, R.id.et_goods_num, "");
        submit(form, "出售商品数量不能为空");
        type(form, R.id.et_goods_num, "2");
        submit(form, "出售商品金额不能为空");
        type(form, R.id.et_goods_money, ".");
        // A lone dot is dropped from the amount as it is typed, while "5." stays and is refused on
        // submit.
        assertEquals("", text(form, R.id.et_goods_money));
        type(form, R.id.et_goods_money, "5.");
        submit(form, "输入的金额不正确");
        type(form, R.id.et_goods_money, "0");
        submit(form, "金额不能少于0");
        type(form, R.id.et_goods_money, "5");
        // A blank added row is checked as well, so a valid first row alone does not let the form
        // push.
        form.findViewById(R.id.rl_add_newgoods).performClick();
        submit(form, "出售商品名称不能为空");
        settle();
        // settle() first, so any push started by these taps would have reached the backend before
        // the count.
        assertEquals(3, backend.table("purchases").size());
    }

    private void submit(Activity form, String message) {
        // Clearing earlier toasts means latestToast can only show one raised by this click.
        ShadowToast.reset();
        form.findViewById(R.id.btn_sure).performClick();
        assertEquals(message, latestToast());
    }
}
