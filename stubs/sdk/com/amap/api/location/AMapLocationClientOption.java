// Stand-in for AMap's AMapLocationClientOption: the locating mode (the stand-in reports the same way in every mode).
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
