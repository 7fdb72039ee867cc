/*
 * Checks the wallet screen reached from the main menu. After login and the location grant, the
 * main screen stores the shop address; the wallet menu row then opens UserWalletActivity, which
 * shows the backend's wallet figures for the user. assertOpens taps a row and returns the intent
 * that was started, so a caller can also check its extras, such as the withdrawal row's assets
 * value.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.utils.DBUtils;

import org.junit.Test;

public class WalletOverviewTest extends BaseRobolectric {

    /**
     * The approved shop's menu opens the wallet, which shows the stand-in's balance, beans,
     * today's income, vouchers and red packet; each row opens its screen.
     */
    @Test
    public void menuOpensWalletWithFiguresAndRows() throws Exception {
        loginAs("13800000001");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = launch(MainActivity.class);
        // The wallet menu is tapped only once a shop address is stored for this phone.
        waitFor(() -> DBUtils.getShopAddressData("13800000001") != null);
        main.findViewById(R.id.rl_menu_mine_money).performClick();
        final UserWalletActivity wallet = launchNext(UserWalletActivity.class);

        waitFor(() -> "500元".equals(text(wallet, R.id.tv_assets_money)));
        assertEquals("120个", text(wallet, R.id.tv_bean_num));
        assertEquals("0.00元", text(wallet, R.id.tv_wallet_income));
        assertEquals("3张", text(wallet, R.id.tv_wallet_voucher));
        assertEquals("8.80元", text(wallet, R.id.tv_wallet_jifen));
        assertEquals("王师傅", text(wallet, R.id.tv_wallet_user));

        assertOpens(wallet, R.id.rl_wallet_add_money, TopUpMoneyActivity.class);
        // The withdrawal screen receives the balance as the string "500.00" in its assets extra,
        // with two decimals, unlike the "500元" shown.
        assertEquals("500.00", assertOpens(wallet, R.id.rl_wallet_withdrawal, WithdrawalActivity.class).getStringExtra("assets"));
        assertOpens(wallet, R.id.rl_wallet_voucher, CouponsActivity.class);
        assertOpens(wallet, R.id.rl_wallet_income, TodayIncomeActivity.class);
        assertOpens(wallet, R.id.rl_wallet_noset, TransactionActivity.class);
        assertOpens(wallet, R.id.rl_wallet_shouyi, PromoteIncomeActivity.class);
        assertOpens(wallet, R.id.rl_wallet_promotion, PromotionActivity.class);
    }

    /**
     * Taps one row and waits until the given screen has been started, returning that intent.
     */
    private Intent assertOpens(Activity from, int row, Class<? extends Activity> screen) throws Exception {
        from.findViewById(row).performClick();
        return waitForStarted(screen);
    }

}
