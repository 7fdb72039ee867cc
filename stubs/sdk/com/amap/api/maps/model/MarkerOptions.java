// Stand-in for AMap's MarkerOptions: the values AMap.addMarker copies into a new Marker.
package com.amap.api.maps.model;

public class MarkerOptions {
    float anchorU = 0.5f;
    float anchorV = 1f;
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
