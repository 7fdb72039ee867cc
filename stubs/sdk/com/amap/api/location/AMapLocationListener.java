// Stand-in for AMap's AMapLocationListener: told each position the location client reports.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
