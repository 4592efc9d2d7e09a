/*
 * Runs a foreground tracking service driven by start, pause, stop and current-location command
 * intents sent to onStartCommand. Fused location fixes arrive in onLocationChanged, which filters
 * them by accuracy and by whether steps grew or the speed looks like driving, then writes speed,
 * distance and average speed into the TrackStats kept by PreferencesManager. Steps come from the
 * hardware step counter when the device has one, else from accelerometer shakes counted through
 * ShakeDetector, and both land in StepPreferences. Each timer tick refreshes the notification,
 * stores elapsed seconds, broadcasts a data event and saves the last accepted coordinates to
 * LocationRepository. A screen-off receiver swaps in a fresh partial wake lock.
 */
package com.calvobex.wtupdated.common.services.listeners;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.common.services.listeners.state.TrackerState;
import com.calvobex.wtupdated.room.LocationRepository;
import com.calvobex.wtupdated.room.LocationEntity;
import com.calvobex.wtupdated.steps.StepPreferences;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.TrackStats;
import com.calvobex.wtupdated.sensor.OnShakeListener;
import com.calvobex.wtupdated.sensor.ShakeDetector;
import com.calvobex.wtupdated.steps.timer.StepTimer;
import com.calvobex.wtupdated.steps.units.UnitFormatter;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.util.Logger;
import com.calvobex.wtupdated.util.TimeUtils;
import com.calvobex.wtupdated.steps.units.UnitFactory;
import com.calvobex.wtupdated.util.WakeLockUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Acts as its own connection, location and sensor listener, so one instance receives every
 * callback; onBind returns null, so it is driven only through started commands.
 */
public class LocationListenerService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        SensorEventListener {

    /**
     * Held statically and replaced in each onCreate with a timer bound to that instance's tick
     * listener; the stop command sets it to null.
     */
    private static StepTimer timer = null;
    /**
     * Both are static and shared with the screen-off receiver, which replaces the lock on each
     * screen-off; pause and stop release whichever lock is current.
     */
    private static PowerManager powerManager = null;
    private static PowerManager.WakeLock wakeLock = null;

    private PreferencesManager repository;
    private StepPreferences stepState;
    private NotificationCompat.Builder notificationBuilder;
    private GoogleApiClient apiClient;
    private FusedLocationProviderClient locationClient;
    private LocationRepository locationRepository;
    private ShakeDetector sensorHandler;
    private Location lastLocation;
    /**
     * Milliseconds since the last accepted fix, counted in steps of the 2000 ms request interval:
     * reset to 2000 on each accepted fix and raised by 2000 on each skipped one.
     */
    private int updateInterval = 2000;
    /**
     * Set once in onCreate; onSensorChanged, registerSensor and the pause command all branch on
     * it.
     */
    private int sensorType = 0;


    /**
     * Handles screen-off broadcasts; registered in onCreate and removed in onDestroy.
     */
    public class SyncBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                // The previous lock is released before a new partial lock is made and acquired,
                // and the static field then points at the new one for pause and stop to release.
                new Handler().post(() -> {
                    if (powerManager == null) {
                        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    }
                    if (wakeLock != null) {
                        WakeLockUtils.releaseWakeLock(wakeLock);
                    }
                    wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name));
                    WakeLockUtils.acquireWakeLock(wakeLock, null);

                });
            }
        }
    }

    /**
     * Each tick refreshes the notification, persists elapsed seconds so a later start resumes from
     * them through setSeconds, tells local listeners new data is ready, and stores the latest
     * accepted coordinates as a route point.
     */
    private final StepTimer.TickListener timerListener = new StepTimer.TickListener() {
        @Override
        public void onTick(int seconds) {
            updateNotification(seconds);
            repository.setWalkSeconds(timer.getSeconds());

            Intent intentSendData = new Intent("location.manager.send.data.event");
            LocalBroadcastManager
                    .getInstance(LocationListenerService.this)
                    .sendBroadcast(intentSendData);
            saveCurrentLocation();
        }
    };

    private final BroadcastReceiver commandReceiver;

    /**
     * Built at construction so onCreate registers, and onDestroy unregisters, the same object.
     */
    public LocationListenerService() {

        commandReceiver = new SyncBroadcastReceiver();
    }

    @SuppressLint("CheckResult")
    private void saveCurrentLocation() {
        List<Float> location = repository.getLocation();
        float lon = location.get(0);
        float lat = location.get(1);

        // A coordinate of exactly zero counts as unset, so ticks store nothing until both values
        // are nonzero.
        boolean lonIsSet = Math.abs(lon) > 0.0f;
        boolean latIsSet = Math.abs(lat) > 0.0f;

        if (lonIsSet && latIsSet) {
            LocationEntity data = new LocationEntity();
            // The route count marks the segment the point belongs to.
            data.currentRouteId = repository.getRouteCount();
            data.latitude = lat;
            data.longtitude = lon;

            Log.d("LOC_EN3", "insert: id=" + data.id + ", cRId=" + data.currentRouteId);

            // The insert completes before the whole table is read back on the io scheduler and
            // each row logged on the main thread; the read-back is used only for logging.
            locationRepository.saveLocation(data)
                    .subscribe(() ->
                            locationRepository.getLocations()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe((workoutEntities, throwable) -> {
                                        Log.d("LOC_EN4", "Size: " + workoutEntities.size());
                                        for (LocationEntity elem : workoutEntities) {
                                            Log.d("LOC_EN", elem.currentRouteId + ", " + elem.longtitude + ", " + elem.latitude);
                                        }
                                    }));
        }
    }

    /**
     * Prefers the hardware step counter when the device reports it; otherwise steps come from
     * accelerometer shakes.
     */
    private int getSensorType() {
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)) {
            return Sensor.TYPE_STEP_COUNTER;
        }
        return Sensor.TYPE_ACCELEROMETER;
    }

    /**
     * Adds the distance from the previously stored coordinates to the running total in the
     * wtupdated preferences file and returns the new total, keeping the current coordinates as the
     * next previous point.
     */
    private float updateTotalDistance(Location location) {
        SharedPreferences settings = getApplicationContext().getSharedPreferences("com.example.wtupdated", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = settings.edit();

        float calculatedDistance = settings.getFloat("totalDistanceInMeters", 0);
        // The flag defaults to true, so the first fix after this file is cleared only stores
        // coordinates. The pause action sets it again and the stop action clears the file, so no
        // distance is counted across a pause.
        if (settings.getBoolean("firstTimeGettingPosition", true)) {
            edit.putBoolean("firstTimeGettingPosition", false);
        } else {
            Location previousLocation = new Location("");
            previousLocation.setLatitude(settings.getFloat("previousLatitude", 0));
            previousLocation.setLongitude(settings.getFloat("previousLongitude", 0));
            float distance = location.distanceTo(previousLocation);
            // stepState gets this per-fix distance, but onLocationChanged overwrites it with its
            // own distance before returning.
            stepState.setLocation(distance);
            Log.d("ACCURACY serv dist:", "" + distance);
            // ignore jitter below 20 cm
            if (distance > 0.2) {
                calculatedDistance = calculatedDistance + distance;
                edit.putFloat("totalDistanceInMeters", calculatedDistance);
            }
        }
        // Coordinates advance even when the move was under 20 cm, so tiny moves are dropped rather
        // than summed later; a total of 120 with a 0.1 m move stays 120, while a 3.5 m move gives
        // 123.5.
        edit.putFloat("previousLatitude", (float) location.getLatitude());
        edit.putFloat("previousLongitude", (float) location.getLongitude());
        edit.apply();

        return calculatedDistance;
    }


    @Override
    public void onConnected(Bundle bundle) {
        // High-accuracy fixes every 2000 ms, the same step updateInterval uses to turn distance
        // into speed.
        LocationRequest request = new LocationRequest();

        request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        request.setInterval(2000);
        request.setFastestInterval(2000);

        // Updates are requested only when both fine and coarse permissions are granted; otherwise
        // the client stays connected with no fixes and nothing reports it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationServices.FusedLocationApi.requestLocationUpdates(apiClient, request, this);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Sets up the objects every command relies on; the Google client connects at once and
     * onConnected then requests updates, while the wake lock made here is first acquired by the
     * screen-off receiver.
     */
    @Override
    public void onCreate() {

        repository = new PreferencesManager(getApplicationContext());
        stepState = StepPreferences.getInstance(getApplicationContext());
        notificationBuilder = createNotification();
        timer = StepTimer.create(timerListener);

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getApplicationContext());
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        builder.addApi(LocationServices.API);

        apiClient = builder.build();
        apiClient.connect();

        sensorType = getSensorType();
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getString(R.string.app_name));

        sensorHandler = new ShakeDetector(pauseCallback);
        locationClient = LocationServices.getFusedLocationProviderClient(this);
        locationRepository = new LocationRepository();
        registerReceiver(commandReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));

    }

    @Override
    public void onDestroy() {
        // Only the receiver is removed here; the stop command does the rest of the teardown before
        // stopSelf.
        unregisterReceiver(commandReceiver);
        super.onDestroy();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onLocationChanged(Location location) {
        float accuracy = location.getAccuracy();
        double lan = location.getLatitude();
        double lon = location.getLongitude();

        // Every fix is broadcast to local listeners first, whatever its accuracy or the tracker
        // state.
        Intent intent = new Intent("current.location.event");
        intent.putExtra("lon", location.getLongitude());
        intent.putExtra("lan", location.getLatitude());
        LocalBroadcastManager
                .getInstance(LocationListenerService.this)
                .sendBroadcast(intent);

        float distance = 0;
        // Distance is measured from the last accepted fix, so it spans every fix rejected in
        // between.
        if (lastLocation != null){
            distance = location.distanceTo(lastLocation);
        }

        Log.d("ACCURACY", "" + accuracy);
        Log.d("ACCURACY dist", "" + distance);
        TrackStats data = repository.getTrackStats();
        data.setAccuracy(accuracy);
        // The accuracy limit loosens by 5 per unit of the sensor-high setting: with a setting of
        // 2, an accuracy of 25 gives 15 and passes the 18 limit, while 30 gives 20 and fails.
        int sensorHigh = 5 * repository.getSensorHigh();

        if ((accuracy - sensorHigh <= 18f) && (repository.getServiceStatus() == TrackerState.RUNNING)) {

            // The first acceptable fix after a pause, a stop or a fresh instance only becomes the
            // reference point and adds no distance.
            if (lastLocation == null) {
                lastLocation = location;
                updateInterval = 2000;
                return;
            }

            // speed over the time since the last accepted fix; above 10 counts as driving
            float currentSpeed = (float) distance / updateInterval * 1000;
            // For example 30 m over 2000 ms gives 15 and counts as driving; after two skipped
            // fixes the interval is 6000 and the same 30 m gives 5.
            boolean isDrive = currentSpeed > 10;
            int stepsForNow = stepState.getSteps();
            Logger.getInstance().log("Data(acc=" + accuracy + ", dist=" + distance
                    + ", speed=" + currentSpeed
                    + ", isDrive=" + isDrive
                    + ", stepsForNow=" + stepsForNow
                    + ", steps=" + previousSteps + ")");
            // previousSteps is refreshed at the end of every call, so this asks whether steps rose
            // since the previous fix of any kind, accepted or not.
            if (stepsForNow > previousSteps || isDrive) {
                data.setSpeed((float) distance / updateInterval * 1000);
                // These saved coordinates are what each timer tick stores as a route point.
                new PreferencesManager(getApplicationContext()).setLocation((float) lon, (float) lan);
                float totalDistance = lastLocation == null ? 0 : updateTotalDistance(location);

                data.setDistance(distance);
                data.setTotalDistance(totalDistance);

                // One second stands in for zero so the average never divides by zero; 500 m after
                // 250 s gives 2.
                int seconds = timer.getSeconds() == 0 ? 1 : timer.getSeconds();
                data.setAvSpeed(data.getTotalDistance() / seconds);
                lastLocation = location;
                updateInterval = 2000;
            } else {
                // lastLocation stays put, so the next distance spans this interval too
                updateInterval += 2000;
            }

            // The driving flag also gates shake steps in pauseCallback and routes step-counter
            // increases to driving steps.
            stepState.setDriving(isDrive);

        } else {
            // a rejected fix extends the interval the next distance is measured over
            updateInterval += 2000;
        }

        // Runs for rejected fixes too, leaving stepState with the raw distance from the last
        // accepted fix.
        stepState.setLocation(distance);
        previousSteps = stepState.getSteps();
        // Saved on every fix, so the accuracy just read is kept even when the fix is rejected.
        repository.saveTrackStats(data);
    }

    /**
     * Fed by ShakeDetector from accelerometer events; each shake counts as one step unless the
     * last fix that passed the accuracy check flagged driving.
     */
    private final OnShakeListener pauseCallback = () -> {
        if (!stepState.isDriving()) {
            stepState.setSteps(stepState.getSteps() + 1);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent returns START_NOT_STICKY without acting; every other path returns
        // START_STICKY.
        if (intent != null) {
            if (intent.getAction().equals("start.foreground.service")) {
                // Uses the same id as updateNotification, so each tick replaces the foreground
                // notification. Built before the timer starts: its ticks use the same builder on
                // the timer thread.
                startForeground(11111, notificationBuilder.build());
                // Elapsed seconds resume from the value persisted by each tick, which stop resets
                // to zero.
                timer.setSeconds(repository.getWalkSeconds());
                timer.start();

                // Reconnecting re-enters onConnected, which requests updates again after a pause
                // disconnected the client.
                if (!apiClient.isConnected()) {
                    apiClient.connect();
                }
                registerSensor();
                resumeFromPause();
                Logger.getInstance().log("**Start");

            } else if (intent.getAction().equals("pause.foreground.service")) {
                // Pausing stops the clock and the fix stream and drops the reference fix, so the
                // first fix after resume only sets a new reference in onLocationChanged.
                timer.stop();
                apiClient.disconnect();
                lastLocation = null;
                getApplicationContext().getSharedPreferences("com.example.wtupdated", Context.MODE_PRIVATE).edit().putBoolean("firstTimeGettingPosition", true).apply();
                repository.resetLocation();
                WakeLockUtils.releaseWakeLock(wakeLock);
                // The step counter stays registered: its readings while paused give the steps
                // that resumeFromPause excludes.
                if (sensorType != Sensor.TYPE_STEP_COUNTER) {
                    unregisterSensors();
                }
                // Records the walked steps at the moment of pausing; the step-counter handler
                // keeps the count frozen at that value until resume.
                pauseStepCounting();
                Logger.getInstance().log("**Pause");

            } else if (intent.getAction().equals("stop.foreground.service")) {
                // Stops the timer and fixes, resets saved seconds and sensors, and leaves the
                // foreground before the preferences are wiped.
                timer.stop();
                timer = null;
                repository.setWalkSeconds(0);
                apiClient.disconnect();
                lastLocation = null;
                WakeLockUtils.releaseWakeLock(wakeLock);
                unregisterSensors();
                stopForeground(true);
                stopSelf();

                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("com.example.wtupdated", Context.MODE_PRIVATE).edit();
                // Wiping the whole file removes the running total, previous coordinates and
                // first-position flag that updateTotalDistance keeps.
                editor.clear();
                editor.apply();

                repository.resetLocation();
                repository.resetTrackStats();
                Logger.getInstance().log("**Stop");
                Logger.getInstance().log("------");
                Logger.getInstance().log("------");

            } else if (intent.getAction().equals("current.location.event")) {
                // Answers a one-off request for the last known position; a null location is sent
                // as 0 for both values, and without both permissions nothing is sent.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                    locationClient.getLastLocation().addOnSuccessListener((Location location) -> {
                        Intent locationIntent = new Intent("current.location.event");
                        locationIntent.putExtra("lon", location == null ? 0 : location.getLongitude());
                        locationIntent.putExtra("lan", location != null ? location.getLatitude() : 0);
                        LocalBroadcastManager
                                .getInstance(LocationListenerService.this)
                                .sendBroadcast(locationIntent);

                    });
                }
            }
        } else {
            return START_NOT_STICKY;
        }
        return START_STICKY;
    }
    /**
     * Replaced on each tick by updateNotification; only the views built in createNotification
     * carry the click action on their root.
     */
    RemoteViews notificationViews;
    private NotificationCompat.Builder createNotification() {

        // Channels exist from Android O on; the builder below names the same channel id, so its
        // low importance applies only there.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("TRACKER_CHANNEL", "NAME", NotificationManager.IMPORTANCE_LOW);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping opens MainActivity in a new task, clearing any existing one; FLAG_IMMUTABLE
        // keeps the wrapped intent from being altered by whoever fires it.
        Intent notificationIntent = new Intent(this, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingNotificationIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "TRACKER_CHANNEL");
        notificationViews = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
        notificationViews.setOnClickPendingIntent(R.id.root, pendingNotificationIntent);

        builder.setContent(notificationViews);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setVisibility(Notification.PRIORITY_HIGH);
        builder.setPriority(0);
        builder.setColor(getResources().getColor(R.color.colorAccent));
        builder.setAutoCancel(false);
        builder.setOngoing(true);
        builder.setContentIntent(pendingNotificationIntent);

        return builder;

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // sensorType is fixed in onCreate, so only the matching path ever runs.
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            handleStepCounterEvent(sensorEvent);
        } else if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            forwardSensorEvent(sensorEvent);
        }
    }

    private void forwardSensorEvent(SensorEvent event) {
        sensorHandler.onSensorChanged(event);
    }

    /**
     * Step count read at the end of the previous fix; onLocationChanged accepts a fix only if
     * steps rose above it or the speed reads as driving.
     */
    private int previousSteps = 0;

    private void handleStepCounterEvent(SensorEvent event) {
        // Readings of zero or beyond int range are skipped, so the cast below never overflows and
        // zero never becomes the start value.
        if (event.values[0] > Integer.MAX_VALUE || event.values[0] == 0) {
            return;
        }

        int steps = (int) event.values[0];

        int stepsForNow = stepState.getSteps();
        int stepsOnPause = stepState.getPauseSteps();
        int currentSteps = stepState.getCurrentSteps();
        int initSteps = stepState.getStartSteps();
        int drivingSteps = stepState.getDrivingSteps();

        // The raw counter is kept so resumeFromPause can compute the offset from the latest
        // reading.
        stepState.setAllSteps(steps);
        // No walk steps yet makes this reading the baseline; steps are set to at least 1 so later
        // readings take the counting branch.
        if (stepsForNow <= 0) {
            stepState.setStartSteps(steps);
            stepState.setSteps(stepsOnPause > 0 ? stepsOnPause : 1);
        } else {
            boolean isDriving = stepState.isDriving();
            boolean valid = stepState.isPausePressed();

            // While paused the offset is recomputed from each reading, which keeps the walked
            // count fixed: with pause steps 400, start 1000 and driving 100, a reading of 1600
            // gives an offset of 100 and steps of 400 again.
            if (valid) {
                currentSteps = steps - initSteps - drivingSteps - stepsOnPause;
            }

            // while driving the counter's increase goes to driving steps, not walked steps
            if (isDriving) {
                Logger.getInstance().log("Sensor Dr: Steps=" + steps + ", initSteps=" + initSteps);
                // For example, counter 1700, init 1000, 200 excluded during a pause and 400
                // walked steps record 100 driving steps.
                stepState.setDrivingSteps(steps - initSteps - currentSteps - stepsForNow);
            } else {
                Logger.getInstance().log("Sensor NotDr: Steps=" + steps
                        + ", initSteps=" + initSteps
                        + ", stepsOnPause=" + stepsOnPause
                        + ", drivingSteps=" + drivingSteps);
                // For example counter 1750, start 1000, offset 200 and driving 100 give 450 walked
                // steps.
                stepState.setSteps(steps - initSteps - currentSteps - drivingSteps);
            }
        }
    }

    /**
     * Pause steps hold the walked count at the pause; resumeFromPause reads them and resets them
     * to zero.
     */
    private void pauseStepCounting() {
        stepState.setPausePressed(true);
        stepState.setPauseSteps(stepState.getSteps());
    }

    private void registerSensor() {
        if (sensorType == Sensor.TYPE_STEP_COUNTER) {
            registerStepCounter();
        } else {
            registerAccelerometer();
        }
    }


    /**
     * Registered only when a default accelerometer exists; its events go to ShakeDetector at the
     * fastest rate, and failures are only printed.
     */
    private void registerAccelerometer() {
        try {
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                if (sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
                    sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_FASTEST);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears this listener's registrations first, since a pause leaves the step counter registered
     * and every start calls this again.
     */
    private void registerStepCounter() {
        try {
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
                sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER), SensorManager.SENSOR_DELAY_NORMAL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new offset equals the old one plus the counter's rise during the pause: paused at
     * counter 1500 with start 1000, driving 100 and 400 steps, a counter of 1600 gives 100, so a
     * next reading of 1610 yields 410 steps.
     */
    private void resumeFromPause() {
        int currentSteps = stepState.getAllSteps();
        int stepsOnPause = stepState.getPauseSteps();
        int initSteps = stepState.getStartSteps();
        int drivingSteps = stepState.getDrivingSteps();

        // steps the counter registered while paused are excluded from the walk
        int offset = currentSteps - initSteps - drivingSteps - stepsOnPause;

        stepState.setCurrentSteps(offset);
        stepState.setPausePressed(false);
        stepState.setPauseSteps(0);
    }

    /**
     * Removes every sensor registration held by this listener, whichever type it was.
     */
    private void unregisterSensors() {
        try {
            SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager != null) {
                sensorManager.unregisterListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the notification views with the formatted elapsed time and the TrackStats total
     * distance in the distance unit chosen in the unit settings.
     */
    private void updateNotification(int seconds) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            notificationViews = new RemoteViews(getPackageName(), R.layout.custom_notification_layout);
            notificationViews.setTextViewText(R.id.notificationTime, TimeUtils.formatDuration(seconds));

            PreferencesManager activityRepository = new PreferencesManager(getApplicationContext());
            UnitFormatter stepUnit = UnitFactory.distanceUnitOf(activityRepository.getUnitSettings().getDistanceUnits());

            TrackStats trackStats = repository.getTrackStats();

            notificationViews.setTextViewText(R.id.stepCounter, (stepUnit.format(trackStats.getTotalDistance())) + " " + stepUnit.getLabel(getApplicationContext()));
            notificationBuilder.setContent(notificationViews);

            notificationManager.notify(11111, notificationBuilder.build());
        }
    }
}
