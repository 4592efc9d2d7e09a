/*
 * Tests the charts screen by storing finished walks in the database relative to today, opening the
 * screen and reading the bar chart back. bars turns each entry into "x height label", taking the
 * label from the chart's own x-axis formatter, so the expected lists check both heights and
 * labels. Loads finish off the main thread, so results are checked through awaitEquals, which
 * polls with AppRule.await. open saves unit settings before MainActivity starts and waits for the
 * week view shown first; toggle then picks month or year.
 */
package com.calvobex.wtupdated;

import static com.calvobex.wtupdated.AppRule.await;
import static com.calvobex.wtupdated.AppRule.idle;
import static com.calvobex.wtupdated.AppRule.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.prefs.UnitSettings;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.ui.activities.MainActivity;
import com.calvobex.wtupdated.ui.components.ColorPalette;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;

/** The charts screen on walks stored relative to today: its bars can only show the current week, month and years. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
    /**
     * Monday comes first, the label order the week chart is expected to use.
     */
    private static final String[] DAYS = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
    /**
     * A counter that gives each stored walk a distinct imageName.
     */
    private int walks;

    @Test
    public void weekShowsTheDayTotalsFromMondayInTheChosenUnitAndColour() {
        // Walks are stored at noon, well away from either end of the day.
        Calendar monday = noon(0);
        // Steps back from today to this week's Monday.
        while (monday.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            monday.add(Calendar.DATE, -1);
        }
        walk(monday, 0, 1000f);
        // Two walks on Monday add up to a single 1.5 km bar.
        walk(monday, 0, 500f);
        walk(monday, 6, 2000f);
        walk(monday, -1, 4000f); // last week's Sunday
        // Distance units 2 give km, and chart colours 3 is the palette compared at the end.
        MainActivity main = open(2, 3); // km, multicolour

        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Week bars sit at x 0 to 6: Monday is 1000 + 500 m = 1.5 km, Sunday is 2000 m = 2 km,
            // and the other days are 0.
            expected.add(i + " " + (i == 0 ? 1.5f : i == 6 ? 2f : 0f) + " " + DAYS[i]);
        }
        awaitEquals(expected, () -> bars(main));
        // 1.5 + 2 = 3.5 km; the 4000 m walk on last week's Sunday is left out.
        awaitEquals("Total distance: 3.5 km", () -> text(main, R.id.total_distance));
        SimpleDateFormat day = new SimpleDateFormat("d MMM", Locale.getDefault());
        String sunday = day.format(noon(monday, 6).getTime());
        // The period label joins Monday and Sunday, each formatted as d MMM, with an en dash.
        assertEquals(day.format(monday.getTime()) + " – " + sunday, text(main, R.id.time_period));
        // Every bar uses the colours of palette 3.
        assertArrayEquals(ColorPalette.getColors(3), chart(main).getData().getDataSetByIndex(0).getColors());
    }

    @Test
    public void monthShowsTheDayTotalsOfEachDayUpToTheMonthsLast() {
        Calendar first = noon(0);
        first.set(Calendar.DAY_OF_MONTH, 1);
        int last = first.getActualMaximum(Calendar.DAY_OF_MONTH); // the 31st in a month that has one
        walk(first, 0, 300f);
        // last - 1 days after the 1st is the month's last day.
        walk(first, last - 1, 500f);
        walk(first, -1, 7000f); // last month's last day
        MainActivity main = open(1, 0); // metres
        // The second toggle button switches to the month view.
        toggle(main, 1);

        List<String> expected = new ArrayList<>();
        // Month bars always run from x 1 to 31; days past the month's end have height 0 and an
        // empty label.
        for (int d = 1; d <= 31; d++) {
            expected.add(d + " " + (d == 1 ? 300f : d == last ? 500f : 0f) + " " + (d <= last ? String.valueOf(d) : ""));
        }
        awaitEquals(expected, () -> bars(main));
        // 300 + 500 = 800 m; the 7000 m walk on the previous month's last day is left out.
        awaitEquals("Total distance: 800 m", () -> text(main, R.id.total_distance));
        // The period label is the month name and year.
        assertEquals(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(first.getTime()), text(main, R.id.time_period));
    }

    @Test
    public void yearWithWalksInTwoYearsOffersTheYearsAndShowsThePickedOne() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        walk(date(year, Calendar.JANUARY), 0, 1000f);
        walk(date(year, Calendar.DECEMBER), 0, 2000f);
        walk(date(year - 1, Calendar.JUNE), 0, 4000f); // stored after the newer ones, as an import does
        MainActivity main = open(1, 0); // metres
        // The third toggle button switches to the year view.
        toggle(main, 2);
        Spinner spinner = main.findViewById(R.id.time_period_spinner);
        // With walks in two years, the period is shown as a spinner and the plain label is hidden.
        await(() -> spinner.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.time_period).getVisibility());
        assertEquals(2, spinner.getCount());
        // The current year is selected; the older year sits before it at position 0.
        assertEquals(String.valueOf(year), spinner.getSelectedItem());
        // The January 1000 m walk is at bar 1 and the December 2000 m walk at bar 12.
        awaitEquals(yearBars(new float[]{1000f, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2000f}), () -> bars(main));
        awaitEquals("Total distance: 3000 m", () -> text(main, R.id.total_distance));

        // Choosing the earlier year reloads the bars, and its June walk appears at bar 6.
        spinner.setSelection(0);
        idle(100);
        assertEquals(String.valueOf(year - 1), spinner.getSelectedItem());
        awaitEquals(yearBars(new float[]{0, 0, 0, 0, 0, 4000f, 0, 0, 0, 0, 0, 0}), () -> bars(main));
        awaitEquals("Total distance: 4000 m", () -> text(main, R.id.total_distance));
    }

    @Test
    public void yearWithWalksInOneYearShowsAPlainLabel() {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        walk(date(year, Calendar.JANUARY), 0, 1000f);
        MainActivity main = open(1, 0);
        toggle(main, 2);
        // A single year is shown as plain text, with the spinner hidden.
        awaitEquals(String.valueOf(year), () -> text(main, R.id.time_period));
        assertEquals(View.VISIBLE, main.findViewById(R.id.time_period).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.time_period_spinner).getVisibility());
    }

    /** January at bar 1; a 13th bar stays empty. */
    private static List<String> yearBars(float[] byMonth) {
        List<String> bars = new ArrayList<>();
        for (int m = 0; m < 13; m++) {
            // x runs from 1 to 13; the 13th bar has height 0 and, through Math.min, is expected to
            // carry the Dec label.
            bars.add((m + 1) + " " + (m < 12 ? byMonth[m] : 0f) + " " + MONTHS[Math.min(m, 11)]);
        }
        return bars;
    }

    private static Calendar noon(int days) {
        return noon(Calendar.getInstance(), days);
    }

    private static Calendar noon(Calendar from, int days) {
        // The calendar is cloned, so the caller's Calendar is not moved.
        Calendar day = (Calendar) from.clone();
        day.set(Calendar.HOUR_OF_DAY, 12);
        day.add(Calendar.DATE, days);
        return day;
    }

    private static Calendar date(int year, int month) {
        Calendar day = noon(0);
        // Sets the 15th of the given month and year, keeping noon, clear of either month end.
        day.set(year, month, 15);
        return day;
    }

    /** A finished walk of the given metres at noon, days after the given day, as the track screen stores it. */
    private void walk(Calendar from, int days, float metres) {
        Calendar day = noon(from, days);
        FinishedWorkoutEntity walk = new FinishedWorkoutEntity();
        walk.date = day.getTime();
        walk.year = day.get(Calendar.YEAR);
        walk.distance = metres;
        walk.imageName = "walk" + walks++;
        // The walk is stored before the activity starts, so the first load sees it.
        BaseApplication.getDatabase().finishedWorkoutDao().insert(walk);
    }

    private static MainActivity open(int distanceUnits, int chartColours) {
        // Saved before startMain, so the screen reads these units and colours from its first load.
        new PreferencesManager(AppRule.app()).saveUnitSettings(new UnitSettings(distanceUnits, 0, chartColours, true));
        MainActivity main = AppRule.startMain().get();
        AppStartTest.select(main, main.findViewById(R.id.navView), R.id.fragment_show_charts);
        await(() -> chart(main).getData() != null && !text(main, R.id.total_distance).isEmpty()); // the week, shown first
        return main;
    }

    /**
     * Presses the multi-toggle's child at the given position, which the tests use as 0 week, 1
     * month and 2 year.
     */
    private static void toggle(MainActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.mstb_multi_id)).getChildAt(position).performClick();
        idle(100);
    }

    private static BarChart chart(MainActivity main) {
        return main.findViewById(R.id.chart);
    }

    /** Each bar as "x height label". */
    private static List<String> bars(MainActivity main) {
        BarChart chart = chart(main);
        List<String> bars = new ArrayList<>();
        // With no data yet, the list is empty and awaitEquals keeps polling.
        if (chart.getData() != null) {
            for (com.github.mikephil.charting.data.BarEntry bar : chart.getData().getDataSetByIndex(0).getValues()) {
                // This is the label the chart itself would draw for this x.
                String label = chart.getXAxis().getValueFormatter().getFormattedValue(bar.getX(), chart.getXAxis());
                // x is written as a whole number and the height as a float, for example "0 1.5
                // Mon".
                bars.add((int) bar.getX() + " " + bar.getY() + " " + label);
            }
        }
        return bars;
    }

    private static void awaitEquals(Object expected, Supplier<Object> actual) {
        try {
            await(() -> expected.equals(actual.get()));
        } catch (AssertionError timedOut) {
            // On time-out, asserts again so the failure shows the expected and actual values
            // instead of timed out.
            assertEquals(expected, actual.get());
        }
    }
}
