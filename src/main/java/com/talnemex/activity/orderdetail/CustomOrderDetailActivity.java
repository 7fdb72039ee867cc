/*
 * An Android screen that shows a single customer service order on an AMap map. It lets the store
 * grab the order, finish it, open a chat, phone the customer, push a payment, or launch an
 * external navigation app. The Intent extras fill the header, set the order's starting state and
 * supply a store coordinate that is reverse-geocoded. The map's location source feeds device fixes
 * into onLocationChanged, which moves a current-location marker, refreshes the distance label and
 * records the coordinates and address used for navigation. The grab, finish and payment requests
 * each show a progress dialog, POST through HttpUtils and update the buttons when the reply has
 * code 1.
 */
package com.talnemex.activity.orderdetail;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.MarkAddress;
import com.talnemex.javabean.OrderGrabData;
import com.talnemex.javabean.PushPayData;
import com.talnemex.javabean.UnDealOrderData;
import com.talnemex.javabean.UnDealOrderDetailData;
import com.talnemex.utils.AMapUtil;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own info-window adapter, reverse-geocode listener, map location source,
 * location-client listener and camera listener. The map SDK and the location client call back into
 * those methods, so the map, location and geocode setup all pass this instance.
 */
public class CustomOrderDetailActivity extends BaseActivity implements AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener,
        LocationSource, AMapLocationListener, AMap.OnCameraChangeListener {

    private static final String TAG = CustomOrderDetailActivity.class.getCanonicalName();
    private RelativeLayout rl_detail_communicat, rl_detail_pay, rl_detail_call, rl_detail_status, rl_detail_deal, rl_shop_loc, rl_detail_loc,
            title_back_rl;
    private TextView tv_detail_name, tv_detail_data, tv_detail_status, tv_detail_address, tv_detail_diatance,
            tv_detail_communicat, tv_detail_pay, tv_detail_call, title_name_tv;
    private ImageView img_detail_head, img_detail_deal, img_detail_communicat, img_detail_pay, img_detail_call, img_detail_finish;
    /**
     * Must receive onCreate, onResume, onPause, onSaveInstanceState and onDestroy from the
     * matching activity callbacks, which the lifecycle overrides below forward.
     */
    private MapView mMapView = null;
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * The single current-location marker: it is created on the first location fix and then moved
     * on each later fix instead of being added again.
     */
    private Marker cunrenmark;
    private MarkerOptions cunrentoption;
    /**
     * The map's callback for drawing the location layer, set in activate and cleared in
     * deactivate; onLocationChanged forwards fixes only while it is non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * False until the first successful fix, so the camera jumps to the device only once and later
     * fixes leave the user's panning alone.
     */
    private boolean isLoc;
    /**
     * One MarkAddress instance, mutated in place on every fix and attached to the current-location
     * marker as its object.
     */
    private MarkAddress curentAddress;
    private ArrayList<UnDealOrderData> unDealOrderDataList = new ArrayList<>();
    private String storeAddress;
    /**
     * Address text of the latest fix, used as the start name in both navigation URIs; it stays
     * null until a fix arrives.
     */
    private String curAddress;
    /**
     * Device coordinates from the latest fix; both stay at the double default 0.0 until then, and
     * that is the point the store-location button and navigation use before any fix.
     */
    private double longitude;
    private double latitude;
    private DialogUtil dialogUtil;
    /**
     * Set only by a successful grab request; the chat, finish and payment paths read it when the
     * order started as status "0".
     */
    private OrderGrabData orderGrabData;
    /**
     * The order passed in by the caller; its status string picks the initial button state and its
     * lat/log strings place the order marker and set the distance target.
     */
    private UnDealOrderDetailData unDealOrderDetailData;
    /**
     * Store coordinate strings from the Intent extras, parsed to doubles and reverse-geocoded in
     * initData.
     */
    private String store_lat, store_log;
    /**
     * Index passed as the "position" extra, or -1 when the extra is absent.
     */
    private int position;
    /**
     * True only when the order arrived with status "0"; onClick then takes the chat contact from
     * orderGrabData instead of from the order itself.
     */
    private boolean isLine = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order_detail);
        mMapView = (MapView) findViewById(R.id.map);
        // The MapView's own onCreate has to run before initMap calls getMap, and it receives the
        // saved state so the map can restore itself.
        mMapView.onCreate(savedInstanceState);
        curentAddress = new MarkAddress();
        // Order matters: initUI binds the views that initData writes to, and initData loads
        // unDealOrderDetailData, which initMap then reads to place the order marker.
        initUI();
        initData();
        setListener();
        initMap();
    }

    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        rl_detail_communicat = (RelativeLayout) findViewById(R.id.rl_detail_communicat);
        rl_detail_pay = (RelativeLayout) findViewById(R.id.rl_detail_pay);
        rl_detail_call = (RelativeLayout) findViewById(R.id.rl_detail_call);
        rl_detail_status = (RelativeLayout) findViewById(R.id.rl_detail_status);
        rl_detail_deal = (RelativeLayout) findViewById(R.id.rl_detail_deal);
        rl_shop_loc = (RelativeLayout) findViewById(R.id.rl_shop_loc);
        rl_detail_loc = (RelativeLayout) findViewById(R.id.rl_detail_loc);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_detail_name = (TextView) findViewById(R.id.tv_detail_name);
        tv_detail_data = (TextView) findViewById(R.id.tv_detail_data);
        tv_detail_status = (TextView) findViewById(R.id.tv_detail_status);
        tv_detail_address = (TextView) findViewById(R.id.tv_detail_address);
        tv_detail_diatance = (TextView) findViewById(R.id.tv_detail_diatance);
        tv_detail_communicat = (TextView) findViewById(R.id.tv_detail_communicat);
        tv_detail_pay = (TextView) findViewById(R.id.tv_detail_pay);
        tv_detail_call = (TextView) findViewById(R.id.tv_detail_call);

        img_detail_head = (ImageView) findViewById(R.id.img_detail_head);
        img_detail_deal = (ImageView) findViewById(R.id.img_detail_deal);
        img_detail_communicat = (ImageView) findViewById(R.id.img_detail_communicat);
        img_detail_pay = (ImageView) findViewById(R.id.img_detail_pay);
        img_detail_call = (ImageView) findViewById(R.id.img_detail_call);
        img_detail_finish = (ImageView) findViewById(R.id.img_detail_finish);
    }

    @Override
    public void initData() {
        super.initData();
        Log.e("getPushStatus", "getPushStatus1111 :" + PreferencesUtils.getPushStatus(this));
        title_name_tv.setText("客户服务订单详情");
        Intent intent = getIntent();
        // Reads the serialized order; a missing extra leaves it null and the status checks just
        // below would then throw.
        unDealOrderDetailData = (UnDealOrderDetailData) intent.getSerializableExtra("unDealOrderDetailData");
        position = intent.getIntExtra("position", -1);

        // Status "2" (handled) hides both button rows and attaches no click listeners, so chat,
        // call and pay stay inert.
        if (unDealOrderDetailData.getStatus().equals("2")) {
            rl_detail_deal.setVisibility(View.GONE);
            rl_detail_status.setVisibility(View.GONE);
            tv_detail_status.setText("已处理");
            tv_detail_status.setTextColor(Color.parseColor("#18cc6e"));

        } else if (unDealOrderDetailData.getStatus().equals("1")) {

            // For status "1", the pay button is live only when isExistOrder is "no"; any other
            // value greys it out and detaches its listener.
            if (unDealOrderDetailData.getIsExistOrder().equals("no")) {

                img_detail_pay.setImageResource(R.drawable.fulfill_payment);
                tv_detail_pay.setTextColor(Color.parseColor("#4d4d4d"));
                rl_detail_pay.setBackgroundResource(R.drawable.push_box);
                rl_detail_pay.setOnClickListener(this);

            } else {

                img_detail_pay.setImageResource(R.drawable.payment);
                tv_detail_pay.setTextColor(Color.parseColor("#cccccc"));
                rl_detail_pay.setBackgroundResource(R.drawable.box);
                rl_detail_pay.setOnClickListener(null);

            }


            // An in-progress order hides the grab row, shows the action row and enables chat and
            // call; this matches the state a successful grab request produces.
            rl_detail_deal.setVisibility(View.GONE);
            rl_detail_status.setVisibility(View.VISIBLE);

            img_detail_communicat.setImageResource(R.drawable.detail_communicate);
            tv_detail_call.setTextColor(Color.parseColor("#4d4d4d"));
            img_detail_call.setImageResource(R.drawable.detail_phone);
            tv_detail_communicat.setTextColor(Color.parseColor("#4d4d4d"));

            tv_detail_status.setText("处理中");

            rl_detail_communicat.setOnClickListener(this);
            rl_detail_call.setOnClickListener(this);

        } else if (unDealOrderDetailData.getStatus().equals("0")) {
            tv_detail_status.setText("待处理");
            tv_detail_status.setTextColor(Color.parseColor("#ed2a2a"));

            // Status "0" (pending) changes only the label and sets isLine; the chat, call and pay
            // buttons get no listeners here, so only the grab button is active until the grab
            // succeeds.
            isLine = true;
        }
        // Status values other than "0", "1" and "2" fall through every branch, and only the header
        // fields below are filled.
        store_lat = intent.getStringExtra("store_lat");
        store_log = intent.getStringExtra("store_log");
        ImgLoadUtils.displayCircularSmallImg(img_detail_head, "http://images.example/" + unDealOrderDetailData.getImgpath());
        tv_detail_name.setText("用户：" + unDealOrderDetailData.getNickname());
        tv_detail_data.setText(unDealOrderDetailData.getAddtime());
        tv_detail_address.setText(unDealOrderDetailData.getAddress());

        Log.e("storeAddress", "store_lat :" + store_lat) ;
        Log.e("storeAddress", "store_log :" + store_log) ;

        // Double.parseDouble throws if either store extra is missing or not numeric; for example
        // "24.5" and "118.1" become a LatLonPoint that is passed to the async reverse geocode.
        LatLonPoint lat = new LatLonPoint(Double.parseDouble(store_lat), Double.parseDouble(store_log));
        getAddress(lat);


    }

    @Override
    public void setListener() {
        super.setListener();

        // These five listeners are always attached; chat, call and pay are wired up only by the
        // status branches in initData and by the grab request.
        title_back_rl.setOnClickListener(this);
        rl_shop_loc.setOnClickListener(this);
        rl_detail_loc.setOnClickListener(this);
        img_detail_deal.setOnClickListener(this);
        img_detail_finish.setOnClickListener(this);

    }

    private void initMap() {
        // The null check makes repeated calls no-ops, so the map is configured once per aMap
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setMyLocationEnabled(true);
            // Starts the camera on a fixed point at zoom 13; the first successful fix in
            // onLocationChanged replaces it.
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(new LatLonPoint(24.489080, 118.185350)), 13));
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

            mUiSettings.setZoomControlsEnabled(false);
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                    fromResource(R.drawable.location_marker1));// 设置小蓝点的图标
            myLocationStyle.strokeColor(android.graphics.Color.TRANSPARENT);// 设置圆形的边框颜色
            myLocationStyle.radiusFillColor(android.graphics.Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
            // Registering this as the location source makes the map call activate, which starts
            // the location client whose fixes reach onLocationChanged.
            aMap.setLocationSource(this);

            myLocationStyle.strokeWidth(0);// 设置圆形的边框粗细
            aMap.setMyLocationStyle(myLocationStyle);

            aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationType(1);//定位一次，且将视角移动到地图中心点。
            aMap.setInfoWindowAdapter(this);
            aMap.setOnCameraChangeListener(this);// 对amap添加移动地图事件监听器

            aMap.setMyLocationEnabled(true);
            mUiSettings.setCompassEnabled(false);

            // Places the order marker once, after the map is set up, because it depends on the
            // order loaded in initData.
            setCurentmark();
        }
    }

    private void setCurentmark() {

        // The order's lat/log strings are parsed here; the marker has no title, so render shows
        // empty text in its info window.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f,0.5f)
                .position(new LatLng(Double.parseDouble(unDealOrderDetailData.getLat()), Double.parseDouble(unDealOrderDetailData.getLog())))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.red_location)));
        marker.showInfoWindow();

    }

    public void getAddress(final LatLonPoint latLonPoint) {
        // A new GeocodeSearch is built for each call; the result comes back asynchronously to
        // onRegeocodeSearched on this activity.
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // The query uses a radius of 1 and the coordinate-type string that GeocodeSearch names for
        // AMap's own coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1f,
                "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, and then the switch below acts on the view ID.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.rl_detail_communicat:

                // When isLine is true, this button only has a listener after a successful grab,
                // which also sets orderGrabData, so the chat contact comes from the grab reply.
                if (isLine) {
                    PreferencesUtils.putYunXinNick(this, orderGrabData.getUser_name());
                    PreferencesUtils.putYunXinTel(this, orderGrabData.getUser_tel());
                    PreferencesUtils.putYunXinOrder(this, orderGrabData.getOrderno());
                    PreferencesUtils.putYunXinId(this, orderGrabData.getUser_id());
                    PreferencesUtils.putIsMenuPush(this, false);

                    String receiverid = orderGrabData.getUser_id();
                    Log.e("receiverid", "receiverid :" + receiverid);

                    NimUIKit.startChatting(this, receiverid, SessionTypeEnum.P2P, null, null, false);
                } else {
                    // Orders that arrived as status "1" take the contact from the order itself;
                    // the preference values are written before startChatting, which opens the chat
                    // screen.
                    PreferencesUtils.putYunXinNick(this, unDealOrderDetailData.getNickname());
                    PreferencesUtils.putYunXinTel(this, unDealOrderDetailData.getTel());
                    PreferencesUtils.putYunXinOrder(this, unDealOrderDetailData.getOrderno());
                    PreferencesUtils.putYunXinId(this, unDealOrderDetailData.getTo_userid());
                    PreferencesUtils.putIsMenuPush(this, false);

                    String receiverid = unDealOrderDetailData.getTo_userid();
                    Log.e("receiverid", "receiverid9999 :" + receiverid);

                    NimUIKit.startChatting(this, receiverid, SessionTypeEnum.P2P, null, null, false);

                }

                break;
            case R.id.rl_detail_pay:
                getServicePushRequest();
                break;
            case R.id.rl_detail_call:
                callTelDialog();
                break;
            case R.id.rl_shop_loc:
                // Centres on the last device fix held in latitude/longitude, without changing the
                // zoom.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                break;
            case R.id.img_detail_deal:
                getServiceGrabRequest();
                break;
            case R.id.rl_detail_loc:
                designatedSelectNaiMapDialog();
                break;
            case R.id.img_detail_finish:
                detailOrderDialog();
                break;

            default:
                break;
        }
    }

    private void startP2PSession() {

        // Opens a P2P chat with the order's to_userid, without writing the contact preferences
        // that the chat button in onClick writes first.
        String receiverid = unDealOrderDetailData.getTo_userid();

        NimUIKit.startChatting(this, receiverid, SessionTypeEnum.P2P, null, null, false);

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // The client can already be null here, because onPause runs deactivate, which destroys and
        // clears it.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();

        Log.e("getPushStatus", "getPushStatus :" + PreferencesUtils.getPushStatus(this));

        // Any push status other than "no" greys out and detaches the pay button, and writing "no"
        // back means later resumes skip this until the value changes again.
        if (!PreferencesUtils.getPushStatus(this).equals("no")) {
            img_detail_pay.setImageResource(R.drawable.payment);
            tv_detail_pay.setTextColor(Color.parseColor("#cccccc"));
            rl_detail_pay.setBackgroundResource(R.drawable.box);
            rl_detail_pay.setOnClickListener(null);

            PreferencesUtils.putPushStatus(this, "no");
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops and destroys the location client on every pause; the map has to call activate
        // again before new fixes arrive.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 监听自定义infowindow窗口的infowindow事件回调
     */
    @Override
    public View getInfoWindow(Marker marker) {
        // Both adapter callbacks inflate the same layout and fill it through render, so either
        // path shows the same view.
        View infoContent = getLayoutInflater().inflate(
                R.layout.info_windows_layout, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */
    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.info_windows_layout, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * 自定义infowinfow窗口
     */
    public void render(Marker marker, View view) {

        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.windows_address));
        // A marker without a title shows an empty line; the current-location marker gets its title
        // from the fix address in setCurentmark1.
        if (title != null) {
            titleUi.setText(title);

        } else {
            titleUi.setText("");
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Stores the formatted address only when every level of the result is non-null; a failed
        // or empty lookup leaves storeAddress unchanged, and rCode is not checked.
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            String addressName = result.getRegeocodeAddress()
                    .getFormatAddress();
            storeAddress = addressName;
            Log.e("qwe", "qwe :" + addressName);
        }
    }

    /**
     * Only reverse geocoding is requested, so this forward-geocode callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    public void designatedSelectNaiMapDialog() {
        dialogUtil = new DialogUtil();
        // The dialog returns the chosen app's label as content; labels that match neither branch
        // do nothing.
        dialogUtil.selectNaiMapDialog(11, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                if (content.equals("高德")) {
                    // When the app is installed, a route is built from the last fix and curAddress
                    // to the order's lat/log and address; when it is not, the store page for the
                    // package opens.
                    if (isAvilible(CustomOrderDetailActivity.this, "com.autonavi.minimap")) {
                        // 调起高德地图路线规划，从当前位置到订单地址
                        Intent intent = new Intent();
                        intent.setData(Uri.parse("androidamap://route?sourceApplication=softname&" + "slat=" + latitude + "&slon=" + longitude +
                                "&amp&sname=" + curAddress + "&dlat=" + unDealOrderDetailData.getLat() + "&dlon=" + unDealOrderDetailData.getLog() +
                                "&dname=" + unDealOrderDetailData.getAddress() + "&dev=0&m=0&t=1&showType=2"));
                        startActivity(intent);
                    } else {
                        showToast("手机上还没安装高德地图，请先到Market商店下载");

                        Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
                        Intent intentm = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentm);
                    }

                } else if (content.equals("腾讯")) {
                    // The other choice checks its own package and either plans the route through
                    // the qqmap URI or opens that app's store page.
                    if (isAvilible(CustomOrderDetailActivity.this, "com.tencent.map")) {
                        goToTencentNaviActivity();
                    } else {
                        showToast("手机上还没安装腾讯地图，请先到Market商店下载");

                        Uri uri = Uri.parse("market://details?id=com.tencent.map");
                        Intent intentt = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intentt);
                    }

                }
            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void goToTencentNaviActivity() {
        try {
            // Intent.getIntent parses the URI string, and a URISyntaxException is caught and
            // printed, so no navigation starts in that case.
            Intent naviIntent = Intent.getIntent("qqmap://map/routeplan?type=drive&amp;from=" + curAddress + "&amp;fromcoord=" + latitude + "," + longitude + "&amp;to=" + unDealOrderDetailData.getAddress() + "&amp;tocoord=" + unDealOrderDetailData.getLat() + "," + unDealOrderDetailData.getLog());
            startActivity(naviIntent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets its answer by listing every installed package and checking its names; a null package
     * list gives an empty name list and so false.
     */
    private boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //将包名逐一取出，存入packageNames中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Camera moves are observed but ignored.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is handled only while activate's listener is set; after deactivate, or before
        // activate, fixes are dropped.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Error code 0 means success; the fix goes to the map's location layer first so
                // the location dot moves, and then the fields are updated.
                mListener.onLocationChanged(amapLocation);
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                LatLonPoint lat = new LatLonPoint(latitude, longitude);

                Log.e("loglat", "latitude :" + latitude);
                Log.e("loglat", "longitude :" + longitude);
                curAddress = amapLocation.getAddress();

                // Only the first successful fix animates the camera, to zoom 13, and isLoc then
                // stops later fixes from moving it.
                if (!isLoc) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(lat), 13));
                    isLoc = true;
                }

                // The address is moved onto the single current-location marker; showWindow swaps a
                // null or empty address for a fallback string.
                showWindow(amapLocation.getAddress(),
                        AMapUtil.convertToLatLng(lat));

                //计算距离
                LatLng startLatlng = new LatLng(latitude, longitude);
                LatLng endLatlng = new LatLng(Double.parseDouble(unDealOrderDetailData.getLat()), Double.parseDouble(unDealOrderDetailData.getLog()));

                // calculateLineDistance gives metres as a float. Dividing by 100 and rounding gives
                // whole tenths of a km, and dividing by 10 gives km with one decimal. For example,
                // 2600 m is shown as "距您2.6km".
                // Anything under 50 m shows "0.0km".
                float distance = Math.round((AMapUtils.calculateLineDistance(startLatlng, endLatlng)) / 100) / 10f;

                // Recomputed on every fix, so the label follows the device as it moves.
                tv_detail_diatance.setText("距您" + distance + "km");

            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }

    }

    private void showWindow(String address, LatLng latlng) {
        // The null case and the empty case both get the same fallback text, so the marker's info
        // window is never blank.
        if (address == null) {
            address = "无法获取到地址";
        } else if (address.equals("") || address.length() < 1) {
            address = "无法获取到地址";
        }
        // All three MarkAddress fields are overwritten on the shared instance before the marker is
        // updated from it.
        if (latlng != null) {
            curentAddress.address = address;
            curentAddress.latlng = latlng;
            curentAddress.iconRsid = R.drawable.green_location;
            int rsid = R.drawable.green_location;
            setCurentmark1(rsid, curentAddress);
        }

    }

    private void setCurentmark1(int rsid, MarkAddress ad) {
        if (ad == null) {
            return;
        }

        // The options object matters only for the first addMarker call; later updates go through
        // the marker's setters.
        if (cunrentoption == null) {
            cunrentoption = new MarkerOptions();
        }
        aMap.setOnMarkerDragListener(null);
        cunrentoption.position(ad.latlng);
        cunrentoption.title(ad.address);
        cunrentoption.icon(BitmapDescriptorFactory.fromResource(rsid));
        // Adds the marker on the first call only; the setters that follow move and restyle the
        // same marker on every call.
        if (cunrenmark == null) {
            cunrenmark = aMap.addMarker(cunrentoption);
        }
        cunrenmark.setIcon(BitmapDescriptorFactory.fromResource(rsid));
        cunrenmark.setPosition(ad.latlng);
        // Attaches the shared MarkAddress, so the marker's object always reflects the latest fix.
        cunrenmark.setObject(ad);
        cunrenmark.setVisible(true);
        cunrenmark.setDraggable(false);

    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on each call, but a client is built only when none exists, so
        // repeated activation never starts two clients.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位，在deactivate()中停止并销毁
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged ignore any fix that arrives during
        // shutdown.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets the next activate build a fresh one and lets onDestroy skip a
        // client that is already gone.
        mlocationClient = null;
    }

    private void getServiceGrabRequest() {

        // The progress dialog closes in onFinished, which the callback's base class is expected to
        // run after either success or error.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        // Grabbing uses the order's service ID and target store, and the logged-in user ID from
        // DBUtils serves as session_id.
        map.put("sid", unDealOrderDetailData.getService_id());
        map.put("to_storeid", unDealOrderDetailData.getTo_storeid());
        map.put("session_id", DBUtils.getUserId());


        HttpUtils.post(this, "api/store/service/order/detail/update", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // The cast requires "code" to arrive as a JSON integer; 1 means success and
                    // any other value shows the server's "mem" message.
                    int code = (int) jsonObject.get("code");

                    if (code == 1) {

                        Log.e("grab", "grab :" + jsonObject.get("data"));
                        // The saved grab data becomes the source for later chat, finish and
                        // payment calls, because unDealOrderDetailData keeps its original status
                        // "0".
                        orderGrabData = JSONUtils.parseJSON(jsonObject.get("data").toString(), OrderGrabData.class);


                        // The UI moves to the in-progress state of a status "1" order whose
                        // isExistOrder is "no", with chat, call and pay all enabled.
                        rl_detail_deal.setVisibility(View.GONE);
                        rl_detail_status.setVisibility(View.VISIBLE);
                        img_detail_communicat.setImageResource(R.drawable.detail_communicate);
                        img_detail_call.setImageResource(R.drawable.detail_phone);
                        tv_detail_communicat.setTextColor(Color.parseColor("#4d4d4d"));
                        tv_detail_call.setTextColor(Color.parseColor("#4d4d4d"));
                        img_detail_pay.setImageResource(R.drawable.fulfill_payment);
                        tv_detail_pay.setTextColor(Color.parseColor("#4d4d4d"));
                        rl_detail_pay.setBackgroundResource(R.drawable.push_box);
                        tv_detail_status.setText("处理中");

                        rl_detail_communicat.setOnClickListener(CustomOrderDetailActivity.this);
                        rl_detail_call.setOnClickListener(CustomOrderDetailActivity.this);
                        rl_detail_pay.setOnClickListener(CustomOrderDetailActivity.this);

                    } else {
                        showToast(jsonObject.get("mem").toString());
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
                // Closes the progress dialog whether the request succeeded or failed.
                dialog.cancel();
            }
        });

    }

    private void getServiceFinishRequest() {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();
        // Orders that arrived as status "1" or "2" carry their own IDs, and any other status takes
        // them from the grab reply, which has to exist by then.
        if (unDealOrderDetailData.getStatus().equals("1") || unDealOrderDetailData.getStatus().equals("2")) {
            map.put("storeid", unDealOrderDetailData.getTo_storeid());
            map.put("service_id", unDealOrderDetailData.getService_id());
        } else {
            map.put("storeid", orderGrabData.getStore_id());
            map.put("service_id", orderGrabData.getService_id());
        }
        map.put("session_id", DBUtils.getUserId());


        // Unlike the other two requests, this path begins with a slash; HttpUtils joins it to its
        // base address.
        HttpUtils.post(this, "/api/store/service/order/detail/finish", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = (int) jsonObject.get("code");

                    // On success the status label becomes finished and all three action buttons
                    // are greyed out and detached; the finish button's listener from setListener
                    // stays in place.
                    if (code == 1) {

                        Log.e("finish", "finish :" + jsonObject.get("data"));

                        showToast("处理完成");
                        rl_detail_status.setVisibility(View.GONE);
                        tv_detail_status.setText("处理完成");
                        tv_detail_status.setTextColor(Color.parseColor("#18cc6e"));
                        img_detail_communicat.setImageResource(R.drawable.gray_communicate);
                        img_detail_call.setImageResource(R.drawable.phone);
                        tv_detail_communicat.setTextColor(Color.parseColor("#cccccc"));
                        tv_detail_call.setTextColor(Color.parseColor("#cccccc"));
                        img_detail_pay.setImageResource(R.drawable.payment);
                        tv_detail_pay.setTextColor(Color.parseColor("#cccccc"));
                        rl_detail_pay.setBackgroundResource(R.drawable.box);

                        rl_detail_communicat.setOnClickListener(null);
                        rl_detail_call.setOnClickListener(null);
                        rl_detail_pay.setOnClickListener(null);

                    } else {
                        showToast(jsonObject.get("mem").toString());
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
                dialog.cancel();
            }
        });

    }

    private void getServicePushRequest() {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        Map<String, Object> map = new HashMap<>();

        // The order number comes from the order for status "1" or "2", and from orderGrabData for
        // an order grabbed on this screen.
        if(unDealOrderDetailData.getStatus().equals("2") || unDealOrderDetailData.getStatus().equals("1")){
            map.put("orderno", unDealOrderDetailData.getOrderno());
        }else {
            map.put("orderno", orderGrabData.getOrderno());
        }
        map.put("session_id", DBUtils.getUserId());


        // A successful reply's "data" is parsed into PushPayData and passed to PaymentActivity;
        // otherwise the "mem" message is shown.
        HttpUtils.post(this, "api/store_order/get", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    int code = (int) jsonObject.get("code");

                    if (code == 1) {

                        Log.e("pay", "data111 :" + jsonObject);

                        PushPayData pushPayData = JSONUtils.parseJSON(jsonObject.get("data").toString(), PushPayData.class);


                        Intent intent = new Intent(CustomOrderDetailActivity.this, PaymentActivity.class);

                        intent.putExtra("pushPayData", pushPayData);
                        startActivity(intent);


                    } else {
                        showToast(jsonObject.get("mem").toString());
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
                dialog.cancel();
            }
        });

    }
    public void detailOrderDialog() {
        dialogUtil = new DialogUtil();
        // Dialog type 16 asks for confirmation, and only onCommit sends the finish request;
        // cancelling does nothing.
        dialogUtil.detailOrderDialog(16, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {
                getServiceFinishRequest();
            }

            @Override
            public void onCancel() {

            }
        });

    }
    public void callTelDialog() {
        dialogUtil = new DialogUtil();
        // Dialog type 17 is also given the order's phone number; on commit the number is called
        // only when ConstantsUtils reports a SIM card.
        dialogUtil.callTelDialog(17, this, new OnDialogListener() {
            @Override
            public void onCommit(String content) {

                if (ConstantsUtils.hasSimCard(CustomOrderDetailActivity.this)) {
                    Intent in2 = new Intent();
                    // ACTION_CALL places the call directly, without a dialer step, and needs the
                    // CALL_PHONE permission.
                    in2.setAction(Intent.ACTION_CALL);
                    in2.setData(Uri.parse("tel:" + unDealOrderDetailData.getTel()));
                    startActivity(in2);
                } else {
                    showToast("没有SIM卡");
                }
            }

            @Override
            public void onCancel() {

            }
        }, unDealOrderDetailData.getTel());

    }


}
