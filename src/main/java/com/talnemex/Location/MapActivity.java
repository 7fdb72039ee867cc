/*
 * Lets the user pick a point on an AMap map and returns its coordinates and address through a
 * static callback. start() stores the callback and launches the screen, and onCreate then reads
 * the intent and sets up the map. In view-only mode ("isOPen") the passed point is
 * reverse-geocoded and pinned, the passed address is shown, and the location client never starts.
 * Otherwise each location fix moves a single draggable pin. Dragging the pin stops location
 * updates and reverse-geocodes the drop point. btnOnclick hands back either the dragged point or
 * the last fix, then closes.
 */
package com.talnemex.Location;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.talnemex.R;
import com.talnemex.javabean.MarkAddress;
import com.talnemex.utils.AMapUtil;
import com.netease.nim.uikit.LocationProvider;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

public class MapActivity extends AppCompatActivity implements  AMapLocationListener, LocationSource, AMap.OnCameraChangeListener, View.OnClickListener ,AMap.OnMarkerDragListener,
        AMap.InfoWindowAdapter, GeocodeSearch.OnGeocodeSearchListener{
    private MapView mMapView = null;
    private AMap aMap;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AMapLocation aMapLocation;
    private RelativeLayout title_back_rl;
    private double longitude;
    private double latitude;
    private double dragLongitude;
    private double dragLatitude;
    private Marker cunrenmark;
    private String dragAddressName;
    private UiSettings mUiSettings;
    private MarkerOptions cunrentoption;
    private MarkAddress curentAddress;
    private LatLonPoint latLonPoint;
    private boolean isLoc;
    private boolean isDrag;
    private boolean isOpen;
    private String isOpenaddress;
    /**
     * Static so that start() can set it before the activity instance exists; the most recent
     * start() call replaces any earlier callback.
     */
    private static LocationProvider.Callback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        curentAddress = new MarkAddress();
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        initUI();
        // initData must run before initMap: it sets isOpen from the intent, and activate (reached
        // once the map's location source is set) reads isOpen to decide whether to start locating.
        initData();
        initMap();
    }

    private void initUI()
    {
        title_back_rl = (RelativeLayout)findViewById(R.id.title_back_rl);
    }

    private void initData(){

            // Request code 0 matches @PermissionGrant(0) and @PermissionDenied(0), so the result
            // lands in requestSdcardSuccess or requestSdcardFailed.
            MPermissions.requestPermissions(this, 0, "android.permission.ACCESS_COARSE_LOCATION");

        title_back_rl.setOnClickListener(this);
        pareINtent();
        {

            // In view-only mode the send button is hidden, so the shown point cannot be returned.
            if (isOpen){
                findViewById(R.id.btn_send).setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化高德地图
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mMapView.getMap();
            mUiSettings = aMap.getUiSettings();
            aMap.setMyLocationEnabled(true);
            // Starting view at fixed coordinates, used until the first location fix moves the
            // camera.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(24.48908, 118.18535)));//初始屏幕
            // 默认是true
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            MyLocationStyle myLocationStyle;
            myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                    .fromResource(R.drawable.location_marker1));
            // Zero stroke and a transparent fill keep the accuracy circle around the location dot
            // from being drawn.
            myLocationStyle.strokeColor(0);
            myLocationStyle.radiusFillColor(Color.argb(0,0 , 0, 0));
            aMap.setLocationSource(this);
            myLocationStyle.strokeWidth(0);
            aMap.setMyLocationStyle(myLocationStyle);
            // This later call wins, so the built-in my-location button ends up hidden.
            aMap.getUiSettings().setMyLocationButtonEnabled(false);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.setInfoWindowAdapter(this);
            aMap.setOnCameraChangeListener(this);
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，默认是false
            mUiSettings.setCompassEnabled(false);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result to the annotated methods below; the superclass call
        // runs afterwards.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess(){

    }

    @PermissionDenied(0)
    public void requestSdcardFailed(){
        Toast.makeText(this,"您已经禁止了定位权限，不能正确定位",Toast.LENGTH_SHORT).show();
    }

    /**
     * A dragged point takes precedence over the located one. dragAddressName holds the address
     * from the last successful reverse-geocode. With no drag and no fix yet, it returns without
     * calling back or finishing, so the user stays on the map.
     */
    public void btnOnclick(View view){
        if (isDrag){
            callback.onSuccess(dragLongitude,dragLatitude, dragAddressName);
        }else{
            if (aMapLocation == null){
                return;
            }
            callback.onSuccess(longitude,latitude,aMapLocation.getAddress());
        }
        finish();
    }

    /**
     * Reads the view-only extras; when they are missing, built-in default coordinates are used.
     * LatLonPoint takes latitude first, so wd comes before jd. The point is kept in latLonPoint so
     * that onRegeocodeSearched can place the pin there.
     */
    private void pareINtent(){
        Intent aintent=getIntent();
        isOpen=aintent.getBooleanExtra("isOPen",false);
        if (isOpen==true){
            double jd=aintent.getDoubleExtra("LONGITUDE",119.258);
            double wd=aintent.getDoubleExtra("LATITUDE",24.0255);
            isOpenaddress=aintent.getStringExtra("ADDRESS");
            LatLonPoint lat=new LatLonPoint(wd,jd);
            latLonPoint=lat;
            getAddress(lat);

        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }
    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // Stops and releases the location client whenever the screen is paused.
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

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        // A null mListener means location was deactivated, so a late fix is dropped. Error code 0
        // is a successful fix, and only those are used.
        if (mListener!=null&&aMapLocation!=null){
            if (aMapLocation!=null&&aMapLocation.getErrorCode()==0){
                mListener.onLocationChanged(aMapLocation);
                latitude=aMapLocation.getLatitude();
                longitude=aMapLocation.getLongitude();
                this.aMapLocation=aMapLocation;
                LatLonPoint lat=new LatLonPoint(latitude,longitude);
                Log.e("locaddress", "isLoc :" + isLoc);
                // Only the first successful fix zooms the camera to level 13; isLoc then stays
                // true, so later fixes only move the pin through showWindow.
                if (isLoc==false){
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(AMapUtil.convertToLatLng(lat),13));//初始放大比例
                    isLoc=true;
                }
                showWindow(aMapLocation.getAddress(),AMapUtil.convertToLatLng(lat));
            }else{
                String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);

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
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Skips creating a client when one already exists or in view-only mode, so repeated
        // activate calls never start a second client.
        if (mlocationClient == null&&isOpen==false) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener first makes onLocationChanged ignore any fix still in flight; nulling
        // the client lets a later activate build a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Store the callback before launching, because btnOnclick reports through the static field.
     */
    public static void start(Context context, LocationProvider.Callback callback) {
        MapActivity.callback = callback;
        context.startActivity(new Intent(context,MapActivity.class));
    }
    @Override
    public void onClick(View v) {
        // Only the back bar is handled here.
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View infoContent = getLayoutInflater().inflate(
                R.layout.info_windows_layout, null);
        render(marker, infoContent);
        return infoContent;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
    @Override
    public void onMarkerDragStart(Marker marker) {}

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // Stopping location first keeps later fixes from moving the pin away from where the user
        // dropped it.
        deactivate();
        // isDrag makes btnOnclick return the dragged coordinates instead of the last fix.
        isDrag = true;
        dragLatitude = marker.getPosition().latitude;
        dragLongitude = marker.getPosition().longitude;
        Log.e("drag","lat :" + latitude);
        Log.e("drag","long :" + longitude);
        LatLonPoint lat=new LatLonPoint(dragLatitude,dragLongitude);
        // Stored so onRegeocodeSearched places the pin at the point that was just dragged.
        latLonPoint=lat;
        getAddress(lat);
    }
    /**
     * 响应逆地理编码
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Search radius of 1 metre in AMap's own coordinate system; the answer arrives
        // asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int i) {
        // The result code i is not checked; only a non-null formatted address counts as success.
        // On failure the pin is left where it was.
        if (result != null && result.getRegeocodeAddress() != null
                && result.getRegeocodeAddress().getFormatAddress() != null) {
            dragAddressName= result.getRegeocodeAddress().getFormatAddress();

            // In view-only mode the caller's address is shown rather than the geocoded one, though
            // dragAddressName is still updated.
            if (isOpen==true){
                showWindow(isOpenaddress, AMapUtil.convertToLatLng(latLonPoint));
            }else
            {
                showWindow(dragAddressName, AMapUtil.convertToLatLng(latLonPoint));
            }

        } else {
            Toast.makeText(MapActivity.this, "找不到位置", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    private void showWindow(String address, LatLng latLng) {
        String desc= null;
        // A null or empty address both fall back to the "address unavailable" text; otherwise the
        // address is shown as given.
        if (address==null){
            desc="无法获取到地址";
        }else{
            if (address.equals("")||address.length()<1){
                desc="无法获取到地址";
            }else{
                desc=address;
            }
        }
        // A single shared MarkAddress is overwritten on each call, and the marker keeps a
        // reference to it as its object.
        if (latLng!=null) {
            curentAddress.address=desc;
            curentAddress.latlng=latLng;
            curentAddress.iconRsid= R.drawable.pin;
            int rsid=R.drawable.pin;
            setCurentmark(rsid, curentAddress);
        }

    }

    private void setCurentmark(int iconrsid,MarkAddress markAddress) {
        if (markAddress==null){
            return;
        }
        if (cunrentoption==null){
            cunrentoption = new MarkerOptions();
        }
        // The drag listener is registered here, so dragging becomes possible only after the first
        // pin has been shown.
        aMap.setOnMarkerDragListener(this);//添加拖拽监听
        cunrentoption.position(markAddress.latlng);
        cunrentoption.title(markAddress.address);
        cunrentoption.icon(BitmapDescriptorFactory.fromResource(iconrsid));
        // Only one marker is ever created; later calls move and retitle that same marker.
        if (cunrenmark==null) {
            cunrenmark = aMap.addMarker(cunrentoption);
        }
        cunrenmark.setIcon(BitmapDescriptorFactory.fromResource(iconrsid));
        cunrenmark.setPosition(markAddress.latlng);
        cunrenmark.setTitle(markAddress.address);
        cunrenmark.setObject(markAddress);
        cunrenmark.setVisible(true);
        cunrenmark.setDraggable(true);
        // Opening the info window calls getInfoWindow, which renders the title set just above.
        cunrenmark.showInfoWindow();
    }
    public void render(Marker marker, View view) {
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.windows_address));
        // A marker with no title shows an empty line rather than stale text.
        if (title != null) {
            titleUi.setText(title);
        } else {
            titleUi.setText("");
        }
    }

}
