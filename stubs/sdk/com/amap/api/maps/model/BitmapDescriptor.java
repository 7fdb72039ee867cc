// Stand-in for AMap's BitmapDescriptor: an icon, here just the drawable resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
