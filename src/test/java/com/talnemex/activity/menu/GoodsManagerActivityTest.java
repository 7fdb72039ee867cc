/*
 * Checks the goods manager's four rows, each opening an H5 page whose WebView exposes a JavaScript
 * interface named control. The open helper taps a row, stores the started page in the shared
 * opened field, and checks the page's first URL. Calling getAndroidInfo on control makes the page
 * load a javascript: URL carrying the logged-in account's values. The release page also starts the
 * photo picker, and the finished upload shows up as one more javascript: call.
 */
package com.talnemex.activity.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.menu.h5activity.CheckGoodsActivity;
import com.talnemex.activity.menu.h5activity.ReleaseGoodsActivity;
import com.talnemex.activity.menu.h5activity.SaleGoodsActivity;
import com.talnemex.activity.menu.h5activity.UnPassGoodsActivity;
import com.talnemex.utils.ConstantsUtils;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class GoodsManagerActivityTest extends BaseRobolectric {

    /**
     * Goods manager: its four H5 pages open on their URLs and answer getAndroidInfo with the
     * shop's values, and send links to other sites to the browser; the release page's photo is uploaded and its path handed to the page.
     */
    @Test
    public void opensTheGoodsPagesAndGivesThemTheShop() throws Exception {
        // Granted before any page opens, for the release page's photo step.
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        loginAs("13800000001");
        String ver = ConstantsUtils.getAppVersionName(app);
        // Shared argument prefix: a literal '1', the app's version name, the user id and the store
        // id. Each page adds its own closing part.
        String values = "('1','" + ver + "','u1001','s2001'";
        GoodsManagerActivity manager = launch(GoodsManagerActivity.class);

        ShadowWebView page = open(manager, R.id.rl_goods_saling, SaleGoodsActivity.class, R.id.wb_menu_sale_goods,
                ConstantsUtils.SaledGoddsURL);
        ((SaleGoodsActivity.JsInterface) page.getJavascriptInterface("control")).getAndroidInfo();
        settle();
        // settle() runs pending main-thread work, so the javascript: load is recorded before it is
        // read.
        assertEquals("javascript: getVaules" + values + ")", page.getLastLoadedUrl());
        // opened still holds the sale page here, because open was last called for it.
        assertFollowsLinks((WebView) opened.findViewById(R.id.wb_menu_sale_goods), ConstantsUtils.SaledGoddsURL);

        page = open(manager, R.id.rl_goods_checking, CheckGoodsActivity.class, R.id.wb_menu_check_goods,
                ConstantsUtils.CheckGoodsURL);
        ((CheckGoodsActivity.JsInterface) page.getJavascriptInterface("control")).getAndroidInfo();
        settle();
        assertEquals("javascript: getVaules" + values + ")", page.getLastLoadedUrl());

        // null skips the first-URL check for the unapproved-goods page.
        page = open(manager, R.id.rl_goods_unpass, UnPassGoodsActivity.class, R.id.wb_menu_unpass_goods, null);
        ((UnPassGoodsActivity.JsInterface) page.getJavascriptInterface("control")).getAndroidInfo();
        settle();
        assertEquals("javascript: getVaules" + values + ")", page.getLastLoadedUrl());

        page = open(manager, R.id.rl_goods_release, ReleaseGoodsActivity.class, R.id.wb_menu_release_goods,
                ConstantsUtils.ReleaseGoddsURL);
        ReleaseGoodsActivity.JsInterface control = (ReleaseGoodsActivity.JsInterface) page.getJavascriptInterface("control");
        control.getAndroidInfo();
        settle();
        // The release page gets getCookies instead of getVaules, with the user id repeated as a
        // fifth argument.
        assertEquals("javascript: getCookies" + values + ",'u1001')", page.getLastLoadedUrl());
        assertFollowsLinks((WebView) opened.findViewById(R.id.wb_menu_release_goods), ConstantsUtils.ReleaseGoddsURL);

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 4x4 PNG in the public pictures folder gives the picker an image to list.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "goods.png"));
        control.toGoodPicList();
        Intent pick = waitForStarted(PhotoPickerActivity.class);
        // pickAll returns the picker's result to opened, the release page, matched by the intent
        // that started the picker.
        pickAll(launch(PhotoPickerActivity.class, pick), opened, pick);
        final ShadowWebView release = page;
        // The page learns the picture's path only after the upload. The test therefore waits for
        // an imageGoodPic call whose quoted argument begins with upload.
        waitFor(() -> release.getLastLoadedUrl().startsWith("javascript: imageGoodPic(\"upload"));
    }

    /** The page last opened. */
    private Activity opened;

    /** Taps the row, launches the page it starts and checks the URL its WebView loaded, if given. */
    private ShadowWebView open(Activity manager, int row, Class<? extends Activity> cls, int webView, String url)
            throws Exception {
        manager.findViewById(row).performClick();
        // launchNext takes the activity the tap started. Callers read it through opened after open
        // returns.
        opened = launchNext(cls);
        ShadowWebView web = shadowOf((WebView) opened.findViewById(webView));
        if (url != null) {
            assertEquals(url, web.getLastLoadedUrl());
        }
        return web;
    }
}
