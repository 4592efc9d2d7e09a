/*
 * Supplies PreferencesManager to the injector. Each get() builds a new manager over the provided
 * Context.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import com.calvobex.wtupdated.prefs.PreferencesManager;

import javax.inject.Provider;

public final class PreferencesModule {
    public static Provider<PreferencesManager> providePreferences(ServicesModule module, Provider<Context> context) {
        return () -> new PreferencesManager(context.get());
    }
}
