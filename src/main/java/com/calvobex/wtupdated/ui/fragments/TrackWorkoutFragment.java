/*
 * Keeps the state of a walk in PreferencesManager and StepPreferences: status, seconds, track
 * stats and route count. It drives LocationListenerService with intent actions. While resumed, it
 * redraws from those preferences on each broadcast from the service, not from the intent's extras.
 * Start resets every counter and begins segment 1, each resume opens another segment, and pause
 * only stops the run. Finish reads the totals, saves the route file from the stored segments,
 * stores the workout and stops the service. The injected fields must be set in onCreate before
 * onActivityCreated or onResume touches them.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ads.AdFactory;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.common.services.listeners.LocationListenerService;
import com.calvobex.wtupdated.common.services.listeners.state.TrackerState;
import com.calvobex.wtupdated.core.LocationProvider;
import com.calvobex.wtupdated.db.RepositoryProvider;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.TrackStats;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.LocationEntity;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.room.LocationRepository;
import com.calvobex.wtupdated.steps.StepPreferences;
import com.calvobex.wtupdated.steps.file.StepFileSaver;
import com.calvobex.wtupdated.steps.units.StepsUnit;
import com.calvobex.wtupdated.steps.units.DurationUnit;
import com.calvobex.wtupdated.steps.units.UnitFactory;
import com.calvobex.wtupdated.ui.components.StartStopButton;
import com.calvobex.wtupdated.ui.components.infoviewer.InfoViewerComponent;
import com.calvobex.wtupdated.ui.components.infoviewer.StepCounterView;
import com.calvobex.wtupdated.ui.components.statusgps.StatusGPSView;
import com.calvobex.wtupdated.ui.fragments.advert.AdvertisementHost;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * The live workout screen. The walk itself runs in LocationListenerService; this screen starts,
 * pauses and stops it, shows what it stores in preferences, and saves the finished walk.
 */
public class TrackWorkoutFragment extends TitledLayoutFragment {
    /**
     * sendCommand uses START, PAUSE and STOP as the service intent action. The receiver filters on
     * TICK and LOCATION.
     */
    private static final String START = "start.foreground.service";
    private static final String PAUSE = "pause.foreground.service";
    private static final String STOP = "stop.foreground.service";
    private static final String TICK = "location.manager.send.data.event";
    private static final String LOCATION = "current.location.event";
    /**
     * Echoed back to onRequestPermissionsResult, which starts a walk only for this code.
     */
    private static final int LOCATION_REQUEST = 3;
    /**
     * Both are requested together, and hasLocationPermissions needs both granted.
     */
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * These injected fields stay null until injectTrackWorkoutFragment runs in onCreate.
     */
    @Inject
    AdFactory adFactory;
    @Inject
    Analytics analytics;
    @Inject
    WorkoutRepository workoutDao;
    @Inject
    LocationProvider lastLocationProvider;
    @Inject
    LocationRepository locationRepository;
    @Inject
    PreferencesManager workoutTracker;
    @Inject
    RepositoryProvider repositoryProvider;
    @Inject
    StepPreferences stepCounter;

    @BindView(R.id.viewInfo)
    InfoViewerComponent infoViewer;
    @BindView(R.id.stepCounterView)
    StepCounterView stepCounterView;
    @BindView(R.id.start)
    StartStopButton startButton;
    @BindView(R.id.finish)
    Button finishButton;
    @BindView(R.id.statusGPSView)
    StatusGPSView statusGPSView;
    /**
     * Shows the rounded accuracy, or nothing when there is no fix.
     */
    @BindView(R.id.accura)
    TextView tvAccura;

    /**
     * Registered only from onResume to onPause, so the views exist whenever it runs. Once
     * finishWorkout sets STOPPED, late broadcasts are ignored and cannot overwrite the zeros it
     * shows.
     */
    private final BroadcastReceiver trackingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (workoutTracker.getServiceStatus() == TrackerState.STOPPED) {
                return;
            }
            // The service sends 0/0 when it has no fix yet.
            if (LOCATION.equals(intent.getAction())
                    && (intent.getDoubleExtra("lon", 0) != 0 || intent.getDoubleExtra("lan", 0) != 0)) {
                statusGPSView.animateToCompleted();
            }
            // Both actions redraw, from the stored values rather than the broadcast.
            showValues(workoutTracker.getWalkSeconds(), workoutTracker.getTrackStats(), stepCounter.getSteps());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_track_workout;
    }

    @Override
    public int getTitleResId() {
        return R.string.track_workout_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate but before any lifecycle step that uses the fields.
        BaseApplication.getAppComponent().injectTrackWorkoutFragment(this);
    }

    /**
     * Shows the walk saved in preferences, if any, as running or paused.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read once here to set the starting UI. The click handlers read the status again at click
        // time.
        TrackerState status = workoutTracker.getServiceStatus();
        // Read by updateText, so it is set before the first setStateOn.
        startButton.listenResumeState(() -> workoutTracker.getServiceStatus() == TrackerState.PAUSED);
        startButton.setOnButtonClickListener(new StartStopButton.ButtonClickListener() {
            @Override
            public void onStart(StartStopButton button) {
                // A paused walk resumes without a permission check; a new walk needs both
                // permissions, or they are requested first.
                if (workoutTracker.getServiceStatus() == TrackerState.PAUSED) {
                    resumeWorkout();
                } else if (hasLocationPermissions()) {
                    startWorkout();
                } else {
                    requestPermissions(LOCATION_PERMISSIONS, LOCATION_REQUEST);
                }
            }

            @Override
            public void onStop(StartStopButton button) {
                // The button's stop only pauses; ending the walk belongs to finishButton.
                pauseWorkout();
            }
        });
        // Only RUNNING shows the button on; PAUSED and STOPPED both show it off.
        startButton.setStateOn(status == TrackerState.RUNNING);
        finishButton.setOnClickListener(v -> finishWorkout());
        // Finishing is possible only while a walk exists, running or paused.
        finishButton.setEnabled(status != TrackerState.STOPPED);
        if (status == TrackerState.STOPPED) {
            statusGPSView.hide();
        }
        showPanel();
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(TICK);
        filter.addAction(LOCATION);
        // Paired with the unregister in onPause.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(trackingReceiver, filter);
        // Broadcasts missed while paused are not replayed, so the panel is redrawn at once.
        showValues(workoutTracker.getWalkSeconds(), workoutTracker.getTrackStats(), stepCounter.getSteps());
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(trackingReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission state afresh rather than grantResults. On denial nothing starts,
        // and the next tap asks again.
        if (requestCode == LOCATION_REQUEST && hasLocationPermissions()) {
            startWorkout();
        }
    }

    private boolean hasLocationPermissions() {
        return ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Formatters come first: setViewState needs the margins they compute.
     */
    private void showPanel() {
        UnitSettings units = workoutTracker.getUnitSettings();
        // The formatters follow the current unit settings, so a units change takes effect when
        // this panel is rebuilt.
        infoViewer.setDistanceFormatter(UnitFactory.distanceUnitOf(units.getDistanceUnits()));
        infoViewer.setAvSpeedFormatter(UnitFactory.speedUnitOf(units.getSpeedUnits()));
        infoViewer.setStepsFormatter(StepsUnit.STEPS);
        // Any status other than STOPPED, running or paused, shows the started layout.
        infoViewer.setViewState(workoutTracker.getServiceStatus() == TrackerState.STOPPED
                ? InfoViewerComponent.ViewState.STOPPED_STATE : InfoViewerComponent.ViewState.STARTED);
    }

    private void showValues(int seconds, TrackStats stats, int steps) {
        float accuracy = stats.getAccuracy();
        // Set first, because setGpsValue does not redraw by itself.
        infoViewer.setGpsValue(gpsBars(accuracy));
        infoViewer.setDurationValue(seconds);
        infoViewer.setDistanceValue(stats.getTotalDistance());
        infoViewer.setSpeedValue(stats.getAvSpeed());
        infoViewer.setStepsValue(steps);
        // For example, accuracy 7.6 passes 8 to the format string, and 0 or less shows an empty
        // label.
        tvAccura.setText(accuracy > 0 ? getString(R.string.track_workout_accuracy, Math.round(accuracy)) : "");
    }

    /**
     * 0 bars without a fix. A fix at the accuracy limit the service accepts (18 m plus 5 m per
     * sensor step) gives 3 bars, better ones up to 5.
     */
    private int gpsBars(float accuracy) {
        if (accuracy <= 0) {
            return 0;
        }
        // For example, getSensorHigh 0 gives a limit of 18, and getSensorHigh 2 gives 28.
        float limit = 18f + 5 * workoutTracker.getSensorHigh();
        // With a limit of 18, accuracy 18 gives 54/18 = 3 bars, accuracy 9 gives 6, clamped to 5,
        // and accuracy 60 gives 0.9, truncated to 0 and raised to 1.
        return Math.max(1, Math.min(5, (int) (limit * 3 / accuracy)));
    }

    private void sendCommand(String action) {
        Context context = requireContext();
        Intent intent = new Intent(context, LocationListenerService.class).setAction(action);
        // Only START uses startForegroundService on Android O and later; PAUSE and STOP go through
        // startService on every version.
        if (START.equals(action) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    private void startWorkout() {
        workoutTracker.setWalkSeconds(0);
        workoutTracker.resetTrackStats();
        workoutTracker.resetLocation();
        // Segments are numbered from 1, matching range(1, routeCount) in getRoutes.
        workoutTracker.setRouteCount(1);
        // The service takes 0 steps as "no baseline yet"; its other counters would carry over.
        stepCounter.setSteps(0);
        stepCounter.setStartSteps(0);
        stepCounter.setPauseSteps(0);
        stepCounter.setCurrentSteps(0);
        stepCounter.setAllSteps(0);
        stepCounter.setDrivingSteps(0);
        stepCounter.setDriving(false);
        stepCounter.setPausePressed(false);
        // Clears the points of any earlier walk, so getRoutes later reads only this walk. The
        // delete runs asynchronously and is not waited for.
        locationRepository.deleteAll().subscribe();
        // The service accepts fixes only while RUNNING, so this goes before the start command.
        workoutTracker.setServiceStatus(TrackerState.RUNNING);
        sendCommand(START);
        startButton.setStateOn(true);
        finishButton.setEnabled(true);
        // Differs from the STARTED state that showPanel uses when it restores a walk.
        infoViewer.setViewState(InfoViewerComponent.ViewState.JUST_STARTED_STATE);
        statusGPSView.show();
        statusGPSView.animateToExpanded();
    }

    private void pauseWorkout() {
        // As in startWorkout, the status is saved before the command is sent.
        workoutTracker.setServiceStatus(TrackerState.PAUSED);
        sendCommand(PAUSE);
        startButton.setStateOn(false);
    }

    /**
     * Each resumed run is a route segment of its own.
     */
    private void resumeWorkout() {
        // saveWorkout reads segments 1 to routeCount, so each resume adds one. For example, start
        // and then two pause-resume cycles give 3 segments.
        workoutTracker.setRouteCount(workoutTracker.getRouteCount() + 1);
        workoutTracker.setServiceStatus(TrackerState.RUNNING);
        sendCommand(START);
        startButton.setStateOn(true);
    }

    private void finishWorkout() {
        // Read before the stop command, which resets them.
        int seconds = workoutTracker.getWalkSeconds();
        TrackStats stats = workoutTracker.getTrackStats();
        int steps = stepCounter.getSteps();
        // Set before the workout is built, so the receiver ignores any broadcast that arrives
        // meanwhile.
        workoutTracker.setServiceStatus(TrackerState.STOPPED);

        FinishedWorkoutEntity workout = new FinishedWorkoutEntity();
        workout.date = new Date();
        workout.time = seconds;
        workout.distance = stats.getTotalDistance();
        workout.averageSpeed = stats.getAvSpeed();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(workout.date);
        // The year comes from the same instant as date, in the default time zone.
        workout.year = calendar.get(Calendar.YEAR);
        workout.steps = steps;
        // Walking burns about 0.7 kcal per kg and km (3.5 MET at 5 km/h).
        float weight = workoutTracker.getWeight();
        // For example, 70 kg and a distance of 5000 give 0.7 × 70 × 5 = 245. A weight of 0 or less
        // stores -1.
        workout.calories = weight > 0 ? Math.round(0.7f * weight * stats.getTotalDistance() / 1000) : -1;
        // The application context outlives this fragment, and the save finishes asynchronously.
        saveWorkout(requireContext().getApplicationContext(), workoutTracker.getRouteCount(), workout);

        UnitSettings units = workoutTracker.getUnitSettings();
        // Analytics receives the values as text formatted in the current units.
        analytics.logActivityFinished(DurationUnit.TIME.format(seconds), String.valueOf(steps),
                UnitFactory.speedUnitOf(units.getSpeedUnits()).format(stats.getAvSpeed()),
                UnitFactory.distanceUnitOf(units.getDistanceUnits()).format(stats.getTotalDistance()));
        sendCommand(STOP);

        startButton.setStateOn(false);
        finishButton.setEnabled(false);
        infoViewer.setViewState(InfoViewerComponent.ViewState.JUST_STOPPED_STATE);
        // Zeros replace the finished walk's values on the panel.
        showValues(0, new TrackStats(0, 0, 0, 0, 0), 0);
        statusGPSView.setAsExpanded();
        statusGPSView.hide();
        ((AdvertisementHost) getActivity()).showInterstitial();
    }

    /**
     * Writes the route as StepFileLoader reads it: "lat$lon" lines, "SS" closing each segment. The
     * repository emits one list per segment, 1 to routeCount in order; after the last the live
     * points are deleted and the workout is inserted under the saved file's name.
     */
    private void saveWorkout(Context context, int routeCount, FinishedWorkoutEntity workout) {
        StringBuilder route = new StringBuilder();
        // A one-element array, so the lambda can count the lists it has received.
        int[] segments = {0};
        locationRepository.getRoutes(routeCount).subscribe(points -> {
            for (LocationEntity point : points) {
                // Doubles are appended through Double.toString; for example, latitude 51.5 and
                // longitude -0.12 give "51.5$-0.12".
                route.append(point.latitude).append('$').append(point.longtitude).append('\n');
            }
            // A segment with no points still gets its SS line.
            route.append("SS\n");
            // Waits for routeCount lists; with routeCount 3, the file is written after the third.
            // A routeCount of 0 emits nothing, so no file and no workout are saved.
            if (++segments[0] < routeCount) {
                return;
            }
            // The live points are deleted only after every segment has been read.
            locationRepository.deleteAll().subscribe();
            new StepFileSaver(context, route.toString(), fileName -> {
                // The saved file's name becomes imageName, the table's primary key, just before
                // insert.
                workout.imageName = fileName;
                workoutDao.insertWorkout(workout).subscribe();
            }).execute();
        });
    }
}
