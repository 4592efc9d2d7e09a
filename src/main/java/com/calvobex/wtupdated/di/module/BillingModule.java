/*
 * Supplies f_2 objects to the injector. Each get() builds a new one from the provided Context.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import i.a.a.a.f_2;

import javax.inject.Provider;

public final class BillingModule {
    public static Provider<f_2> provideBilling(ServicesModule module, Provider<Context> context) {
        return () -> new f_2(context.get());
    }
}
