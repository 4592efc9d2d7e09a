/*
 * Writes the three dependencies that ChartsFragment uses straight into its fields, one static
 * setter per field. The setters keep no state and check nothing, so passing null sets the field to
 * null.
 */
package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

/**
 * Each setter writes the ChartsFragment field that it names.
 */
public final class ChartsFragmentInjector {
  public static void injectAnalytics(ChartsFragment target, Analytics analytics) {
    target.analytics = analytics;
  }

  public static void injectWorkoutRepository(ChartsFragment target, WorkoutRepository workoutRepository) {
    target.workoutRepository = workoutRepository;
  }

  public static void injectDataProvider(ChartsFragment target, PreferencesManager dataProvider) {
    target.dataProvider = dataProvider;
  }
}
