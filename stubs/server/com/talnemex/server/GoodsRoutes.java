// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods sold between shops. A seller shop records a sale to a buyer shop found by
 * the buyer's phone; the record is a purchase order the buyer pays later. Works on the table
 * "purchases" (sid = order number, sellerStoreId, buyStoreId, money, prize, status "0" unpaid /
 * "1" paid, addTime, updateTime, user_id, list = the goods [{goodsName, numbers, money, pictrue}])
 * and reads "shops" and "users". The order rows are answered with the two shops' names, phones and
 * head images joined in.
 */
public class GoodsRoutes {

    static void register(Backend b) {
        b.route("shop/purchase/get/order_id", r -> orderId(b));
        b.route("api/store/user_tel", r -> storeByTel(b, r));
        b.route("shop/purchase/add", r -> add(b, r));
        b.route("common/purchase/list", r -> list(b, r));
        b.route("common/purchase/detail", r -> detail(b, r));
    }

    /** A new order number (data-string {order_id}); the order takes it when it is added. */
    private static Reply orderId(Backend b) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", b.newId("purchases", "sid", "PO"));
        return Reply.ok(b.json(data));
    }

    /** The shop of the user with this phone (data-string {sid, storename}), the string "null" if none. */
    private static Reply storeByTel(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "tel", r.param("tel"));
        if (user == null) {
            return Reply.fail("该用户不存在");
        }
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        if (shop == null) {
            return Reply.ok(b.json(null));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", shop.get("sid"));
        data.put("storename", shop.get("storename"));
        return Reply.ok(b.json(data));
    }

    /** Records a sale as an unpaid purchase order of the buyer shop; money = the sum of the goods' amounts. */
    private static Reply add(Backend b, Request r) {
        String sid = r.param("sid", "");
        if (sid.isEmpty() || b.row("purchases", "sid", sid) != null) {
            return Reply.fail("订单号无效");
        }
        if (b.row("shops", "sid", r.param("sellerStoreId")) == null) {
            return Reply.fail("店铺不存在");
        }
        if (b.row("shops", "sid", r.param("buyStoreId")) == null) {
            return Reply.fail("进货方店铺不存在");
        }
        JsonArray detail;
        try {
            detail = new JsonParser().parse(r.param("detail", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("商品信息不正确");
        }
        if (detail.size() == 0) {
            return Reply.fail("商品信息不正确");
        }
        List<Map<String, Object>> goods = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : detail) {
            JsonObject item = e.getAsJsonObject();
            Map<String, Object> g = new LinkedHashMap<>();
            for (String key : new String[] {"goodsName", "numbers", "money", "pictrue"}) {
                g.put(key, item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsString() : "");
            }
            try {
                total = total.add(new BigDecimal(g.get("money").toString()));
            } catch (NumberFormatException ex) {
                return Reply.fail("输入的金额不正确");
            }
            goods.add(g);
        }
        String money = total.stripTrailingZeros().toPlainString();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("sid", sid);
        order.put("sellerStoreId", r.param("sellerStoreId"));
        order.put("buyStoreId", r.param("buyStoreId"));
        order.put("prize", money);
        order.put("money", money);
        order.put("status", "0");
        order.put("addTime", Backend.now());
        order.put("updateTime", Backend.now());
        order.put("user_id", r.param("session_id"));
        order.put("list", goods);
        b.table("purchases").add(order);
        return Reply.ok("推送成功", null);
    }

    /** The orders of a seller (seller_store_id) or of a buyer (buy_store_id), newest first. */
    private static Reply list(Backend b, Request r) {
        List<Map<String, Object>> rows = r.param("seller_store_id") != null
                ? b.rows("purchases", "sellerStoreId", r.param("seller_store_id"))
                : b.rows("purchases", "buyStoreId", r.param("buy_store_id"));
        rows.sort((x, y) -> Long.compare(Long.parseLong(y.get("addTime").toString()), Long.parseLong(x.get("addTime").toString())));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            data.add(order(b, row));
        }
        return Reply.ok(data);
    }

    /** One order by its sid (oid), as a data-string. */
    private static Reply detail(Backend b, Request r) {
        Map<String, Object> row = b.row("purchases", "sid", r.param("oid"));
        if (row == null) {
            return Reply.fail("订单不存在");
        }
        return Reply.ok(b.json(order(b, row)));
    }

    /** The order row with the seller's and buyer's shop names, phones and head images. */
    static Map<String, Object> order(Backend b, Map<String, Object> row) {
        Map<String, Object> order = new LinkedHashMap<>(row);
        Map<String, Object> seller = b.row("shops", "sid", row.get("sellerStoreId"));
        Map<String, Object> buyer = b.row("shops", "sid", row.get("buyStoreId"));
        order.put("sellerStoreName", seller == null ? "" : seller.get("storename"));
        order.put("sellerTel", seller == null ? "" : seller.get("tel"));
        order.put("sellerPath", seller == null ? "" : seller.get("imgpath"));
        order.put("buyStoreName", buyer == null ? "" : buyer.get("storename"));
        order.put("buyTel", buyer == null ? "" : buyer.get("tel"));
        order.put("buyPath", buyer == null ? "" : buyer.get("imgpath"));
        return order;
    }
}
