// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The main screen (the shop's detail and audit state, the approval tap, the home
 * banners, saving one field of the shop) and the customers' service orders of a shop (the two
 * lists of the order tabs and one order's detail). Works on the tables "shops", "users",
 * "banners" (aid, pid, path, types, status_flag, createdate) and "service_orders" (service_id,
 * orderno, to_storeid = the shop's sid, to_userid = the customer's sid, detail_id, servicename,
 * serviceinfo, addtime as shown, address, lat/log of the customer, status "0" waiting / "1" in
 * progress / "2" done, isExistOrder "no" until the shop has billed the order).
 */
public class ShopRoutes {

    static void register(Backend b) {
        b.route("api/store/detail", r -> Reply.ok(b.row("shops", "user_id", r.param("user_id"))));
        b.route("api/user/info", r -> userInfo(b, r));
        b.route("api/store/click", r -> click(b, r));
        b.route("api/annex/get", r -> Reply.ok(b.rows("banners", "pid", r.param("pid"))));
        b.route("api/store_saveStore", r -> saveStore(b, r));
        b.route("api/store/service/order/list", r -> orderList(b, r));
        b.route("api/store/service/order/detail", r -> orderDetail(b, r));
    }

    /** The user and the audit flag of the user's shop (null without one), as CheckStautsData reads it. */
    private static Reply userInfo(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        Map<String, Object> data = new LinkedHashMap<>();
        for (String key : new String[] {"sid", "tel", "username", "nickname", "imgpath"}) {
            data.put(key, user.get(key));
        }
        data.put("auditFlag", shop == null ? null : shop.get("audit_flag"));
        return Reply.ok(data);
    }

    /** The merchant has tapped the approval notice: the shop's click_flag becomes "1". */
    private static Reply click(Backend b, Request r) {
        Map<String, Object> shop = b.row("shops", "sid", r.param("store_id"));
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        shop.put("click_flag", "1");
        return Reply.ok(null);
    }

    /** Sets the field named by "keys" to the value sent under that name; data is the shop. */
    private static Reply saveStore(Backend b, Request r) {
        Map<String, Object> shop = b.row("shops", "sid", r.param("sid"));
        String key = r.param("keys", "");
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        if (key.isEmpty() || r.param(key) == null) {
            return Reply.fail("参数错误");
        }
        shop.put(key, r.param(key));
        return Reply.ok("修改成功", shop);
    }

    /**
     * The service orders of the shop store_id: status "0" the waiting ones, "1" the ones the shop
     * has taken (status "1" and "2"), as UnDealOrderData.
     */
    private static Reply orderList(Backend b, Request r) {
        Map<String, Object> shop = b.row("shops", "sid", r.param("store_id"));
        List<Map<String, Object>> list = new ArrayList<>();
        if (shop == null) {
            return Reply.ok(list);
        }
        boolean waiting = "0".equals(r.param("status"));
        for (Map<String, Object> order : b.rows("service_orders", "to_storeid", shop.get("sid"))) {
            if (waiting == "0".equals(order.get("status"))) {
                Map<String, Object> row = customerFields(b, order, shop);
                row.put("servicename", order.get("servicename"));
                row.put("store_lat", shop.get("lat"));
                row.put("store_log", shop.get("log"));
                row.put("user_lag", order.get("lat"));
                row.put("user_log", order.get("log"));
                list.add(row);
            }
        }
        return Reply.ok(list);
    }

    /** One service order of the shop, as UnDealOrderDetailData. */
    private static Reply orderDetail(Backend b, Request r) {
        Map<String, Object> order = b.row("service_orders", "service_id", r.param("service_id"));
        if (order == null || !String.valueOf(order.get("to_storeid")).equals(r.param("storeid"))) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> data = customerFields(b, order, b.row("shops", "sid", order.get("to_storeid")));
        data.put("orderno", order.get("orderno"));
        data.put("tel", b.row("users", "sid", order.get("to_userid")).get("tel"));
        data.put("serviceinfo", order.get("serviceinfo"));
        data.put("lat", order.get("lat"));
        data.put("log", order.get("log"));
        data.put("isExistOrder", order.get("isExistOrder"));
        return Reply.ok(data);
    }

    /** Fields both beans share: the order's ids, time, status and address, the customer, the distance. */
    private static Map<String, Object> customerFields(Backend b, Map<String, Object> order, Map<String, Object> shop) {
        Map<String, Object> customer = b.row("users", "sid", order.get("to_userid"));
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[] {"service_id", "to_storeid", "to_userid", "detail_id", "addtime", "status", "address"}) {
            row.put(key, order.get(key));
        }
        row.put("nickname", customer.get("nickname"));
        row.put("imgpath", customer.get("imgpath"));
        row.put("distances", distance(shop, order));
        return row;
    }

    /** Metres from the shop to the customer as decimal text, measured by AMap (its stand-in). */
    static String distance(Map<String, Object> shop, Map<String, Object> order) {
        float metres = AMapUtils.calculateLineDistance(
                new LatLng(Double.parseDouble(shop.get("lat").toString()), Double.parseDouble(shop.get("log").toString())),
                new LatLng(Double.parseDouble(order.get("lat").toString()), Double.parseDouble(order.get("log").toString())));
        return String.format(Locale.US, "%.2f", metres);
    }
}
