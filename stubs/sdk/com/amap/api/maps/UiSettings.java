// Stand-in for AMap's UiSettings: the map's own buttons (none are drawn here, so the settings are dropped).
package com.amap.api.maps;

public class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }
}
