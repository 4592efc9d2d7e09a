/*
 * Supplies WorkoutRepository to the injector. Each get() returns a new one through its no-argument
 * constructor.
 */
package com.calvobex.wtupdated.di.module;

import com.calvobex.wtupdated.room.WorkoutRepository;

import javax.inject.Provider;

public final class WorkoutModule {
    public static Provider<WorkoutRepository> provideWorkoutRepository(ServicesModule module) {
        return WorkoutRepository::new;
    }
}
