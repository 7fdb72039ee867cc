// Part of the backend stand-in (stubs/server), which replaces the app's HTTP backend in tests and StartApp.
package com.talnemex.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Customer service (common problems, feedback, complaint types, order complaints,
 * shop reports) and the receive-money QR code's payment records. Works on the seeded tables
 * "problems" (ComProblemData), "complaint_types" (ReportOrderType; dataname = the parent's name)
 * and "qr_payments" (one customer's payment to a shop by its QR code: store_id plus the
 * QRRecodeDetailBean fields), and on "feedbacks", "complaints" and "reports", which the app fills.
 */
public class ServiceRoutes {

    static void register(Backend b) {
        b.route("api/problem/get", r -> Reply.ok(b.table("problems")));
        b.route("api/feedback/add", r -> feedback(b, r));
        b.route("api/findDataByParent", r -> Reply.ok(b.rows("complaint_types", "dataname", r.param("parentname"))));
        b.route("api/complaint/add", r -> complaint(b, r));
        b.route("api/report/add", r -> report(b, r));
        b.route("api/qrcode/record/list", r -> qrRecords(b, r));
        b.route("api/qrcode/record/detail", r -> qrRecord(b, r));
    }

    private static Reply feedback(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (r.param("content", "").isEmpty()) {
            return Reply.fail("请填写反馈意见");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sid", b.newId("feedbacks", "sid", "f"));
        row.put("user_id", user.get("sid"));
        row.put("content", r.param("content"));
        row.put("addtime", Backend.now());
        b.table("feedbacks").add(row);
        return Reply.ok("提交成功", null);
    }

    /** A complaint about an order: order number, type text and content are all needed. */
    private static Reply complaint(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (r.param("orderno", "").isEmpty() || r.param("comtype", "").isEmpty() || r.param("content", "").isEmpty()) {
            return Reply.fail("投诉信息不完整");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sid", b.newId("complaints", "sid", "c"));
        row.put("user_id", user.get("sid"));
        row.put("orderno", r.param("orderno"));
        row.put("comtype", r.param("comtype"));
        row.put("content", r.param("content"));
        row.put("imgpath", r.param("imgpath", ""));
        row.put("addtime", Backend.now());
        b.table("complaints").add(row);
        return Reply.ok("提交成功", null);
    }

    /** A report on a shop, named by the text the user typed (sent as storeId), with photos. */
    private static Reply report(Backend b, Request r) {
        Map<String, Object> user = b.row("users", "sid", r.param("userId"));
        if (user == null) {
            return Reply.fail("用户不存在");
        }
        if (r.param("storeId", "").isEmpty() || r.param("comtype", "").isEmpty() || r.param("content", "").isEmpty()) {
            return Reply.fail("举报信息不完整");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("sid", b.newId("reports", "sid", "r"));
        row.put("user_id", user.get("sid"));
        row.put("storeId", r.param("storeId"));
        row.put("comtype", r.param("comtype"));
        row.put("content", r.param("content"));
        row.put("imgpath", r.param("imgpath"));
        row.put("addtime", Backend.now());
        b.table("reports").add(row);
        return Reply.ok("提交成功", null);
    }

    /** One page (pages, 1-based; rows per page) of the shop's QR payments, newest first; annex = the page count. */
    private static Reply qrRecords(Backend b, Request r) {
        List<Map<String, Object>> all = b.rows("qr_payments", "store_id", r.param("store_id"));
        all.sort((x, y) -> Long.compare(Long.parseLong(y.get("addTime").toString()), Long.parseLong(x.get("addTime").toString())));
        int rows = Integer.parseInt(r.param("rows", "10"));
        int page = Integer.parseInt(r.param("pages", "1"));
        int pages = Math.max(1, (all.size() + rows - 1) / rows);
        List<Map<String, Object>> data = new ArrayList<>();
        for (int i = (page - 1) * rows; i < Math.min(all.size(), page * rows); i++) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"userName", "payMoney", "addTime", "orderNo"}) {
                item.put(key, all.get(i).get(key));
            }
            data.add(item);
        }
        return Reply.ok(data).annex(pages);
    }

    private static Reply qrRecord(Backend b, Request r) {
        Map<String, Object> row = b.row("qr_payments", "orderNo", r.param("order_no"));
        if (row == null) {
            return Reply.fail("订单不存在");
        }
        Map<String, Object> data = new LinkedHashMap<>(row);
        data.remove("store_id");
        return Reply.ok(data);
    }

}
