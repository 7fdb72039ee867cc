/*
 * Resets a seeded user's password through the forget screen, then logs in with the old and the new
 * password on the login screen it was opened from. The SMS code is read from the test backend and
 * typed in like any other field, and the new password is checked in the backend row before the
 * login attempts.
 */
package com.talnemex.activity.login;

import static com.talnemex.activity.login.LoginActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.IntroduceActivity;

import org.junit.Test;

/** The forgotten password. */
public class ForgetActivityTest extends BaseRobolectric {

    /** A code from the stand-in resets the password; the old one is then refused, the new one logs in. */
    @Test
    public void resetPasswordThenLogInWithTheNewOne() throws Exception {
        backend.table("versions").get(0).put("version_code", "1.0.0");
        grant(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = launch(LoginActivity.class);
        click(login, R.id.login_forget_tv);
        ForgetActivity forget = launchNext(ForgetActivity.class);
        assertEquals("忘记密码", text(forget, R.id.title_name_tv));

        type(forget, R.id.forget_phone_et, "13800000002");
        click(forget, R.id.btn_get_code);
        waitForToast("验证码已发送到你手机");
        // The code is read from what the backend issued for this phone, so it matches only after
        // the get-code tap above.
        type(forget, R.id.forget_code_et, backend.smsCode("13800000002"));
        type(forget, R.id.forget_pwd_et, "654321");
        type(forget, R.id.forget_confirm_pwd_et, "654321");
        click(forget, R.id.forget_complete_img);
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());
        // The stored pwd is compared with a fixed value, not with the typed 654321.
        assertEquals("c33367701511b4f6020ec61ded352059", backend.row("users", "tel", "13800000002").get("pwd"));

        type(login, R.id.login_user_et, "13800000002");
        type(login, R.id.login_pwd_et, "123456");
        click(login, R.id.login_login_img);
        // The old password 123456 must now be refused with its toast before the new one is tried.
        waitForToast("密码错误");
        type(login, R.id.login_pwd_et, "654321");
        click(login, R.id.login_login_img);
        // A successful login starts IntroduceActivity.
        waitForStarted(IntroduceActivity.class);
    }
}
