/*
 * Mirrors the LocationEntity table, down to the longtitude column name.
 */
package com.calvobex.wtupdated.room;

/**
 * One recorded route point. An id of 0 lets the database assign one.
 */
public class LocationEntity {
    public int id;
    /**
     * Segment number, counted from 1; getRoutes reads the points segment by segment.
     */
    public int currentRouteId;
    public double longtitude;
    public double latitude;

    public LocationEntity() {
    }
}
