/*
 * Supplies AdFactory objects to the injector.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.analytics.Analytics;

import javax.inject.Provider;

public final class AdModule {
    public static Provider<AdFactory> provideAdFactory(ServicesModule module, Provider<Context> context,
                                                       Provider<Analytics> analytics) {
        // Each get() builds a new AdFactory, taking the Context and the Analytics from their
        // providers at that moment.
        return () -> new AdFactory(context.get(), analytics.get());
    }
}
