// Stand-in for AMap's Marker: a point on the map with a title; showInfoWindow asks the map's
// InfoWindowAdapter for the window view and shows it in the MapView.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private final AMap map;
    private LatLng position;
    private String title;
    private boolean draggable;

    /** Made by AMap.addMarker, which copies the options. */
    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        position = options.position;
        title = options.title;
    }

    /** Nothing is drawn, so the icon is dropped. */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Nobody reads the attached object back, so it is dropped. */
    public void setObject(Object object) {
    }

    /** Nothing is drawn, so visibility is dropped. */
    public void setVisible(boolean visible) {
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public void showInfoWindow() {
        map.showInfoWindow(this);
    }
}
