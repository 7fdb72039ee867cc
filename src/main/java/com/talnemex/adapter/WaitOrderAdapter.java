/*
 * Renders a list of pending orders and opens the detail screen for a tapped order. getView fills
 * each recycled row from the shared list. A click passes that row's position to
 * getServiceDetailRequest, which posts the order's service and store ids under a progress dialog.
 * On success it starts CustomOrderDetailActivity with the parsed detail and the store coordinates
 * taken from the same list entry. The geocoding and location callbacks have empty bodies, so a
 * getAddress call starts a reverse-geocode lookup whose result is not used.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnemex.R;
import com.talnemex.activity.orderdetail.CustomOrderDetailActivity;
import com.talnemex.javabean.UnDealOrderData;
import com.talnemex.javabean.UnDealOrderDetailData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitOrderAdapter extends BaseAdapter implements GeocodeSearch.OnGeocodeSearchListener, LocationSource, AMapLocationListener {
    /**
     * Must be an Activity: it is used to inflate rows, show the dialog and toasts, make the HTTP
     * call and start the detail activity.
     */
    private Activity context;
    private ArrayList<UnDealOrderData> unDealOrderDataList = new ArrayList<>();

    public WaitOrderAdapter(Activity context, ArrayList<UnDealOrderData> unDealOrderDataList) {
        this.context = context;
        // Keeps the caller's list reference, so changes the caller makes to that list appear here
        // after notifyDataSetChanged.
        this.unDealOrderDataList = unDealOrderDataList;
    }

    /**
     * An ordinary method despite the class name, because it has a void return type. It swaps in a
     * new list and notifies the list view so it calls getCount and getView again.
     */
    public void WaitOrderAdapter(ArrayList<UnDealOrderData> unDealOrderDataList) {
        this.unDealOrderDataList = unDealOrderDataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return unDealOrderDataList.size();
    }

    /**
     * Returns the boxed position rather than the order object, so callers must read the order from
     * the list.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates and looks up child views only for a new row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_wait_order_adapter, null);
            holder.tv_wait_order_data = (TextView) convertView.findViewById(R.id.tv_wait_order_data);
            holder.tv_wait_fix_item = (TextView) convertView.findViewById(R.id.tv_wait_fix_item);
            holder.tv_wait_distance = (TextView) convertView.findViewById(R.id.tv_wait_distance);
            holder.tv_wait_cus_loc = (TextView) convertView.findViewById(R.id.tv_wait_cus_loc);
            holder.img_wait_order = (ImageView) convertView.findViewById(R.id.img_wait_order);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnDealOrderData unDealOrderData = unDealOrderDataList.get(position);
        //设置订单时间
        holder.tv_wait_order_data.setText(unDealOrderData.getAddtime());
        //设置维修项目名称
        holder.tv_wait_fix_item.setText(unDealOrderData.getServicename());
        Log.e("pic", "pic :" + unDealOrderData.getImgpath());
        //设置维修项目图片
        ImgLoadUtils.displayCircularSmallImg(holder.img_wait_order, "http://img-server.example/" + unDealOrderData.getImgpath());
        //设置客户距离商铺距离（取整数部分，单位米）
        String distances = unDealOrderData.getDistances();
        int dotIndex = distances.indexOf(".");
        String substring = dotIndex >= 0 ? distances.substring(0, dotIndex) : distances;
        DecimalFormat fnum = new DecimalFormat("##0.00");
        String dd = fnum.format(Float.parseFloat(substring) / 1000);
        holder.tv_wait_distance.setText(dd + "km");
        //设置客户地址
        holder.tv_wait_cus_loc.setText(unDealOrderData.getAddress());
        // Set again on every bind, because a recycled row must open the order now at its position,
        // not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("position", "position :" + position);
                //请求接口 获取维修商品详情
                getServiceDetailRequest(position);
            }
        });
        return convertView;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * 逆转地址信息
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1f, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

     /************************************************************** 网络请求 *******************************************************************/

    /**
     * 维修中心 维修商品详情
     */
    private void getServiceDetailRequest(final int  position) {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(context);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("service_id", unDealOrderDataList.get(position).getService_id());
        map.put("storeid", unDealOrderDataList.get(position).getTo_storeid());
        map.put("status", "0");
        map.put("session_id", DBUtils.getUserId());
        HttpUtils.post(context, "api/store/service/order/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 1 means success; any other code shows the server's "mem" message
                    // as a toast.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("wait", "wait :" + jsonObject.get("data"));
                        UnDealOrderDetailData unDealOrderDetailData = JSONUtils.parseJSON(jsonObject.get("data").toString(), UnDealOrderDetailData.class);
                        Intent intent = new Intent(context, CustomOrderDetailActivity.class);
                        intent.putExtra("unDealOrderDetailData",unDealOrderDetailData);
                        // The store coordinates come from the list entry, not from the detail
                        // response.
                        intent.putExtra("store_lat",unDealOrderDataList.get(position).getStore_lat());
                        intent.putExtra("store_log",unDealOrderDataList.get(position).getStore_log());
                        Log.e("loglat","store_lat :"+unDealOrderDataList.get(position).getStore_lat());
                        Log.e("loglat","store_log :"+unDealOrderDataList.get(position).getStore_log());
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed: no screen opens and no message is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
            }
        });
    }

    /**
     * Holds the child views of one row so getView does not search the row again for each item.
     */
    class ViewHolder {
        private TextView tv_wait_order_data;     //订单时间
        private TextView tv_wait_fix_item;       //维修项目
        private TextView tv_wait_distance;       //距离
        private TextView tv_wait_cus_loc;        //客户位置
        private ImageView img_wait_order;        //订单图片
    }
}
