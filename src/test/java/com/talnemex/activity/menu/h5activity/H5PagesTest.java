/*
 * A single Robolectric test drives several web-view screens in sequence and shares one main screen
 * and one signed-in account across them. The helpers control and lastUrl read from the WebView
 * shadow the object registered as "control" and the URL loaded last. picture writes an image to
 * the public pictures folder for the photo picker to list. Native graphics mode makes the Bitmap
 * calls in picture draw and encode real pixels.
 */
package com.talnemex.activity.menu.h5activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.netease.nim.uikit.session.ChatActivity;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.login.RegisterActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopLocationActivity;
import com.talnemex.activity.menu.other.setting.SettingActivity;
import com.talnemex.activity.menu.userwallet.TopUpResultsActivity;
import com.talnemex.activity.orderdetail.PaymentActivity;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.PreferencesUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The H5 pages. Robolectric's WebView loads nothing, so each page's bridge ("control") is
 * called as the page's script would, and the `javascript:` URLs the screen loads in answer are
 * checked: my shop (its values, a cover photo saved to the shop, a new address picked on the
 * map, and kept when the shop refuses it), order record (push a bill, chat), sale promises, the
 * lucky draw after a paid order, and the user and service agreements; links to other sites go to
 * the browser.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class H5PagesTest extends BaseRobolectric {

    @Test
    public void shopOrderRecordPromisesLuckyDrawAgreements() throws Exception {
        // Camera and storage permissions serve the photo picker; coarse location serves the map
        // screen.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rl_shop_head).performClick();

        main.findViewById(R.id.rl_menu_shop_detail).performClick();
        MyShopDetailActivity shop = launchNext(MyShopDetailActivity.class);
        WebView web = (WebView) shop.findViewById(R.id.wb_menu_shop_detail);
        // Each screen first loads its page URL. Every later bridge answer replaces the last loaded
        // URL, so each assertion checks only the most recent one.
        assertEquals(ConstantsUtils.MyShopDetailURL, lastUrl(web));
        MyShopDetailActivity.JsInterface shopJs = (MyShopDetailActivity.JsInterface) control(web);
        shopJs.getInfo();
        // settle runs the work the bridge call posted, because the javascript: URL is loaded after
        // the call returns.
        settle();
        // The answer carries the signed-in user u1001, the store s2001 and the shop's address, all
        // single-quoted.
        assertEquals("javascript: showInfoFromJava('1','1.0.0','u1001','s2001','福建省厦门市思明区湖滨南路100号')", lastUrl(web));
        assertFollowsLinks(web, ConstantsUtils.MyShopDetailURL);

        // The picture has to exist before the picker opens so that it appears as the first item in
        // the picker's list.
        picture("cover.png");
        shopJs.toPicList();
        Intent pick = waitForStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = launch(PhotoPickerActivity.class, pick);
        // The picker's views are reached by position. The first child of its content root is the
        // done button and the second is the photo list; clicking item 0 selects cover.png.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((ListView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((Button) root.getChildAt(0)).performClick();
        // Robolectric does not hand one activity's result to another by itself, so the picker's
        // result intent is delivered to the shop screen by hand.
        shadowOf(shop).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitForToast("修改成功");
        Map<String, Object> held = backend.row("shops", "sid", "s2001");
        assertTrue(held.get("storepath").toString().startsWith("upload/"));
        // After the upload the screen reloads its page URL, replacing the earlier javascript:
        // answer.
        assertEquals(ConstantsUtils.MyShopDetailURL, lastUrl(web));

        shopJs.goMap();
        Intent map = waitForStarted(ShopLocationActivity.class);
        assertEquals("福建省厦门市思明区湖滨南路100号", map.getStringExtra("shopAddress"));
        ShopLocationActivity location = launch(ShopLocationActivity.class, map);
        AMap amap = ((MapView) location.findViewById(R.id.map)).getMap();
        // Dragging the map's only marker to 24.5, 118.1 sets the point that confirming will save.
        amap.dragMarker(amap.getMapScreenMarkers().get(0), new LatLng(24.5, 118.1));
        settle();
        location.findViewById(R.id.rl_shop_address_sure).performClick();
        // A successful confirm sets result code 500, not RESULT_OK.
        assertEquals(500, shadowOf(location).getResultCode());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The saved address is built from the point at six decimals, so 24.5 and 118.1
                // become "坐标24.500000,118.100000". The backend updates asynchronously, hence the
                // wait.
                return "坐标24.500000,118.100000".equals(backend.row("shops", "sid", "s2001").get("address"));
            }
        });
        shadowOf(shop).receiveResult(map, 500, shadowOf(location).getResultIntent());
        // getNewAddress receives the address, then longitude, then latitude, matching the dragged
        // point.
        assertEquals("javascript: getNewAddress('坐标24.500000,118.100000','118.1','24.5')", lastUrl(web));

        // s9999 is a store the backend does not have, so confirming fails with "店铺不存在" and leaves
        // RESULT_CANCELED. The id is restored afterwards so the later pages carry s2001.
        PreferencesUtils.putStoreId(app, "s9999");
        location = launch(ShopLocationActivity.class, map);
        amap = ((MapView) location.findViewById(R.id.map)).getMap();
        amap.dragMarker(amap.getMapScreenMarkers().get(0), new LatLng(24.6, 118.2));
        settle();
        location.findViewById(R.id.rl_shop_address_sure).performClick();
        waitForToast("店铺不存在");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(location).getResultCode());
        PreferencesUtils.putStoreId(app, "s2001");

        main.findViewById(R.id.rl_menu_order).performClick();
        OrderRecordActivity record = launchNext(OrderRecordActivity.class);
        web = (WebView) record.findViewById(R.id.wb_menu_order_record);
        assertEquals(ConstantsUtils.OrderRecordURL, lastUrl(web));
        OrderRecordActivity.JsInterface recordJs = (OrderRecordActivity.JsInterface) control(web);
        recordJs.getAndroidInfo();
        settle();
        // The order record page gets the same leading values as the shop page but no address.
        assertEquals("javascript: getVaules('1','1.0.0','u1001','s2001')", lastUrl(web));
        // showInfoFromJs opens payment for the bill; only the order number and customer name are
        // checked there.
        recordJs.showInfoFromJs("SO2018001", "张先生", "13900000001");
        PaymentActivity payment = launchNext(PaymentActivity.class);
        assertEquals("SO2018001", ((TextView) payment.findViewById(R.id.tv_pay_order_num)).getText().toString());
        assertEquals("张先生", ((TextView) payment.findViewById(R.id.tv_pay_user_name)).getText().toString());
        // getContant starts a chat with the given account passed as the "account" extra.
        recordJs.getContant("u1005");
        assertEquals("u1005", waitForStarted(ChatActivity.class).getStringExtra("account"));

        main.findViewById(R.id.rl_menu_had_sale).performClick();
        SalePromiseActivity promise = launchNext(SalePromiseActivity.class);
        web = (WebView) promise.findViewById(R.id.wb_menu_sale_promise);
        assertEquals(ConstantsUtils.SaledPromisesURL, lastUrl(web));
        ((SalePromiseActivity.JsInterface) control(web)).getAndroidInfo();
        settle();
        // The sale promise answer carries the store id s2001 instead of the user id.
        assertEquals("javascript: getVaules('1','1.0.0','s2001')", lastUrl(web));
        assertFollowsLinks(web, ConstantsUtils.SaledPromisesURL);

        // The intent stands in for a successful order payment: isOk, isOrder and isPay true,
        // isDetail false, and an order number. With these extras the result screen offers the
        // lucky draw.
        Intent paid = new Intent(app, TopUpResultsActivity.class).putExtra("isOk", true)
                .putExtra("isOrder", true).putExtra("isDetail", false).putExtra("isPay", true)
                .putExtra("orderNo", "P2018001");
        TopUpResultsActivity result = launch(TopUpResultsActivity.class, paid);
        assertEquals("开始抽奖，得好礼", ((TextView) result.findViewById(R.id.tv_choujiang_status)).getText().toString());
        result.findViewById(R.id.rl_start_choujiang).performClick();
        LuckyDrawActivity lucky = launchNext(LuckyDrawActivity.class);
        web = (WebView) lucky.findViewById(R.id.wb_order_lucky);
        assertEquals(ConstantsUtils.LuckingDrawURL, lastUrl(web));
        ((LuckyDrawActivity.JsInterface) control(web)).getInfo();
        settle();
        // The lucky draw answer carries the order number from the result screen, the user id and
        // the literal 'store'; its spacing is checked exactly.
        assertEquals("javascript:getUser('P2018001','u1001' ,'store')", lastUrl(web));
        assertFollowsLinks(web, ConstantsUtils.LuckingDrawURL);

        RegisterActivity register = launch(RegisterActivity.class);
        // Each agreement is opened from the screen that links to it, and the check covers both the
        // URL loaded and the title shown.
        register.findViewById(R.id.tv_user_agree).performClick();
        UserAgreementActivity user = launchNext(UserAgreementActivity.class);
        assertEquals(ConstantsUtils.UserAgreeURL, lastUrl((WebView) user.findViewById(R.id.wb_user_agree)));
        assertEquals("用户协议", ((TextView) user.findViewById(R.id.title_name_tv)).getText().toString());

        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.rl_set_service).performClick();
        ServiceAgreeActivity service = launchNext(ServiceAgreeActivity.class);
        assertEquals(ConstantsUtils.ServiceAgreeURL, lastUrl((WebView) service.findViewById(R.id.wb_service)));
        assertEquals("服务条款", ((TextView) service.findViewById(R.id.title_name_tv)).getText().toString());
    }

    /**
     * Returns the object the screen registered on the WebView under the name "control", which the
     * callers cast to that screen's JsInterface.
     */
    private static Object control(WebView web) {
        return shadowOf(web).getJavascriptInterface("control");
    }

    private static String lastUrl(WebView web) {
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Creates the public pictures folder if needed and writes a 32×32 solid green PNG at quality
     * 100. try-with-resources closes the stream even when compress fails.
     */
    private static void picture(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
