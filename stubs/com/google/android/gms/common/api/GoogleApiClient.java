// Stand-in for Play services' GoogleApiClient: connects at once (reported on the main looper) and owns the
// framework LocationManager listeners that FusedLocationApi registers, removing them on disconnect.
package com.google.android.gms.common.api;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationManager locationManager;
    private final List<ConnectionCallbacks> callbacks;
    private final List<android.location.LocationListener> listeners = new ArrayList<>();
    private boolean connecting;
    private boolean connected;

    private final Runnable connect = this::onConnected;

    GoogleApiClient(Context context, List<ConnectionCallbacks> callbacks) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callbacks = callbacks;
    }

    public void connect() {
        if (connecting || connected) {
            return;
        }
        connecting = true;
        handler.post(connect);
    }

    public void disconnect() {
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
        for (ConnectionCallbacks callback : callbacks) {
            // The hint is always null and onConnectionSuspended is never called; the library can
            // report a suspended connection.
            callback.onConnected(null);
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /** Used by LocationServices.FusedLocationApi: GPS fixes go to the listener on the main looper. */
    public void requestLocationUpdates(long interval, LocationListener listener) {
        android.location.LocationListener forward = listener::onLocationChanged;
        listeners.add(forward);
        // Only GPS is asked, with no minimum distance; the library's fused provider can also use
        // network sources.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0, forward, Looper.getMainLooper());
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        // the stand-in connection never fails
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        // location is the only API there is
        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, callbacks);
        }
    }
}
