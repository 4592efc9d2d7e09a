// Stand-in for Play services' FusedLocationProviderClient: the last GPS fix from the framework's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;

    FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    // may deliver null when no fix is known
    public Task<Location> getLastLocation() {
        // Reads only GPS's cached fix, unlike the library's fused estimate.
        return new Task<>(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
