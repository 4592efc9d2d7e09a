/*
 * Carries the Application into the injector.
 */
package com.calvobex.wtupdated.di.module;

import android.app.Application;

/**
 * Holds the application, the one source of the Context that the other modules use.
 */
public final class AppModule {
    /**
     * Package-private so that ContextModule, in the same package, can read it directly.
     */
    final Application application;

    public AppModule(Application application) {
        this.application = application;
    }
}
