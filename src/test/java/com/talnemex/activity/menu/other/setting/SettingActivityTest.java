/*
 * Covers the settings screen. The version row reads the backend's versions table: the update mark
 * and the download dialog appear for a newer version, while only the current-version dialog
 * appears when the versions match. The main test also opens the service terms and about pages,
 * then logs out and checks the cleared preferences, the cleared chat account and the users row
 * marked offline. The second test edits the versions row before launching, so the screen's fetch
 * already sees the matching version.
 */
package com.talnemex.activity.menu.other.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.activity.menu.h5activity.ServiceAgreeActivity;
import com.talnemex.upgrade.DownloadService;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SettingActivityTest extends BaseRobolectric {

    /**
     * Settings from the menu: the version row shows the stand-in's version with the update
     * mark and opens the update dialog; the service terms page; about; log out after confirming.
     */
    @Test
    public void settingsFromMenuVersionTermsAboutAndLogout() throws Exception {
        loginAs("13800000001");
        // Setting the chat account first lets the logout check prove that the account is cleared.
        NimUIKit.setAccount("u1001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.tv_menu_set).performClick();
        final SettingActivity setting = launchNext(SettingActivity.class);

        final TextView version = (TextView) setting.findViewById(R.id.tv_version);
        // The version text arrives asynchronously, so the test waits for the backend's 2.0.0
        // before checking that the update mark is visible.
        waitFor(() -> "2.0.0".equals(version.getText().toString()));
        assertEquals(View.VISIBLE, setting.findViewById(R.id.img_ver_updata).getVisibility());
        setting.findViewById(R.id.rl_set_version).performClick();
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The positive button starts DownloadService. settle lets that run before the next started
        // service is read from the application's shadow.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://downloads.example/apk/merchant.apk", download.getStringExtra("url"));

        setting.findViewById(R.id.rl_set_service).performClick();
        ServiceAgreeActivity terms = launchNext(ServiceAgreeActivity.class);
        WebView web = (WebView) terms.findViewById(R.id.wb_service);
        // Only the URL handed to the WebView is checked, not the page content.
        assertEquals(ConstantsUtils.ServiceAgreeURL, shadowOf(web).getLastLoadedUrl());

        setting.findViewById(R.id.rl_set_about).performClick();
        AboutActivity about = launchNext(AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.tv_about)).getText().toString().contains("云帆网"));

        setting.findViewById(R.id.rl_exit_login).performClick();
        // The confirm dialog uses the app's own layout, found through its tv_title and
        // rl_delete_sure ids.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录?", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.rl_delete_sure).performClick();
        waitForStarted(LoginActivity.class);
        // The backend row is marked offline asynchronously, so the test waits for online to read
        // "0".
        waitFor(() -> "0".equals(backend.row("users", "tel", "13800000001").get("online")));
        assertTrue(setting.isFinishing());
        // After logout the first-login flag is true again and the saved user and password are both
        // empty strings.
        assertTrue(PreferencesUtils.getIsFirstLogin(app));
        assertEquals("", PreferencesUtils.getLoginUser(app));
        assertEquals("", PreferencesUtils.getLoginPwd(app));
        assertNull(NimUIKit.getAccount());
    }

    /** The version row of an up-to-date app shows no mark and opens the current-version dialog. */
    @Test
    public void upToDateVersionOpensCurrentVersionDialog() throws Exception {
        loginAs("13800000001");
        // The first versions row is set to the same version before launch, because the screen
        // fetches the version when it opens.
        backend.table("versions").get(0).put("version_code", "1.0.0");
        SettingActivity setting = launch(SettingActivity.class);
        final TextView version = (TextView) setting.findViewById(R.id.tv_version);
        waitFor(() -> "1.0.0".equals(version.getText().toString()));
        assertEquals(View.GONE, setting.findViewById(R.id.img_ver_updata).getVisibility());
        setting.findViewById(R.id.rl_set_version).performClick();
        // This path shows a plain Dialog with a title, not the AlertDialog used for an update.
        Dialog current = ShadowDialog.getLatestDialog();
        assertTrue(current.isShowing());
        assertEquals("当前已是最新版本", ((TextView) current.findViewById(R.id.tv_title)).getText().toString());
    }
}
