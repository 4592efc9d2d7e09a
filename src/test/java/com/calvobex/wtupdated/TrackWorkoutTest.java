/*
 * Drives whole walks through the real MainActivity and LocationListenerService under Robolectric.
 * Step counter events and GPS fixes are injected through the shadow SensorManager and
 * LocationManager. The test then checks the screen, the notification, the stored preferences and
 * the database rows the service writes. Robolectric does not run the start intents the app sends
 * on its own, so runServiceCommands feeds them to one shared ServiceController after every click
 * that may send one. Fixes lie on a grid of 1/16384° of latitude, so stored coordinates can be
 * compared exactly. The remaining tests check single widgets: the info panel's layout, the start
 * button and the GPS status row.
 */
package com.calvobex.wtupdated;

import static com.calvobex.wtupdated.AppRule.app;
import static com.calvobex.wtupdated.AppRule.await;
import static com.calvobex.wtupdated.AppRule.click;
import static com.calvobex.wtupdated.AppRule.idle;
import static com.calvobex.wtupdated.AppRule.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.calvobex.wtupdated.common.services.listeners.LocationListenerService;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.TrackStats;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.LocationDao;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.components.StartStopButton;
import com.calvobex.wtupdated.ui.components.infoviewer.InfoViewerComponent;
import com.calvobex.wtupdated.ui.components.progressindicator.CustomProgressView;
import com.calvobex.wtupdated.ui.components.statusgps.StatusGPSView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class TrackWorkoutTest {
    /**
     * Built from the first start intent and reused for every later command, so all commands in a
     * test reach one service instance, as on a device.
     */
    private ServiceController<LocationListenerService> service;
    /**
     * Incremented before each command, so start ids run 1, 2, 3 and never repeat within a test.
     */
    private int startId;

    /**
     * One scenario, run in order: start, pause, recreate the paused screen, resume with a stretch
     * of driving, then finish and check the saved walk. Each phase relies on the state the
     * previous one left.
     */
    @Test
    public void aWalkWithAPauseIsSavedWithTwoRouteSegments() throws Exception {
        ActivityController<MainActivity> controller = startWalk();
        MainActivity main = controller.get();
        PreferencesManager preferences = new PreferencesManager(app());

        // Before any fix, the GPS row is in its searching state.
        assertEquals(CustomProgressView.ProgressStatus.LOADING, ((StatusGPSView) main.findViewById(R.id.statusGPSView)).getStatus());
        step(1000); // the counter's baseline
        fix(0, 5); // the first fix is only the reference point
        step(1010);
        fix(2, 5);
        // The first point stored is the second fix, on route 1; the segment after the pause is
        // stored as route 2.
        awaitPoint(1, 2);
        step(1020);
        fix(4, 5);
        awaitPoint(1, 4);
        assertEquals(CustomProgressView.ProgressStatus.COMPLETED, ((StatusGPSView) main.findViewById(R.id.statusGPSView)).getStatus());
        assertEquals("Accuracy: ±5 m", text(main, R.id.accura));
        // 20 steps so far: counter 1020 minus the 1000 baseline.
        assertTrue(drawnTexts(main.findViewById(R.id.viewInfo)).contains("20"));
        assertEquals(5, ((InfoViewerComponent) main.findViewById(R.id.viewInfo)).getGpsValue());

        click(main, R.id.start); // pause
        runServiceCommands();
        assertEquals("Resume", text(main, R.id.start));
        step(1050); // steps while paused stay out of the walk
        controller.recreate(); // the paused walk is shown again when the screen is reopened
        idle(1000);
        main = controller.get();
        assertEquals("Resume", text(main, R.id.start));
        assertTrue(main.findViewById(R.id.finish).isEnabled());
        // Still 20. The 30 steps taken while paused (1020 to 1050) were not added, and the count
        // survived the recreate.
        assertTrue(drawnTexts(main.findViewById(R.id.viewInfo)).contains("20"));

        click(main, R.id.start); // resume: a second route segment
        runServiceCommands();
        assertEquals("Stop", text(main, R.id.start));
        fix(24, 5); // 136 m away after the pause: only the reference point
        step(1060);
        fix(34, 5); // 68 m in 2 s: driving; as after start, this fix only restarts the distance
        // The driving fix is still stored as a route point, as the route file checked below
        // confirms.
        awaitPoint(2, 34);
        step(1100); // steps counted while driving are not walked steps
        fix(35, 5); // slow again, no new steps: not counted, driving ends
        step(1110);
        fix(36, 5);
        awaitPoint(2, 36);
        TrackStats stats = preferences.getTrackStats();
        // Only the walked legs count: 2 to 4 and 34 to 36. Each is two grid steps of about 6.8 m,
        // so the total is about 27.2 m. The reference jump to 24 and the driving leg 24 to 34 are
        // left out.
        float distance = location(2).distanceTo(location(4)) + location(34).distanceTo(location(36));
        assertEquals(distance, stats.getTotalDistance(), 0.05f);
        List<String> shown = drawnTexts(main.findViewById(R.id.viewInfo));
        // Step total 40 = 20 before the pause + 10 (1050 to 1060) after resuming + 10 (1100 to
        // 1110) after driving. The 30 paused steps and the 40 driving steps are excluded. The
        // distance shows rounded as 27 m.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("40", "27", "m",
                new DecimalFormat("#.#").format(stats.getAvSpeed()), "m/s")));
        // Reads the ongoing notification posted with id 11111.
        Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11111);
        // contentView holds the custom RemoteViews. Applying them inflates real views, so the text
        // in R.id.stepCounter can be read.
        View notificationView = notification.contentView.apply(app(), null);
        assertEquals("27 m", ((TextView) notificationView.findViewById(R.id.stepCounter)).getText().toString());
        // Read before the finish, which resets the shown time to 0:00:00; the saved time may
        // differ from it by one second.
        int seconds = preferences.getWalkSeconds();

        click(main, R.id.finish);
        runServiceCommands();
        // Polls, since the finished walk may not be in the database yet when the click returns.
        await(() -> !BaseApplication.getDatabase().finishedWorkoutDao().getAll().isEmpty());
        FinishedWorkoutEntity walk = BaseApplication.getDatabase().finishedWorkoutDao().getAll().get(0);
        assertEquals(seconds, walk.time, 1);
        assertEquals(distance, walk.distance, 0.05f);
        assertEquals(stats.getAvSpeed(), walk.averageSpeed, 0.001f);
        assertEquals(40, walk.steps);
        assertEquals(1, walk.calories); // 70 kg over 27 m
        assertNull(walk.displayName);
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), walk.year);
        // The route file is named by imageName in the app's files directory. Each point is a
        // latitude$longitude line, and each segment ends with an SS line.
        String route = new String(Files.readAllBytes(new File(app().getFilesDir(), walk.imageName).toPath()));
        assertTrue(route.endsWith("SS\n"));
        // String.split drops the trailing empty piece after the last SS, so two segments give
        // exactly two parts.
        String[] segments = route.split("SS\n");
        assertEquals(2, segments.length);
        // Compared as sets, so the order of points within a segment does not matter.
        assertEquals(new TreeSet<>(Arrays.asList(point(2), point(4))), new TreeSet<>(Arrays.asList(segments[0].split("\n"))));
        assertEquals(new TreeSet<>(Arrays.asList(point(34), point(36))), new TreeSet<>(Arrays.asList(segments[1].split("\n"))));
        // The working location rows are cleared once the walk is saved.
        assertTrue(dao().getAllLocations().isEmpty());
        // Analytics calls show up in the log under the FirebaseAnalytics tag, so the finish event
        // is checked there.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("activity_finished")));

        assertEquals("Start", text(main, R.id.start));
        assertFalse(main.findViewById(R.id.finish).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.statusGPSView).getVisibility());
        // After the finish, the panel shows zero time and zero steps again.
        assertTrue(drawnTexts(main.findViewById(R.id.viewInfo)).containsAll(Arrays.asList("0:00:00", "0")));
        // The service stopped itself after handling the finish command.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void screenOffHoldsAWakeLockAndWalkingOnAfterStandingIsNotDriving() {
        MainActivity main = startWalk().get();
        // The screen-off broadcast is sent by hand; idling delivers it before the wake lock is
        // checked.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(0);
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        step(1000);
        fix(0, 5);
        step(1010);
        fix(2, 5);
        awaitPoint(1, 2);
        fix(3, 5); // standing, no new steps: accepted, not counted
        fix(4, 5);
        fix(5, 5);
        step(1020);
        fix(6, 5); // 27 m in the 8 s since the last counted fix: walking
        awaitPoint(1, 6);
        step(1030); // walked steps, not driving steps
        // 30 = 1030 − 1000: the 10 steps after the walking fix count as walked ones. Polled
        // because the panel redraws later.
        await(() -> drawnTexts(main.findViewById(R.id.viewInfo)).contains("30"));
    }

    @Test
    public void withoutTheLocationPermissionNoWalkStarts() {
        MainActivity main = AppRule.startMain().get();
        click(main, R.id.start);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Both results are denials, so the permissions that were asked for are refused.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle(0);
        // No service start intent was sent, so no walk service runs.
        assertNull(shadowOf(app()).getNextStartedService());
        assertEquals("Start", text(main, R.id.start));
        assertFalse(main.findViewById(R.id.finish).isEnabled());
    }

    /** Set up before its first measure, as the track screen does, the panel places its tiles on the measured width. */
    @Test
    public void panelSetUpBeforeItsMeasureDrawsTheTimeInItsRightTwoThirds() {
        InfoViewerComponent panel = new InfoViewerComponent(AppRule.startMain().get());
        panel.setViewState(InfoViewerComponent.ViewState.STOPPED_STATE);
        // A height spec of 0 is UNSPECIFIED with size 0, so the panel chooses its own height.
        panel.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        panel.layout(0, 0, 600, panel.getMeasuredHeight());
        float[] time = new float[1];
        panel.draw(new Canvas(Bitmap.createBitmap(600, panel.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded; time[0] keeps its last value for every
                // other text.
                time[0] = text.equals("0:00:00") ? x : time[0];
            }
        });
        // 200 is a third of the 600 px width, so the time is drawn in the right two thirds. An x
        // never set stays 0 and fails.
        assertTrue(time[0] > 200);
    }

    /** Without a click listener the button itself switches: its label shows the new state. */
    @Test
    public void startButtonWithoutAListenerShowsTheStateItSwitchedTo() {
        StartStopButton button = AppRule.startMain().get().findViewById(R.id.start);
        // With no listener, the button toggles its own state on each click.
        button.setOnButtonClickListener(null);
        button.performClick();
        assertEquals("Stop", button.getText().toString());
        button.performClick();
        assertEquals("Start", button.getText().toString());
    }

    /** The GPS row collapses to its icon on a fix and stretches back over the row, on a reset too; its spinner runs only while it searches on screen. */
    @Test
    public void gpsRowCollapsesOnAFixAndStretchesBackOverTheRow() {
        ActivityController<MainActivity> controller = AppRule.startMain();
        StatusGPSView gps = controller.get().findViewById(R.id.statusGPSView);
        View progress = gps.findViewById(R.id.progressView);
        gps.show();
        idle(100);
        // Full width of the row, taken after it is shown and laid out.
        int full = gps.getWidth();
        drawnTexts(progress); // the spinner starts with the first draw
        // The spinner drawable is read by reflection from the progress view's circularAnimDrawable
        // field.
        Animatable spinner = ReflectionHelpers.getField(progress, "circularAnimDrawable");
        gps.animateToCompleted();
        idle(500);
        // Half a second lets the collapse animation finish; the spinner is stopped once a fix is
        // shown.
        assertTrue(gps.getWidth() < full);
        assertFalse(spinner.isRunning());
        gps.animateToExpanded();
        idle(500);
        // Drawn again so the spinner can restart after expanding.
        drawnTexts(progress);
        assertEquals(full, gps.getWidth());
        assertTrue(spinner.isRunning());
        // setAsCompleted collapses the row; resetStatus must then restore the full width too.
        gps.setAsCompleted();
        idle(100);
        gps.resetStatus();
        idle(100);
        assertEquals(full, gps.getWidth());
        drawnTexts(progress);
        // Destroying the screen must stop the spinner even though the row was searching.
        controller.pause().stop().destroy();
        assertFalse(spinner.isRunning());
    }

    /** Starts a walk with a step counter, in metres and m/s. */
    private ActivityController<MainActivity> startWalk() {
        // Both location permissions are granted, so the start click goes straight to starting the
        // walk.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The step counter is declared as a feature and registered as a sensor, so the app sees
        // one on the device.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER, true);
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // commit writes synchronously, so the unit settings are in place before the screen starts.
        app().getSharedPreferences("SettingsPreferences", 0).edit().putInt("distance_units", 1).putInt("speed_units", 2).commit();
        ActivityController<MainActivity> controller = AppRule.startMain();
        click(controller.get(), R.id.start);
        runServiceCommands();
        assertEquals("Stop", text(controller.get(), R.id.start));
        return controller;
    }

    /** Runs each service command the app sent on one service, as the system does. */
    private void runServiceCommands() {
        Intent intent;
        // Drains every queued start intent, since one click may send more than one command.
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(LocationListenerService.class, intent).create();
            }
            // withIntent sets the intent that startCommand delivers to onStartCommand.
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // Lets the work the commands posted run before the caller checks the screen.
        idle(100);
    }

    private static SensorManager sensors() {
        return (SensorManager) app().getSystemService(Context.SENSOR_SERVICE);
    }

    private static void step(int counter) {
        // Step counter events carry a running total, not an increment, so the tests pass rising
        // totals such as 1000, 1010, 1020.
        Sensor sensor = sensors().getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{counter}).setTimestamp(System.nanoTime()).build());
    }

    /** n steps of 1/16384° (6.8 m) north; these coordinates are exact as floats, as stored. */
    private static Location location(int north) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // 1/16384° is 2^-14, so 48 + n/16384 is exact in a float for the small n used. One step is
        // about 111 km / 16384, or about 6.8 m.
        location.setLatitude(48 + north / 16384.0);
        location.setLongitude(11);
        return location;
    }

    private static String point(int north) {
        // Matches one route-file line: the latitude as Java prints a double, then $, then 11.0.
        return location(north).getLatitude() + "$" + 11.0;
    }

    /** A GPS fix, 2 s after the last one as the service asks. */
    private static void fix(int north, float accuracy) {
        // Advancing the clock first gives the service 2 s between fixes to judge speed by.
        idle(2000);
        Location location = location(north);
        // Both times are read after the advance, so they match the new clock.
        location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        location.setAccuracy(accuracy);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        idle(0);
    }

    private static LocationDao dao() {
        return BaseApplication.getDatabase().locationDao();
    }

    /** The service stores the last counted fix once a second. */
    private static void awaitPoint(int route, int north) {
        // Exact latitude equality holds because grid latitudes are stored without rounding.
        await(() -> dao().getLocationsByRoute(route).stream().anyMatch(p -> p.latitude == location(north).getLatitude()));
    }

    /** The texts a view draws. */
    private static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        // At least 1×1, because Bitmap.createBitmap throws on a zero width or height, which a view
        // not yet laid out has.
        view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                // Only this drawText overload is recorded; texts drawn through other overloads or
                // text layouts are missed.
                texts.add(text);
            }
        });
        return texts;
    }
}
