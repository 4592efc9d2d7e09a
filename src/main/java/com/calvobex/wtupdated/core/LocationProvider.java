/*
 * Picks one location from the last known fixes of the enabled location providers, without
 * requesting new updates.
 */
package com.calvobex.wtupdated.core;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.calvobex.wtupdated.util.PermissionUtils;

public class LocationProvider {
    private final Context context;

    public LocationProvider(Context context) {
        this.context = context;
    }

    /** Возвращает лучшее доступное местоположение на устройстве */
    public Location getBestLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location bestLocation = null;
        for (String provider : lm.getProviders(true)) {
            // Permission is checked inside the loop. A device with no enabled providers returns
            // null without any check, and missing permission also returns null.
            if (!PermissionUtils.hasLocationPermissions(context)) {
                return null;
            }
            Location curLocation = lm.getLastKnownLocation(provider);
            if (curLocation == null) {
                continue;
            }

            if (bestLocation == null || curLocation.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = curLocation;
            }

            // The smaller getAccuracy radius wins, but a network fix ends the search at once even
            // if an earlier fix was more precise. For example, gps at 5 m followed by network at
            // 30 m returns the 30 m network fix.
            if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
                return curLocation;
            }
        }
        return bestLocation;
    }
}
