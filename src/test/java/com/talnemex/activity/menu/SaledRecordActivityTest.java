/*
 * One Robolectric test opens the seller's sale records through the title button of the goods-sold
 * form. It checks the single record's summary row, then opens its detail. The detail is expected
 * to show the order number, total and buyer phone, and a goods list of two items whose first row
 * shows a photo.
 */
package com.talnemex.activity.menu;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import org.junit.Test;

public class SaledRecordActivityTest extends BaseRobolectric {

    /**
     * Sale records: the form's title button lists the seller's orders; a record opens its
     * detail with its goods and their photos.
     */
    @Test
    public void listsSalesAndOpensADetail() throws Exception {
        loginAs("13800000001");
        GoodsSaled1Activity form = launch(GoodsSaled1Activity.class);
        form.findViewById(R.id.title_right_rl).performClick();
        SaledRecordActivity records = launchNext(SaledRecordActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.lv_saled_record);
        // getChildCount counts rows actually laid out, so the wait also covers layout, with
        // exactly one record expected.
        waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("李记车行", text(row, R.id.tv_shop_name));
        assertEquals("￥260元", text(row, R.id.tv_saled_total));
        assertEquals("已付款", text(row, R.id.tv_saled_status));
        assertEquals("机油", text(row, R.id.tv_saled_goods));
        assertEquals("2件", text(row, R.id.tv_saled_goods1_num));

        row.performClick();
        SaledRecordDetailActivity detail = launchNext(SaledRecordDetailActivity.class);
        assertEquals("PO1001", text(detail, R.id.tv_order_detail_num));
        assertEquals("总金额:260元", text(detail, R.id.tv_order_detail_total));
        assertEquals("13800000003", text(detail, R.id.et_user_detail_tel));
        ListView goods = (ListView) detail.findViewById(R.id.lv_goods_order_detail_info);
        assertEquals(2, goods.getCount());
        assertEquals(View.VISIBLE, goods.getChildAt(0).findViewById(R.id.img_goods_one).getVisibility());
        // The second goods row is built from the adapter rather than read from the laid-out
        // children.
        assertEquals("刹车片", text(goods.getAdapter().getView(1, null, goods), R.id.et_sale_goods));
    }
}
