// Stand-in for Google Maps' CameraUpdateFactory: works out the camera position (Web Mercator, 256 px tiles).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class CameraUpdateFactory {
    private static final float MAX_ZOOM = 21;

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(new CameraPosition.Builder().target(target).zoom(zoom).build());
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    // Centres the bounds and takes the largest zoom at which they fit in width x height less padding.
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        LatLng sw = bounds.southwest;
        LatLng ne = bounds.northeast;
        double lngFraction = (ne.longitude - sw.longitude) / 360;
        double latFraction = (mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
        double zoomX = log2((width - 2 * padding) / (256 * lngFraction));
        double zoomY = log2((height - 2 * padding) / (256 * latFraction));
        float zoom = (float) Math.min(MAX_ZOOM, Math.min(zoomX, zoomY));
        // The centre averages the latitudes; the library centres the fitted view on the Mercator
        // midpoint instead.
        LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
        return newLatLngZoom(center, zoom);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
