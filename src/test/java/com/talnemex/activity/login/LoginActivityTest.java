package com.talnemex.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.IntroduceActivity;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.RulesActivity;
import com.talnemex.upgrade.DownloadService;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.PreferencesUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

/** The login screen: password login, SMS code login and the version check. */
public class LoginActivityTest extends BaseRobolectric {

    /**
     * At a first start the phone-state permission is asked and granted; a 10-digit phone and
     * a wrong password are refused; the right password opens the introduction, whose rules link
     * opens RulesActivity and whose close goes on to MainActivity. Another account typed in later
     * logs in as itself.
     */
    @Test
    public void passwordLoginLeadsThroughIntroductionToMain() throws Exception {
        upToDate();
        // as on a device, the IMEI can be read only once the permission is granted
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        LoginActivity login = launch(LoginActivity.class);
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) login.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("866000000000001");
        phone.setReadPhoneStatePermission(true);
        grant(Manifest.permission.READ_PHONE_STATE);
        login.onRequestPermissionsResult(0, new String[] {Manifest.permission.READ_PHONE_STATE},
                new int[] {PackageManager.PERMISSION_GRANTED});

        type(login, R.id.login_user_et, "1380000000");
        type(login, R.id.login_pwd_et, "123456");
        click(login, R.id.login_login_img);
        waitForToast("请输入11位正确的手机号码");

        type(login, R.id.login_user_et, "13800000001");
        type(login, R.id.login_pwd_et, "654321");
        click(login, R.id.login_login_img);
        waitForToast("密码错误");
        assertEquals("0", backend.row("users", "tel", "13800000001").get("online"));

        type(login, R.id.login_pwd_et, "123456");
        click(login, R.id.login_login_img);
        Intent next = onlyStartedAfterLogin(login);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = backend.row("users", "tel", "13800000001");
        assertEquals("1", user.get("online"));
        assertEquals("866000000000001", user.get("device_id"));
        assertEquals("u1001", DBUtils.getUserId());
        assertEquals("s2001", PreferencesUtils.getStoreId(app));

        IntroduceActivity introduce = launch(IntroduceActivity.class, next);
        click(introduce, R.id.img_jump_rules);
        RulesActivity rules = launchNext(RulesActivity.class);
        assertEquals("奖励规则说明", text(rules, R.id.title_name_tv));
        click(rules, R.id.title_back_rl);
        assertTrue(rules.isFinishing());

        click(introduce, R.id.rl_close);
        waitForStarted(MainActivity.class);
        assertTrue(introduce.isFinishing());
        assertFalse(PreferencesUtils.getIntroduce(app));

        // another account typed in logs in as that account, not as the saved one
        LoginActivity again = launch(LoginActivity.class);
        type(again, R.id.login_user_et, "13800000002");
        type(again, R.id.login_pwd_et, "123456");
        click(again, R.id.login_login_img);
        onlyStartedAfterLogin(again);
        assertEquals("u1002", DBUtils.getUserId());
    }

    /**
     * In code mode an unknown phone is told "用户不存在"; a known one gets a code from the
     * stand-in while the button counts down 60 s, and that code logs in (one next screen only).
     */
    @Test
    public void smsCodeLoginWithCountdown() throws Exception {
        upToDate();
        grant(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_code_tv);
        assertEquals("验证码登录", text(login, R.id.title_name_tv));
        assertEquals("使用账号登录", text(login, R.id.login_code_tv));
        Button getCode = (Button) login.findViewById(R.id.btn_get_code);
        assertEquals(View.VISIBLE, getCode.getVisibility());

        type(login, R.id.login_user_et, "13700000009");
        click(login, R.id.btn_get_code);
        waitForToast("用户不存在");
        assertNull(backend.smsCode("13700000009"));

        type(login, R.id.login_user_et, "13800000002");
        click(login, R.id.btn_get_code);
        waitForToast("验证码已发送到你手机");
        assertEquals("60秒", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("点击重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(login, R.id.login_pwd_et, backend.smsCode("13800000002"));
        click(login, R.id.login_login_img);
        assertEquals(IntroduceActivity.class.getName(), onlyStartedAfterLogin(login).getComponent().getClassName());
        assertEquals("u1002", DBUtils.getUserId());
        assertEquals("1", backend.row("users", "tel", "13800000002").get("online"));
    }

    /**
     * The stand-in's version differs from the app's, so the update dialog shows on the login
     * screen; "立即下载" starts DownloadService with the APK's URL, and the service fetches the file.
     */
    @Test
    public void updateDialogDownloadsTheApk() throws Exception {
        grant(Manifest.permission.READ_PHONE_STATE);
        launch(LoginActivity.class);
        AlertDialog update = waitForUpdateDialog();
        assertEquals("1. 新增采购订单\n2. 修复已知问题",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://updates.example/apk/merchant.apk", started.getStringExtra("url"));
        assertEquals(0, PreferencesUtils.getNextUpdataNum(app));

        final ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class, started);
        final DownloadService service = controller.create().startCommand(0, 1).get();
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(service).isStoppedBySelf();
            }
        });
        File dir = service.getExternalCacheDir() != null ? service.getExternalCacheDir() : service.getCacheDir();
        assertEquals("stand-in APK 摩托维修商家版 2.0.0\n",
                new String(Files.readAllBytes(new File(dir, "merchant.apk").toPath()), StandardCharsets.UTF_8));
    }

    /** Makes the stand-in's version the app's own ("1.0.0"), so that no update dialog shows. */
    private void upToDate() {
        backend.table("versions").get(0).put("version_code", "1.0.0");
    }

    /** Waits until the login screen finishes; returns the one activity it started (the system's permission screen aside). */
    private Intent onlyStartedAfterLogin(final Activity login) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing();
            }
        });
        settle();
        List<Intent> started = new ArrayList<>();
        Intent intent;
        while ((intent = nextStartedActivity()) != null) {
            if (intent.getComponent() != null) {
                started.add(intent);
            }
        }
        assertEquals(1, started.size());
        return started.get(0);
    }

    private AlertDialog waitForUpdateDialog() throws Exception {
        final AlertDialog[] found = new AlertDialog[1];
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof AlertDialog && dialog.isShowing()) {
                        found[0] = (AlertDialog) dialog;
                    }
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

}
