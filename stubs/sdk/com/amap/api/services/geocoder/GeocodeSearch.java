// Stand-in for AMap's GeocodeSearch: answers on the main looper, with no server. An address
// (name) maps to one point near Xiamen derived from the name's hash; a point maps to an address
// text holding its coordinates. Result code 1000 is success; an empty name answers 1901
// (invalid parameter) with no result.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    /** AMap (GCJ-02) coordinates. */
    public static final String AMAP = "autonavi";

    private static final int CODE_OK = 1000;
    private static final int CODE_INVALID_PARAMETER = 1901;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                LatLonPoint point = query.getPoint();
                String address = String.format(Locale.US, "坐标%.6f,%.6f", point.getLatitude(), point.getLongitude());
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address)), CODE_OK);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String name = query.getLocationName();
                if (name == null || name.trim().length() == 0) {
                    listener.onGeocodeSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                int hash = name.hashCode();
                double latitude = 24.38 + ((hash >>> 16) & 0xffff) / 65535.0 * 0.2;
                double longitude = 117.99 + (hash & 0xffff) / 65535.0 * 0.2;
                List<GeocodeAddress> list = new ArrayList<GeocodeAddress>();
                list.add(new GeocodeAddress(name, new LatLonPoint(latitude, longitude)));
                listener.onGeocodeSearched(new GeocodeResult(list), CODE_OK);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
