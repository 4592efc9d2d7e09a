/*
 * Hands out the application held by AppModule as the Context, returning the same object on every
 * get().
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import javax.inject.Provider;

public final class ContextModule {
    public static Provider<Context> provideContext(AppModule appModule) {
        return () -> appModule.application;
    }
}
