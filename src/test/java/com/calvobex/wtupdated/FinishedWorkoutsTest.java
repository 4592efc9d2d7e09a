/*
 * Tests the finished-workouts list and the walk details screen against three walks stored before
 * each test: two in March and one in February, shown in km and km/h. Only the first March walk has
 * a route file. The tests open the list through the drawer and read the rows it lays out. They
 * reach the selection action mode and the undo bar through private fields and view positions.
 * Rename and delete are checked both in the rows and in the database, through the DAO's
 * getByDisplayName called with an imageName; delete is also checked against the route file.
 */
package com.calvobex.wtupdated;

import static com.calvobex.wtupdated.AppRule.app;
import static com.calvobex.wtupdated.AppRule.await;
import static com.calvobex.wtupdated.AppRule.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.room.FinishedWorkoutDao;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.activities.ShowFinishedWorkoutActivity;
import com.calvobex.wtupdated.ui.components.MonthInfoView;
import com.calvobex.wtupdated.ui.components.OvalRectDistanceView;
import com.calvobex.wtupdated.ui.components.YesNoDialog;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The list of finished walks, its month statistics, a walk's details, and select, rename and delete. */
@RunWith(RobolectricTestRunner.class)
public class FinishedWorkoutsTest {
    /**
     * The walks' DAO from the app database, set before each test.
     */
    private FinishedWorkoutDao dao;

    /** Two walks in March 2024 (the second without steps or calories) and one in February; km and km/h. */
    @Before
    public void storeWalks() throws IOException {
        // Distance units 2 and speed units 3 appear as km and km/h in the expected texts.
        new PreferencesManager(app()).saveUnitSettings(new UnitSettings(2, 3, 0, true));
        dao = BaseApplication.getDatabase().finishedWorkoutDao();
        // The arguments are image name, display name, 0-based month, day, hour, metres, steps and
        // calories, so month 2 is March and month 1 is February.
        walk("mar20.txt", "Evening", 2, 20, 18, 1500, 2000, 105);
        // -1 steps and calories mark values this walk does not have.
        walk("mar5.txt", null, 2, 5, 9, 2500, -1, -1);
        walk("feb10.txt", null, 1, 10, 7, 1000, 1200, 70);
        // Only the first walk gets a route file; the others have none.
        try (FileWriter route = new FileWriter(new File(app().getFilesDir(), "mar20.txt"))) {
            // 18 segments (pauses write empty ones); only segments 1 and 16 hold points
            route.write("SS\n52.5$13.4\n52.501$13.401\nSS\n" + "SS\n".repeat(14) + "52.502$13.402\n52.503$13.403\nSS\nSS\n");
        }
    }

    private void walk(String imageName, String name, int month, int day, int hour, float metres, int steps, int calories) {
        Calendar date = Calendar.getInstance();
        // clear zeroes the minutes, seconds and milliseconds before the date is set.
        date.clear();
        date.set(2024, month, day, hour, 0);
        FinishedWorkoutEntity walk = new FinishedWorkoutEntity();
        walk.imageName = imageName;
        walk.displayName = name;
        walk.date = date.getTime();
        walk.year = 2024;
        // 1800 s, shown as 0:30:00.
        walk.time = 1800;
        walk.distance = metres;
        // 1.25 m/s × 3.6 = 4.5 km/h on the details screen.
        walk.averageSpeed = 1.25f;
        walk.steps = steps;
        walk.calories = calories;
        dao.insert(walk);
    }

    private static MainActivity openList() {
        MainActivity main = AppRule.startMain().get();
        NavigationView nav = main.findViewById(R.id.navView);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.fragment_finished_workouts));
        idle(400);
        // The list loads in the background; the loading view is gone when the load is done.
        await(() -> main.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
        return main;
    }

    /** The list's rows in adapter order. */
    private static List<View> rows(MainActivity main) {
        // The list's rows are expected as children of the first child of R.id.recyclerView, in
        // layout order.
        ViewGroup list = (ViewGroup) ((ViewGroup) main.findViewById(R.id.recyclerView)).getChildAt(0);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // setAccessible lets the tests read private fields.
        return field.get(owner);
    }

    /** Presses an item of the running action mode's menu. */
    private static void action(MainActivity main, int itemId) throws Exception {
        // Follows a chain of private fields: MainActivity's actionMode helper, its running
        // ActionMode, and that mode's menu. The item is then passed to onActionItemClicked as a
        // tap would pass it.
        Object helper = field(main, MainActivity.class, "actionMode");
        androidx.appcompat.view.ActionMode mode = (androidx.appcompat.view.ActionMode) field(helper, eu.davidea.flexibleadapter.helpers.ActionModeHelper.class, "mActionMode");
        Menu menu = (Menu) field(mode, mode.getClass(), "menu");
        main.onActionItemClicked(mode, menu.findItem(itemId));
    }

    private static Button undoButton(MainActivity main) {
        ViewGroup content = main.findViewById(android.R.id.content);
        // The undo bar is expected as the content view's last child, with its button at child 1.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        Button undo = (Button) bar.getChildAt(1);
        assertEquals(main.getString(R.string.undo), undo.getText().toString());
        return undo;
    }

    private static String title(MainActivity main) {
        // While rows are selected, the action bar title holds the selection count.
        return main.getActionBar().getTitle().toString();
    }

    @Test
    public void listGroupsWalksByMonthNewestFirstWithTheFirstMonthOpen() {
        MainActivity main = openList();
        List<View> rows = rows(main);
        // The rows are the March header, its two walks, and the collapsed February header.
        assertEquals(4, rows.size());
        assertEquals("March 2024", text(rows.get(0), R.id.tvTitle));
        assertEquals("Evening", text(rows.get(1), R.id.tvDisplayName));
        // 1800 s in H:MM:SS.
        assertEquals("0:30:00", text(rows.get(1), R.id.tvTime));
        // 1500 m shown in km.
        assertEquals("1.5 km", text(rows.get(1), R.id.tvDistance) + " " + text(rows.get(1), R.id.tvDistanceUnits));
        assertEquals("2000", text(rows.get(1), R.id.tvSteps));
        // The date text and the 09:00 time of the second March walk.
        assertEquals("Tue, 5 Mar. 09:00", text(rows.get(2), R.id.tvDate) + " " + text(rows.get(2), R.id.tvDateTime));
        // Steps of -1 hide the steps row.
        assertEquals(View.GONE, rows.get(2).findViewById(R.id.stepsLayout).getVisibility());
        assertEquals("February 2024", text(rows.get(3), R.id.tvTitle));

        // Clicking the February header expands it, adding its walk as a fifth row.
        rows.get(3).performClick();
        rows = rows(main);
        assertEquals(5, rows.size());
        assertEquals("Sat, 10 Feb.", text(rows.get(4), R.id.tvDate));
    }

    @Test
    public void noWalksShowTheMessage() {
        // Removes the walks stored before the test, before the list opens.
        dao.deleteAll();
        MainActivity main = openList();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_message).getVisibility());
        assertEquals("No workouts yet.\nStart one from Track workout.", AppRule.text(main, R.id.empty_message));
        assertEquals(0, rows(main).size());
    }

    /** The list left before its load ends, then opened again with a walk without a date: the failure is told, nothing crashes. */
    @Test
    public void listLeftWhileLoadingAndAFailedLoadNeitherCrash() {
        List<Throwable> crashes = new ArrayList<>();
        // Collects errors RxJava cannot deliver, which by default go to the thread's
        // uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // An entity with no fields set, and so no date, makes the list's load fail.
            dao.insert(new FinishedWorkoutEntity());
            MainActivity main = AppRule.startMain().get();
            NavigationView nav = main.findViewById(R.id.navView);
            AppStartTest.select(main, nav, R.id.fragment_finished_workouts);
            // Leaves the list while its first load may still be running.
            main.onBackPressed();
            AppStartTest.select(main, nav, R.id.fragment_finished_workouts);
            await(() -> main.findViewById(R.id.tvLoading).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, main.findViewById(R.id.empty_message).getVisibility());
            // The failed load shows the workouts_not_loaded text in the empty-message view.
            assertEquals(main.getString(R.string.workouts_not_loaded), AppRule.text(main, R.id.empty_message));
            // No error reached RxJava's handler.
            assertEquals("[]", crashes.toString());
        } finally {
            // Restores the default handler for later tests.
            RxJavaPlugins.reset();
        }
    }

    /** Walks without steps or calories (-1) add nothing to the month's totals. */
    @Test
    public void monthInfoShowsTheMonthStatistics() {
        MainActivity main = openList();
        // Presses the info button of the March header.
        rows(main).get(0).findViewById(R.id.infoButton).performClick();
        View content = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        assertEquals("March 2024", text(content, R.id.tvMonth));
        // Both March walks are counted.
        assertEquals("2", text(content, R.id.tvWorkouts));
        // 1500 + 2500 = 4000 m, shown as 4 km.
        assertEquals("4 km", text(content, R.id.tvDistanceValue) + " " + text(content, R.id.tvDistanceUnits));
        // The 2000 steps come from the first walk, and the second walk's -1 adds nothing; calories
        // stay at 105 the same way.
        assertEquals("2000", text(content, R.id.tvSteps));
        assertEquals("105", text(content, R.id.tvCalories));
    }

    @Test
    public void rowOpensTheDetailsWithTheRouteInTwoSegments() throws Exception {
        MainActivity main = openList();
        // Row 1 is the walk that has a route file.
        rows(main).get(1).performClick();
        Intent intent = AppRule.nextStarted(main);
        // The details screen is chosen by the walk's imageName.
        assertEquals("mar20.txt", intent.getStringExtra("selectedItemId"));
        ShowFinishedWorkoutActivity show = Robolectric.buildActivity(ShowFinishedWorkoutActivity.class, intent).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) show.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // getMapAsync hands over the map, and the route counts as drawn once at least one polyline
        // exists.
        await(() -> map[0] != null && map[0].getPolylines().size() > 0);

        assertEquals("Wed, 20 Mar 2024, 18:00", AppRule.text(show, R.id.date));
        assertEquals("0:30:00", AppRule.text(show, R.id.duration));
        assertEquals("2000", AppRule.text(show, R.id.steps));
        assertEquals("105", AppRule.text(show, R.id.tvCalories));
        View distance = show.findViewById(R.id.distanceView);
        // The distance card is read through its private value and units fields.
        assertEquals("1.5 km", field(distance, distance.getClass(), "value") + " " + field(distance, distance.getClass(), "units"));
        // 1.25 m/s is 4.5 km/h.
        assertEquals("4.5 km/h", AppRule.text(show, R.id.speed) + " " + AppRule.text(show, R.id.tvSpeedUnits));

        // There is one polyline per segment that has points: of the file's 18 segments, 16 are
        // empty.
        assertEquals(2, map[0].getPolylines().size());
        assertEquals(2, map[0].getPolylines().get(1).getPoints().size());
        // The start marker is the route's first point and the finish marker its last.
        LatLng start = map[0].getMarkers().get(0).getPosition();
        LatLng finish = map[0].getMarkers().get(1).getPosition();
        assertEquals(52.5, start.latitude, 1e-9);
        assertEquals(13.4, start.longitude, 1e-9);
        assertEquals(52.503, finish.latitude, 1e-9);
        assertEquals(13.403, finish.longitude, 1e-9);
    }

    /** The route file read before the map is ready: the route is drawn once the map is. */
    @Test
    public void routeReadBeforeTheMapIsReadyIsDrawnWhenItIs() throws Exception {
        MainActivity main = openList();
        rows(main).get(1).performClick();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run); // the route file is read at once
        // The activity is only created, without start or resume.
        ShowFinishedWorkoutActivity show = Robolectric.buildActivity(ShowFinishedWorkoutActivity.class, AppRule.nextStarted(main)).create().get();
        SupportMapFragment fragment = (SupportMapFragment) show.getSupportFragmentManager().findFragmentById(R.id.map);
        // The fragment's pending map callbacks, read from a private field.
        List<OnMapReadyCallback> waiting = (List<OnMapReadyCallback>) field(fragment, SupportMapFragment.class, "callbacks");
        OnMapReadyCallback mapReady = waiting.remove(0); // held back: the map is not ready yet
        // Waits until the details, and so the route file read, are in place.
        await(() -> AppRule.text(show, R.id.date).length() > 0);
        // Runs what the load posted while the map is still held back.
        idle(0);
        GoogleMap map = (GoogleMap) field(fragment, SupportMapFragment.class, "map");
        // The route read earlier is still drawn when the map arrives late.
        mapReady.onMapReady(map);
        assertEquals(2, map.getPolylines().size());
    }

    @Test
    public void walkWithoutRouteFileShowsNoRouteAndNotApplicable() {
        MainActivity main = openList();
        // Row 2 is a walk without a route file, steps or calories.
        rows(main).get(2).performClick();
        ShowFinishedWorkoutActivity show = Robolectric.buildActivity(ShowFinishedWorkoutActivity.class, AppRule.nextStarted(main)).setup().get();
        // The no-route message comes as a YesNoDialog once the missing file is noticed.
        await(() -> ShadowDialog.getLatestDialog() instanceof YesNoDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(show.getString(R.string.no_route_found), text(dialog.getWindow().getDecorView(), R.id.message));
        assertEquals(View.VISIBLE, show.findViewById(R.id.vNotApplicable).getVisibility());
        // Missing steps hide the value and show the not-applicable view in its place, and missing
        // calories do the same.
        assertEquals(View.INVISIBLE, show.findViewById(R.id.steps).getVisibility());
        assertEquals(View.VISIBLE, show.findViewById(R.id.vNotApplicableCalories).getVisibility());
    }

    /** The distance card built in code and the month button inflated without a title draw without their texts. */
    @Test
    public void distanceCardAndMonthButtonWithoutTheirTextsDraw() {
        MainActivity main = AppRule.startMain().get();
        for (View view : new View[]{new OvalRectDistanceView(main), new MonthInfoView(main, Robolectric.buildAttributeSet().build())}) {
            // measure(0, 0) asks for the unspecified size in both directions.
            view.measure(0, 0);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // The test passes if drawing on a 200 × 200 bitmap throws nothing.
            view.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void flipIconSelectsAndRenameNamesRowAndStoredWalk() throws Exception {
        MainActivity main = openList();
        // Clicking the row's image selects that row and starts the action mode.
        rows(main).get(2).findViewById(R.id.image).performClick();
        assertEquals("1 workout selected", title(main));
        assertTrue(rows(main).get(2).isActivated());

        action(main, R.id.action_rename);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_rename_value)).setText("Park loop");
        // Confirms the rename dialog after text has been typed into its field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename is stored in the background; the DAO is queried with the walk's imageName.
        await(() -> "Park loop".equals(dao.getByDisplayName("mar5.txt").get(0).displayName));
        assertEquals("Park loop", text(rows(main).get(2), R.id.tvDisplayName));
        // Renaming ends the selection.
        assertFalse(rows(main).get(2).isActivated());
    }

    /** A second delete confirms the first at once; Undo on its own bar brings only the second walk back. */
    @Test
    public void deleteRemovesRowAtOnceAndItsWalkAndRouteWhenUndoTimesOut() throws Exception {
        MainActivity main = openList();
        // A long click selects the first March walk.
        rows(main).get(1).performLongClick();
        action(main, R.id.action_delete);
        // The row leaves the list at once, while the stored walk stays as long as the undo bar
        // shows.
        assertEquals(3, rows(main).size());
        undoButton(main);
        assertEquals(1, dao.getByDisplayName("mar20.txt").size());

        // After 3 s of looper time, a second delete removes the walk that is now row 1.
        idle(3000);
        rows(main).get(1).performLongClick();
        action(main, R.id.action_delete);
        // The second delete confirms the first, removing its walk and its route file.
        await(() -> dao.getByDisplayName("mar20.txt").isEmpty());
        assertFalse(new File(app().getFilesDir(), "mar20.txt").exists());
        idle(2500);
        // Undo on the new bar brings back only the second walk's row.
        undoButton(main).performClick();
        assertEquals("Tue, 5 Mar.", text(rows(main).get(1), R.id.tvDate));
        idle(5000);
        // Three walks minus the first March one leave 2 stored.
        assertEquals(2, dao.getAll().size());
    }

    /** Select all marks the walks, not the month headers; the collapsed month's walk is not touched. */
    @Test
    public void undoAfterSelectAllAndDeleteBringsEveryRowBackAndKeepsTheWalks() throws Exception {
        MainActivity main = openList();
        rows(main).get(1).performLongClick();
        // Select all marks only the walks in the open March group.
        action(main, R.id.action_select_all);
        assertEquals("2 workouts selected", title(main));
        List<View> rows = rows(main);
        for (int i = 0; i < rows.size(); i++) {
            // Rows 1 and 2 are the March walks; the headers at 0 and 3 stay unmarked.
            assertEquals(i == 1 || i == 2, rows.get(i).isActivated());
        }
        action(main, R.id.action_delete);
        // Both walks leave the list, leaving the two headers.
        assertEquals(2, rows(main).size());

        undoButton(main).performClick();
        // Undo restores both rows.
        assertEquals(4, rows(main).size());
        idle(5000);
        // After 5 s nothing has been removed: all 3 walks and the route file remain.
        assertEquals(3, dao.getAll().size());
        assertTrue(new File(app().getFilesDir(), "mar20.txt").exists());
    }
}
