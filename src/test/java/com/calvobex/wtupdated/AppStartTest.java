/*
 * End-to-end tests of app start on Robolectric. On a first start with no saved profile,
 * MainActivity launches SelectGenderActivity; the test walks through its steps with clicks and
 * feeds its result back by hand. Later starts go straight to the track screen, from which each
 * drawer screen is opened and left with Back. The language test checks that a settings choice
 * restarts MainActivity in the new locale. The select helper, also used by other tests, calls the
 * drawer handler directly.
 */
package com.calvobex.wtupdated;

import static com.calvobex.wtupdated.AppRule.app;
import static com.calvobex.wtupdated.AppRule.click;
import static com.calvobex.wtupdated.AppRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toolbar;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.activities.SelectGenderActivity;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog;
import com.calvobex.wtupdated.ui.fragments.TrackWorkoutFragment;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartRunsTheProfileWizardToTheTrackScreen() {
        AppRule.device();
        // The broadcast is sticky, so receivers registered later during start-up still get it.
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // online
        // No profile is stored, so setup() makes MainActivity start the wizard, which nextStarted
        // then picks up.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent wizard = AppRule.nextStarted(main.get());
        assertEquals(SelectGenderActivity.class.getName(), wizard.getComponent().getClassName());

        SelectGenderActivity setup = Robolectric.buildActivity(SelectGenderActivity.class, wizard).setup().get();
        // Save stays disabled until a gender is picked.
        assertFalse(setup.findViewById(R.id.saveButton).isEnabled());
        // A single ACTION_DOWN touch on the female choice is enough to pick it; no click is
        // performed.
        setup.findViewById(R.id.female).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertTrue(setup.findViewById(R.id.saveButton).isEnabled());
        // Save moves on to the height and weight step. Each start click then advances one step,
        // and after the third the wizard finishes.
        click(setup, R.id.saveButton);
        click(setup, R.id.startButton); // height and weight: the defaults
        click(setup, R.id.startButton); // GPS hint
        click(setup, R.id.startButton); // step-counter permissions
        assertTrue(setup.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(setup).getResultCode());

        PreferencesManager preferences = new PreferencesManager(app());
        assertTrue(preferences.isProfileSet());
        // The untouched pickers store 170 cm and 70 kg.
        assertEquals(170, preferences.getHeight());
        assertEquals(HeightPickerDialog.HeightUnit.CM, preferences.getHeightUnits());
        assertEquals(70f, preferences.getWeight(), 0.01f);
        // The gender is stored as the view id of the chosen option, under settings_gender in the
        // SharedPreferences file.
        assertEquals(R.id.female, app().getSharedPreferences("SharedPreferences", 0).getInt("settings_gender", 0));

        // Robolectric does not route results between separately built activities, so the wizard's
        // result is delivered to MainActivity by hand.
        shadowOf(main.get()).receiveResult(wizard, Activity.RESULT_OK, null);
        idle(1000);
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.toolbar).getVisibility());
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof TrackWorkoutFragment);
    }

    @Test
    public void cancellingTheWizardClosesTheApp() {
        AppRule.device();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent wizard = AppRule.nextStarted(main.get());
        // A cancelled wizard makes MainActivity finish.
        shadowOf(main.get()).receiveResult(wizard, Activity.RESULT_CANCELED, null);
        assertTrue(main.get().isFinishing());
    }

    @Test
    public void laterStartOpensTheTrackScreenAndTheDrawerShowsEachScreen() {
        MainActivity main = AppRule.startMain().get();
        // With a stored profile, no activity is started.
        assertEquals(null, AppRule.nextStarted(main));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals(main.getString(R.string.track_workout_title), toolbar.getTitle().toString());

        NavigationView nav = main.findViewById(R.id.navView);
        // Advert-free has not been purchased, so the drawer offers removal and the advert view is
        // shown.
        assertTrue(nav.getMenu().findItem(R.id.fragment_remove_advert).isVisible());
        assertEquals(View.VISIBLE, main.findViewById(R.id.adView).getVisibility());
        // Each pair holds a drawer item and the toolbar title its screen shows.
        int[][] screens = {
                {R.id.fragment_finished_workouts, R.string.finished_workout_title},
                {R.id.fragment_show_charts, R.string.charts_title},
                {R.id.fragment_remove_advert, R.string.remove_advert_title},
                {R.id.fragment_settings, R.string.settings_title},
        };
        for (int[] screen : screens) {
            select(main, nav, screen[0]);
            if (screen[0] == R.id.fragment_finished_workouts) {
                // The finished-workouts screen loads in the background; its loading view is gone
                // once the load is done.
                AppRule.await(() -> main.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
            }
            if (screen[0] == R.id.fragment_show_charts) {
                // The charts total is filled in after the chart data loads.
                AppRule.await(() -> AppRule.text(main, R.id.total_distance).length() > 0);
            }
            if (screen[0] == R.id.fragment_remove_advert) { // the purchase never completes here
                click(main, R.id.removeAdvert);
                // The item stays visible, since no purchase finishes in the test.
                assertTrue(nav.getMenu().findItem(R.id.fragment_remove_advert).isVisible());
            }
            assertEquals(main.getString(screen[1]), toolbar.getTitle().toString());
            // Back from any drawer screen returns to the track screen and checks the first drawer
            // item again.
            main.onBackPressed();
            idle(0);
            assertEquals(main.getString(R.string.track_workout_title), toolbar.getTitle().toString());
            assertTrue(nav.getMenu().getItem(0).isChecked());
        }
        // Back from the track screen itself closes the app.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void choosingALanguageRestartsIntoSettingsWithThatLocale() {
        ActivityController<MainActivity> first = AppRule.startMain();
        NavigationView nav = first.get().findViewById(R.id.navView);
        select(first.get(), nav, R.id.fragment_settings);
        ((android.widget.Spinner) first.get().findViewById(R.id.settings_languages_spinner)).setSelection(4);
        // Position 4 of the languages spinner is expected to switch to German, as the assertions
        // below show. The change finishes the activity and starts it again with SETTINGS_LANGUAGE
        // set.
        idle(100);
        assertTrue(first.get().isFinishing());
        Intent restart = AppRule.nextStarted(first.get());
        assertTrue(restart.getBooleanExtra("SETTINGS_LANGUAGE", false));
        // The old instance is taken through the rest of its lifecycle before the restarted one is
        // built.
        first.pause().stop().destroy();

        // Built with the restart Intent, MainActivity opens the settings screen, so the German
        // toolbar title is Einstellungen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        idle(1000);
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Einstellungen", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle().toString());
    }

    /**
     * Calls the drawer handler directly instead of tapping the drawer. It then advances 400 ms of
     * looper time for the fragment change and any delayed work.
     */
    static void select(MainActivity main, NavigationView nav, int itemId) {
        MenuItem item = nav.getMenu().findItem(itemId);
        assertNotNull(item);
        main.onNavigationItemSelected(item);
        idle(400);
    }
}
