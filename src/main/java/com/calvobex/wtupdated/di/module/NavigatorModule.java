/*
 * Supplies FragmentNavigator to the injector. Each get() builds a new one through its no-argument
 * constructor.
 */
package com.calvobex.wtupdated.di.module;

import com.calvobex.wtupdated.core.FragmentNavigator;

import javax.inject.Provider;

public final class NavigatorModule {
    public static Provider<FragmentNavigator> provideNavigator(ServicesModule module) {
        return FragmentNavigator::new;
    }
}
