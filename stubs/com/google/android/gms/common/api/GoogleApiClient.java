// Stand-in for Play services' GoogleApiClient: connects at once (reported on the main looper) and owns the
// framework LocationManager listeners that FusedLocationApi registers, removing them on disconnect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;
    private final List<b_2> callbacks;
    private final List<android.location.LocationListener> listeners = new ArrayList<>();
    private boolean connecting;
    private boolean connected;

    private final Runnable connect = this::onConnected;

    GoogleApiClient(Context context, List<b_2> callbacks) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callbacks = callbacks;
    }

    // connect
    public void d() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        handler.post(connect);
    }

    // disconnect
    public void e() {
        handler.removeCallbacks(connect);
        connecting = false;
        connected = false;
        for (android.location.LocationListener listener : listeners) {
            locationManager.removeUpdates(listener);
        }
        listeners.clear();
    }

    private void onConnected() {
        connecting = false;
        connected = true;
        for (b_2 callback : callbacks) {
            callback.F0(null);
        }
    }

    // isConnected
    public boolean i() {
        return connected;
    }

    /** Used by LocationServices.FusedLocationApi: GPS fixes go to the listener on the main looper. */
    public void requestLocationUpdates(long interval, LocationListener listener) {
        android.location.LocationListener forward = listener::onLocationChanged;
        listeners.add(forward);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, forward, Looper.getMainLooper());
    }

    // ConnectionCallbacks
    public interface b_2 {
        void F0(Bundle connectionHint);

        void q(int cause);
    }

    // OnConnectionFailedListener
    public interface c_2 {
        void P(com.google.android.gms.common.b_2 result);
    }

    public static class Builder {
        private final Context context;
        private final List<b_2> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        // addConnectionCallbacks
        public Builder b(b_2 callback) {
            callbacks.add(callback);
            return this;
        }

        // addOnConnectionFailedListener: the stand-in connection never fails
        public Builder c(c_2 listener) {
            return this;
        }

        // addApi: location is the only API there is
        public Builder a(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }
}
