// Stand-in for Google Maps' GoogleMap: keeps what is drawn on it; draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition cameraPosition;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean buildingsEnabled = true;
    private boolean myLocationEnabled;

    GoogleMap() {
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * Returns nothing, unlike the library, which returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    // Lines and markers go; the camera stays.
    public void clear() {
        polylines.clear();
        markers.clear();
    }

    // The camera jumps at once; nothing is animated.
    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildingsEnabled = enabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stores the flag; the library throws SecurityException without a location
        // permission.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Getters for tests: what is on the map.
    public List<Polyline> getPolylines() {
        return polylines;
    }

    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    public CameraPosition getCameraPosition() {
        // Null before any camera update; the library always reports a position.
        return cameraPosition;
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isBuildingsEnabled() {
        return buildingsEnabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }
}
