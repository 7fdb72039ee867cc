// Stand-in for AMap's AMapLocationClient: after startLocation it reports one position, on the main
// looper, taken from the system properties amap.lat, amap.lng, amap.address and amap.adcode
// (default: 24.4798, 118.0894, "福建省厦门市思明区", "350203"), with error code 0.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (listener == null) {
                return;
            }
            AMapLocation location = new AMapLocation("lbs");
            location.setLatitude(Double.parseDouble(System.getProperty("amap.lat", "24.4798")));
            location.setLongitude(Double.parseDouble(System.getProperty("amap.lng", "118.0894")));
            location.setAddress(System.getProperty("amap.address", "福建省厦门市思明区"));
            location.setAdCode(System.getProperty("amap.adcode", "350203"));
            location.setTime(System.currentTimeMillis());
            listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The stand-in reports the same way whatever the option. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    /** A report not yet delivered is dropped. */
    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        handler.removeCallbacks(report);
        listener = null;
    }
}
