package com.calvobex.wtupdated.ui.activities;

import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

import i.a.a.a.f_2;

/**
 * Static setters for the activity's package-visible fields. They must run before loadWorkout,
 * which uses all four.
 */
public final class ShowFinishedWorkoutInjector
{
    public static void injectAdProvider(ShowFinishedWorkoutActivity instance, AdFactory instance2)
    {
        instance.adProvider = instance2;
    }

    public static void injectBilling(ShowFinishedWorkoutActivity instance, f_2 instance2)
    {
        instance.billing = instance2;
    }

    public static void injectWorkoutDao(ShowFinishedWorkoutActivity instance, WorkoutRepository instance2)
    {
        instance.workoutDao = instance2;
    }

    public static void injectProfileStore(ShowFinishedWorkoutActivity instance, PreferencesManager instance2)
    {
        instance.profileStore = instance2;
    }
}
