/*
 * Walks a merchant with no shop through the three open-shop steps, the region pickers, the map and
 * the summary, then checks the shop row the backend saves. Photos are PNGs written to the public
 * pictures folder. pickPhoto drives the picker and feeds its result back to the screen that asked.
 * Step 3 is singleTask, so the test builds it with its own ActivityController and delivers each
 * picker's return through newIntent; the map's answer arrives through receiveResult. The second
 * test checks only step 1's refusals.
 */
package com.talnemex.activity.menu.OpenShopStep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.menu.h5activity.SigningActivity;
import com.talnemex.activity.menu.other.setting.shippingaddress.SelectAreActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.PreferencesUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class OpenShopTest extends BaseRobolectric {

    /**
     * A merchant with no shop opens one from the main screen through the three steps, the
     * region pickers and the map, sees the summary, fills in a missing phone through "edit", edits
     * steps 1 and 2, and submits; the stand-in holds the shop under review and the main screen says so.
     */
    @Test
    public void openShopThroughThreeStepsAndSubmit() throws Exception {
        loginAs("13800000002");
        // Location is granted as well, for the map step.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String name : new String[] {"front.png", "back.png", "licence.png", "shop.png"}) {
            picture(name);
        }
        final MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.findViewById(R.id.img_shop_open).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.img_shop_open).performClick();

        // Step 1: name, ID number, both sides of the ID card.
        OpenShopOneActivity one = launchNext(OpenShopOneActivity.class);
        type(one, R.id.et_openone_name, "张小明");
        // 17 digits, one short of a full ID number, so step 1 refuses it once both photos are in.
        // The 18-digit number below passes.
        type(one, R.id.et_openone_idcard, "35020319920315002");
        one.findViewById(R.id.img_openone_idz).performClick();
        pickPhoto(one, "front.png");
        one.findViewById(R.id.img_openone_idf).performClick();
        pickPhoto(one, "back.png");
        one.findViewById(R.id.img_open_shop1_next).performClick();
        waitForToast("请输入正确格式的身份证号");
        type(one, R.id.et_openone_idcard, "350203199203150027");
        one.findViewById(R.id.img_open_shop1_next).performClick();

        // Step 2: operator, licence number and photo.
        OpenShopTwoActivity two = launchNext(OpenShopTwoActivity.class);
        type(two, R.id.et_opentwo_name, "小明摩托维修");
        type(two, R.id.et_opentwo_reginster, "91350203MA00000099");
        two.findViewById(R.id.img_opentwo_idz).performClick();
        pickPhoto(two, "licence.png");
        two.findViewById(R.id.img_open_shop2_next).performClick();

        // Step 3: name, then province, city, area and the district in the pickers, which come
        // back to the same screen (singleTask).
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(new ComponentName(app, OpenShopThreeActivity.class), 0).launchMode);
        // Under Robolectric a started intent is only recorded, not routed to an existing
        // singleTask instance. Step 3 is therefore built once from its intent, and later intents
        // back to it are delivered with step3.newIntent.
        ActivityController<OpenShopThreeActivity> step3 = Robolectric.buildActivity(OpenShopThreeActivity.class, waitForStarted(OpenShopThreeActivity.class)).setup();
        OpenShopThreeActivity three = step3.get();
        type(three, R.id.et_openthree_name, "小明车行");
        three.findViewById(R.id.rl_openthree_level).performClick();
        // Province, city and area are picked in three pickers in a row. The intent back to step 3
        // is waited for only after the area.
        pickRegion("福建省");
        pickRegion("厦门市");
        pickRegion("思明区");
        step3.newIntent(waitForStarted(OpenShopThreeActivity.class));
        // The name typed before the pickers must still be there after newIntent.
        assertEquals("福建省厦门市思明区", text(three, R.id.tv_openthree_level));
        assertEquals("小明车行", text(three, R.id.et_openthree_name));
        three.findViewById(R.id.rl_openthree_district).performClick();
        pickRegion("鹭江街道");
        step3.newIntent(waitForStarted(OpenShopThreeActivity.class));
        assertEquals("鹭江街道", text(three, R.id.tv_openthree_district));

        // The map: search tips, the picked tip, then the pin dragged; confirm answers 7.
        three.findViewById(R.id.rl_openthree_location).performClick();
        Intent mapIntent = waitForStarted(ShopLocationActivity.class);
        final ShopLocationActivity map = launch(ShopLocationActivity.class, mapIntent);
        map.findViewById(R.id.title_right_rl).performClick();
        type(map, R.id.et_map_serach, "湖滨南");
        final ListView tips = (ListView) map.findViewById(R.id.lv_search_address);
        // The tips arrive after typing, so the test waits for the adapter and its three entries.
        waitFor(() -> tips.getAdapter() != null && tips.getAdapter().getCount() == 3);
        tips.performItemClick(null, 0, 0);
        map.findViewById(R.id.rl_map_search).performClick();
        final AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Choosing the first tip and searching shows that tip's address.
        waitFor(() -> "湖滨南路".equals(text(map, R.id.tv_shop_address)));
        Marker pin = aMap.getMapScreenMarkers().get(0);
        // After the only screen marker is dragged, the address text is built from the coordinates.
        aMap.dragMarker(pin, new LatLng(24.4601, 118.0902));
        waitFor(() -> text(map, R.id.tv_shop_address).startsWith("坐标24.46"));
        map.findViewById(R.id.rl_shop_address_sure).performClick();
        // The map finishes with result code 7, not RESULT_OK. receiveResult hands that code and
        // the result intent to step 3 under the map's starting intent.
        assertEquals(7, shadowOf(map).getResultCode());
        shadowOf(three).receiveResult(mapIntent, 7, shadowOf(map).getResultIntent());
        String address = text(three, R.id.et_openthree_address);
        // Both coordinates are printed with six decimals: 24.4601 becomes 24.460100 and 118.0902
        // becomes 118.090200.
        assertEquals("坐标24.460100,118.090200", address);

        // Contact and shop photo; the phone is left out.
        type(three, R.id.et_openthree_connect, "张小明");
        three.findViewById(R.id.img_openthree_shoppic).performClick();
        pickPhoto(three, "shop.png");
        three.findViewById(R.id.img_open_shop3_next).performClick();

        // The summary repeats values from all three steps, and the address is exactly what the map
        // produced.
        ShopKeeperActivity keeper = launchNext(ShopKeeperActivity.class);
        assertEquals("张小明", text(keeper, R.id.tv_shopkeeper_name));
        assertEquals("91350203MA00000099", text(keeper, R.id.tv_shopkeeper_reginster));
        assertEquals("小明车行", text(keeper, R.id.tv_shopkeeper_shopname));
        assertEquals(address, text(keeper, R.id.tv_shopkeeper_shopaddress));
        keeper.findViewById(R.id.img_open_shop_sure).performClick();
        // Step 3 let the missing phone through; the summary is what refuses it.
        waitForToast("请填写完整开店信息");

        // Edit step 3, add the phone and change the district: edit mode and the map's point stay;
        // come back to the summary and submit.
        keeper.findViewById(R.id.rl_editor_shopinfo).performClick();
        // Editing starts step 3 again, so a new controller is built, and the next picker return
        // must go to this instance.
        step3 = Robolectric.buildActivity(OpenShopThreeActivity.class, waitForStarted(OpenShopThreeActivity.class)).setup();
        three = step3.get();
        type(three, R.id.et_openthree_phone, "0592-5550002");
        three.findViewById(R.id.rl_openthree_district).performClick();
        pickRegion("中华街道");
        step3.newIntent(waitForStarted(OpenShopThreeActivity.class));
        assertEquals("中华街道", text(three, R.id.tv_openthree_district));
        // In edit mode the next button reads 确定, and tapping it leads back to the summary.
        assertEquals("确定", text(three, R.id.tv_shopthree_next));
        three.findViewById(R.id.img_open_shop3_next).performClick();
        keeper = launchNext(ShopKeeperActivity.class);
        assertEquals("0592-5550002", text(keeper, R.id.tv_shopkeeper_connectphone));
        assertEquals("中华街道", text(keeper, R.id.tv_shopkeeper_shopdistrict));

        // Edit steps 1 and 2 and confirm them as they are: the map's address and point stay.
        keeper.findViewById(R.id.rl_editor_id).performClick();
        // Steps 1 and 2 reopen with their earlier values, so tapping next at once passes their
        // checks.
        launchNext(OpenShopOneActivity.class).findViewById(R.id.img_open_shop1_next).performClick();
        keeper = launchNext(ShopKeeperActivity.class);
        keeper.findViewById(R.id.rl_editor_yingye).performClick();
        launchNext(OpenShopTwoActivity.class).findViewById(R.id.img_open_shop2_next).performClick();
        keeper = launchNext(ShopKeeperActivity.class);
        keeper.findViewById(R.id.img_open_shop_sure).performClick();
        waitForToast("申请成功");

        Map<String, Object> shop = backend.row("shops", "user_id", "u1002");
        // audit_flag 0 keeps the shop under review, and its sid becomes the saved store id.
        assertEquals("0", shop.get("audit_flag"));
        assertEquals(shop.get("sid"), PreferencesUtils.getStoreId(app));
        assertEquals("小明车行", shop.get("storename"));
        assertEquals(address, shop.get("address"));
        // lat and log keep the dragged point's four decimals as text, unlike the six-decimal
        // address.
        assertEquals("24.4601", shop.get("lat"));
        assertEquals("118.0902", shop.get("log"));
        assertEquals("福建省厦门市思明区", "" + shop.get("province_name") + shop.get("city_name") + shop.get("area_name"));
        assertEquals("中华街道", shop.get("town_name"));
        // town holds the district's code, compared through String.valueOf so a number or a string
        // both match.
        assertEquals("350203002", String.valueOf(shop.get("town")));
        // The shop photo was uploaded, so its stored path begins with upload/.
        assertTrue(shop.get("storepath").toString().startsWith("upload/"));

        // The signing row, then back to the main screen, which shows the shop under review.
        assertEquals(View.VISIBLE, keeper.findViewById(R.id.rl_title_login).getVisibility());
        keeper.findViewById(R.id.rl_title_login).performClick();
        SigningActivity signing = launchNext(SigningActivity.class);
        // The signing page loads SignURL.
        assertEquals(ConstantsUtils.SignURL, shadowOf((WebView) signing.findViewById(R.id.wb_menu_signing)).getLastLoadedUrl());
        // Going back from the summary after submitting starts the main screen.
        keeper.findViewById(R.id.title_back_rl).performClick();
        final MainActivity again = launchNext(MainActivity.class);
        // The main screen marks the shop as under review with img_check_ing.
        waitFor(() -> again.findViewById(R.id.img_check_ing).getVisibility() == View.VISIBLE);
    }

    /** Step 1 refuses an empty name, and shows the stand-in's refusal of an ID number a shop already holds. */
    @Test
    public void stepOneRefusesEmptyNameAndUsedIdNumber() throws Exception {
        loginAs("13800000002");
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        picture("front.png");
        OpenShopOneActivity one = launch(OpenShopOneActivity.class);
        // A full-length number that a shop in the backend already holds, so it passes the format
        // check and is refused by the backend.
        type(one, R.id.et_openone_idcard, "350203198001010013");
        one.findViewById(R.id.img_openone_idz).performClick();
        pickPhoto(one, "front.png");
        one.findViewById(R.id.img_openone_idf).performClick();
        // The same file serves for both sides of the ID card.
        pickPhoto(one, "front.png");
        // A name made only of spaces counts as empty.
        type(one, R.id.et_openone_name, "  ");
        one.findViewById(R.id.img_open_shop1_next).performClick();
        waitForToast("真实名字不能为空");
        type(one, R.id.et_openone_name, "王小二");
        one.findViewById(R.id.img_open_shop1_next).performClick();
        waitForToast("该身份证号已被使用");
        // Nothing was started, so step 1 stayed open after both refusals.
        assertNull(nextStartedActivity());
    }

    /** A small PNG in the device's pictures folder, which the photo picker lists. */
    private void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist yet in the test's storage.
        dir.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, name));
    }

    /** Picks the picture in the picker the screen started, hands it back and waits for its upload. */
    private void pickPhoto(Activity screen, String name) throws Exception {
        Intent pickerIntent = waitForStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = launch(PhotoPickerActivity.class, pickerIntent);
        // The list and the done button are found by position under the content view: child 1 is
        // the list, child 0 the button.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        for (int i = 0; i < list.getCount(); i++) {
            // Matching on "/" plus the name selects only that file. Every match is clicked.
            if (list.getItemAtPosition(i).toString().endsWith("/" + name)) {
                list.performItemClick(null, i, i);
            }
        }
        root.getChildAt(0).performClick();
        // The picker's result goes back under the intent that started it, with RESULT_OK.
        shadowOf(screen).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // The screen shows a dialog during the upload, so a closed latest dialog means the upload
        // has answered.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the row of this name in the region picker that was started last. */
    private void pickRegion(String name) throws Exception {
        SelectAreActivity picker = launchNext(SelectAreActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.lv_select_area);
        // The adapter is set only once the regions have loaded.
        waitFor(() -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built from the adapter, so rows off screen are found too, and the first
            // match is tapped.
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.tv_address)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // Fails the test with the region name that was not found.
        throw new AssertionError("no region " + name);
    }

}
