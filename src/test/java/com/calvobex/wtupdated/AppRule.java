/*
 * Test helpers for Robolectric. app() returns the application under test, and device() and
 * startMain() prepare and launch MainActivity. idle and await drive the paused main looper: idle
 * moves the looper's fake clock forward, while await polls on real time so background threads can
 * finish. text, click and nextStarted read views, press them, and take the next Intent an activity
 * started.
 */
package com.calvobex.wtupdated;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.ui.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Shared steps of the app tests: start the app as the launcher does, and wait for its work. */
public final class AppRule {
    /**
     * The class holds only static helpers and is never instantiated.
     */
    private AppRule() {
    }

    public static BaseApplication app() {
        // The cast assumes the test application is a BaseApplication.
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /** A device has an ANDROID_ID; Robolectric's settings provider starts without one. */
    public static void device() {
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    /** Starts MainActivity with a saved profile and waits for the track screen. */
    public static ActivityController<MainActivity> startMain() {
        device();
        // A stored weight and the profile flag let MainActivity skip the setup wizard and open the
        // track screen.
        PreferencesManager preferences = new PreferencesManager(app());
        preferences.setWeight(70f);
        preferences.setProfileSet();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Advances the looper clock by one second, so tasks posted during start-up with delays up
        // to that long run.
        idle(1000);
        return controller;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void await(BooleanSupplier condition) {
        // The limit uses real time, not looper time: ten seconds pass before the wait fails with
        // timed out.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Runs only the main-looper tasks already due, without moving the fake clock; the
            // sleep that follows gives background threads time to post their results.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        // Runs what the click posted to the main looper before the caller inspects the result.
        idle(0);
    }

    public static Intent nextStarted(Activity activity) {
        // Returns and removes the oldest Intent the activity started, or null when none is left,
        // so each Intent is seen once.
        return shadowOf(activity).getNextStartedActivity();
    }
}
