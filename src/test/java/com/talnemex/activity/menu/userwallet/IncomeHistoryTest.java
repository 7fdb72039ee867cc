/*
 * Exercises the income screens for the first user after adding eleven referred users to the
 * backend. Cashing out on the distribution page moves the exchangeable amount into the wallet and
 * shows up as a row in today's income. The team and transaction lists load ten rows at a time:
 * pages advances the main looper's clock because the screens wait before each request, then pulls
 * up for the rest. detail taps a transaction row and returns the detail screen it opens.
 */
package com.talnemex.activity.menu.userwallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class IncomeHistoryTest extends BaseRobolectric {

    /**
     * The distribution page cashes out ("兑现成功"), which shows in today's income; the
     * level-one team and the transactions page by ten; each transaction type opens its detail;
     * promotion income opens its records.
     */
    @Test
    public void incomeTransactionsPromotionAndTeam() throws Exception {
        // Each pass copies user u1005 into a new map, so the source row is untouched. Pass 0 gives
        // sid u2001 and tel 13700001001, and pass 10 gives u2011 and 13700001011, all with parent
        // u1001. The team count of 12 is these 11 plus one referred user already in the backend.
        for (int i = 0; i < 11; i++) { // customers who registered with the shop's promotion code
            Map<String, Object> user = new LinkedHashMap<>(backend.row("users", "sid", "u1005"));
            user.put("sid", "u" + (2001 + i));
            user.put("tel", "1370000" + (1001 + i));
            user.put("parent_id", "u1001");
            backend.table("users").add(user);
        }
        loginAs("13800000001");
        PromotionActivity promotion = launch(PromotionActivity.class);
        // The exchangeable amount loads asynchronously, so the test waits for 36.80 before reading
        // the other fields.
        waitFor(() -> "36.80".equals(text(promotion, R.id.tv_exchange_money)));
        assertEquals("128.50", text(promotion, R.id.tv_distribut_accumulated_money));
        assertEquals("12人", text(promotion, R.id.tv_primary_team_num));
        assertEquals("我的邀请码:TM3800000001", text(promotion, R.id.tv_my_yaoqing));
        promotion.findViewById(R.id.btn_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete_sure).performClick();
        waitForToast("兑现成功");
        // After the cash-out the exchangeable amount drops to 0.00, and the wallet's userMoney
        // must read 536.80.
        waitFor(() -> "0.00".equals(text(promotion, R.id.tv_exchange_money)));
        assertEquals("536.80", backend.row("wallets", "user_id", "u1001").get("userMoney"));

        promotion.findViewById(R.id.rl_primary_team).performClick();
        OneTeamActivity team = launchNext(OneTeamActivity.class);
        // Twelve members arrive as a page of ten followed by a page of two.
        RecyclerView members = pages(team, 12);
        assertEquals("*先生", rowText(row(members, 1), R.id.tv_oneteam_name));

        TodayIncomeActivity today = launch(TodayIncomeActivity.class);
        ListView incomes = (ListView) today.findViewById(R.id.lv_today_income);
        // Today's income holds one row: the cash-out just made, shown as +36.80.
        waitFor(() -> incomes.getChildCount() == 1);
        assertEquals("+36.80元", rowText(incomes.getChildAt(0), R.id.tv_income_money));
        assertEquals("分销收益兑现", rowText(incomes.getChildAt(0), R.id.tv_income_type));

        TransactionActivity history = launch(TransactionActivity.class);
        // Thirteen transactions arrive as ten plus three. The positions below rely on the
        // backend's order.
        RecyclerView rows = pages(history, 13);
        assertEquals("-150.0", rowText(row(rows, 4), R.id.tv_jiaoyi_money));
        assertEquals("分销收益兑现", text(detail(rows, 0), R.id.tv_pay_withdrawal_name));
        // A purchase row opens a detail that names the shop's purchase order and the balance
        // payment.
        Activity purchase = detail(rows, 1);
        assertEquals("海沧快修-采购订单", text(purchase, R.id.tv_pay_withdrawal_name));
        assertEquals("余额支付", text(purchase, R.id.tv_pay_withdrawal_fangshi));
        assertEquals("13900000002-收款转账", text(detail(rows, 2), R.id.tv_pay_withdrawal_name));
        assertEquals("支付宝支付", text(detail(rows, 3), R.id.tv_pay_fangshi));
        assertEquals("150.0", text(detail(rows, 4), R.id.tv_pay_money));
        assertEquals("123.6", text(detail(rows, 5), R.id.tv_pay_withdrawal_money));
        assertEquals("退款", text(detail(rows, 7), R.id.tv_pay_type));
        // A withdrawal row's detail shows the bank card and a failed status.
        Activity withdrawal = detail(rows, 8);
        assertEquals("招商银行厦门分行(6868)", text(withdrawal, R.id.tv_pay_fangshi));
        assertEquals("汇款失败", text(withdrawal, R.id.tv_pay_status));

        PromoteIncomeActivity income = launch(PromoteIncomeActivity.class);
        // Promotion income loads asynchronously, and its records screen shows the promoted count
        // of 12 and two detail rows.
        waitFor(() -> "15.50元".equals(text(income, R.id.tv_promote_money)));
        income.findViewById(R.id.title_right_rl).performClick();
        IncomeRecordActivity records = launchNext(IncomeRecordActivity.class);
        waitFor(() -> "推广人数:12人".equals(text(records, R.id.tv_promote_num)));
        assertEquals(2, ((ListView) records.findViewById(R.id.lv_promote_detail)).getAdapter().getCount());
    }

    /** Waits for the first page of ten, pulls up for the rest, then pulls up once more at the end. */
    private RecyclerView pages(Activity screen, int total) throws Exception {
        // Both ids belong to the shared refresh-and-load layout that the team and transaction
        // screens use.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.define_bga_refresh_with_load_recycler);
        BGARefreshLayout layout = (BGARefreshLayout) screen.findViewById(R.id.define_bga_refresh_with_load);
        // The clock is moved on before each wait, or the delayed request would never run.
        oneSecond();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        settle(300);
        // The first pull-up must bring the count to the total, and the second pull-up must leave
        // it there.
        layout.beginLoadingMore();
        oneSecond();
        waitFor(() -> list.getAdapter().getItemCount() == total);
        layout.beginLoadingMore();
        oneSecond();
        settle(300);
        assertEquals(total, list.getAdapter().getItemCount());
        return list;
    }

    /** The screens wait a second before they ask for a page: the looper's clock is moved on. */
    private static void oneSecond() {
        // idleFor moves the main looper's clock forward one second and runs every task that falls
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the row at the position and opens the detail screen it starts. */
    private Activity detail(RecyclerView rows, int position) throws Exception {
        // The row is scrolled into view first, and the detail is taken from the activity the click
        // started.
        row(rows, position).performClick();
        return launchNext(TransactionDetailActivity.class);
    }

    /** The row at the position, scrolled into view. */
    private android.view.View row(RecyclerView rows, int position) throws Exception {
        // Scrolling and then settling lays out the holder. findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        rows.scrollToPosition(position);
        settle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
