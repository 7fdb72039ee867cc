// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A customer's service order taken ("grabbed") and finished by the shop, the shop's
 * store orders (the bills it pushes: one made at each grab, or a new number from the menu), the
 * customer looked up by phone, and the customers' bill requests ("my messages").
 * Tables: "service_orders" (P2's: the customers' service requests, status "0" waiting, "1" in
 * progress, "2" done; to_storeid = the store, to_userid = the customer), "store_orders" (sid,
 * store_id, orderno, user_id, user_tel, user_name, service_id, status_flag, pushstatus ("0" not
 * pushed, "1" pushed), status_time, and once pushed content, money, goods), "bill_requests"
 * (MenuPushNewsData rows: a customer asking a store for the bill of an order).
 */
public class OrderRoutes {

    static void register(Backend b) {
        b.route("api/store/service/order/detail/update", r -> grab(b, r));
        b.route("api/store/service/order/detail/finish", r -> finish(b, r));
        b.route("api/store_order/get", r -> getStoreOrder(b, r));
        b.route("api/store_order/add", r -> addStoreOrder(b, r));
        b.route("api/store_order/edit", r -> pushBill(b, r));
        b.route("api/user/getname", r -> getName(b, r));
        b.route("api/store_order/list", r -> Reply.ok(b.rows("bill_requests", "store_id", r.param("store_id"))));
    }

    /**
     * The shop takes a waiting service order: it goes in progress with a store order for its
     * customer under the order's own number, which the detail's orderno then finds.
     */
    private static Reply grab(Backend b, Request r) {
        Map<String, Object> order = b.row("service_orders", "service_id", r.param("sid"));
        if (order == null || !String.valueOf(order.get("to_storeid")).equals(r.param("to_storeid"))) {
            return Reply.fail("订单不存在");
        }
        if (!"0".equals(order.get("status"))) {
            return Reply.fail("该订单已被接单");
        }
        Map<String, Object> customer = b.row("users", "sid", order.get("to_userid"));
        Map<String, Object> storeOrder = newStoreOrder(b, r.param("to_storeid"));
        storeOrder.put("orderno", order.get("orderno"));
        storeOrder.put("user_id", customer.get("sid"));
        storeOrder.put("user_tel", customer.get("tel"));
        storeOrder.put("user_name", customer.get("nickname"));
        storeOrder.put("service_id", order.get("service_id"));
        order.put("status", "1");
        order.put("isExistOrder", "no");
        return Reply.ok("接单成功", storeOrder);
    }

    /** The shop marks an order in progress as done. */
    private static Reply finish(Backend b, Request r) {
        Map<String, Object> order = b.row("service_orders", "service_id", r.param("service_id"));
        if (order == null || !String.valueOf(order.get("to_storeid")).equals(r.param("storeid"))) {
            return Reply.fail("订单不存在");
        }
        if (!"1".equals(order.get("status"))) {
            return Reply.fail("0".equals(order.get("status")) ? "请先接单" : "该订单已处理");
        }
        order.put("status", "2");
        order.put("finishtime", Backend.now());
        return Reply.ok("处理完成", order.get("service_id"));
    }

    private static Reply getStoreOrder(Backend b, Request r) {
        Map<String, Object> storeOrder = b.row("store_orders", "orderno", r.param("orderno"));
        return storeOrder == null ? Reply.fail("订单不存在") : Reply.ok(storeOrder);
    }

    /** A new bill number for the store, with no customer yet (pushing it from the menu). */
    private static Reply addStoreOrder(Backend b, Request r) {
        if (b.row("shops", "sid", r.param("store_id")) == null) {
            return Reply.fail("店铺不存在");
        }
        return Reply.ok(newStoreOrder(b, r.param("store_id")));
    }

    private static Map<String, Object> newStoreOrder(Backend b, String storeId) {
        Map<String, Object> storeOrder = new LinkedHashMap<>();
        storeOrder.put("sid", b.newId("store_orders", "sid", "so"));
        storeOrder.put("store_id", storeId);
        storeOrder.put("status_flag", "0");
        storeOrder.put("orderno", b.newId("store_orders", "orderno", "NO"));
        storeOrder.put("user_id", "");
        storeOrder.put("user_tel", "");
        storeOrder.put("user_name", "");
        storeOrder.put("service_id", "");
        storeOrder.put("pushstatus", "0");
        storeOrder.put("status_time", Backend.now());
        b.table("store_orders").add(storeOrder);
        return storeOrder;
    }

    /**
     * Pushes the bill of a store order to its customer: the customer is the order's own, else
     * user_id (menu), else the user with user_tel. data is the new push status (a data-string).
     */
    private static Reply pushBill(Backend b, Request r) {
        Map<String, Object> storeOrder = b.row("store_orders", "orderno", r.param("orderno"));
        if (storeOrder == null) {
            return Reply.fail("订单不存在");
        }
        String customer = String.valueOf(storeOrder.get("user_id"));
        if (customer.isEmpty() || customer.equals("null")) {
            Map<String, Object> user = r.param("user_id") != null ? b.row("users", "sid", r.param("user_id"))
                    : b.row("users", "tel", r.param("user_tel"));
            if (user == null) {
                return Reply.fail("用户不存在");
            }
            customer = String.valueOf(user.get("sid"));
        }
        double money;
        try {
            money = Double.parseDouble(r.param("money", ""));
        } catch (NumberFormatException e) {
            return Reply.fail("金额不正确");
        }
        if (money <= 0) {
            return Reply.fail("金额不正确");
        }
        Object goods = null;
        String storeGoods = r.param("mStoreGoods", "");
        if (!storeGoods.isEmpty()) {
            try {
                goods = new Gson().fromJson(storeGoods, new TypeToken<List<Map<String, String>>>() {
                }.getType());
            } catch (JsonParseException e) {
                return Reply.fail("服务明细有误");
            }
        }
        storeOrder.put("user_id", customer);
        storeOrder.put("user_tel", r.param("user_tel"));
        storeOrder.put("user_name", r.param("user_name"));
        storeOrder.put("content", r.param("content"));
        storeOrder.put("money", r.param("money"));
        storeOrder.put("goods", goods);
        storeOrder.put("pushstatus", "1");
        storeOrder.put("status_time", Backend.now());
        Map<String, Object> order = b.row("service_orders", "orderno", storeOrder.get("orderno"));
        if (order != null) {
            order.put("isExistOrder", "yes");
        }
        for (Map<String, Object> request : b.rows("bill_requests", "orderno", storeOrder.get("orderno"))) {
            request.put("pushstatus", "1");
            request.put("status_time", Backend.now());
        }
        return Reply.ok("推送成功", "1");
    }

    private static Reply getName(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "tel", r.param("tel"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sid", user.get("sid"));
        data.put("nickname", user.get("nickname"));
        return Reply.ok(data);
    }
}
