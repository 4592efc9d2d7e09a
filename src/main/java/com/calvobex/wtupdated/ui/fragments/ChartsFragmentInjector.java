package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.WorkoutRepository;

/**
 * Each setter writes one ChartsFragment field; the parameter type, not the method name, tells
 * which field.
 */
public final class ChartsFragmentInjector {
  public static void setPresenter(ChartsFragment target, Analytics analytics) {
    target.analytics = analytics;
  }

  public static void setDatabase(ChartsFragment target, WorkoutRepository workoutRepository) {
    target.workoutRepository = workoutRepository;
  }

  public static void setChartDataSource(ChartsFragment target, PreferencesManager dataProvider) {
    target.dataProvider = dataProvider;
  }
}
