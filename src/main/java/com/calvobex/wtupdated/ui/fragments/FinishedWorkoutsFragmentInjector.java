/*
 * Stores a WorkoutRepository and a PreferencesManager, the latter under the name dataProvider,
 * straight into FinishedWorkoutsFragment's fields; nothing is checked, and a repeat call
 * overwrites the earlier value.
 */
package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

public final class FinishedWorkoutsFragmentInjector {
  public static void injectWorkoutRepository(FinishedWorkoutsFragment target, WorkoutRepository workoutRepository) {
    target.workoutRepository = workoutRepository;
  }

  public static void injectDataProvider(FinishedWorkoutsFragment target, PreferencesManager dataProvider) {
    target.dataProvider = dataProvider;
  }
}
