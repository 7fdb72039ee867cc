/*
 * Tests the account-and-security screens against the backend. The main test sets a trade password
 * after an SMS code, checks the real-name row and its target for an audited shop, and changes the
 * phone number: a phone that already belongs to a user is refused, a free one is accepted, and the
 * new phone then logs in. backend.smsCode returns the code issued for a phone, so a code is only
 * typed after the screen has asked for it. The other tests cover the real-name label for three
 * audit states and the refusal of wrong codes.
 */
package com.talnemex.activity.menu.other.setting.accountsecurity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.IntroduceActivity;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.activity.menu.OpenShopStep.OpenShopOneActivity;
import com.talnemex.activity.menu.OpenShopStep.ShopKeeperActivity;
import com.talnemex.activity.menu.other.setting.SettingActivity;
import com.talnemex.view.PayPwdEditText;

import java.util.Map;

import org.junit.Test;

public class AccountActivityTest extends BaseRobolectric {

    /**
     * Account and security: the trade password set after an SMS code, the real-name row
     * following the shop's audit flag, then a change of phone (a taken one refused) after which
     * the new phone logs in.
     */
    @Test
    public void tradePasswordRealNameAndPhoneChange() throws Exception {
        loginAs("13800000001");
        SettingActivity setting = launch(SettingActivity.class);
        setting.findViewById(R.id.rl_set_account).performClick();
        AccountActivity account = launchNext(AccountActivity.class);
        TextView pwdRow = (TextView) account.findViewById(R.id.tv_account_pwd);
        // A user with no trade password is labelled as unset.
        assertEquals("未设置", pwdRow.getText().toString());
        TextView realName = (TextView) account.findViewById(R.id.tv_account_real_status);
        // The real-name label is filled after a request, so the test waits for the audited text.
        waitFor(() -> "认证通过".equals(realName.getText().toString()));

        account.findViewById(R.id.rl_account_pwd).performClick();
        TradePwdActivity trade = launchNext(TradePwdActivity.class);
        // The code is requested first, and the toast is awaited before smsCode is read, so that a
        // code exists for this phone.
        trade.findViewById(R.id.btn_trade_code).performClick();
        waitForToast("验证码已发送到你手机");
        ((EditText) trade.findViewById(R.id.et_trade_pwd)).setText(backend.smsCode("13800000001"));
        trade.findViewById(R.id.rl_set_pwd_next).performClick();
        SetPwdActivity setPwd = launchNext(SetPwdActivity.class);
        ((PayPwdEditText) setPwd.findViewById(R.id.et_trade_pwd)).setText("246810");
        setPwd.findViewById(R.id.rl_set_pwd_sure).performClick();
        waitForToast("密码设置成功");
        // The users row stores the six digits exactly as typed.
        assertEquals("246810", backend.row("users", "tel", "13800000001").get("paypwd"));
        // After saving, the flow lands on a new AccountActivity, which now shows the password as
        // set.
        account = launchNext(AccountActivity.class);
        assertEquals("已设置", ((TextView) account.findViewById(R.id.tv_account_pwd)).getText().toString());

        TextView realName2 = (TextView) account.findViewById(R.id.tv_account_real_status);
        waitFor(() -> "认证通过".equals(realName2.getText().toString()));
        account.findViewById(R.id.rl_account_realname).performClick();
        Intent shopKeeper = waitForStarted(ShopKeeperActivity.class);
        // For the audited shop, the shop-keeper screen receives isCertify 12 and isStauts true.
        assertEquals(12, shopKeeper.getIntExtra("isCertify", 0));
        assertTrue(shopKeeper.getBooleanExtra("isStauts", false));

        // A fresh AccountActivity is launched because the earlier ones have already handed control
        // to other screens.
        account = launch(AccountActivity.class);
        account.findViewById(R.id.rl_account_phone).performClick();
        EditorTelActivity editorTel = launchNext(EditorTelActivity.class);
        // The current phone is shown masked, keeping the first three and last four digits.
        assertEquals("你当前的手机号码为138****0001", ((TextView) editorTel.findViewById(R.id.tv_cur_tel)).getText().toString());
        editorTel.findViewById(R.id.rl_change_tel).performClick();
        ChangeTelActivity changeTel = launchNext(ChangeTelActivity.class);
        EditText tel = (EditText) changeTel.findViewById(R.id.et_change_tel_valid);
        // 13900000001 already belongs to a user, so the code request is refused with a toast.
        tel.setText("13900000001");
        changeTel.findViewById(R.id.btn_change_tel_code).performClick();
        waitForToast("用户已经存在");
        tel.setText("13700000009");
        changeTel.findViewById(R.id.btn_change_tel_code).performClick();
        waitForToast("验证码已发送到你手机");
        ((EditText) changeTel.findViewById(R.id.et_change_tel_code)).setText(backend.smsCode("13700000009"));
        changeTel.findViewById(R.id.rl_change_tel_sure).performClick();
        waitForToast("修改成功");
        // user is the live backend row, so the later waits and the final online check read its
        // updated values.
        Map<String, Object> user = backend.row("users", "sid", "u1001");
        assertEquals("13700000009", user.get("tel"));
        // Changing the phone takes the user offline, and the next screen is the login screen.
        waitFor(() -> "0".equals(user.get("online")));

        // The permission is granted before the login screen is launched.
        grant(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = launchNext(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_user_et)).setText("13700000009");
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText("123456");
        login.findViewById(R.id.login_login_img).performClick();
        waitForStarted(IntroduceActivity.class);
        // A successful login with the new phone starts IntroduceActivity and sets online back to
        // "1" in the same row.
        assertEquals("1", user.get("online"));
    }

    /** The real-name row's label and target follow the shop's audit flag; no shop opens the shop steps. */
    @Test
    public void realNameRowFollowsAuditFlag() throws Exception {
        // Each case holds a phone, the expected label and the expected isCertify value. A null
        // value means the user has no shop.
        String[][] cases = {{"13800000003", "审核中", "13"}, {"13800000004", "认证失败", "14"}, {"13800000002", "未认证", null}};
        for (String[] c : cases) {
            loginAs(c[0]);
            AccountActivity account = launch(AccountActivity.class);
            TextView label = (TextView) account.findViewById(R.id.tv_account_real_status);
            // A fixed wait is used because each case expects a different label.
            settle(300);
            assertEquals(c[1], label.getText().toString());
            account.findViewById(R.id.rl_account_realname).performClick();
            // Without a shop, the row opens the first shop-opening step instead of the shop-keeper
            // screen.
            if (c[2] == null) {
                waitForStarted(OpenShopOneActivity.class);
            } else {
                assertEquals(Integer.parseInt(c[2]), waitForStarted(ShopKeeperActivity.class).getIntExtra("isCertify", 0));
            }
        }
    }

    /** A wrong SMS code changes neither the phone nor leads to the trade password screen. */
    @Test
    public void wrongCodesAreRefused() throws Exception {
        loginAs("13800000001");
        ChangeTelActivity changeTel = launch(ChangeTelActivity.class);
        ((EditText) changeTel.findViewById(R.id.et_change_tel_valid)).setText("13700000009");
        ((EditText) changeTel.findViewById(R.id.et_change_tel_code)).setText("000000");
        changeTel.findViewById(R.id.rl_change_tel_sure).performClick();
        // A wrong code is refused, and the user's phone in the backend is unchanged.
        waitForToast("验证码错误");
        assertEquals("13800000001", backend.row("users", "sid", "u1001").get("tel"));

        TradePwdActivity trade = launch(TradePwdActivity.class);
        trade.findViewById(R.id.rl_set_pwd_next).performClick();
        // With no code typed, the refusal toast appears during the click, so it is read at once
        // instead of awaited.
        assertEquals("输入验证码", latestToast());
        ((EditText) trade.findViewById(R.id.et_trade_pwd)).setText("000000");
        trade.findViewById(R.id.rl_set_pwd_next).performClick();
        waitForToast("验证码错误");
        // A wrong code keeps the trade screen open.
        assertFalse(trade.isFinishing());
    }
}
