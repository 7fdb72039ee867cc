/*
 * Opens the coupons screen for the first user and checks that three coupon rows appear, with the
 * first row's amount, threshold and validity text formatted as shown. The third row's amount is
 * also checked, and the first row's check mark must be hidden.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import org.junit.Test;

public class CouponsTest extends BaseRobolectric {

    /** The coupons screen lists the user's unused coupons from the stand-in. */
    @Test
    public void listsTheUsersCoupons() throws Exception {
        loginAs("13800000001");
        CouponsActivity coupons = launch(CouponsActivity.class);
        final ListView list = (ListView) coupons.findViewById(R.id.lv_coupons);
        // The adapter stays null until the coupons arrive, so both conditions are waited on
        // together.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 3);
        View first = list.getChildAt(0);
        // Amounts are shown with a currency sign and one decimal place, so 10 becomes 10.0.
        assertEquals("￥10.0", ((TextView) first.findViewById(R.id.tv_coupons_money)).getText().toString());
        assertEquals("满100.0元可用", ((TextView) first.findViewById(R.id.tv_coupons_content)).getText().toString());
        assertEquals("有效期:2017-12-01~2100-01-01", ((TextView) first.findViewById(R.id.tv_coupons_time)).getText().toString());
        assertEquals("￥50.0", ((TextView) list.getChildAt(2).findViewById(R.id.tv_coupons_money)).getText().toString());
        // The selection mark is hidden on this screen.
        assertEquals(View.GONE, first.findViewById(R.id.img_coupons_check).getVisibility());
    }
}
