// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * The wallet. Works on the tables "wallets" (one per user: user_id, userMoney,
 * userModou, RedPacket, brokerage = commission usable on payments, proceedsMoney = distribution
 * income not yet cashed, totalProceedsMoney; money as decimal text), "coupons" (a user's coupons:
 * sid, coupon_id, money, limit_money, start_time, end_time, status_flag "0" unused / "1" used,
 * status_time, user_id), "transactions" (the account's movements: pid, user_id, pay_type
 * Topup/Service/withdraw/Backspace/TRANSFER/Profit, orderType, pay_people "buy"/"seller",
 * sellerName, nickname, money, pay_fee, pay_status, mch_type, audit_status, out_trade_no, pay_time,
 * content, mid = the withdrawal of a withdraw row), "withdrawals", "promotions" (commission
 * records of a promoter: user_id, tel, payMoney, originalTmoney, modifyTmoney, payTime) and
 * "pay_orders" (Alipay/WeChat orders asked for; the billing stand-ins never pay them). The team of
 * a user is the users whose parent_id is the user's sid. Purchase orders are P5's "purchases".
 */
public class WalletRoutes {

    /** Des3 of the payment params, as the app's utils.Des3 (a protocol, shared with the app). */
    private static final String DES3_KEY = "talnemexMerchantDes3Key!";
    private static final String DES3_IV = "20171201";

    static void register(Backend b) {
        b.route("api/user/wallet", r -> wallet(b, r));
        b.route("api/coupon/list", r -> Reply.ok(unusedCoupons(b, r.param("session_id"), null)));
        b.route("consumer/payAction", r -> payAction(b, r));
        b.route("api/user/brokerage", r -> Reply.ok(b.json(brokerage(b, r.param("user_id")))));
        b.route("brokerage/store/list", r -> brokerageList(b, r));
        b.route("api/promotionDetil", r -> promotionDetail(b, r));
        b.route("api/cash", r -> cash(b, r));
        b.route("api/promotionUserDetil", r -> teamPage(b, r));
        b.route("api/payment/list", r -> todayIncome(b, r));
        b.route("shop/payment/transaction/list_new", r -> transactions(b, r));
        b.route("shop/payment/transaction/list/detail", r -> transactionDetail(b, r));
        b.route("api/user/drawings", r -> drawings(b, r));
        b.route("api/app/ali/pay", r -> aliPay(b, r));
        b.route("api/wx/app/pay", r -> wxPay(b, r));
        b.route("consumer/wx/app/pay", r -> wxPay(b, r));
        b.route("api/user/balancePay", r -> balancePay(b, r));
    }

    /** The user's wallet row, created empty on first use. */
    static Map<String, Object> walletOf(Backend b, String userId) {
        Map<String, Object> wallet = b.row("wallets", "user_id", userId);
        if (wallet == null) {
            wallet = new LinkedHashMap<>();
            wallet.put("user_id", userId);
            for (String key : new String[] {"userMoney", "RedPacket", "brokerage", "proceedsMoney", "totalProceedsMoney"}) {
                wallet.put(key, "0.00");
            }
            wallet.put("userModou", "0");
            b.table("wallets").add(wallet);
        }
        return wallet;
    }

    static BigDecimal money(Object text) {
        return text == null || text.toString().isEmpty() ? BigDecimal.ZERO : new BigDecimal(text.toString());
    }

    static String text(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Reply wallet(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> wallet = walletOf(b, r.param("session_id"));
        BigDecimal today = BigDecimal.ZERO;
        for (Map<String, Object> row : todayIncomeRows(b, r.param("session_id"))) {
            today = today.add(money(row.get("money")));
        }
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", user.get("sid"));
        data.put("userTel", user.get("tel"));
        data.put("nickname", user.get("nickname"));
        data.put("store_id", shop == null ? null : shop.get("sid"));
        data.put("storename", shop == null ? null : shop.get("storename"));
        data.put("userMoney", wallet.get("userMoney"));
        data.put("userModou", wallet.get("userModou"));
        data.put("incomeDay", text(today));
        data.put("vouchers", String.valueOf(unusedCoupons(b, r.param("session_id"), null).size()));
        data.put("RedPacket", wallet.get("RedPacket"));
        return Reply.ok(data);
    }

    /** The user's unused coupons still valid now; with payMoney, only those whose limit it reaches. */
    private static List<Map<String, Object>> unusedCoupons(Backend b, String userId, BigDecimal payMoney) {
        long now = Long.parseLong(Backend.now());
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> coupon : b.rows("coupons", "user_id", userId)) {
            if ("0".equals(coupon.get("status_flag")) && Long.parseLong(coupon.get("end_time").toString()) >= now
                    && (payMoney == null || money(coupon.get("limit_money")).compareTo(payMoney) <= 0)) {
                found.add(coupon);
            }
        }
        return found;
    }

    private static Reply payAction(Backend b, Request r) {
        String userId = r.param("session_id");
        if (b.row("users", "sid", userId) == null) {
            return Reply.fail("用户不存在");
        }
        List<Map<String, Object>> coupons = unusedCoupons(b, userId, money(r.param("payMoney")));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("couponCount", coupons.size());
        data.put("rmoney", money(walletOf(b, userId).get("userMoney")).doubleValue());
        data.put("userCouponBy", coupons);
        return Reply.ok(b.json(data));
    }

    private static List<Map<String, Object>> team(Backend b, String userId) {
        return b.rows("users", "parent_id", userId);
    }

    /** The level-one team, a page of OneTeamData; annex = the page count. */
    private static Reply teamPage(Backend b, Request r) {
        if (b.row("users", "sid", r.param("userId")) == null) {
            return Reply.fail("用户不存在").annex(1);
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> user : team(b, r.param("userId"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("nickname", user.get("nickname"));
            item.put("create_time", user.get("addtime"));
            item.put("tel", user.get("tel"));
            item.put("imgpath", user.get("imgpath"));
            list.add(item);
        }
        return page(list, r.param("pages", "1"), r.param("rows", "10"));
    }

    private static Map<String, Object> brokerage(Backend b, String userId) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("brokerage", walletOf(b, userId).get("brokerage"));
        data.put("countPeople", String.valueOf(team(b, userId).size()));
        return data;
    }

    private static Reply brokerageList(Backend b, Request r) {
        String userId = r.param("session_id");
        Map<String, Object> data = brokerage(b, userId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : b.rows("promotions", "user_id", userId)) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"modifyTmoney", "originalTmoney", "payMoney", "payTime", "tel"}) {
                item.put(key, row.get(key));
            }
            list.add(item);
        }
        data.put("brokerageList", list);
        return Reply.ok(b.json(data));
    }

    private static Reply promotionDetail(Backend b, Request r) {
        String userId = r.param("userId");
        if (b.row("users", "sid", userId) == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> wallet = walletOf(b, userId);
        List<Map<String, Object>> ones = team(b, userId);
        int twos = 0;
        for (Map<String, Object> one : ones) {
            twos += team(b, String.valueOf(one.get("sid"))).size();
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("proceedsMoney", wallet.get("proceedsMoney"));
        data.put("totalProceedsMoney", wallet.get("totalProceedsMoney"));
        data.put("childUserTean", String.valueOf(ones.size()));
        data.put("childsChildTean", String.valueOf(twos));
        data.put("childUsers", String.valueOf(ones.size() + twos));
        return Reply.ok(data);
    }

    /** Cashes the distribution income into the balance, as a Profit movement. */
    private static Reply cash(Backend b, Request r) {
        String userId = r.param("userId");
        if (b.row("users", "sid", userId) == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> wallet = walletOf(b, userId);
        BigDecimal proceeds = money(wallet.get("proceedsMoney"));
        if (proceeds.signum() <= 0) {
            return Reply.fail("当前无可兑现收益");
        }
        wallet.put("userMoney", text(money(wallet.get("userMoney")).add(proceeds)));
        wallet.put("proceedsMoney", "0.00");
        Map<String, Object> row = movement(b, userId, "Profit", proceeds, b.newId("transactions", "out_trade_no", "FX"));
        row.put("content", "分销收益兑现");
        return Reply.ok("兑现成功", null);
    }

    /** A new paid movement of the account, recorded now. */
    private static Map<String, Object> movement(Backend b, String userId, String payType, BigDecimal amount, String outTradeNo) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("pid", b.newId("transactions", "pid", "T"));
        row.put("mid", "");
        row.put("user_id", userId);
        row.put("pay_type", payType);
        row.put("orderType", null);
        row.put("pay_people", null);
        row.put("sellerName", null);
        row.put("nickname", null);
        row.put("money", text(amount));
        row.put("pay_fee", "0.00");
        row.put("pay_status", "1");
        row.put("mch_type", "BALANCE");
        row.put("audit_status", "1");
        row.put("out_trade_no", outTradeNo);
        row.put("pay_time", Backend.now());
        row.put("content", null);
        b.table("transactions").add(row);
        return row;
    }

    /** Today's paid movements that brought money in. */
    private static List<Map<String, Object>> todayIncomeRows(Backend b, String userId) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        long from = start.getTimeInMillis() / 1000;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : b.rows("transactions", "user_id", userId)) {
            String type = String.valueOf(row.get("pay_type"));
            boolean income = type.equals("Topup") || type.equals("Backspace") || type.equals("Profit")
                    || ((type.equals("Service") || type.equals("TRANSFER")) && "seller".equals(row.get("pay_people")));
            if (income && "1".equals(row.get("pay_status")) && Long.parseLong(row.get("pay_time").toString()) >= from) {
                found.add(row);
            }
        }
        return found;
    }

    /** Today's income; pay_time goes as the text the list shows. */
    private static Reply todayIncome(Backend b, Request r) {
        if (b.row("users", "sid", r.param("session_id")) == null) {
            return Reply.fail("用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : todayIncomeRows(b, r.param("session_id"))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("pay_money", row.get("money"));
            item.put("out_trade_no", row.get("out_trade_no"));
            item.put("pay_time", new SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(new Date(Long.parseLong(row.get("pay_time").toString()) * 1000L)));
            item.put("pay_type", row.get("pay_type"));
            list.add(0, item);
        }
        return Reply.ok(list);
    }

    /** Rows of page "pages" (from 1) of "rows" each, newest first; annex = the page count, at least 1. */
    private static Reply transactions(Backend b, Request r) {
        if (b.row("users", "sid", r.param("session_id")) == null) {
            return Reply.fail("用户不存在").annex(1);
        }
        List<Map<String, Object>> all = new ArrayList<>(b.rows("transactions", "user_id", r.param("session_id")));
        all.sort((x, y) -> Long.compare(Long.parseLong(y.get("pay_time").toString()), Long.parseLong(x.get("pay_time").toString())));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : all) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"pay_time", "pay_type", "orderType", "pay_people", "sellerName", "nickname",
                    "money", "pay_fee", "audit_status", "mid", "pid"}) {
                item.put(key, row.get(key));
            }
            list.add(item);
        }
        return page(list, r.param("pages", "1"), r.param("rows", "10"));
    }

    private static Reply page(List<Map<String, Object>> list, String pages, String rows) {
        int page = Integer.parseInt(pages);
        int size = Integer.parseInt(rows);
        int count = Math.max(1, (list.size() + size - 1) / size);
        int from = Math.min(list.size(), (page - 1) * size);
        return Reply.ok(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)))).annex(count);
    }

    private static Reply transactionDetail(Backend b, Request r) {
        String mid = r.param("mid", "");
        if (!mid.isEmpty()) {
            Map<String, Object> withdrawal = b.row("withdrawals", "sid", mid);
            if (withdrawal == null) {
                return Reply.fail("记录不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>(withdrawal);
            data.put("pay_type", "withdraw");
            return Reply.ok(b.json(data));
        }
        Map<String, Object> row = b.row("transactions", "pid", r.param("pid"));
        if (row == null) {
            return Reply.fail("记录不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pay_money", row.get("money"));
        for (String key : new String[] {"pay_time", "out_trade_no", "pay_type", "pay_fee", "orderType", "nickname",
                "sellerName", "pay_status", "mch_type", "content"}) {
            data.put(key, row.get(key));
        }
        return Reply.ok(b.json(data));
    }

    /** A withdrawal to a bank card: checked, taken off the balance at once, then audited. */
    private static Reply drawings(Backend b, Request r) {
        String userId = r.param("userId");
        Map<String, Object> user = b.row("users", "sid", userId);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (!b.checkSms(String.valueOf(user.get("tel")), r.param("code"))) {
            return Reply.fail("验证码错误");
        }
        String typed = r.param("drawingsMoney", "");
        if (!typed.matches("[0-9]+(\\.[0-9]{1,2})?")) {
            return Reply.fail("输入的金额不正确");
        }
        BigDecimal amount = new BigDecimal(typed);
        if (amount.compareTo(new BigDecimal(50)) < 0) {
            return Reply.fail("提现金额最少50元以上");
        }
        Map<String, Object> wallet = walletOf(b, userId);
        if (amount.compareTo(money(wallet.get("userMoney"))) > 0) {
            return Reply.fail("提现余额大于资金账户，余额不足");
        }
        String bankNo = r.param("bankNo", "");
        if (!bankNo.matches("[0-9]{15,19}") || r.param("realName", "").isEmpty()) {
            return Reply.fail("请输入正确的银行卡号");
        }
        wallet.put("userMoney", text(money(wallet.get("userMoney")).subtract(amount)));

        Map<String, Object> withdrawal = new LinkedHashMap<>();
        String sid = b.newId("withdrawals", "sid", "W");
        withdrawal.put("sid", sid);
        withdrawal.put("user_id", userId);
        withdrawal.put("order_no", "TX" + sid.substring(1) + Backend.now());
        withdrawal.put("rmoney", text(amount));
        withdrawal.put("platform_order_id", "");
        withdrawal.put("card_no", bankNo);
        withdrawal.put("bankno", bankNo);
        withdrawal.put("bank_type", r.param("bank_branch") + "-储蓄卡");
        withdrawal.put("bank_id", "");
        withdrawal.put("realName", r.param("realName"));
        withdrawal.put("audit_status", "0");
        withdrawal.put("add_time", Backend.now());
        b.table("withdrawals").add(withdrawal);

        Map<String, Object> row = movement(b, userId, "withdraw", amount, String.valueOf(withdrawal.get("order_no")));
        row.put("mid", sid);
        row.put("audit_status", "0");
        return Reply.ok("提现申请已提交", null);
    }

    /** The order asked for, a row of P5's "purchases", or null when it is not an unpaid one. */
    private static Map<String, Object> unpaidOrder(Backend b, String sid) {
        Map<String, Object> order = b.row("purchases", "sid", sid);
        return order == null || !"0".equals(order.get("status")) ? null : order;
    }

    /** Records an Alipay/WeChat order; nothing ever pays it here (the billing stand-ins answer unpaid). */
    private static Reply payOrder(Backend b, Request r, String userId, String type, String amount, String orderSid, String mchType) {
        if (b.row("users", "sid", userId) == null) {
            return Reply.fail("用户不存在");
        }
        if (type.equals("Service") && unpaidOrder(b, orderSid) == null) {
            return Reply.fail("订单不存在或已支付");
        }
        if (type.equals("Topup") && (amount == null || !amount.matches("[0-9]+(\\.[0-9]{1,2})?") || new BigDecimal(amount).signum() <= 0)) {
            return Reply.fail("充值金额不正确");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("out_trade_no", type.equals("Service") ? orderSid : b.newId("pay_orders", "out_trade_no", "CZ"));
        order.put("user_id", userId);
        order.put("order_type", type);
        order.put("total_amount", amount);
        order.put("coupon_sid", r.param("sid", ""));
        order.put("brokerage", r.param("brokerage", ""));
        order.put("mch_type", mchType);
        order.put("status", "0");
        order.put("addtime", Backend.now());
        b.table("pay_orders").add(order);
        return null;
    }

    private static Reply aliPay(Backend b, Request r) {
        String type = r.param("order_type", "");
        Reply refused = payOrder(b, r, r.param("user_id"), type, r.param("total_amount"), r.param("out_trade_no"), "ALIPAY");
        if (refused != null) {
            return refused;
        }
        List<Map<String, Object>> orders = b.table("pay_orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        String params = "app_id=stand-in&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + order.get("out_trade_no")
                + "\",\"total_amount\":\"" + order.get("total_amount") + "\",\"subject\":\"" + r.param("subject", "") + "\"}";
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("app_params", params);
        return Reply.ok(b.json(data));
    }

    private static Reply wxPay(Backend b, Request r) {
        String type = r.param("payType", "");
        Reply refused = payOrder(b, r, r.param("userId"), type, r.param("money"), r.param("outTradeNo"), "WXPAY");
        if (refused != null) {
            return refused;
        }
        List<Map<String, Object>> orders = b.table("pay_orders");
        Map<String, Object> order = orders.get(orders.size() - 1);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("appid", "wx-stand-in");
        data.put("partnerid", "1900000000");
        data.put("prepayid", "wx" + order.get("out_trade_no") + order.get("addtime"));
        data.put("noncestr", Long.toHexString(System.nanoTime()));
        data.put("timestamp", order.get("addtime"));
        data.put("sign", "stand-in");
        return Reply.ok(b.json(data));
    }

    /** Pays a purchase order from the balance, with the coupon and the commission it names. */
    private static Reply balancePay(Backend b, Request r) throws Exception {
        String userId = r.param("session_id");
        Map<String, Object> user = b.row("users", "sid", userId);
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        String payPwd = String.valueOf(user.get("paypwd"));
        if (payPwd.isEmpty() || "null".equals(payPwd)) {
            return Reply.fail("请先设置交易密码");
        }
        if (!payPwd.equals(des3Decode(r.param("desPayPwd")))) {
            return Reply.fail("交易密码错误");
        }
        Map<String, Object> order = unpaidOrder(b, des3Decode(r.param("desOrderId")));
        if (order == null) {
            return Reply.fail("订单不存在或已支付");
        }
        Map<String, Object> wallet = walletOf(b, userId);
        BigDecimal due = money(order.get("money"));
        Map<String, Object> coupon = null;
        String couponSid = r.param("sid", "");
        if (!couponSid.isEmpty()) {
            coupon = b.row("coupons", "sid", couponSid);
            if (coupon == null || !unusedCoupons(b, userId, due).contains(coupon)) {
                return Reply.fail("优惠券不可用");
            }
            due = due.subtract(money(coupon.get("money")));
        }
        BigDecimal brokerage = money(des3Decode(r.param("desbrokerage")));
        if (brokerage.compareTo(money(wallet.get("brokerage"))) > 0) {
            return Reply.fail("佣金不足");
        }
        due = due.subtract(brokerage);
        if (due.compareTo(new BigDecimal("0.01")) < 0) {
            due = new BigDecimal("0.01");
        }
        if (due.subtract(money(des3Decode(r.param("desPmoney")))).abs().compareTo(new BigDecimal("0.005")) > 0) {
            return Reply.fail("支付金额有误");
        }
        if (due.compareTo(money(wallet.get("userMoney"))) > 0) {
            return Reply.fail("余额不足");
        }
        wallet.put("userMoney", text(money(wallet.get("userMoney")).subtract(due)));
        wallet.put("brokerage", text(money(wallet.get("brokerage")).subtract(brokerage)));
        if (coupon != null) {
            coupon.put("status_flag", "1");
            coupon.put("status_time", Backend.now());
        }
        order.put("status", "1");
        order.put("updateTime", Backend.now());

        Map<String, Object> names = GoodsRoutes.order(b, order);
        Map<String, Object> paid = movement(b, userId, "Service", due, String.valueOf(order.get("sid")));
        paid.put("orderType", "purchase");
        paid.put("pay_people", "buy");
        paid.put("sellerName", names.get("sellerStoreName"));
        paid.put("nickname", names.get("buyStoreName"));
        String sellerId = String.valueOf(order.get("user_id"));
        Map<String, Object> sellerWallet = walletOf(b, sellerId);
        sellerWallet.put("userMoney", text(money(sellerWallet.get("userMoney")).add(money(order.get("money")))));
        Map<String, Object> received = movement(b, sellerId, "Service", money(order.get("money")), String.valueOf(order.get("sid")));
        received.put("orderType", "purchase");
        received.put("pay_people", "seller");
        received.put("sellerName", names.get("sellerStoreName"));
        received.put("nickname", names.get("buyStoreName"));
        return Reply.ok("支付成功", null);
    }

    /** Decodes a Des3 param of the app (Base64 of DESede/CBC/PKCS5Padding); "" when absent. */
    static String des3Decode(String text) throws Exception {
        if (text == null || text.isEmpty()) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(DES3_KEY.getBytes(StandardCharsets.UTF_8))),
                new IvParameterSpec(DES3_IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    }

}
