// Stand-in for Play services' GoogleApiAvailability: always answers that Play services are available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Ignores the context; the library checks the Play services actually installed on the
        // device.
        return ConnectionResult.SUCCESS;
    }

    // there is no service to repair
    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    // there is no resolution dialog
    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode) {
        return false;
    }

    public String getErrorString(int errorCode) {
        return "Google Play services error " + errorCode;
    }
}
