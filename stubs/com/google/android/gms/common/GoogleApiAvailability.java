// Stand-in for Play services' GoogleApiAvailability: always answers that Play services are available.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Context;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();

    // getInstance
    public static e_2 p() {
        return INSTANCE;
    }

    // isGooglePlayServicesAvailable
    public int i(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // isUserResolvableError: there is no service to repair
    public boolean m(int errorCode) {
        return false;
    }

    // showErrorDialogFragment: there is no resolution dialog
    public boolean q(Activity activity, int errorCode, int requestCode) {
        return false;
    }

    // getErrorString
    public String g(int errorCode) {
        return "Google Play services error " + errorCode;
    }
}
