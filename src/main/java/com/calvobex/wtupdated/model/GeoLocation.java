/*
 * Stores a longitude and latitude pair in Realm and converts it into an Android Location.
 */
package com.calvobex.wtupdated.model;

import android.location.Location;

import io.realm.RealmObject;

public class GeoLocation extends RealmObject {
    public double longitude;
    public double latitude;

    /**
     * Realm needs a no-argument constructor; this one places the point at 0,0.
     */
    public GeoLocation() {
        this(0, 0);
    }

    public GeoLocation(final double _longitude, final double _latitude) {
        longitude = _longitude;
        latitude = _latitude;
    }

    public Location toLocation() {
        Location location = new Location("");
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        return location;
    }
}
