// Stand-in for Google Maps' Polyline: keeps its points, width and colour.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final float width;
    private final int color;
    private List<LatLng> points = new ArrayList<>();

    public Polyline(PolylineOptions options) {
        this.width = options.width;
        this.color = options.color;
    }

    // a copy, as in the library
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    // Getters for tests.
    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
