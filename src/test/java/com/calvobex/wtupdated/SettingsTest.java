/*
 * Robolectric tests that drive the settings screen of MainActivity through its navigation view and
 * check what the user sees and what gets stored. They cover the unit and chart-colour spinners,
 * the height and weight picker dialogs, export and import of finished walks as an archive, a
 * refused storage permission, and the step-counter row on different phone makers. Each test starts
 * the activity through AppRule and seeds walks with store, which writes a database row plus a
 * route file in the files directory. It then opens settings and acts on views and dialogs, using
 * AppRule.await to wait for background work. The helpers act as a user would: spin fires the
 * picker's listener, while select and ok idle afterwards so queued callbacks run.
 */
package com.calvobex.wtupdated;

import static com.calvobex.wtupdated.AppRule.app;
import static com.calvobex.wtupdated.AppRule.click;
import static com.calvobex.wtupdated.AppRule.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.activities.stepresolver.HintStepResolverActivity;
import com.calvobex.wtupdated.ui.activities.stepresolver.adapter.StepItem;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog.HeightUnit;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker.WeightUnit;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipFile;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void unitsAndColourChosenHereChangeWhatTheListAndChartsShow() {
        MainActivity main = AppRule.startMain().get();
        // One walk of 3210 metres, so once km is chosen both the list row and the chart total must
        // read 3.21.
        store("walk1", 3210f);
        openSettings(main);
        // Positions are indexes into each spinner's entries; the trailing comments name the entry
        // the test expects at that position.
        select(main, R.id.settings_distance_units_spinner, 2); // km
        select(main, R.id.settings_speed_units_spinner, 1); // mph
        select(main, R.id.settings_chart_color_spinner, 1); // blue
        UnitSettings units = new PreferencesManager(app()).getUnitSettings();
        assertEquals(2, units.getDistanceUnits());
        assertEquals(1, units.getSpeedUnits());
        assertEquals(1, units.getChartColorUnits());

        nav(main, R.id.fragment_finished_workouts);
        // The list loads in the background, so wait for the loading label to be hidden before
        // reading the first row's distance.
        AppRule.await(() -> main.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
        idle(100);
        assertEquals("3.21", AppRule.text(main, R.id.tvDistance));
        assertEquals(main.getString(R.string.dist_km), AppRule.text(main, R.id.tvDistanceUnits));

        nav(main, R.id.fragment_show_charts);
        String total = main.getString(R.string.total_distance, "3.21", main.getString(R.string.dist_km));
        // The chart screen builds its total from the same formatted distance and unit string, so
        // wait until it matches exactly.
        AppRule.await(() -> AppRule.text(main, R.id.total_distance).equals(total));
        BarChart chart = main.findViewById(R.id.chart);
        AppRule.await(() -> chart.getData() != null);
        // The single data set must carry exactly one colour, the one expected for chart colour
        // position 1.
        assertArrayEquals(new int[]{0xFF2196F3}, chart.getData().getDataSetByIndex(0).getColors());
    }

    @Test
    public void heightAndWeightAreSavedThroughThePickersInBothUnits() {
        MainActivity main = AppRule.startMain().get();
        openSettings(main);
        PreferencesManager preferences = new PreferencesManager(app());

        // No height has been saved yet, so the dialog opens in cm and secondPicker holds the
        // centimetres.
        click(main, R.id.heightArea);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        spin(dialog, R.id.secondPicker, 175);
        ok(dialog);
        assertEquals(175, preferences.getHeight());
        assertEquals(HeightUnit.CM, preferences.getHeightUnits());
        assertEquals("175 cm", AppRule.text(main, R.id.tvSettingsHeight));

        click(main, R.id.heightArea);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Switching to unit 1 converts the 175 cm already chosen: 175 / 2.54 is about 68.9 inches,
        // which shows as 5 ft and a rounded 9 in.
        spin(dialog, R.id.unitPicker, 1);
        assertEquals(5, ((NumberPicker) dialog.findViewById(R.id.firstPicker)).getValue());
        assertEquals(9, ((NumberPicker) dialog.findViewById(R.id.secondPicker)).getValue());
        // 5 ft 11 in is 71 inches, about 180.3 cm, and the stored height is the whole number 180
        // while the unit is remembered as FT.
        spin(dialog, R.id.secondPicker, 11);
        ok(dialog);
        assertEquals(180, preferences.getHeight());
        assertEquals(HeightUnit.FT, preferences.getHeightUnits());
        assertEquals("5 ft 11 in", AppRule.text(main, R.id.tvSettingsHeight));

        click(main, R.id.weightArea);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // In kg the first picker holds whole kilograms and the second holds tenths, so 72 and 5
        // give 72.5.
        spin(dialog, R.id.firstPicker, 72);
        spin(dialog, R.id.secondPicker, 5);
        ok(dialog);
        assertEquals(72.5f, preferences.getWeight(), 0.001f);
        assertEquals(WeightUnit.KG, preferences.getWeightUnits());
        assertEquals("72.5 kg", AppRule.text(main, R.id.tvSettingsWeight));

        click(main, R.id.weightArea);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // 72.5 kg is about 159.8 lbs, and the first picker shows only the whole part, 159.
        spin(dialog, R.id.unitPicker, 1);
        assertEquals(159, ((NumberPicker) dialog.findViewById(R.id.firstPicker)).getValue());
        // 160 lbs with no tenths is about 72.57 kg; the weight is stored in kg whatever unit is
        // shown, and only the unit changes to LBS.
        spin(dialog, R.id.firstPicker, 160);
        spin(dialog, R.id.secondPicker, 0);
        ok(dialog);
        assertEquals(72.57f, preferences.getWeight(), 0.01f);
        assertEquals(WeightUnit.LBS, preferences.getWeightUnits());
        assertEquals("160.0 lbs", AppRule.text(main, R.id.tvSettingsWeight));

        // The stored value is in kg; because the last unit was lbs the dialog opens at 150 kg,
        // about 330.7 lbs, with 330 in the first picker.
        preferences.setWeight(150f); // 330.7 lbs, shown in lbs
        click(main, R.id.weightArea);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(330, ((NumberPicker) dialog.findViewById(R.id.firstPicker)).getValue());
        // Saving in kg and then reopening and switching back to lbs must still show 330 and leave
        // about 150 kg, so converting back and forth does not drift.
        spin(dialog, R.id.unitPicker, 0);
        ok(dialog);
        assertEquals(WeightUnit.KG, preferences.getWeightUnits());
        click(main, R.id.weightArea); // and switched from kg to lbs
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        spin(dialog, R.id.unitPicker, 1);
        assertEquals(330, ((NumberPicker) dialog.findViewById(R.id.firstPicker)).getValue());
        ok(dialog);
        assertEquals(150f, preferences.getWeight(), 0.1f);
    }

    @Test
    public void exportOfThreeWalksImportedIntoAnEmptyAppGivesTheSameWalksAndRouteFiles() throws IOException {
        // With both permissions granted, export goes straight to its confirmation dialog.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRule.startMain().get();
        store("a.txt", 1000f);
        store("b.txt", 2000f);
        store("c.txt", 3000f);
        openSettings(main);

        click(main, R.id.buttonExport);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        File dir = app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The confirmation dialog names the folder the archive will be written to.
        assertTrue(((TextView) confirm.findViewById(R.id.exportDetails)).getText().toString().contains(dir.toString()));
        // Start recording before confirming so that every progress update from the background
        // export is caught.
        List<String> progress = record(main.findViewById(R.id.tvProgress));
        ok(confirm);
        // The button stays disabled while the export runs and is enabled again when it ends, which
        // the next line waits for.
        assertFalse(main.findViewById(R.id.buttonExport).isEnabled());
        AppRule.await(() -> main.findViewById(R.id.buttonExport).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.layoutProgress).getVisibility());
        File exported = new File(dir, "data.wt");
        assertTrue(exported.exists());
        // With three walks, progress counts up over a total of four steps.
        assertTrue(progress.toString(), progress.containsAll(List.of("1/4", "2/4", "3/4")));
        // Clear the recorded texts so that only the import's progress is checked below.
        progress.clear();

        // Capture the rows before the wipe, so the import can be compared against them.
        List<FinishedWorkoutEntity> before = BaseApplication.getDatabase().finishedWorkoutDao().getAll();
        BaseApplication.getDatabase().finishedWorkoutDao().deleteAll();
        for (String name : new String[]{"a.txt", "b.txt", "c.txt"}) {
            // Delete the route files as well, so the import must bring them back from the archive.
            assertTrue(new File(app().getFilesDir(), name).delete());
        }

        click(main, R.id.buttonImport);
        // Import asks for a file through a content picker; the test answers with the exported
        // archive's file URI.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(exported)));
        assertFalse(main.findViewById(R.id.buttonImport).isEnabled());
        AppRule.await(() -> main.findViewById(R.id.buttonImport).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.layoutProgress).getVisibility());
        // Import reports progress as a percentage, and at least one nonzero value must be seen.
        assertTrue(progress.toString(), progress.stream().anyMatch(p -> p.matches("[1-9][0-9]*%")));

        List<FinishedWorkoutEntity> after = BaseApplication.getDatabase().finishedWorkoutDao().getAll();
        // describe sorts its lines, so the order of rows before and after does not matter, only
        // their fields.
        assertEquals(describe(before), describe(after));
        for (String name : new String[]{"a.txt", "b.txt", "c.txt"}) {
            assertEquals("route " + name, new String(Files.readAllBytes(new File(app().getFilesDir(), name).toPath())));
        }
    }

    @Test
    public void exportWithoutARouteFileKeepsTheWalksAndAFileThatIsNoArchiveImportsNothing() throws IOException {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRule.startMain().get();
        store("a.txt", 1000f);
        store("b.txt", 2000f);
        // b's route file is missing, yet the export must still finish and keep both walks.
        assertTrue(new File(app().getFilesDir(), "b.txt").delete());
        openSettings(main);

        click(main, R.id.buttonExport);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        AppRule.await(() -> main.findViewById(R.id.buttonExport).isEnabled());
        try (ZipFile exported = new ZipFile(new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "data.wt"))) {
            // The archive holds db.txt and the one route file still present.
            assertEquals(2, Collections.list(exported.entries()).size());
            // db.txt has one line per walk, so both walks are exported even though one has no
            // route file.
            assertEquals(2, new String(exported.getInputStream(exported.getEntry("db.txt")).readAllBytes()).split("\n").length);
        }

        File notAnArchive = new File(app().getCacheDir(), "notes.txt");
        // Any file that is not a zip archive; importing it must leave the database and route files
        // as they were.
        Files.write(notAnArchive.toPath(), "no archive".getBytes());
        click(main, R.id.buttonImport);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notAnArchive)));
        AppRule.await(() -> main.findViewById(R.id.buttonImport).isEnabled());
        assertEquals(2, BaseApplication.getDatabase().finishedWorkoutDao().getAll().size());
        assertTrue(new File(app().getFilesDir(), "a.txt").exists());
    }

    @Test
    public void exportWithTheStoragePermissionRefusedShowsItsMessage() {
        shadowOf(app()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRule.startMain().get();
        openSettings(main);
        click(main, R.id.buttonExport);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Hand the denial for both permissions directly to the activity, as the system would after
        // the prompt.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("Export not allowed", ShadowToast.getTextOfLatestToast());
        // After a refusal no confirmation dialog appears and the button stays usable.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(main.findViewById(R.id.buttonExport).isEnabled());
    }

    @Test
    public void leavingAndReopeningSettingsDuringAnExportPicksUpItsProgress() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = AppRule.startMain().get();
        openSettings(main);
        click(main, R.id.buttonExport);
        ok(ShadowAlertDialog.getLatestAlertDialog());
        // Leave settings while the export is still running; idle(0) runs only the tasks that are
        // already due.
        main.onBackPressed();
        idle(0);
        openSettings(main);
        // The reopened screen must take up the running export: button disabled and progress
        // visible until it ends.
        assertFalse(main.findViewById(R.id.buttonExport).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutProgress).getVisibility());
        AppRule.await(() -> main.findViewById(R.id.buttonExport).isEnabled());
        assertEquals(View.GONE, main.findViewById(R.id.layoutProgress).getVisibility());
        assertTrue(new File(app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "data.wt").exists());
    }

    @Test
    public void samsungHintPagesStepThroughToTheSettingsPage() {
        MainActivity main = AppRule.startMain().get();
        openSettings(main);
        // On a samsung phone the row opens the hint pages rather than a settings page.
        Intent hints = stepCounterRow(main, "samsung");
        assertEquals(HintStepResolverActivity.class.getName(), hints.getComponent().getClassName());
        HintStepResolverActivity hint = Robolectric.buildActivity(HintStepResolverActivity.class, hints).setup().get();
        assertEquals(html(main, R.string.hint_dialog_samsung_message_1), AppRule.text(hint, R.id.tvMessage));
        // The first page hides the settings button and the last page hides next, so the user must
        // step through every page in order.
        assertEquals(View.INVISIBLE, hint.findViewById(R.id.btnSettings).getVisibility());
        click(hint, R.id.btnNext);
        assertEquals(html(main, R.string.hint_dialog_samsung_message_2), AppRule.text(hint, R.id.tvMessage));
        assertEquals(View.VISIBLE, hint.findViewById(R.id.btnBack).getVisibility());
        assertEquals(View.INVISIBLE, hint.findViewById(R.id.btnNext).getVisibility());
        click(hint, R.id.btnSettings);
        assertTrue(hint.isFinishing());

        // Pass the hint activity's result back to main, which then opens the app details page for
        // its own package.
        shadowOf(main).receiveResult(hints, shadowOf(hint).getResultCode(), null);
        Intent settings = AppRule.nextStarted(main);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    @Test
    public void theStepCounterRowFollowsTheMaker() {
        MainActivity main = AppRule.startMain().get();
        openSettings(main);
        String battery = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS;
        // On Xiaomi the row starts no activity; it shows a dialog whose button opens app details.
        assertNull(stepCounterRow(main, "Xiaomi"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOpenStepCounterSettings).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppRule.nextStarted(main).getAction());
        // LGE also gets the dialog, but its button opens battery optimisation settings.
        assertNull(stepCounterRow(main, "LGE"));
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btnOpenStepCounterSettings).performClick();
        assertEquals(battery, AppRule.nextStarted(main).getAction());
        // asus is sent to hint pages that start with the Huawei message, and even a cancelled
        // result still leads on to battery settings.
        Intent hints = stepCounterRow(main, "asus");
        StepItem first = hints.<StepItem>getParcelableArrayListExtra("items").get(0);
        assertEquals(R.string.hint_dialog_huawei_message_1, first.messageRes);
        shadowOf(main).receiveResult(hints, Activity.RESULT_CANCELED, null);
        assertEquals(battery, AppRule.nextStarted(main).getAction());
        // Google opens battery optimisation settings directly, with no dialog or hints.
        assertEquals(battery, stepCounterRow(main, "Google").getAction());
    }

    // ---- helpers

    private static void openSettings(MainActivity main) {
        nav(main, R.id.fragment_settings);
    }

    private static void nav(MainActivity main, int itemId) {
        // Selection goes through AppStartTest.select on the navigation view, the way the user
        // switches screens.
        AppStartTest.select(main, main.findViewById(R.id.navView), itemId);
    }

    /** Taps the step-counter row on a phone of this maker; gives the page it opened, if any. */
    private static Intent stepCounterRow(MainActivity main, String maker) {
        // MANUFACTURER is a static field, so it is restored in finally, so that later tests see
        // the real value even if the click throws.
        String real = Build.MANUFACTURER;
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", maker);
        try {
            click(main, R.id.stepCounterResolver);
        } finally {
            ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", real);
        }
        // Returns null when the click started no activity, as the Xiaomi and LGE cases expect.
        return AppRule.nextStarted(main);
    }

    private static void select(MainActivity main, int spinnerId, int position) {
        ((Spinner) main.findViewById(spinnerId)).setSelection(position);
        // Idling lets the spinner's selection listener run and save the choice before the caller
        // reads the preferences.
        idle(100);
    }

    /** Turns a picker's wheel to the value, as the user does: the picker tells its listener. */
    private static void spin(AlertDialog dialog, int pickerId, int value) {
        NumberPicker picker = dialog.findViewById(pickerId);
        // Keep the old value, because the listener is told both the old and the new value.
        int old = picker.getValue();
        picker.setValue(value);
        // setValue alone does not notify the listener, so the one the dialog registered is called
        // by hand; a picker with none is skipped.
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
    }

    private static String html(Activity activity, int id) {
        // The hint messages are HTML resources; compare them with what the view shows once the
        // markup is removed.
        return Html.fromHtml(activity.getString(id)).toString();
    }

    /** Every text the view shows from now on. */
    private static List<String> record(TextView view) {
        List<String> texts = new ArrayList<>();
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the view's whole new text, so each update adds one
                // complete string such as "2/4".
                texts.add(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return texts;
    }

    private static void ok(AlertDialog dialog) {
        // Idle afterwards so the dialog's callbacks and any work they queue have run before the
        // caller asserts.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    private static void store(String name, float metres) {
        FinishedWorkoutEntity walk = new FinishedWorkoutEntity();
        // The date is cut to whole seconds, so the milliseconds compared in describe are even and
        // can survive export and import.
        walk.date = new Date((System.currentTimeMillis() / 1000) * 1000);
        walk.time = 600;
        walk.distance = metres;
        walk.averageSpeed = 1.5f;
        walk.imageName = name;
        // Date.getYear counts from 1900, so adding 1900 gives the calendar year.
        walk.year = 1900 + walk.date.getYear();
        walk.steps = 1200;
        walk.calories = 80;
        BaseApplication.getDatabase().finishedWorkoutDao().insert(walk);
        // Each walk's route file is named by imageName and holds "route " plus that name, which
        // the import test reads back.
        try (FileOutputStream out = new FileOutputStream(new File(app().getFilesDir(), name))) {
            out.write(("route " + name).getBytes());
        } catch (IOException e) {
            // Turning the IOException into an AssertionError fails the test without needing a
            // throws clause on every caller.
            throw new AssertionError(e);
        }
    }

    private static List<String> describe(List<FinishedWorkoutEntity> walks) {
        List<String> out = new ArrayList<>();
        for (FinishedWorkoutEntity w : walks) {
            // One line per walk joining every field the round trip must keep, including
            // displayName, which store never sets.
            out.add(w.imageName + " " + w.date.getTime() + " " + w.time + " " + w.distance + " "
                    + w.averageSpeed + " " + w.year + " " + w.steps + " " + w.calories + " " + w.displayName);
        }
        // Natural string order makes the comparison independent of the order the database returns
        // rows in.
        out.sort(null);
        return out;
    }
}
