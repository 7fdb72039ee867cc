/*
 * Tests the shipping-address list and its editor for a user who starts with no addresses. The list
 * screen is held through an ActivityController so that each save can pause and resume it by hand.
 * Rows are checked through the laid-out children of the list and through the backend's addresses
 * table, which must match after setting a default and after a delete.
 */
package com.talnemex.activity.menu.other.setting.shippingaddress;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.menu.other.setting.SettingActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShippingAddressActivityTest extends BaseRobolectric {

    /**
     * Set when the test opens the list. save uses it after every edit, and text reads through
     * rows.
     */
    private ActivityController<ShippingAddressActivity> list;
    private ListView rows;

    /**
     * Shipping addresses: the empty placeholder; two added in EditorAddressActivity and both
     * listed; one edited; the other set as default; one deleted after confirming.
     */
    @Test
    public void addEditSetDefaultAndDeleteAddresses() throws Exception {
        loginAs("13800000002");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.rl_set_address).performClick();
        // The list is built from the intent that settings started, not through launchNext, so the
        // test keeps the controller.
        list = Robolectric.buildActivity(ShippingAddressActivity.class, waitForStarted(ShippingAddressActivity.class)).setup();
        final ShippingAddressActivity screen = list.get();
        rows = (ListView) screen.findViewById(R.id.lv_ship_address);
        // With no addresses the placeholder is shown and the list is hidden.
        waitFor(() -> screen.findViewById(R.id.rl_no_shipaddress).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rows.getVisibility());

        screen.findViewById(R.id.rl_add_shipaddress).performClick();
        save(launchNext(EditorAddressActivity.class), "张三", "13912345678", "福建省", "厦门市", "思明区", "湖滨南路1号");
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_no_shipaddress).getVisibility());
        screen.findViewById(R.id.rl_add_shipaddress).performClick();
        save(launchNext(EditorAddressActivity.class), "李四", "13987654321", "福建省", "福州市", "鼓楼区", "五四路2号");
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("张三", text(0, R.id.tv_shipping_name));
        assertEquals("福建省 福州市 鼓楼区 五四路2号", text(1, R.id.tv_shipping_address));
        // The first address added becomes the default, and the second offers to be set as default.
        assertEquals("默认地址", text(0, R.id.tv_shipping_status));
        assertEquals("设为默认", text(1, R.id.tv_shipping_status));

        rows.getChildAt(0).findViewById(R.id.rl_shipping_editor).performClick();
        EditorAddressActivity editor = launchNext(EditorAddressActivity.class);
        assertEquals("13912345678", ((EditText) editor.findViewById(R.id.et_address_tel)).getText().toString());
        // Null entries keep the phone, province, city and area, so the address line shows the old
        // region with the new detail.
        save(editor, "张三丰", null, null, null, null, "湖滨南路9号");
        waitFor(() -> "张三丰".equals(text(0, R.id.tv_shipping_name)));
        assertEquals("福建省 厦门市 思明区 湖滨南路9号", text(0, R.id.tv_shipping_address));

        // Making the second address the default swaps the stored status values: the first becomes
        // "1" and the second "2". The row labels swap with them.
        rows.getChildAt(1).findViewById(R.id.rl_shipping_check).performClick();
        waitForToast("已设改地址为默认地址");
        List<Map<String, Object>> stored = backend.rows("addresses", "user_id", "u1002");
        assertEquals("1", stored.get(0).get("status"));
        assertEquals("2", stored.get(1).get("status"));
        assertEquals("设为默认", text(0, R.id.tv_shipping_status));
        assertEquals("默认地址", text(1, R.id.tv_shipping_status));

        // Deleting row 0 needs the confirm click, and then only the second address remains, both
        // on screen and in the backend.
        rows.getChildAt(0).findViewById(R.id.rl_shipping_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_sure).performClick();
        waitForToast("已删除该地址");
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("李四", text(0, R.id.tv_shipping_name));
        assertEquals(1, backend.rows("addresses", "user_id", "u1002").size());
    }

    /** Types the fields given (null keeps one), saves, and returns to the list, which refetches on resume. */
    private void save(final EditorAddressActivity editor, String... values) throws Exception {
        // The ids follow the order of the values, so values must hold six entries or the loop
        // fails with an index error.
        int[] ids = {R.id.et_address_name, R.id.et_address_tel, R.id.et_address_province, R.id.et_address_city,
                R.id.et_address_area, R.id.et_address_detail};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) {
                ((EditText) editor.findViewById(ids[i])).setText(values[i]);
            }
        }
        editor.findViewById(R.id.rl_address_save).performClick();
        waitFor(() -> editor.isFinishing());
        // Finishing the editor does not resume the list here, so the controller pauses and resumes
        // it to trigger the refetch.
        list.pause().resume();
    }

    /**
     * Reads a laid-out child, so row must be a visible position.
     */
    private String text(int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
