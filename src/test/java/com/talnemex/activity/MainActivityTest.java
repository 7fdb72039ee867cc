/*
 * Exercises the main screen through a test backend whose tables the tests edit between steps. Each
 * test logs in as a seeded user through openMain, which also dismisses the update dialog if one is
 * expected. The tests then check what the slider, banners and tabs show, and which activity each
 * tap starts. The tabs are child activities reached through the LocalActivityManager under the ids
 * "HOME" and "COMMENT". Backend rows are edited in place to move a shop's audit flag or delete an
 * order, and the following taps show that the app fetches the new state.
 */
package com.talnemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.menu.GoodsSaled1Activity;
import com.talnemex.activity.menu.MineNewsActivity;
import com.talnemex.activity.menu.OpenShopStep.OpenShopOneActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopKeeperActivity;
import com.talnemex.activity.menu.ProcurementOrderActivity;
import com.talnemex.activity.menu.h5activity.MyShopDetailActivity;
import com.talnemex.activity.menu.h5activity.OrderRecordActivity;
import com.talnemex.activity.menu.h5activity.SalePromiseActivity;
import com.talnemex.activity.menu.h5activity.SigningActivity;
import com.talnemex.activity.menu.other.customes.OpinionActivity;
import com.talnemex.activity.menu.other.setting.SettingActivity;
import com.talnemex.activity.menu.userwallet.UserWalletActivity;
import com.talnemex.activity.orderdetail.PaymentActivity;
import com.talnemex.activity.orderdetail.CustomOrderDetailActivity;
import com.talnemex.activity.personal.PersonalActivity;
import com.talnemex.javabean.UnDealOrderDetailData;
import com.talnemex.utils.PreferencesUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends BaseRobolectric {

    /**
     * After login the approved merchant sees the nickname, avatar, banners and order tabs;
     * each menu row starts its screen; the back key asks whether to quit.
     */
    @Test
    public void approvedMerchantUsesMainScreen() throws Exception {
        // A first version row of "1.0.0" is the value openMain checks to skip waiting for an
        // update dialog.
        backend.table("versions").get(0).put("version_code", "1.0.0");
        MainActivity main = openMain("13800000001");
        // group turns visible only once the user's data has loaded, so the assertions below wait
        // on it.
        waitFor(() -> main.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        assertEquals("王师傅", text(main, R.id.tv_slider_user));
        ImageView head = (ImageView) main.findViewById(R.id.img_slider_head);
        // the seeded avatar is 64 px wide; the order_head placeholder shown while loading or on failure is not
        waitFor(() -> head.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 64);
        assertEquals(View.VISIBLE, main.findViewById(android.R.id.tabhost).getVisibility());
        // banner1's first child is its ViewPager, and its adapter holding 2 pages matches the two
        // seeded banners.
        assertEquals(2, ((ViewPager) ((ViewGroup) main.findViewById(R.id.banner1)).getChildAt(0)).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.img_banner_loading).getVisibility());

        main.findViewById(R.id.rl_menu_purchse).performClick();
        // Each row pairs a clickable view id with the activity its tap must start; waitForStarted
        // consumes that start before the next row is tapped.
        Object[][] rows = {
                {R.id.rl_menu_shop_detail, MyShopDetailActivity.class}, {R.id.rl_menu_mine_news, MineNewsActivity.class},
                {R.id.rl_menu_mine_money, UserWalletActivity.class}, {R.id.rl_menu_pay_money, PaymentActivity.class},
                {R.id.rl_menu_order, OrderRecordActivity.class}, {R.id.rl_menu_QR_Code, ShouKuanQRCodeActivity.class},
                {R.id.rl_menu_caigou_saled, GoodsSaled1Activity.class}, {R.id.rl_menu_caigou_order, ProcurementOrderActivity.class},
                {R.id.rl_menu_had_sale, SalePromiseActivity.class}, {R.id.rl_shop_sign, SigningActivity.class},
                {R.id.img_slider_head, PersonalActivity.class}, {R.id.tv_menu_service, OpinionActivity.class},
                {R.id.tv_menu_bset, SettingActivity.class}};
        for (Object[] row : rows) {
            main.findViewById((Integer) row[0]).performClick();
            @SuppressWarnings("unchecked")
            Intent started = waitForStarted((Class<? extends Activity>) row[1]);
            // Only the payment screen is also checked for the isMenu extra set to true.
            if (row[1] == PaymentActivity.class) {
                assertTrue(started.getBooleanExtra("isMenu", false));
            }
        }

        // Only a key-down is sent: the back key must open the exit dialog rather than finish the
        // activity, and only its confirm button finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.rl_exit_sure).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * The branches by audit flag: no shop offers to open one; a refused shop explains why and
     * leads to the certification; a shop under review asks api/user/info on a tap of the review
     * image, and once approved the tap on the approval image calls api/store/click and reloads.
     */
    @Test
    public void menuActsByAuditFlag() throws Exception {
        // User 13800000002 has no shop, so the slider shows the masked phone 138****0002 and the
        // order tabs stay hidden.
        MainActivity main = openMain("13800000002");
        waitFor(() -> main.findViewById(R.id.img_shop_open).getVisibility() == View.VISIBLE);
        assertEquals("138****0002", text(main, R.id.tv_slider_user));
        assertEquals(View.GONE, main.findViewById(android.R.id.tabhost).getVisibility());
        main.findViewById(R.id.rl_menu_mine_money).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_want_shop_tip).performClick();
        waitForStarted(OpenShopOneActivity.class);

        MainActivity refused = openMain("13800000004");
        waitFor(() -> refused.findViewById(R.id.img_check_fail).getVisibility() == View.VISIBLE);
        refused.findViewById(R.id.rl_menu_QR_Code).performClick();
        Dialog why = ShadowDialog.getLatestDialog();
        assertEquals("服务商审核不通过，请修改", ((TextView) why.findViewById(R.id.tv_title)).getText().toString());
        why.findViewById(R.id.rl_delete_sure).performClick();
        // The refused shop starts the certification with isCertify 14, while the shop under review
        // below starts it with 13.
        assertEquals(14, waitForStarted(ShopKeeperActivity.class).getIntExtra("isCertify", 0));

        MainActivity review = openMain("13800000003");
        waitFor(() -> review.findViewById(R.id.img_check_ing).getVisibility() == View.VISIBLE);
        review.findViewById(R.id.img_check_ing).performClick();
        assertEquals(13, waitForStarted(ShopKeeperActivity.class).getIntExtra("isCertify", 0));

        // Editing the backend row between the two taps is what makes the second tap on the review
        // image see audit flag "2" and show img_check_ok.
        backend.row("shops", "sid", "s2003").put("audit_flag", "2");
        review.findViewById(R.id.img_check_ing).performClick();
        waitFor(() -> review.findViewById(R.id.img_check_ok).getVisibility() == View.VISIBLE);
        review.findViewById(R.id.img_check_ok).performClick();
        waitFor(() -> review.findViewById(R.id.group).getVisibility() == View.VISIBLE);
        // click_flag becoming "1" shows the approval tap reached the backend before the screen
        // reloaded into group.
        assertEquals("1", backend.row("shops", "sid", "s2003").get("click_flag"));
        assertEquals(View.GONE, review.findViewById(R.id.img_check_ing).getVisibility());
    }

    /** Each of the share sheet's four targets hands the title, text, link and image to that platform. */
    @Test
    public void shareReachesEachPlatform() throws Exception {
        MainActivity main = openMain("13800000001");
        int[] openers = {R.id.tv_menu_share, R.id.img_menu_share, R.id.tv_menu_set_share, R.id.img_menu_set_share};
        int[] targets = {R.id.tv_share_wx, R.id.img_share_circle, R.id.tv_weibo, R.id.img_share_qq};
        String[] platforms = {"Wechat", "WechatMoments", "SinaWeibo", "QQ"};
        // The arrow is tapped once, just before the third opener is used, and its effect stays for
        // the fourth.
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                main.findViewById(R.id.img_menu_arrow_top).performClick();
            }
            // The shared list for a platform grows across taps, so the count is taken first and
            // the new entry is read at index before.
            int before = ShareSDK.shared(platforms[i]).size();
            main.findViewById(openers[i]).performClick();
            ShadowDialog.getLatestDialog().findViewById(targets[i]).performClick();
            List<Platform.ShareParams> shared = ShareSDK.shared(platforms[i]);
            assertEquals(before + 1, shared.size());
            Platform.ShareParams params = shared.get(before);
            assertEquals("开店进货维修赚钱，开示例网开全搞定", params.getTitle());
            assertEquals("咱摩电人自己的APP，轻松赚钱，轻松维修，轻松出行。", params.getText());
            assertEquals("http://share.example/ewm.html", params.getUrl());
            assertEquals("http://share.example/ewm.html", params.getTitleUrl());
            // The image path must name a file that exists and is not empty.
            assertTrue(new File(params.getImagePath()).length() > 0);
        }
        waitForToast("分享成功");
    }

    /**
     * The two tabs list the shop's waiting and received service orders with the AMap
     * distance and the address; a row fetches its detail and opens CustomOrderDetailActivity.
     */
    @Test
    public void orderTabsListAndOpenOrders() throws Exception {
        MainActivity main = openMain("13800000001");
        // The waiting list lives in the "HOME" child activity, not in MainActivity's own views.
        ListView waiting = (ListView) main.getLocalActivityManager().getActivity("HOME").findViewById(R.id.lv_wait_order);
        waitFor(() -> waiting.getChildCount() == 2);
        View row = waiting.getChildAt(0);
        assertEquals("更换轮胎", text(row, R.id.tv_wait_fix_item));
        assertEquals("1.85km", text(row, R.id.tv_wait_distance));
        assertEquals("福建省厦门市思明区厦禾路820号", text(row, R.id.tv_wait_cus_loc));
        row.performClick();
        Intent intent = waitForStarted(CustomOrderDetailActivity.class);
        UnDealOrderDetailData detail = (UnDealOrderDetailData) intent.getSerializableExtra("unDealOrderDetailData");
        assertEquals("SO201803120001", detail.getOrderno());
        assertEquals("13900000001", detail.getTel());
        // The shop's latitude travels as a string extra next to the serialized order detail.
        assertEquals("24.479833", intent.getStringExtra("store_lat"));
        // The captured intent is launched directly to check what the detail screen shows for that
        // order.
        CustomOrderDetailActivity order = launch(CustomOrderDetailActivity.class, intent);
        assertEquals("待处理", text(order, R.id.tv_detail_status));
        assertEquals("用户：张先生", text(order, R.id.tv_detail_name));

        main.findViewById(R.id.radioButton2).performClick();
        // After radioButton2 is tapped, the received list is read from the "COMMENT" child
        // activity.
        ListView received = (ListView) main.getLocalActivityManager().getActivity("COMMENT").findViewById(R.id.lv_received_order);
        waitFor(() -> received.getChildCount() == 2);
        assertEquals("处理中", text(received.getChildAt(0), R.id.tv_service_status));
        assertEquals("已处理", text(received.getChildAt(1), R.id.tv_service_status));
        received.getChildAt(1).performClick();
        detail = (UnDealOrderDetailData) waitForStarted(CustomOrderDetailActivity.class).getSerializableExtra("unDealOrderDetailData");
        assertEquals("2", detail.getStatus());
        // The row's label is read after the tap, so it has to be unchanged by opening the detail.
        assertEquals("常规保养", ((TextView) received.getChildAt(1).findViewById(R.id.tv_serivce_fix_item)).getText());
    }

    /**
     * The list follows the stand-in: a cancelled order's row answers with the stand-in's message,
     * and the waiting list is fetched again when its tab shows again.
     */
    @Test
    public void waitingListFollowsTheStandIn() throws Exception {
        MainActivity main = openMain("13800000001");
        ListView waiting = (ListView) main.getLocalActivityManager().getActivity("HOME").findViewById(R.id.lv_wait_order);
        waitFor(() -> waiting.getChildCount() == 2);
        // The row for sv3001 is deleted only after the list has shown it, so the tap on row 0
        // fetches an order the backend no longer has and gets its error toast.
        backend.table("service_orders").remove(backend.row("service_orders", "service_id", "sv3001"));
        waiting.getChildAt(0).performClick();
        waitForToast("订单不存在");

        // Switching to the other tab and back makes the waiting list fetch again, and only one
        // order is left.
        main.findViewById(R.id.radioButton2).performClick();
        main.findViewById(R.id.radioButton1).performClick();
        waitFor(() -> waiting.getChildCount() == 1);
        assertEquals("电瓶不充电", text(waiting.getChildAt(0), R.id.tv_wait_fix_item));
    }

    /** Logs in as the seeded user and opens the main screen; declines the update the first time it is offered. */
    private MainActivity openMain(String tel) throws Exception {
        loginAs(tel);
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = launch(MainActivity.class);
        // No dialog is waited for when the stored counter is non-zero or the backend's first
        // version row is "1.0.0"; otherwise this waits until an AlertDialog shows.
        if (PreferencesUtils.getNextUpdataNum(app) != 0 || "1.0.0".equals(backend.table("versions").get(0).get("version_code"))) {
            return main;
        }
        // A one-element array lets the lambda record the dialog; if several are showing, the last
        // one found is kept.
        final AlertDialog[] update = new AlertDialog[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof AlertDialog && d.isShowing()) {
                    update[0] = (AlertDialog) d;
                }
            }
            return update[0] != null;
        });
        // The negative button declines the update so the main screen stays usable.
        update[0].getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return main;
    }


}
