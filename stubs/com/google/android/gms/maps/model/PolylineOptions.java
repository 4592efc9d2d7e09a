// Stand-in for Google Maps' PolylineOptions: width and colour of a new line.
package com.google.android.gms.maps.model;

public class PolylineOptions {
    float width = 10;
    int color = 0xff000000;

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }
}
