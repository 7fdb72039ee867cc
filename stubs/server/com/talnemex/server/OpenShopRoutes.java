// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Opening a shop. The ID number check, the open-shop application (a new shop under
 * review, or a refused one amended and sent again), the position of a shop whose address came
 * without coordinates (the WeChat-address login), and the region list of the level picker. Works
 * on the tables "shops" (one per merchant: user_id = the user's sid, sid = the store id,
 * audit_flag "0" review, "1" updating, "2" approved, "-1"/"-2" refused) and "districts" (seeded:
 * id, upid, level "1" province .. "4" district, name, usetype).
 */
public class OpenShopRoutes {

    static void register(Backend b) {
        b.route("api/store/cardno", r -> cardNo(b, r));
        b.route("api/store_setUpShop", r -> setUpShop(b, r));
        b.route("api/user/getmap", r -> getMap(b, r));
        b.route("api/district/by/param", r -> districts(b, r));
    }

    /** Code 1 when no shop holds the ID number yet. */
    private static Reply cardNo(Backend b, Request r) {
        String cardno = r.param("cardno", "");
        if (cardno.isEmpty()) {
            return Reply.fail("请输入身份证号");
        }
        if (b.row("shops", "cardno", cardno) != null) {
            return Reply.fail("该身份证号已被使用");
        }
        return Reply.ok(null);
    }

    /**
     * A new shop under review for the user, or the user's refused shop with the amended data, under
     * review again. data = the shop row (OpenShopData, sid = the store id).
     */
    private static Reply setUpShop(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("user_id", r.param("session_id")));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        if (shop != null && !"-1".equals(shop.get("audit_flag")) && !"-2".equals(shop.get("audit_flag"))) {
            return Reply.fail("您已提交过开店申请");
        }
        Map<String, Object> cardOwner = b.row("shops", "cardno", r.param("cardno"));
        if (cardOwner != null && cardOwner != shop) {
            return Reply.fail("该身份证号已被使用");
        }
        for (String key : new String[] {"realname", "cardno", "contacts", "operator", "regname", "storename",
                "address", "abbreviated_address", "tel1", "certpath", "frontpath", "sidepath", "storepath"}) {
            if (r.param(key, "").isEmpty()) {
                return Reply.fail("请填写完整开店信息");
            }
        }
        if (shop == null) {
            shop = new LinkedHashMap<>();
            shop.put("sid", b.newId("shops", "sid", "s"));
            shop.put("user_id", user.get("sid"));
            shop.put("click_flag", "0");
            shop.put("tel", user.get("tel"));
            shop.put("tel2", "");
            shop.put("nickname", user.get("nickname"));
            shop.put("imgpath", user.get("imgpath"));
            shop.put("sex", user.get("sex"));
            shop.put("level", "1");
            shop.put("status", "1");
            shop.put("user_type", "1");
            shop.put("promotion_code", user.get("promotionCode"));
            shop.put("wx_open_id", "");
            shop.put("addtime", Backend.now());
            b.table("shops").add(shop);
        }
        shop.put("audit_flag", "0");
        shop.put("audit_describe", "");
        for (String key : new String[] {"realname", "cardno", "contacts", "operator", "regname", "storename",
                "address", "abbreviated_address", "tel1", "certpath", "frontpath", "sidepath", "storepath",
                "lat", "log"}) {
            shop.put(key, r.param(key));
        }
        shop.put("storeAddress", r.param("address"));
        shop.put("storeimg", r.param("storepath"));
        String[] levels = {"province", "city", "area", "town"};
        for (String level : levels) {
            String id = r.param(level, "0");
            Map<String, Object> district = b.row("districts", "id", id);
            shop.put(level, id);
            shop.put(level + "_name", district == null ? "" : district.get("name"));
        }
        return Reply.ok("申请成功", shop);
    }

    /** Sets the position and address of the user's shop; data = the user (UserInfo). */
    private static Reply getMap(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("session_id"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        Map<String, Object> shop = b.row("shops", "user_id", user.get("sid"));
        if (shop == null) {
            return Reply.fail("店铺不存在");
        }
        String lat = r.param("lat", "");
        String log = r.param("log", "");
        if (lat.isEmpty() || log.isEmpty()) {
            return Reply.fail("请选择店铺位置");
        }
        shop.put("lat", lat);
        shop.put("log", log);
        if (!r.param("address", "").isEmpty()) {
            shop.put("address", r.param("address"));
            shop.put("storeAddress", r.param("address"));
        }
        return Reply.ok(AccountRoutes.userInfo(b, user));
    }

    /** The provinces (param_level "1") or the children of one region (param_upid). */
    private static Reply districts(Backend b, Request r) {
        List<Map<String, Object>> found = new ArrayList<>();
        String level = r.param("param_level");
        String upid = r.param("param_upid");
        if (level != null) {
            found.addAll(b.rows("districts", "level", level));
        } else if (upid != null) {
            found.addAll(b.rows("districts", "upid", upid));
        } else {
            return Reply.fail("参数错误");
        }
        return Reply.ok(found);
    }
}
