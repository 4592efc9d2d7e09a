/*
 * Supplies RepositoryProvider to the injector.
 */
package com.calvobex.wtupdated.di.module;

import com.calvobex.wtupdated.db.RepositoryProvider;

import io.realm.Realm;

import javax.inject.Provider;

public final class RepositoryModule {
    public static Provider<RepositoryProvider> provideRepositoryProvider(ServicesModule module) {
        // Realm.getDefaultInstance needs Realm.init first, which BaseApplication.onCreate runs
        // before any injection.
        return () -> new RepositoryProvider(Realm.getDefaultInstance());
    }
}
