package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.steps.StepPreferences;
import com.calvobex.wtupdated.core.LocationProvider;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.db.RepositoryProvider;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.room.LocationRepository;

/**
 * Each setter writes one TrackWorkoutFragment field; the method name does not tell which, so match
 * by parameter type and field name.
 */
public final class TrackWorkoutFragmentInjector {
  public static void setWorkoutTracker(TrackWorkoutFragment target, AdFactory settingsStore) {
    target.settingsStore = settingsStore;
  }

  public static void setPresenter(TrackWorkoutFragment target, Analytics summaryPresenter) {
    target.summaryPresenter = summaryPresenter;
  }

  /**
   * WorkoutRepository goes into workoutDao, while LocationRepository goes into workoutRepository
   * below.
   */
  public static void setDatabase(TrackWorkoutFragment target, WorkoutRepository workoutDao) {
    target.workoutDao = workoutDao;
  }

  public static void setLocationProvider(TrackWorkoutFragment target,
      LocationProvider lastLocationProvider) {
    target.lastLocationProvider = lastLocationProvider;
  }

  public static void setSessionDao(TrackWorkoutFragment target, LocationRepository workoutRepository) {
    target.workoutRepository = workoutRepository;
  }

  /**
   * The PreferencesManager is stored in workoutTracker, and below the StepPreferences in
   * stepCounter.
   */
  public static void setChartDataSource(TrackWorkoutFragment target, PreferencesManager workoutTracker) {
    target.workoutTracker = workoutTracker;
  }

  public static void setSensorProvider(TrackWorkoutFragment target, RepositoryProvider sessionStore) {
    target.sessionStore = sessionStore;
  }

  public static void setUserPreferences(TrackWorkoutFragment target, StepPreferences stepCounter) {
    target.stepCounter = stepCounter;
  }
}
