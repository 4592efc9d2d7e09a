/*
 * Supplies LocationRepository to the injector.
 */
package com.calvobex.wtupdated.di.module;

import com.calvobex.wtupdated.room.LocationRepository;

import javax.inject.Provider;

public final class LocationRepositoryModule {
    public static Provider<LocationRepository> provideLocationRepository(ServicesModule module) {
        // Each get() returns a new repository; it holds no state and reaches the database through
        // BaseApplication.
        return LocationRepository::new;
    }
}
