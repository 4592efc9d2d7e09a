/*
 * Static setters that put each dependency into ShowFinishedWorkoutActivity's package-private
 * fields, so an injection step can fill the activity after the system creates it. All four must
 * run before loadWorkout, which reads every one of these fields.
 */
package com.calvobex.wtupdated.ui.activities;

import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

import i.a.a.a.f_2;

public final class ShowFinishedWorkoutInjector
{
    public static void injectAdProvider(ShowFinishedWorkoutActivity instance, AdFactory adProvider)
    {
        instance.adProvider = adProvider;
    }

    public static void injectBilling(ShowFinishedWorkoutActivity instance, f_2 instance2)
    {
        instance.billing = instance2;
    }

    public static void injectWorkoutDao(ShowFinishedWorkoutActivity instance, WorkoutRepository workoutDao)
    {
        instance.workoutDao = workoutDao;
    }

    public static void injectProfileStore(ShowFinishedWorkoutActivity instance, PreferencesManager profileStore)
    {
        instance.profileStore = profileStore;
    }
}
