/*
 * Assigns externally built dependencies into a MainActivity's package-private fields, with one
 * static method per field, so an injection step can fill the activity without a constructor. Each
 * method stores its argument exactly as given, with no null check. Calling a method again replaces
 * the earlier value.
 */
package com.calvobex.wtupdated.ui.activities;

import com.calvobex.wtupdated.core.FragmentNavigator;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

import i.a.a.a.f_2;

public final class MainActivityInjector
{
    /**
     * The factory passed here becomes the activity's adManager field, and every method below
     * follows the same pattern for its own field.
     */
    public static void injectAdManager(MainActivity instance, AdFactory adManager)
    {
        instance.adManager = adManager;
    }


    public static void injectAnalytics(MainActivity instance, Analytics analytics)
    {
        instance.analytics = analytics;
    }


    public static void injectBillingListener(MainActivity instance, f_2 instance2)
    {
        instance.billingListener = instance2;
    }


    public static void injectWorkoutRepository(MainActivity instance, WorkoutRepository workoutRepository)
    {
        instance.workoutRepository = workoutRepository;
    }


    public static void injectNavigator(MainActivity instance, FragmentNavigator navigator)
    {
        instance.navigator = navigator;
    }


    public static void injectPreferences(MainActivity instance, PreferencesManager preferences)
    {
        instance.preferences = preferences;
    }
}
