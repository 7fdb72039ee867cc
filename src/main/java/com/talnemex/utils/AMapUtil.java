package com.talnemex.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions between the AMap search and map types.
 */
public class AMapUtil {

    /**
     * 把LatLonPoint对象转化为LatLng对象
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }
}
