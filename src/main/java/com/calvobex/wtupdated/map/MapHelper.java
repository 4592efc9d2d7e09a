/*
 * Draws workout routes and markers on a GoogleMap and moves its camera. A single polyline field
 * holds the line that new points extend: ensurePolyline creates it on demand, drawRouteFromDb and
 * drawRoutes start fresh lines, and resetPolyline detaches it. As a result, appendPoint after
 * drawRoutes continues the last session drawn. Call setupMap once the map is ready, then draw,
 * append and zoom as data arrives.
 */
package com.calvobex.wtupdated.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.model.GeoLocation;
import com.calvobex.wtupdated.room.LocationRepository;
import com.calvobex.wtupdated.room.LocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapHelper {

    private final GoogleMap map;
    /**
     * The line that appendPoints extends; null means the next append creates a new line.
     */
    private Polyline polyline;

    public MapHelper(GoogleMap map) {
        this.map = map;
    }

    /**
     * New lines are red and 10 pixels wide. Lines set aside by nulling the field are not removed
     * and stay visible on the map.
     */
    private void ensurePolyline() {
        //создаём полилинию, только если её ещё нет
        if (null == polyline) {
            polyline = map.addPolyline(new PolylineOptions().width(10).color(Color.RED));
        }
    }

    /**
     * Reads the current point list, adds the new positions at its end, and writes the whole list
     * back with setPoints so the map redraws the extended line.
     */
    private void appendPoints(List<LatLng> positions) {
        ensurePolyline();
        List<LatLng> points = polyline.getPoints();
        points.addAll(positions);
        polyline.setPoints(points);
    }

    /**
     * A null GeoLocation yields a null LatLng rather than an exception.
     */
    private LatLng toLatLng(GeoLocation p) {
        return null != p ? new LatLng(p.latitude, p.longitude) : null;
    }

    /**
     * Both animations target the same point, first at zoom 13 and then at zoom 17. A new
     * animateCamera call interrupts the one in progress, so the camera settles at zoom 17.
     */
    public void showLocation(Location location) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 13));

        final CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(location.getLatitude(), location.getLongitude()))
                .zoom(17)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

        // Logs the fix's coordinates, provider name and accuracy for debugging; nothing is
        // returned.
        final String loction = ("Loc: " + location.getLatitude() + ", "
                + location.getLongitude() + ". "
                + location.getProvider() + ". "
                + location.getAccuracy());

        Log.d("VALUE!!", loction);
    }

    public void clear() {
        // Removes every line and marker from the map; the polyline field keeps its reference.
        map.clear();
    }

    @SuppressLint("CheckResult")
    public void drawRouteFromDb(LocationRepository locationRepository, PreferencesManager preferences) {
        Log.d("LOC_EN5", "------------ " + preferences.getRouteCount() + " -------------");

        locationRepository.getRoutes(preferences.getRouteCount()).subscribe((List<LocationEntity> items) -> {
            Log.d("LOC_EN5", "Size: " + items.size());
            final List<LatLng> positions = new ArrayList<>();
            for (LocationEntity p : items) {
                final LatLng e = new LatLng(p.latitude, p.longtitude);
                positions.add(e);
            }
            // recreate
            polyline = null;
            // Nulling the field first makes ensurePolyline start a separate line for each emission
            // instead of appending to whatever line was drawn before.
            ensurePolyline();
            appendPoints(positions);
        });
    }

    /**
     * Draws one separate line per map entry. After the loop, the polyline field points at the last
     * entry's line, and which entry counts as last follows the map's iteration order. An empty map
     * draws nothing and leaves the field unchanged. Drawing time in milliseconds is logged.
     */
    public void drawRoutes(Map<Integer, List<GeoLocation>> routes) {
        final long start = System.currentTimeMillis();
        Log.d("LOC_EN6", "Size: " + routes.size());
        for (Map.Entry<Integer, List<GeoLocation>> session : routes.entrySet()) {
            final List<GeoLocation> points = session.getValue();

            // recreate polyline for each session
            polyline = null;
            ensurePolyline();

            List<LatLng> positions = new ArrayList<>();
            for (GeoLocation p : points) {
                positions.add(toLatLng(p));
            }
            List<LatLng> currentPoints = polyline.getPoints();
            currentPoints.addAll(positions);
            polyline.setPoints(currentPoints);
        }
        Log.d("VALUE(end)", System.currentTimeMillis() - start + "");
    }

    public void appendPoint(GeoLocation location) {
        // map is final and set in the constructor, so this guard only returns when the helper was
        // built with a null map.
        if (null == map) {
            return;
        }
        final LatLng current = toLatLng(location);
        // Wraps the single point in a one-element list and appends it to the current line,
        // creating the line if there is none.
        List<LatLng> currentPoints = Collections.singletonList(current);
        appendPoints(currentPoints);
    }

    /**
     * Both ends are required; if either is null, no marker is added. The start keeps
     * MarkerBuilder's default blue icon, and the finish uses the finish drawable.
     */
    public void addStartAndFinishMarkers(GeoLocation first, GeoLocation last) {
        if (null == first || null == last) {
            return;
        }

        // start marker
        map.addMarker(new MarkerBuilder()
                .setLatitude(first.latitude)
                .setLongitude(first.longitude)
                .build());

        // finish marker
        map.addMarker(new MarkerBuilder()
                .setLatitude(last.latitude)
                .setLongitude(last.longitude)
                .setIcon(BitmapDescriptorFactory.fromResource(R.drawable.finish))
                .build());
    }

    public void setupMap(Context context) {
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.setBuildingsEnabled(false);
        map.getUiSettings().setRotateGesturesEnabled(true);
        map.getUiSettings().setZoomControlsEnabled(true);

        // My-location display is enabled only when both fine and coarse permissions are granted,
        // since setMyLocationEnabled without location permission throws SecurityException.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Collects every point of every session into one bounds box and moves the camera without
     * animation. Example: sessions of 3 and 0 points give size 3, so the camera moves. If all
     * sessions are empty, size stays 0 and the camera does not move, because
     * LatLngBounds.Builder.build throws IllegalStateException when no point was included.
     */
    public void zoomToFit(Map<Integer, List<GeoLocation>> routes) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        int size = 0;
        for (Map.Entry<Integer, List<GeoLocation>> session : routes.entrySet()) {
            for (GeoLocation l : session.getValue()) {
                builder.include(new LatLng(l.latitude, l.longitude));
            }
            size += session.getValue().size();
        }

        if (size > 0) {
            LatLngBounds bounds = builder.build();
            int padding = 0; // offset from edges of the map in pixels
            // Uses a fixed area of 700 by 500 pixels rather than the map view's measured size.
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 700, 500, padding);

            map.moveCamera(cu);
        }
    }

    /**
     * Leaves the current line on the map but makes the next append start a new one.
     */
    public void resetPolyline() {
        polyline = null;
    }

    /**
     * Builds MarkerOptions; latitude and longitude default to 0.0 when not set, and the icon
     * defaults to a blue marker.
     */
    private class MarkerBuilder {
        private BitmapDescriptor icon;
        private double lat, lng;

        public MarkerBuilder() {
            icon = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_BLUE);
        }

        public MarkerOptions build() {
            return new MarkerOptions()
                    .position(new LatLng(lat, lng))
                    .icon(icon);
        }

        public MarkerBuilder setIcon(BitmapDescriptor icon) {
            this.icon = icon;
            return this;
        }

        public MarkerBuilder setLatitude(double lat) {
            this.lat = lat;
            return this;
        }

        public MarkerBuilder setLongitude(double lng) {
            this.lng = lng;
            return this;
        }
    }
}
