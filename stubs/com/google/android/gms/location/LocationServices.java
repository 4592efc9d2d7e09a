// Stand-in for Play services' LocationServices: fused location handed on to the framework's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }

    public static class FusedLocationProviderApi {
        // GPS fixes at the request's interval until the client disconnects
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            // Priority and fastest interval are ignored here; the library honours both.
            client.requestLocationUpdates(request.interval, listener);
        }
    }
}
