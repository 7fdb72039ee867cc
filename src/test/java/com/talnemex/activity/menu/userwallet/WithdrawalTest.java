/*
 * Tests withdrawals from the wallet balance. The amount is checked when the code button is tapped,
 * and the bank card and SMS code are checked when the withdrawal is confirmed. The test types the
 * code the backend issued for the phone, read through backend.smsCode. A success finishes the
 * screen and adds row W1003.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import java.util.Map;

import org.junit.Test;

public class WithdrawalTest extends BaseRobolectric {

    /**
     * From the wallet, a withdrawal under 50 and a bad card number are refused, the SMS code
     * is sent, the stand-in takes the withdrawal and the wallet shows the lower balance.
     */
    @Test
    public void withdrawToBankCardLowersTheBalance() throws Exception {
        loginAs("13800000001");
        UserWalletActivity wallet = launch(UserWalletActivity.class);
        waitFor(() -> "500元".equals(text(wallet, R.id.tv_assets_money)));
        wallet.findViewById(R.id.rl_wallet_withdrawal).performClick();
        WithdrawalActivity withdraw = launchNext(WithdrawalActivity.class);
        // The phone is shown masked, keeping its first three and last four digits.
        assertEquals("138****0001", text(withdraw, R.id.tv_with_tel));

        // 30 is below the 50 minimum, so the code button refuses it.
        type(withdraw, R.id.et_with_money, "30");
        withdraw.findViewById(R.id.btn_get_code).performClick();
        waitForToast("提现金额最少50元以上");
        type(withdraw, R.id.et_with_money, "120.5");
        withdraw.findViewById(R.id.btn_get_code).performClick();
        waitForToast("验证码已发送到你手机");
        type(withdraw, R.id.et_with_name, "王大力");
        // This card number is refused; the accepted one typed later differs only in its last
        // digit.
        type(withdraw, R.id.et_with_bank_card, "6225880137706867");
        type(withdraw, R.id.et_open_bank, "招商银行厦门分行");
        type(withdraw, R.id.et_with_bank_code, backend.smsCode("13800000001"));
        withdraw.findViewById(R.id.rl_withdrawal_sure).performClick();
        waitForToast("请输入正确的银行卡号");
        type(withdraw, R.id.et_with_bank_card, "6225880137706868");
        withdraw.findViewById(R.id.rl_withdrawal_sure).performClick();
        waitForToast("提现成功，将在未来的1-7日内到账");
        assertTrue(withdraw.isFinishing());

        Map<String, Object> drawn = backend.row("withdrawals", "sid", "W1003");
        // The amount is stored with two decimals, so 120.5 becomes "120.50".
        assertEquals("120.50", drawn.get("rmoney"));
        assertEquals("6225880137706868", drawn.get("bankno"));
        UserWalletActivity back = launch(UserWalletActivity.class);
        // 500 - 120.5 = 379.5, and the wallet shows it without a trailing zero.
        waitFor(() -> "379.5元".equals(text(back, R.id.tv_assets_money)));
    }

    /** The refusals: more than the balance on the code button; a wrong SMS code at the stand-in. */
    @Test
    public void overBalanceAndWrongCodeAreRefused() throws Exception {
        loginAs("13800000001");
        // Launching directly with assets "500.00" gives the screen the balance it checks against,
        // without going through the wallet.
        WithdrawalActivity withdraw = launch(WithdrawalActivity.class,
                new android.content.Intent(app, WithdrawalActivity.class).putExtra("assets", "500.00"));
        // 500.01 is one cent over the 500.00 passed as assets.
        type(withdraw, R.id.et_with_money, "500.01");
        withdraw.findViewById(R.id.btn_get_code).performClick();
        waitForToast("提现余额大于资金账户，余额不足");
        type(withdraw, R.id.et_with_money, "60");
        type(withdraw, R.id.et_with_name, "王大力");
        type(withdraw, R.id.et_with_bank_card, "6225880137706868");
        type(withdraw, R.id.et_open_bank, "招商银行厦门分行");
        // 000000 is not the code the backend issued, so the backend refuses the withdrawal and the
        // balance stays 500.00.
        type(withdraw, R.id.et_with_bank_code, "000000");
        withdraw.findViewById(R.id.rl_withdrawal_sure).performClick();
        waitForToast("验证码错误");
        assertEquals("500.00", backend.row("wallets", "user_id", "u1001").get("userMoney"));
    }
}
