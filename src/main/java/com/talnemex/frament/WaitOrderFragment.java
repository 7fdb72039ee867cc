/*
 * Inflates the view once, on the first onCreateView, and attaches an empty WaitOrderAdapter. Then
 * every onResume shows a progress dialog and posts the order query with status "0". Code 1 in the
 * reply parses data into UnDealOrderData and passes it to the adapter's WaitOrderAdapter method.
 * Any other code toasts the reply's mem text. The dialog is cancelled only in onFinished.
 */
package com.talnemex.frament;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.talnemex.R;
import com.talnemex.adapter.WaitOrderAdapter;
import com.talnemex.base.BaseFrament;
import com.talnemex.javabean.UnDealOrderData;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 在线订单: the customers' service orders waiting for this shop (status "0"), listed by
 * WaitOrderAdapter, whose rows open the order's detail. The list is fetched again each time the
 * fragment resumes, so it is current when the user comes back to the tab.
 */
public class WaitOrderFragment extends BaseFrament {
    private View layout;
    private ListView lv_wait_order;
    private WaitOrderAdapter waitOrderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because layout survives in the field, inflation and the init calls happen once per
        // fragment instance, and the same view is returned afterwards.
        if (layout == null) {
            layout = inflater.inflate(R.layout.fragment_wait_order, null);
            initUI();
            // initData depends on initUI having set lv_wait_order first; in the other order
            // setAdapter would be called on null.
            initData();
            setListener();
        }
        return layout;
    }

    @Override
    public void initUI() {
        super.initUI();
        lv_wait_order = (ListView) layout.findViewById(R.id.lv_wait_order);
    }

    @Override
    public void initData() {
        super.initData();
        // An empty list gives the ListView an adapter right away; the real rows arrive later
        // through the adapter's WaitOrderAdapter method.
        waitOrderAdapter = new WaitOrderAdapter(getActivity(), new ArrayList<UnDealOrderData>());
        lv_wait_order.setAdapter(waitOrderAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on each resume, including the one right after creation, so every visit to the tab
        // costs one dialog and one request.
        getWaitOrderRequest();
    }

    /**
     * 获取待处理的服务订单
     */
    public void getWaitOrderRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(getActivity());
        dialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", DBUtils.getUserId());
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(getActivity()));
        map.put("store_id", PreferencesUtils.getStoreId(getActivity()));
        // Status "0" is the only value that differs from ReceivedOrderFragment's request to the
        // same endpoint, which sends "1".
        map.put("status", "0");

        HttpUtils.post(getActivity(), "api/store/service/order/list", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing code key throws JSONException, which is caught and logged; the
                    // cast needs the value to be an Integer.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("wait", "wait list :" + jsonObject.get("data"));
                        // The anonymous subclass captures ArrayList<UnDealOrderData> as a complete
                        // generic Type for JSONUtils.parseJSONArray.
                        Type type = new TypeToken<ArrayList<UnDealOrderData>>() {
                        }.getType();
                        // data is serialized back to text first, and the cast assumes
                        // parseJSONArray hands back an ArrayList.
                        waitOrderAdapter.WaitOrderAdapter((ArrayList<UnDealOrderData>) JSONUtils.parseJSONArray(jsonObject.get("data").toString(), type));
                    } else {
                        // If mem is missing, get throws JSONException, the catch logs it and no
                        // toast appears.
                        showToast(jsonObject.get("mem").toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only the base callback sees the error, and the list keeps its earlier rows.
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog captured for this request is the one cancelled, even when requests
                // overlap.
                dialog.cancel();
            }
        });
    }
}
