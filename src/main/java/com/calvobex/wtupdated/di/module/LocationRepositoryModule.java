package com.calvobex.wtupdated.di.module;

import com.calvobex.wtupdated.room.WorkoutRepository2;

import javax.inject.Provider;

public final class WorkoutRepository2Module {
    public static Provider<WorkoutRepository2> provideWorkoutRepository2(ServicesModule module) {
        return WorkoutRepository2::new;
    }
}
