// Stand-in for Google Maps' UiSettings: keeps the flags.
package com.google.android.gms.maps;

public class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean zoomControlsEnabled;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    // Getters for tests.
    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }
}
