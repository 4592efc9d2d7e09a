/*
 * Declares six injection entry points, one for each activity or fragment type that needs
 * dependencies. AppComponentImpl implements each by filling the target's fields from its shared
 * providers. Callers pass an already-created screen instance, which is changed in place.
 */
package com.calvobex.wtupdated.di;

import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.activities.ShowFinishedWorkoutActivity;
import com.calvobex.wtupdated.ui.fragments.ChartsFragment;
import com.calvobex.wtupdated.ui.fragments.FinishedWorkoutsFragment;
import com.calvobex.wtupdated.ui.fragments.SettingsFragment;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragment;

public interface Injector {
    void injectMainActivity(MainActivity target);

    void injectSettingsFragment(SettingsFragment target);

    void injectChartsFragment(ChartsFragment target);

    void injectTrackWorkoutFragment(TrackWorkoutFragment target);

    void injectFinishedWorkoutsFragment(FinishedWorkoutsFragment target);

    void injectShowFinishedWorkoutActivity(ShowFinishedWorkoutActivity target);
}
