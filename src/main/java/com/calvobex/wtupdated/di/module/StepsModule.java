/*
 * Supplies StepPreferences to the injector.
 */
package com.calvobex.wtupdated.di.module;

import android.content.Context;

import com.calvobex.wtupdated.steps.StepPreferences;

import javax.inject.Provider;

public final class StepsModule {
    public static Provider<StepPreferences> provideStepPreferences(ServicesModule module, Provider<Context> context) {
        // Goes through StepPreferences.getInstance rather than a constructor, so that class
        // decides whether instances are shared.
        return () -> StepPreferences.getInstance(context.get());
    }
}
