/*
 * Checks whether the app holds both location permissions.
 */
package com.calvobex.wtupdated.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    /**
     * True when both fine and coarse location are granted.
     */
    public static boolean hasLocationPermissions(Context context) {
        // Both must be granted; holding only coarse location gives false.
        // Context.checkSelfPermission exists from API 23.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
