/*
 * Lets the user pick a shop position on an AMap view and hands it back to the caller or to the
 * server. Launch extras decide whether an address is geocoded at start or the device fix from the
 * map's location source is used. A geocode result, a fix or a dragged marker each updates the
 * shared coordinate fields and moves the single marker, and rendering that marker's info window
 * sets detailAddress. A search header fetches input tips as the user types and geocodes the chosen
 * text. On confirm, isDrag and isNormal pick the coordinates, which are returned as the activity
 * result, sent with a store update or posted for login.
 */
package com.talnemex.activity.menu.OpenShopStep;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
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
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.activity.login.LoginActivity;
import com.talnemex.adapter.SearchAddressAdapter;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.GetLoginStoreId;
import com.talnemex.javabean.MarkAddress;
import com.talnemex.javabean.SearchAddress;
import com.talnemex.javabean.ShopAddressData;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.AMapUtil;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Map screen for picking a shop location. Coordinates come from three sources: a device fix
 * (latitude/longitude, isNormal), a geocoded address (noDragLatitude/noDragLongitude) or a marker
 * drag (latitude/longitude, isDrag). Confirming always reports them in that order of precedence:
 * drag, then whichever of fix and geocode came last.
 */
public class ShopLocationActivity extends BaseActivity implements AMapLocationListener, LocationSource,
        AMap.OnCameraChangeListener, GeocodeSearch.OnGeocodeSearchListener, AMap.OnMarkerDragListener,
        AMap.InfoWindowAdapter, TextWatcher,Inputtips.InputtipsListener {
    private TextView title_name_tv;
    private RelativeLayout rl_shop_loc;
    private RelativeLayout rl_shop_address_sure;
    private RelativeLayout shop_loc_title_rl;
    private RelativeLayout rl_search_head;
    private ListView lv_search_address;
    private RelativeLayout rl_map_shadow;
    private RelativeLayout rl_back_map;
    private RelativeLayout rl_map_cancle;
    private RelativeLayout rl_search_pic;
    private RelativeLayout rl_search_address;
    private RelativeLayout rl_map_search;
    private EditText et_map_serach;
    private RelativeLayout title_back_rl;
    private RelativeLayout title_right_rl;
    private ImageView title_right_img;
    /**
     * Taken from mMapView in initMap; the map callbacks, marker code and camera moves all go
     * through it.
     */
    private AMap aMap;
    private MapView mMapView = null;
    private UiSettings mUiSettings;//定义一个UiSettings对象 aMap
    /**
     * Created by activate only when none exists and isInput is false; deactivate destroys it and
     * resets it to null so a later activate can build a new one.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged drops fixes while it is null,
     * so deactivating also ignores late callbacks.
     */
    private OnLocationChangedListener mListener;
    /**
     * Shared by the device fix and the marker drag; isDrag and isNormal tell which one wrote these
     * last.
     */
    private double latitude;
    private double longitude;
    /**
     * Address text behind the confirm button; null until the marker window is rendered with a real
     * address.
     */
    private String detailAddress;
    /**
     * Only a device fix sets this, so after a geocode alone it stays null or keeps the last fix's
     * code.
     */
    private String adCode;
    /**
     * Written from each fix but only logged.
     */
    private String locAddress;
    /**
     * Coordinates of the first candidate of the latest successful geocode.
     */
    private double noDragLatitude;
    private double noDragLongitude;
    private TextView tv_shop_address;
    /**
     * When true, activate starts no location client, so only geocoding or dragging can place the
     * marker; the H5 and wx entries set it too.
     */
    private boolean isInput;
    private boolean isH5;
    /**
     * Dragged point kept for onRegeocodeSearched, which places the marker here instead of reading
     * a point from the result.
     */
    private LatLonPoint latLonPoint;
    /**
     * One object reused for every marker update and attached to the marker through setObject.
     */
    private MarkAddress curentAddress;
    /**
     * A single options object and a single marker: the first setCurentmark adds the marker, later
     * calls move and retitle it.
     */
    private MarkerOptions cunrentoption;
    private Marker cunrenmark;
    /**
     * Set on drag end and never cleared here, so from then on confirm reports latitude/longitude
     * under the drag keys.
     */
    private boolean isDrag = false;
    private String addressName;//关键字对应的位置名称
    private String district;//关键字对应的区域名称
    private String searchAdcode;//关键字对应的区域编码
    /**
     * Holds the tips of the latest response; also cleared when the search text becomes empty or a
     * search runs.
     */
    private List<SearchAddress> searchAddresses = new ArrayList<SearchAddress>();
    /**
     * Rebuilt on every successful tips response.
     */
    private SearchAddressAdapter searchad;
    /**
     * True after a successful fix, false after a drag or a geocode result.
     */
    private boolean isNormal;
    /**
     * Refreshed from DBUtils before each request; left unchanged if that lookup throws.
     */
    private String session_id ="";
    /**
     * Login entry: back opens LoginActivity, and confirm posts to getmap instead of returning a
     * result.
     */
    private boolean isWxLogin;
    /**
     * When set without isInput or isWxLogin, no address is geocoded at start, so the device fix is
     * the only start position.
     */
    private boolean isNull;

    /**
     * mMapView.onCreate runs before initMap because initMap takes the AMap from the view; initData
     * runs before initMap, so its geocode request is issued before the map is set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_shop_location );
        mMapView = (MapView) findViewById( R.id.map );
        mMapView.onCreate( savedInstanceState );//此方法必须重写
        curentAddress = new MarkAddress();
        initUI();
        initData();
        initMap();
        setListener();
    }
    /**
     * Binds the views; initData and setListener use these fields, so this runs first.
     */
    @Override
    public void initUI() {
        super.initUI();
        title_back_rl = (RelativeLayout) findViewById( R.id.title_back_rl );
        title_right_rl = (RelativeLayout) findViewById( R.id.title_right_rl );
        rl_shop_address_sure = (RelativeLayout) findViewById( R.id.rl_shop_address_sure );
        rl_shop_loc = (RelativeLayout) findViewById( R.id.rl_shop_loc );
        rl_search_head = (RelativeLayout) findViewById( R.id.rl_search_head );
        rl_map_shadow = (RelativeLayout) findViewById( R.id.rl_map_shadow );
        shop_loc_title_rl = (RelativeLayout) findViewById( R.id.shop_loc_title_rl );
        rl_back_map = (RelativeLayout) findViewById( R.id.rl_back_map );
        rl_map_cancle = (RelativeLayout) findViewById( R.id.rl_map_cancle );
        rl_search_pic = (RelativeLayout) findViewById( R.id.rl_search_pic );
        rl_search_address = (RelativeLayout) findViewById( R.id.rl_search_address );
        rl_map_search = (RelativeLayout) findViewById( R.id.rl_map_search );
        title_name_tv = (TextView) findViewById( R.id.title_name_tv );
        tv_shop_address = (TextView) findViewById( R.id.tv_shop_address );
        title_right_img = (ImageView) findViewById( R.id.title_right_img );
        et_map_serach = (EditText) findViewById( R.id.et_map_serach );
        lv_search_address = (ListView) findViewById( R.id.lv_search_address );
    }

    @Override
    public void initData() {
        super.initData();
        title_name_tv.setText( "店铺位置 " );
        title_right_img.setImageResource(R.drawable.address_search);
        Intent intent = getIntent();
        isInput = intent.getBooleanExtra("isInput",false);
        isH5 = intent.getBooleanExtra("isH5",false);
        isWxLogin = intent.getBooleanExtra("isWxLogin",false);
        isNull = intent.getBooleanExtra("isNull",false);
        // Entry modes: isInput geocodes the given address; otherwise, unless isNull or isWxLogin,
        // H5 passes shopAddress as both address and city and other callers pass address/adcode.
        // isWxLogin geocodes wxAddress.
        if (isInput){
            String address = intent.getExtras().getString("address");
            String adcode = intent.getExtras().getString("adcode");
            dosearch(address,adcode);
            new AMapLocationClient(this).stopLocation();
        }else if (!isNull && !isWxLogin){
            String address;
            String adcode;
            if (isH5){
                // Marking H5 as input stops activate from starting device location, so the
                // geocoded shop address is not replaced by a fix.
                isInput = true;
               address =intent.getExtras().getString("shopAddress");
                 adcode =intent.getExtras().getString("shopAddress");
            }else {
                 address = intent.getExtras().getString("address");
                 adcode = intent.getExtras().getString("adcode");
            }
            dosearch(address,adcode);
            new AMapLocationClient(this).stopLocation();
        }
        // This check stands apart from the chain above, so a launch with both isInput and
        // isWxLogin sends two geocode requests and the marker ends at whichever answers last.
        if (isWxLogin){
            isInput = true;
            String address = intent.getExtras().getString("wxAddress");
            String adcode = intent.getExtras().getString("wxAddress");
            dosearch(address,adcode);
            new AMapLocationClient(this).stopLocation();
        }

        // Code 0 matches the case handled by ShopLocationActivity$$PermissionProxy, which calls
        // requestSdcardSuccess or requestSdcardFailed.
        MPermissions.requestPermissions(this, 0, Manifest.permission.ACCESS_COARSE_LOCATION);
        lv_search_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Setting the text below fires onTextChanged, so tapping a tip also sends a new
                // tips request for the combined text.
                SearchAddress sad = (SearchAddress) adapterView.getAdapter().getItem(i);
                // These three values let the search button recognise that the box still holds this
                // tip's district plus name.
                addressName = sad.name;
                district = sad.district;
                searchAdcode = sad.adcode;
                et_map_serach.setText(district + addressName);
            }
        });
    }

    /**
     * The permission library passes the result on to the handlers annotated with code 0 below.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // NOTE: delegate the permission handling to generated method
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
    }

    /**
     * Only a toast; address search and marker dragging still work without the permission.
     */
    @PermissionDenied(0)
    public void requestSdcardFailed() {
        showToast("您已经禁止了定位权限，不能正确定位");
    }

    /**
     * onClick below receives all these clicks, and the text watcher drives the tips search.
     */
    @Override
    public void setListener() {
        super.setListener();
        title_back_rl.setOnClickListener( this );
        title_right_rl.setOnClickListener( this );
        rl_shop_address_sure.setOnClickListener( this );
        rl_shop_loc.setOnClickListener( this );
        rl_map_shadow.setOnClickListener( this );
        rl_back_map.setOnClickListener( this );
        rl_map_cancle.setOnClickListener( this );
        rl_map_search.setOnClickListener( this );
        et_map_serach.addTextChangedListener( this );

    }
    /**
     * The null check makes this setup run once per activity instance.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            /**
             *在此可以自定义需要使用的设置
             */
            aMap.setMyLocationEnabled(true);
            // Start centre until a fix or geocode moves the camera.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(24.48908, 118.18535)));
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location_marker1));
            myLocationStyle.strokeColor(Color.TRANSPARENT);
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            // Registering this activity as location source makes the map call activate and
            // deactivate instead of locating by itself.
            aMap.setLocationSource(this);
            myLocationStyle.strokeWidth(0);
            aMap.setMyLocationStyle(myLocationStyle);
            // This later call overrides the earlier true, so the built-in location button ends
            // hidden; rl_shop_loc serves as the recentre control.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.setInfoWindowAdapter(this);//自定义气泡布局
            aMap.setOnCameraChangeListener(this);//移动；地图时候监听
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick( view );
        switch (view.getId()) {
            // In login mode going back reopens LoginActivity before closing.
            case R.id.title_back_rl:
                if(isWxLogin){
                    startActivity(new Intent(ShopLocationActivity.this, LoginActivity.class));
                }
                finish();
                break;
            case R.id.rl_shop_loc:
                // Recentres on the dragged point or the device fix (both kept in latitude and
                // longitude), otherwise on the geocoded point; with neither yet that is 0.0, 0.0.
                if (isDrag || isNormal) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                } else {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(noDragLatitude, noDragLongitude)));
                }
                break;
            case R.id.rl_shop_address_sure:
                if (isH5) {
                    if (detailAddress==null){
                        showToast("正在定位中...");
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("newAddress", detailAddress);
                        intent.putExtra("isDrag", isDrag);
                        // Fires the store update; the screen finishes once the request completes, and a
                        // failed update takes back the result set below.
                        EditorShopRequest(detailAddress);
                        // Result code 500; coordinates go under latitude/longitude after a drag
                        // and under the noDrag keys otherwise, even when the values come from a
                        // fix.
                        if (isDrag) {
                            intent.putExtra("latitude", latitude);
                            intent.putExtra("longitude", longitude);
                            Log.e("eee", "ffff :" + latitude);
                            Log.e("eee", "ddddd :" + longitude);
                        } else {
                            if (isNormal) {
                                intent.putExtra("noDragLatitude", latitude);
                                intent.putExtra("noDragLongitude", longitude);
                            } else {
                                intent.putExtra("noDragLatitude", noDragLatitude);
                                intent.putExtra("noDragLongitude", noDragLongitude);
                                Log.e("eee", "ffff :" + noDragLatitude);
                                Log.e("eee", "ddddd :" + noDragLongitude);
                            }
                        }
                        // setResult alone does not close the screen; EditorShopRequest closes it
                        // when its request ends.
                        setResult(500, intent);
                    }

                } else if (isWxLogin){
                    // The request finishes this screen once it completes; its success callback
                    // opens MainActivity first.
                    getWxMap();
                }else {
                    // Result code 7 with detailAddress possibly null and adCode from the last fix,
                    // if any; unlike the H5 path this returns and closes at once.
                    Intent intent = new Intent();
                    intent.putExtra("detailAddress", detailAddress);
                    intent.putExtra("isAddress", true);
                    intent.putExtra("adCode", adCode);
                    intent.putExtra("isDrag", isDrag);
                    if (isDrag) {
                        intent.putExtra("latitude", latitude);
                        intent.putExtra("longitude", longitude);
                    } else {
                        if (isNormal) {
                            intent.putExtra("noDragLatitude", latitude);
                            intent.putExtra("noDragLongitude", longitude);
                        } else {
                            intent.putExtra("noDragLatitude", noDragLatitude);
                            intent.putExtra("noDragLongitude", noDragLongitude);
                            Log.e("ffff", "ffff :" + noDragLatitude);
                            Log.e("ffff", "ddddd :" + noDragLongitude);
                        }
                    }
                    setResult(7, intent);
                    finish();
                }
                break;
            case R.id.rl_back_map:
                // Closes the search header without clearing the typed text.
                rl_search_head.setVisibility( View.GONE );
                rl_map_shadow.setVisibility( View.GONE );
                rl_search_head.setVisibility( View.GONE );
                shop_loc_title_rl.setVisibility( View.VISIBLE );
                colseSoftKeyboard();
                break;
            case R.id.rl_map_cancle:
                // Clearing the text fires onTextChanged's empty branch, which hides the tip list
                // and empties searchAddresses.
                et_map_serach.setText( "" );
                rl_search_pic.setVisibility( View.VISIBLE );
                break;
            case R.id.rl_map_search:
                String searchAddress = et_map_serach.getText().toString();
                // Example: a tip with district D and name N fills the box with DN; if the box
                // still reads DN, N is geocoded within that tip's adcode. An empty box skips the
                // geocode but still closes the search UI below.
                if (!searchAddress.isEmpty()) {
                    // A picked tip wins over the typed text while the text still matches it. Free
                    // text is passed as both address and city.
                    if (addressName != null && searchAdcode != null
                            && searchAddress.equals(district + addressName)) {
                        dosearch(addressName, searchAdcode);
                    } else {
                        dosearch(searchAddress, searchAddress);
                    }
                }
                rl_search_address.setVisibility(View.GONE);
                rl_map_shadow.setVisibility(View.GONE);
                rl_search_head.setVisibility(View.GONE);
                shop_loc_title_rl.setVisibility(View.VISIBLE);
                searchAddresses.clear();
                et_map_serach.setText("");
                // Stopping device location here keeps a later fix from moving the marker off the
                // searched result; with mListener null, pending fixes are dropped.
                deactivate();
                colseSoftKeyboard();
                break;
            case R.id.rl_map_shadow:
                rl_search_head.setVisibility( View.GONE );
                rl_map_shadow.setVisibility( View.GONE );
                shop_loc_title_rl.setVisibility( View.VISIBLE );
                rl_search_pic.setVisibility( View.VISIBLE );
                colseSoftKeyboard();
                break;
            case R.id.title_right_rl:
                rl_search_head.setVisibility(View.VISIBLE);
                rl_map_shadow.setVisibility(View.VISIBLE);
                shop_loc_title_rl.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * The map view is destroyed with the activity; the location client only if activate created
     * one and deactivate has not released it yet.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        // deactivate stops and releases the location client, so device location does not keep
        // running while paused; a new client is made only if the map calls activate again.
        super.onPause();
        mMapView.onPause();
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
     * Keeps at most one client; with isInput set none starts, so in input, H5 and wx modes the
     * location layer gets no fix.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null && !isInput) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            // The option is applied before startLocation so the first request already uses high
            // accuracy.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    /**
     * Called on pause, after a search and after a drag; when no client exists it only clears the
     * listener and the field.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * A fix counts only while the map is active (mListener set) and its error code is 0; it then
     * becomes the current point (isNormal), zooms the camera to 13 and moves the marker there with
     * the fix's own address.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                isNormal = true;
                mListener.onLocationChanged(aMapLocation);// display the position
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                locAddress = aMapLocation.getAddress();
                Log.e("locAddress11", "locAddress :" + locAddress);
                LatLonPoint lat1 = new LatLonPoint(latitude,longitude);
                adCode = aMapLocation.getAdCode();
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(lat1), 13));
                showWindow(aMapLocation.getAddress(), AMapUtil.convertToLatLng(lat1));
            } else {
                // Failures are only logged; the marker and coordinates keep their previous values.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    /**
     * Each call makes its own GeocodeSearch, and the answer arrives later in onGeocodeSearched, so
     * callers continue before any coordinate changes. The second argument is the city filter: an
     * adcode, or in the H5, wx and free-text cases the address itself.
     */
    public void dosearch(String address, String adcode) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        GeocodeQuery query = new GeocodeQuery(address, adcode);// name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocoderSearch.getFromLocationNameAsyn(query);// 设置异步地理编码请求
    }

    /**
     * Only a drag end requests reverse geocoding, so the marker goes to the stored latLonPoint;
     * rCode is not checked, and only a missing formatted address brings the toast.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if ((result != null)
                && (result.getRegeocodeAddress() != null)
                && (result.getRegeocodeAddress().getFormatAddress() != null)) {
            String addressName = result.getRegeocodeAddress().getFormatAddress();
            Log.e("onRegeocodeSearched", "onRegeocodeSearched :" + addressName);
            showWindow(addressName, AMapUtil.convertToLatLng(latLonPoint));
        } else {
            showToast("找不到位置");
        }
    }

    /**
     * Code 1000 is the success code; only the first candidate is used, and an empty list changes
     * nothing. isNormal goes false so confirm reads the noDrag fields unless a drag happened.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        if (rCode == 1000) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                GeocodeAddress address = result.getGeocodeAddressList().get(0);
                noDragLatitude = address.getLatLonPoint().getLatitude();
                noDragLongitude = address.getLatLonPoint().getLongitude();
                isNormal = false;
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(address.getLatLonPoint()), 13));
                showWindow(address.getFormatAddress(), AMapUtil.convertToLatLng(address.getLatLonPoint()));
                new AMapLocationClient(this).onDestroy();
            }
        } else if (rCode == 27) {
            showToast("网络错误");
        } else if (rCode == 32) {
            showToast("key出错");
        } else {
            Log.e("rCode","rCode :"+ rCode);
            showToast("定位错误");
        }
    }

    /**
     * Null or empty names become a placeholder. render() shows that text but does not keep it as
     * detailAddress.
     */
    private void showWindow(String name, LatLng latlng) {
        if (name == null)
        {
            name = "无法获取到地址";
        }
        else if (name.equals("") || name.length() < 1) {
            name = "无法获取到地址";
        }
        // Without a position nothing changes, not even the shared curentAddress.
        if (latlng != null) {
            curentAddress.address = name;
            curentAddress.latlng = latlng;
            curentAddress.iconRsid = R.drawable.pin;
            int rsid = R.drawable.pin;
            setCurentmark(rsid, curentAddress);
        }
    }

    /**
     * Each call reuses the same options and marker, so there is one pin at most; showInfoWindow at
     * the end makes the map build the window, and render then updates detailAddress from the new
     * title.
     */
    private void setCurentmark(int rsid, MarkAddress ad) {
        if (ad != null) {
            if (cunrentoption == null) {
                cunrentoption = new MarkerOptions();
            }
            // Set on every call; this is the only place the drag listener is registered, so
            // dragging works only after the first marker is placed.
            aMap.setOnMarkerDragListener(this);
            cunrentoption.position(ad.latlng);// 设置marker的经纬度
            cunrentoption.title(ad.address);// 设置marker的标题
            cunrentoption.icon(BitmapDescriptorFactory.fromResource(rsid));// 设置marker的图标资源
            if (cunrenmark == null) {
                cunrenmark = aMap.addMarker(cunrentoption);
            }
            cunrenmark.setIcon(BitmapDescriptorFactory.fromResource(rsid));
            cunrenmark.setPosition(ad.latlng);
            cunrenmark.setTitle(ad.address);
            cunrenmark.setObject(ad);
            cunrenmark.setVisible(true);// 设置marker是否显示
            // Draggable so that onMarkerDragEnd can take over the position.
            cunrenmark.setDraggable(true);
            cunrenmark.showInfoWindow();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    /**
     * Stops device location first so a late fix cannot overwrite the dragged point, then stores it
     * as the drag result and asks for its address; the marker title changes only when that answer
     * comes back.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        deactivate();
        isDrag = true;
        isNormal = false;
        latitude = marker.getPosition().latitude;
        longitude = marker.getPosition().longitude;
        Log.e("drag", "lat :" + latitude);
        Log.e("drag", "long :" + longitude);
        LatLonPoint latl = new LatLonPoint(latitude, longitude);
        latLonPoint = latl;
        getAddress(latLonPoint);
    }
    /**
     * Queries a radius of 1 around the point in AMap coordinates; the answer arrives in
     * onRegeocodeSearched.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * Both this and getInfoContents inflate the same layout and fill it through render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.info_windows_layout, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.info_windows_layout, null);
        render(marker, infoContent);
        return infoContent;
    }

    /**
     * Besides filling the window, copies the title into tv_shop_address and, unless it is the
     * placeholder, detailAddress; this is the only place detailAddress is set.
     */
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.windows_address));
        if (title != null) {
            titleUi.setText(title);
            tv_shop_address.setText(titleUi.getText().toString());
            // Example: the placeholder title from showWindow leaves detailAddress null, so H5
            // confirm keeps showing its toast; any other title becomes the address sent or
            // returned.
            detailAddress = "无法获取到地址".equals(title) ? null : tv_shop_address.getText().toString();
        } else {
            titleUi.setText("");
        }
    }

    /***************************************textwatcher****************************************/
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Each non-empty change sends a new tips request with no city filter; the answers land in
     * onGetInputtips.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String newText = charSequence.toString().trim();
        if (newText.length() > 0) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, "");
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
            rl_search_address.setVisibility(View.VISIBLE);
            rl_search_pic.setVisibility(View.GONE);
            // The cursor goes to the trimmed length: typing " ab" puts it at index 2 of the
            // three-character text.
            et_map_serach.setSelection(newText.length());
        } else if(newText.length() <=0){
            rl_search_address.setVisibility(View.GONE);
            rl_search_pic.setVisibility(View.VISIBLE);
            searchAddresses.clear();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * Only code 1000 updates the list; other codes leave the previous tips shown. The adapter is
     * rebuilt with the current box text each time.
     */
    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {

        if (rCode == 1000) {// 正确返回
            // Replaces the shared list with the tips of this response.
            searchAddresses.clear();
            for (int i = 0; i < tipList.size(); i++) {
                SearchAddress addressModel = new SearchAddress();
                addressModel.name = tipList.get(i).getName();
                addressModel.district = tipList.get(i).getDistrict();
                addressModel.adcode = tipList.get(i).getAdcode();
                searchAddresses.add(addressModel);
            }
            searchad = new SearchAddressAdapter(searchAddresses, this,et_map_serach.getText().toString());
            lv_search_address.setAdapter(searchad);
            searchad.notifyDataSetChanged();
        }

    }
    /**
     * 隐藏输入法
     */
    private void colseSoftKeyboard(){
        // peekDecorView is null before the window exists, and then there is no keyboard to hide.
        View view = getWindow().peekDecorView();
        if (view != null) {
            // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
            InputMethodManager inputmanger = (InputMethodManager) getSystemService("input_method");
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * Posts the chosen point and address to api/user/getmap; coordinates follow the same drag,
     * fix, geocode choice as the confirm paths but under lat and log, and detailAddress may still
     * be null here.
     */
    public void getWxMap() {

        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();

        try {

            // An absent user id is sent as an empty session id.
            if (DBUtils.getUserId() == null){
                session_id = "";
            }else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        if (isDrag) {
            map.put("lat", latitude);
            map.put("log", longitude);
            Log.e("eee", "ffff :" + latitude);
            Log.e("eee", "ddddd :" + longitude);
        } else {
            if (isNormal) {
                map.put("lat", latitude);
                map.put("log", longitude);
            } else {
                map.put("lat", noDragLatitude);
                map.put("log", noDragLongitude);
                Log.e("eee", "ffff :" + noDragLatitude);
                Log.e("eee", "ddddd :" + noDragLongitude);
            }
        }
        map.put("address", detailAddress);
        map.put("session_id",session_id);
        HttpUtils.post(this, "api/user/getmap", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess( result );

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Code 1 logs the user in: the store id is kept only when the response has a
                    // store model, the user record is saved with id "1", MainActivity opens, and
                    // the login name, password and first-login flag go to preferences.
                    if (code == 1) {
                        Log.e("weixin","weixin :"+jsonObject.get("data"));
                        UserInfo userInfo = JSONUtils.parseJSON(jsonObject.getString("data"), UserInfo.class);
                        GetLoginStoreId srmModel = userInfo.getSrmModel();
                        userInfo.setId("1");
                        if (srmModel!=null){
                            PreferencesUtils.putStoreId(ShopLocationActivity.this, srmModel.getStore_id());
                        }

                        Log.e("levelshop", "srmModel  :" + PreferencesUtils.getStoreId(ShopLocationActivity.this));

                        DBUtils.saveUserInfo(userInfo);
                        startActivity(new Intent(ShopLocationActivity.this,MainActivity.class));
                        PreferencesUtils.putLoginUser(ShopLocationActivity.this, userInfo.getUsername());
                        PreferencesUtils.putLoginPwd(ShopLocationActivity.this, userInfo.getPwd());
                        PreferencesUtils.putIsFirstLogin(ShopLocationActivity.this,false);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError( ex, isOnCallback );
                // The toast shows only when the device is offline; other failures give no message.
                if (!ConstantsUtils.isNetworkAvailable(ShopLocationActivity.this)){
                    showToast("网络连接错误");
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                // finish() here closes the screen when the request ends, so a non-1 code also
                // closes it with no message.
                dialog.cancel();
                finish();
            }
        } );
    }
    /**
     * Saves the new address on the store record; the screen closes when the request ends.
     */
    public void EditorShopRequest(final String address) {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
        dialog.show();
        try {

            if (DBUtils.getUserId() == null){
                session_id = "";
            }else {
                session_id = DBUtils.getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        String sid;
        // An empty stored id falls back to the open-shop data in the local database.
        if ("".equals(PreferencesUtils.getStoreId(this))){
            sid = DBUtils.getOpenShopData().getSid();
        }else {
            sid = PreferencesUtils.getStoreId(this);
        }
        map.put("session_id", session_id);
        map.put("sid", sid);
        map.put("ctype", "1");
        map.put("ver", ConstantsUtils.getAppVersionName(this));
        map.put("keys", "address");
        map.put("address", address);
        HttpUtils.post(this, "/api/store_saveStore", map, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess( result );
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // Code 1 stores the returned address data locally; the result set by onClick
                    // stays in place.
                    if (code == 1) {
                        ShopAddressData shopAddressData = JSONUtils.parseJSON(jsonObject.get("data").toString(), ShopAddressData.class);
                        Log.e("newAddress", "newAddress :" + shopAddressData.getAddress());
                        DBUtils.saveShopAddressData(shopAddressData);

                    }else {
                        // On failure the server's "mem" text is shown as is, and the caller gets
                        // no new address.
                        setResult(RESULT_CANCELED);
                        showToast(jsonObject.get("mem").toString());
 }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError( ex, isOnCallback );
                // Cancels the result onClick set, so the caller does not get the new address after
                // a failed request.
                setResult(RESULT_CANCELED);
                showToast("网络连接错误");
            }
            @Override
            public void onFinished() {
                super.onFinished();
                dialog.cancel();
                // Closing here means the result in place when the request ends is what the caller
                // receives.
                finish();
            }
        } );
    }

}
