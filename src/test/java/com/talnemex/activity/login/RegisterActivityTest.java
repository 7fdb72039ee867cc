/*
 * Drives registration through the real login and register screens, checking toasts, the screens
 * each tap starts, and the rows the backend ends up holding. Both tests begin with openLogin,
 * which clears the update dialog and the phone-state prompt. They then tap the login title's right
 * row to reach RegisterActivity. One test covers the full path: the code is read back from the
 * backend, the agreement page opens, passwords are checked, a promotion code is used, and the new
 * user logs in. The other covers an existing phone, the unticked agreement and an unknown
 * promotion code.
 */
package com.talnemex.activity.login;

import static com.talnemex.activity.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.IntroduceActivity;
import com.talnemex.activity.menu.h5activity.UserAgreementActivity;
import com.talnemex.utils.ConstantsUtils;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Registration from the login screen and its rules. */
public class RegisterActivityTest extends BaseRobolectric {

    /**
     * A new phone gets a code, the agreement link opens its page, mismatched passwords are
     * refused, a valid promotion code is accepted; the stand-in then holds the user, who logs in.
     */
    @Test
    public void registerThenLogIn() throws Exception {
        // The same login instance is typed into at the end, once registration has finished and
        // control is back on it.
        LoginActivity login = openLogin();
        click(login, R.id.title_right_rl);
        RegisterActivity register = launchNext(RegisterActivity.class);
        assertEquals("用户注册", text(register, R.id.title_name_tv));

        type(register, R.id.register_phone_et, "13700000001");
        click(register, R.id.btn_reginster_get_code);
        waitForToast("验证码已发送到你手机");
        Button getCode = (Button) register.findViewById(R.id.btn_reginster_get_code);
        // Right after the code is sent, the button reads 60 seconds and is disabled.
        assertEquals("60秒", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        click(register, R.id.tv_user_agree);
        UserAgreementActivity agreement = launchNext(UserAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.title_name_tv));
        assertEquals(ConstantsUtils.UserAgreeURL,
                shadowOf((WebView) agreement.findViewById(R.id.wb_user_agree)).getLastLoadedUrl());
        click(agreement, R.id.title_back_rl);

        // The code is read from the backend's record for this phone, so it is never hard-coded.
        // The confirm password differs only in its last character, so only the mismatch check can
        // fail.
        type(register, R.id.register_code_et, backend.smsCode("13700000001"));
        type(register, R.id.register_pwd_et, "abc123");
        type(register, R.id.register_confirm_pwd_et, "abc124");
        click(register, R.id.register_now_register_img);
        waitForToast("两次输入的密码不一致");

        type(register, R.id.register_confirm_pwd_et, "abc123");
        type(register, R.id.register_recommend_code_et, "TM3800000001");
        // Typing the promotion code starts its lookup by itself, as registerRules shows with a
        // toast before any click. settle(300) lets that lookup finish before the register click.
        settle(300);
        click(register, R.id.register_now_register_img);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());
        Map<String, Object> user = backend.row("users", "tel", "13700000001");
        // The stored pwd is a fixed 32-character hex value, not the typed password.
        assertEquals("e99a18c428cb38d5f260853678922e03", user.get("pwd"));
        // parent_id links the new user to the account that owns the promotion code.
        assertEquals("u1001", user.get("parent_id"));

        type(login, R.id.login_user_et, "13700000001");
        type(login, R.id.login_pwd_et, "abc123");
        click(login, R.id.login_login_img);
        waitForStarted(IntroduceActivity.class);
        // user was fetched before this login, so the check passes only if logging in updates that
        // same row map.
        assertEquals("1", user.get("online"));
    }

    /**
     * A registered phone gets no code; an unticked agreement stops the registration; an unknown
     * promotion code is reported, and registering anyway asks first, then registers without a parent.
     */
    @Test
    public void registerRules() throws Exception {
        LoginActivity login = openLogin();
        click(login, R.id.title_right_rl);
        RegisterActivity register = launchNext(RegisterActivity.class);

        type(register, R.id.register_phone_et, "13800000002");
        click(register, R.id.btn_reginster_get_code);
        waitForToast("用户已经存在");
        // Null shows that no code was stored for an existing phone, beyond the toast.
        assertNull(backend.smsCode("13800000002"));

        type(register, R.id.register_phone_et, "13700000002");
        click(register, R.id.btn_reginster_get_code);
        waitForToast("验证码已发送到你手机");
        type(register, R.id.register_code_et, backend.smsCode("13700000002"));
        type(register, R.id.register_pwd_et, "abc123");
        type(register, R.id.register_confirm_pwd_et, "abc123");
        // The agreement starts ticked, so this tap unticks it. The tap on tv_register_agree below
        // ticks it again for the rest of the test.
        click(register, R.id.rl_check);
        click(register, R.id.register_now_register_img);
        waitForToast("请勾选用户协议");
        click(register, R.id.tv_register_agree);

        type(register, R.id.register_recommend_code_et, "TM0000000000");
        waitForToast("该推荐码不存在");
        click(register, R.id.register_now_register_img);
        // An unknown code does not stop registration. It raises a confirmation dialog, the latest
        // one shown, and rl_delete_sure accepts it.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("该推荐码不存在，是否要注册?", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.rl_delete_sure).performClick();
        waitForToast("注册成功");
        // Registered without a valid code, the user gets an empty parent_id.
        assertEquals("", backend.row("users", "tel", "13700000002").get("parent_id"));
    }

    /** The login screen at a first start, with the app up to date and the phone permission granted. */
    private LoginActivity openLogin() throws Exception {
        // Matching the first versions row to the app's own version keeps the update dialog from
        // covering the login screen.
        backend.table("versions").get(0).put("version_code", "1.0.0");
        grant(Manifest.permission.READ_PHONE_STATE);
        return launch(LoginActivity.class);
    }
}
