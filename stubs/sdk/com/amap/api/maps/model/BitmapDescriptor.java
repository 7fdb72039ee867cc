// Stand-in for AMap's BitmapDescriptor: an icon (nothing is drawn here, so it holds nothing).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
