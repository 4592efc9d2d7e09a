/*
 * Supplies Analytics to the injector. Each get() builds a new instance over the provided Context.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import com.calvobex.wtupdated.analytics.Analytics;

import javax.inject.Provider;

public final class AnalyticsModule {
    public static Provider<Analytics> provideAnalytics(ServicesModule module, Provider<Context> context) {
        return () -> new Analytics(context.get());
    }
}
