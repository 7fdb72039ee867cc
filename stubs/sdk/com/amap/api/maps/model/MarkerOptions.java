// Stand-in for AMap's MarkerOptions: the values AMap.addMarker copies into a new Marker (the
// anchor and icon only place and draw it, which the stand-in doesn't).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
