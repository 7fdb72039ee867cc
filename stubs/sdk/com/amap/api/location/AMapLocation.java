// Stand-in for AMap's AMapLocation: a Location with AMap's error code (0 = ok), address and adcode.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Never assigned, so every location reports code 0; the real class sets nonzero codes on
     * failure.
     */
    private int errorCode;
    private String errorInfo = "success";
    private String address = "";
    private String adCode = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
