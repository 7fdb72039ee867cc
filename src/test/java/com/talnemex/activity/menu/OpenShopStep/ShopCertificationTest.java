/*
 * Robolectric tests for the shop certification summary (ShopKeeperActivity) and for the login step
 * that confirms a shop's position on the map. Each test signs in with a seeded phone number whose
 * shop is in a different audit state, then checks what the screens show. The two private helpers
 * reach the summary by the two routes the app offers and return the activity they land on. The
 * amend run goes summary, steps one to three, then back to the summary to submit, and finally
 * reads the backend's shop row to check what was stored.
 */
package com.talnemex.activity.menu.OpenShopStep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.Manifest;
import android.view.View;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.activity.menu.other.setting.accountsecurity.AccountActivity;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ShopCertificationTest extends BaseRobolectric {

    /**
     * The summary in review mode shows a shop under review (from the main menu), an approved
     * one (from AccountActivity) and a refused one with its reason (from both); the refused shop
     * is amended from step 1 and submitted again.
     */
    @Test
    public void certificationStatesAndAmendARefusedShop() throws Exception {
        // Each loginAs switches the signed-in account, and the assertions that follow depend on
        // that account's shop: this one is expected to be under review.
        loginAs("13800000003");
        ShopKeeperActivity keeper = fromMainMenu();
        assertEquals("审核中", text(keeper, R.id.tv_editor_id));
        assertEquals("李记车行", text(keeper, R.id.tv_shopkeeper_shopname));
        // While the shop is under review, the summary shows no submit control.
        assertEquals(View.GONE, keeper.findViewById(R.id.rl_shop_sure).getVisibility());

        loginAs("13800000001");
        // fromAccount polls until AccountActivity's status label equals the string passed in, so
        // the argument is both a wait condition and a check.
        keeper = fromAccount("认证通过");
        assertEquals("认证通过", text(keeper, R.id.tv_editor_id));
        assertEquals("福建省厦门市思明区", text(keeper, R.id.tv_shopkeeper_shoplevel));

        loginAs("13800000004");
        keeper = fromMainMenu();
        assertEquals("认证失败", text(keeper, R.id.tv_editor_id));
        assertEquals("认证失败原因:营业执照照片不清晰，请重新上传", text(keeper, R.id.tv_fail_reason));
        // The same refused shop is opened a second time through AccountActivity, so both routes
        // are checked for showing the reason. This route also shows the edit label.
        keeper = fromAccount("认证失败");
        assertEquals("认证失败原因:营业执照照片不清晰，请重新上传", text(keeper, R.id.tv_fail_reason));
        assertEquals("修改认证信息", text(keeper, R.id.tv_edit_status));

        // Amend: every step comes filled from the refused shop; a new licence number and shop name.
        keeper.findViewById(R.id.img_open_shop_sure).performClick();
        // launchNext takes the activity started by the previous click, so the chain from step one
        // to step three runs in the order the clicks start them.
        OpenShopOneActivity one = launchNext(OpenShopOneActivity.class);
        assertEquals("350205199003180259", text(one, R.id.et_openone_idcard));
        // Step one is left as filled in; only the assertion on the prefilled ID number touches it.
        one.findViewById(R.id.img_open_shop1_next).performClick();
        OpenShopTwoActivity two = launchNext(OpenShopTwoActivity.class);
        assertEquals("海沧快修", text(two, R.id.et_opentwo_name));
        // Only the licence number changes on step two, and only the shop name on step three; every
        // other field should reach the backend as it came from the refused shop.
        type(two, R.id.et_opentwo_reginster, "91350205MA00000044");
        two.findViewById(R.id.img_open_shop2_next).performClick();
        OpenShopThreeActivity three = launchNext(OpenShopThreeActivity.class);
        assertEquals("福建省厦门市海沧区", text(three, R.id.tv_openthree_level));
        type(three, R.id.et_openthree_name, "海沧快修中心");
        three.findViewById(R.id.img_open_shop3_next).performClick();
        // Step three leads back to the summary, where the same sure button now submits the amended
        // shop.
        keeper = launchNext(ShopKeeperActivity.class);
        keeper.findViewById(R.id.img_open_shop_sure).performClick();
        waitForToast("申请成功");

        // The stored row keeps sid s2004, so the amendment updates the refused shop instead of
        // adding one. audit_flag goes back to "0", the two edited values are saved, and the
        // address, latitude, town and certificate path carry over unchanged.
        Map<String, Object> shop = backend.row("shops", "user_id", "u1004");
        assertEquals("s2004", shop.get("sid"));
        assertEquals("0", shop.get("audit_flag"));
        assertEquals("海沧快修中心", shop.get("storename"));
        assertEquals("91350205MA00000044", shop.get("regname"));
        assertEquals("福建省厦门市海沧区海沧大道300号", shop.get("address"));
        assertEquals("24.48468", shop.get("lat"));
        assertEquals("海沧街道", shop.get("town_name"));
        assertEquals("upload/shop/s2004_cert.png", shop.get("certpath"));
    }

    /**
     * The map-address login: the shop has an address but no position, so the login asks to
     * confirm it on the map; api/user/getmap saves the point and the main screen follows.
     */
    @Test
    public void loginConfirmsShopAddressOnTheMap() throws Exception {
        // Emptying lat and log leaves the shop with an address but no position, which is the case
        // where login asks for the map confirmation.
        Map<String, Object> shop = backend.row("shops", "user_id", "u1003");
        shop.put("lat", "");
        shop.put("log", "");
        grant(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = launch(LoginActivity.class);
        type(login, R.id.login_user_et, "13800000003");
        type(login, R.id.login_pwd_et, "123456");
        login.findViewById(R.id.login_login_img).performClick();
        // Login runs asynchronously, so the test waits until a dialog carrying the confirm button
        // exists before clicking it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rl_wxlogin_sure) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_wxlogin_sure).performClick();

        final ShopLocationActivity map = launchNext(ShopLocationActivity.class);
        // The map screen is ready once it shows the shop's stored address. The toast check makes
        // sure locating did not report an error before confirming.
        waitFor(() -> "福建省厦门市湖里区江头北路88号".equals(text(map, R.id.tv_shop_address)));
        assertNotEquals("定位错误", latestToast());
        map.findViewById(R.id.rl_shop_address_sure).performClick();
        final MainActivity main = launchNext(MainActivity.class);
        // A non-empty latitude shows the confirmed point was saved back onto the shop.
        assertNotEquals("", shop.get("lat"));
        assertEquals("s2003", PreferencesUtils.getStoreId(app));
        waitFor(() -> main.findViewById(R.id.img_check_ing).getVisibility() == View.VISIBLE);
    }

    /** Opens the menu row for goods sold, which shows the summary for a shop not approved. */
    private ShopKeeperActivity fromMainMenu() throws Exception {
        final MainActivity main = launch(MainActivity.class);
        // Either badge showing means the main screen has loaded the shop's audit state, whichever
        // state it is.
        waitFor(() -> main.findViewById(R.id.img_check_ing).getVisibility() == View.VISIBLE
                || main.findViewById(R.id.img_check_fail).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_menu_caigou_saled).performClick();
        // Only some shop states raise a dialog on this menu row. Its confirm button is pressed
        // only when a dialog is present, so the same helper serves a shop under review and a
        // refused shop.
        View failSure = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_sure);
        if (failSure != null) {
            failSure.performClick();
        }
        return launchNext(ShopKeeperActivity.class);
    }

    /** After the main screen has loaded the shop, opens the real-name row of AccountActivity. */
    private ShopKeeperActivity fromAccount(final String status) throws Exception {
        launch(MainActivity.class);
        // The main screen is launched only so it loads the shop. The helper waits for the local
        // shop record of the signed-in phone before AccountActivity opens.
        waitFor(() -> DBUtils.getShopAddressData(DBUtils.getUserInfo().getTel()) != null);
        final AccountActivity account = launch(AccountActivity.class);
        waitFor(() -> status.equals(text(account, R.id.tv_account_real_status)));
        account.findViewById(R.id.rl_account_realname).performClick();
        return launchNext(ShopKeeperActivity.class);
    }

}
