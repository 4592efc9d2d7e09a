// Stand-in for Play services' LocationRequest: keeps the requested priority and intervals.
package com.google.android.gms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    int priority;
    long interval;
    long fastestInterval;

    // setPriority
    public LocationRequest s(int priority) {
        this.priority = priority;
        return this;
    }

    // setInterval
    public LocationRequest p(long millis) {
        this.interval = millis;
        return this;
    }

    // setFastestInterval
    public LocationRequest n(long millis) {
        this.fastestInterval = millis;
        return this;
    }
}
