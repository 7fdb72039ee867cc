/*
 * Fills a list with service orders that are in progress or finished, one row per UnDealOrderData,
 * and turns a tap on a row into a detail request. getView binds the picture, time, service name,
 * status label and icon, distance in kilometres and address. The click listener reads the status
 * label the row shows and passes it, with the position, to getServiceDetailRequest. That method
 * maps the label back to a status code, posts it with the order and store ids, and on a reply code
 * of 1 opens CustomOrderDetailActivity with the parsed detail and the store coordinates.
 * getAddress starts a reverse geocode that reports back to this adapter as its own listener.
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

/**
 * 进行中或已完成适配器
 */
public class ServiceOrderAdapter extends BaseAdapter implements GeocodeSearch.OnGeocodeSearchListener, LocationSource, AMapLocationListener {
    /**
     * Used to inflate rows, load images, show the progress dialog, send the request and start the
     * detail screen, so it must be an Activity that is still alive when a reply arrives.
     */
    private Activity context;
    /**
     * One holder field is shared by every getView call and overwritten each time, so getView
     * copies it into a final local before a click listener captures it.
     */
    private ViewHolder holder;
    /**
     * 处理中或已处理集合
     */
    private ArrayList<UnDealOrderData> unDealOrderDataList = new ArrayList<UnDealOrderData>();

    /**
     * Keeps the caller's list itself, so changes the caller makes to that list show up after the
     * next notifyDataSetChanged.
     */
    public ServiceOrderAdapter(Activity context, ArrayList<UnDealOrderData> unDealOrderDataList) {
        this.context = context;
        this.unDealOrderDataList = unDealOrderDataList;

    }

    /**
     * A plain method despite its name: it swaps in a new backing list and redraws every row.
     */
    public void ServiceOrderAdapter(ArrayList<UnDealOrderData> unDealOrderDataList) {
        this.unDealOrderDataList = unDealOrderDataList;
        //刷新适配器
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return unDealOrderDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index rather than the order; code that needs the order must read
        // unDealOrderDataList at that index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // A new row view is inflated only when the list has none to recycle, and its child views
        // are cached in a holder stored as the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_service_order_adapter, null);
            holder.img_service_order = (ImageView) convertView.findViewById(R.id.img_service_order);
            holder.img_status = (ImageView) convertView.findViewById(R.id.img_status);
            holder.tv_service_cus_loc = (TextView) convertView.findViewById(R.id.tv_service_cus_loc);

            holder.tv_service_order_data = (TextView) convertView.findViewById(R.id.tv_service_order_data);
            holder.tv_serivce_fix_item = (TextView) convertView.findViewById(R.id.tv_serivce_fix_item);
            holder.tv_service_distance = (TextView) convertView.findViewById(R.id.tv_service_distance);

            holder.tv_service_status = (TextView) convertView.findViewById(R.id.tv_service_status);
            holder.tv_service_cus_loc = (TextView) convertView.findViewById(R.id.tv_service_cus_loc);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        UnDealOrderData unDealOrderData = unDealOrderDataList.get(position);
        //设置图片
        ImgLoadUtils.displayCircularSmallImg(holder.img_service_order, "http://app.example/" + unDealOrderData.getImgpath());

        holder.tv_service_order_data.setText(unDealOrderData.getAddtime());//时间
        holder.tv_serivce_fix_item.setText(unDealOrderData.getServicename());
        // Only "1" and "2" are handled; for any other status neither label nor icon is set, so a
        // recycled row keeps what it showed before. getStatus must not return null here.
        if (unDealOrderData.getStatus().equals("1")) {//1:进行中
            holder.tv_service_status.setText("处理中");
            holder.img_status.setImageResource(R.drawable.status_service);
        } else if (unDealOrderData.getStatus().equals("2")) {//2:已完成
            holder.tv_service_status.setText("已处理");
            holder.img_status.setImageResource(R.drawable.status_finish);
        }
        // The distance string is taken as metres. Everything after the first '.' is dropped before
        // parsing, so it must start with digits.
        String distances=unDealOrderData.getDistances();
        int pointIndex=distances.indexOf(".");
        String beforePoint=pointIndex >= 0 ? distances.substring(0,pointIndex) : distances;
        //格式化
        DecimalFormat fnum = new DecimalFormat("##0.00");
        // Example: "1234.7" becomes "1234", then 1.234, formatted as "1.23", shown as "1.23km";
        // "500" gives "0.50km".
        String dd = fnum.format(Float.parseFloat(beforePoint) / 1000);
        holder.tv_service_distance.setText(dd+"km");
        holder.tv_service_cus_loc.setText(unDealOrderData.getAddress());
        final ViewHolder finalHolder = holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is read at tap time and turned back into "1" or "2" by
                // getServiceDetailRequest, so both methods must use the same two label strings.
                getServiceDetailRequest(position, finalHolder.tv_service_status.getText().toString());
            }
        });
        return convertView;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }


    /**
     * Caches the row's child views so findViewById runs only once per inflated row.
     */
    static class ViewHolder {
        private ImageView img_service_order, img_status;
        private TextView tv_serivce_fix_item, tv_service_order_data, tv_service_cus_loc, tv_service_status, tv_service_distance;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
        }
    }

    /**
     * 根据经纬度获得位置
     *
     * @param lat
     */
    public void getAddress(LatLonPoint lat) {
        // The lookup runs asynchronously, and its result comes to onRegeocodeSearched on this
        // adapter.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(lat, 1, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * 获取服务单详情
     */
    private void getServiceDetailRequest(final int position, String tv_status) {
        // The dialog stays up for the whole request and is dismissed only in onFinished.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(context);
        dialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("service_id", unDealOrderDataList.get(position).getService_id());
        map.put("storeid", unDealOrderDataList.get(position).getTo_storeid());
        // A label other than the two set in getView sends no status key at all.
        if (tv_status.equals("处理中")) {
            map.put("status", "1");
        } else if (tv_status.equals("已处理")) {
            map.put("status", "2");
        }
        map.put("session_id", DBUtils.getUserId());
        HttpUtils.post(context, "api/store/service/order/detail", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The cast needs "code" to be a JSON integer; only a JSONException is caught
                    // here.
                    int code = (Integer) jsonObject.get("code");
                    // Any other code ends the request with no screen opened and no message shown.
                    if (code == 1) {
                        UnDealOrderDetailData unDealOrderDetailData = JSONUtils.parseJSON(jsonObject.get("data").toString(), UnDealOrderDetailData.class);
                        Log.e("service", "service :" + jsonObject.get("data"));
                        Intent intent = new Intent(context, CustomOrderDetailActivity.class);
                        intent.putExtra("unDealOrderDetailData", unDealOrderDetailData);
                        // The coordinates and position are read from the list when the reply
                        // arrives, so that index must still hold the same order by then.
                        intent.putExtra("store_lat", unDealOrderDataList.get(position).getStore_lat());//纬度
                        intent.putExtra("store_log", unDealOrderDataList.get(position).getStore_log());//经度
                        intent.putExtra("position",position);
                        context.startActivity(intent);
                    }
                } catch (JSONException e) {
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
                // Dismisses the progress dialog once the request has finished.
                dialog.cancel();
            }
        });
    }

}
