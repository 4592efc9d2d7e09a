/*
 * Contract for storing route points: insert one, read by route or all, delete all.
 */
package com.calvobex.wtupdated.room;

import java.util.List;

public interface LocationDao {
    void insertLocation(LocationEntity location);

    List<LocationEntity> getLocationsByRoute(int routeId);

    List<LocationEntity> getAllLocations();

    void deleteAllLocations();

}
