/*
 * Supplies LocationProvider to the injector. Each get() builds a new one over the provided
 * Context.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import com.calvobex.wtupdated.core.LocationProvider;

import javax.inject.Provider;

public final class LocationModule {
    public static Provider<LocationProvider> provideLocationProvider(ServicesModule module, Provider<Context> context) {
        return () -> new LocationProvider(context.get());
    }
}
