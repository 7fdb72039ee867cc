// Stand-in for AMap's AMap: keeps the markers and the camera, and calls the
// listeners set on it (camera change after each camera move, the location source when the own
// position is enabled, the info window adapter when a marker shows its window). Nothing is drawn.
package com.amap.api.maps;

import android.location.Location;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private boolean myLocationEnabled;
    private LocationSource locationSource;
    private InfoWindowAdapter infoWindowAdapter;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMarkerDragListener onMarkerDragListener;
    private View infoWindow;

    /** The own-position layer: takes the positions the location source reports (draws nothing). */
    private final LocationSource.OnLocationChangedListener myLocationListener =
            new LocationSource.OnLocationChangedListener() {
                @Override
                public void onLocationChanged(Location location) {
                }
            };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Turning it on activates the location source, if one is set. */
    public void setMyLocationEnabled(boolean enabled) {
        boolean wasEnabled = myLocationEnabled;
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled && !wasEnabled) {
                locationSource.activate(myLocationListener);
            } else if (!enabled && wasEnabled) {
                locationSource.deactivate();
            }
        }
    }

    /** With the own position on, the new source is activated at once. */
    public void setLocationSource(LocationSource source) {
        locationSource = source;
        if (source != null && myLocationEnabled) {
            source.activate(myLocationListener);
        }
    }

    void resume() {
        if (locationSource != null && myLocationEnabled) {
            locationSource.activate(myLocationListener);
        }
    }

    /** Nothing is drawn, so the style is dropped. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /** The stand-in has one behaviour: the source reports once, the camera moves where the app says. */
    public void setMyLocationType(int type) {
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        float zoom = Float.isNaN(update.zoom) ? cameraPosition.zoom : update.zoom;
        cameraPosition = new CameraPosition(update.target, zoom);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** Every marker added so far. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<Marker>(markers);
    }

    /**
     * Called by Marker.showInfoWindow: takes the adapter's window (or, when that is null, its
     * contents) and shows it in the MapView in place of the previous one.
     */
    public void showInfoWindow(Marker marker) {
        if (infoWindowAdapter == null) {
            return;
        }
        View view = infoWindowAdapter.getInfoWindow(marker);
        if (view == null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = view;
        if (view != null) {
            mapView.addView(view);
        }
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDragListener = listener;
    }

    /**
     * Drags a draggable marker to a new point, calling the drag listener's start, drag and end
     * as the user's drag would.
     */
    public void dragMarker(Marker marker, LatLng to) {
        if (!marker.isDraggable()) {
            return;
        }
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDragStart(marker);
        }
        marker.setPosition(to);
        if (onMarkerDragListener != null) {
            onMarkerDragListener.onMarkerDrag(marker);
            onMarkerDragListener.onMarkerDragEnd(marker);
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }
}
