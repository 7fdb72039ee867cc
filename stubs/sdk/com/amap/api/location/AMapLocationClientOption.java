// Stand-in for AMap's AMapLocationClientOption: the locating mode (the stand-in reports the same way in every mode).
package com.amap.api.location;

public class AMapLocationClientOption {
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
