package com.talnemex.activity.orderdetail;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.talnemex.javabean.UnDealOrderDetailData;
import com.talnemex.server.Backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A customer's waiting service request for the approved shop s2001, as the customers' app leaves
 * it in the stand-in's service_orders table, and the Intent the order lists (WaitOrderAdapter,
 * ServiceOrderAdapter) open CustomOrderDetailActivity with: the order's detail as it stands in
 * the stand-in, and the store's coordinates.
 */
final class ServiceOrders {

    static Map<String, Object> waiting(Backend backend, String serviceId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("service_id", serviceId);
        row.put("detail_id", "d" + serviceId);
        row.put("to_storeid", "s2001");
        row.put("to_userid", "u1005");
        row.put("nickname", "张先生");
        row.put("tel", "13900000001");
        row.put("imgpath", "upload/head/u1005.png");
        row.put("addtime", "2018-01-02 10:00");
        row.put("servicename", "刹车异响");
        row.put("serviceinfo", "刹车异响，需要检查");
        row.put("address", "福建省厦门市思明区厦禾路200号");
        row.put("lat", "24.470000");
        row.put("log", "118.100000");
        row.put("user_lag", "24.470000");
        row.put("user_log", "118.100000");
        row.put("store_lat", "24.479833");
        row.put("store_log", "118.089425");
        row.put("distances", "1500.5");
        row.put("status", "0");
        row.put("orderno", "");
        row.put("isExistOrder", "no");
        backend.table("service_orders").add(row);
        return row;
    }

    static Intent detail(Context context, Map<String, Object> row) {
        Gson gson = new Gson();
        Intent intent = new Intent(context, CustomOrderDetailActivity.class);
        intent.putExtra("unDealOrderDetailData", gson.fromJson(gson.toJson(row), UnDealOrderDetailData.class));
        intent.putExtra("store_lat", (String) row.get("store_lat"));
        intent.putExtra("store_log", (String) row.get("store_log"));
        intent.putExtra("position", 0);
        return intent;
    }
}
