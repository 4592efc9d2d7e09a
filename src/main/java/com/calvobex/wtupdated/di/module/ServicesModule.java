package com.calvobex.wtupdated.di.module;

/**
 * Passed to every provider, as Dagger's generated factories take their module. It holds nothing.
 */
public final class ServicesModule {
}
