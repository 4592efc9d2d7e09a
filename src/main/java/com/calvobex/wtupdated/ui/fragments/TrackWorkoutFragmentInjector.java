/*
 * Hands the eight collaborators of TrackWorkoutFragment to it by plain field assignment, one
 * static method per field. Several field names do not match their types, so follow the parameter
 * type: a PreferencesManager becomes workoutTracker, a StepPreferences becomes stepCounter, and a
 * LocationProvider becomes lastLocationProvider. No method checks for null or guards against being
 * called twice; the later value wins.
 */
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
 * Each setter writes the TrackWorkoutFragment field that its name ends in.
 */
public final class TrackWorkoutFragmentInjector {
  public static void injectAdFactory(TrackWorkoutFragment target, AdFactory adFactory) {
    target.adFactory = adFactory;
  }

  public static void injectAnalytics(TrackWorkoutFragment target, Analytics analytics) {
    target.analytics = analytics;
  }

  /**
   * WorkoutRepository goes into workoutDao, while LocationRepository goes into locationRepository
   * below.
   */
  public static void injectWorkoutDao(TrackWorkoutFragment target, WorkoutRepository workoutDao) {
    target.workoutDao = workoutDao;
  }

  public static void injectLastLocationProvider(TrackWorkoutFragment target,
      LocationProvider lastLocationProvider) {
    target.lastLocationProvider = lastLocationProvider;
  }

  public static void injectLocationRepository(TrackWorkoutFragment target, LocationRepository locationRepository) {
    target.locationRepository = locationRepository;
  }

  public static void injectWorkoutTracker(TrackWorkoutFragment target, PreferencesManager workoutTracker) {
    target.workoutTracker = workoutTracker;
  }

  /**
   * repositoryProvider is a separate field from the two repositories above; setting one does not
   * set the others.
   */
  public static void injectRepositoryProvider(TrackWorkoutFragment target, RepositoryProvider repositoryProvider) {
    target.repositoryProvider = repositoryProvider;
  }

  public static void injectStepCounter(TrackWorkoutFragment target, StepPreferences stepCounter) {
    target.stepCounter = stepCounter;
  }
}
