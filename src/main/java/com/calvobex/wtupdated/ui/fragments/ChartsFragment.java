/*
 * Shows the user's workout distance as a bar chart for the current week, the current month or a
 * chosen year, with a total-distance line beneath. Injection in onCreate must run before
 * onActivityCreated, which reads the distance unit from preferences, wires the three-state toggle
 * and draws the week view first. Each show method sets the X-axis labels, asks the repository for
 * workouts in its period, sums distances per day or month into a TreeMap, turns the sums into one
 * bar per slot with zero for empty slots, and hands them to updateBarData, while a second query
 * fills the total. The year view may replace the period text with a spinner of years that redraws
 * the chart when a year is picked.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.analytics.Analytics;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.steps.units.DistanceUnit;
import com.calvobex.wtupdated.steps.units.UnitFactory;
import com.calvobex.wtupdated.steps.units.chart.AbsoluteValueFormatter;
import com.calvobex.wtupdated.steps.units.chart.DayLabelFormatter;
import com.calvobex.wtupdated.steps.units.chart.DistanceAxisFormatter;
import com.calvobex.wtupdated.steps.units.chart.MonthLabelFormatter;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.ui.components.ColorPalette;
import com.calvobex.wtupdated.ui.fragments.picker.ViewBinderArrayAdapter;
import com.calvobex.wtupdated.ui.fragments.picker.binder.Binder;
import com.calvobex.wtupdated.ui.fragments.picker.binder.LabelBinder;
import com.calvobex.wtupdated.util.CalendarUtils;
import com.calvobex.wtupdated.util.DateFormatUtils;
import com.calvobex.wtupdated.function.Converter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public class ChartsFragment extends TitledLayoutFragment {
    @Inject
    Analytics analytics;
    @Inject
    PreferencesManager dataProvider;
    @Inject
    WorkoutRepository workoutRepository;
    /**
     * Unit chosen in preferences. It is set in onActivityCreated before setupChart, which hands it
     * to the left-axis formatter, and it converts every bar value and every total.
     */
    private DistanceUnit distanceFormatter;
    @BindView(R.id.chart)
    BarChart chart;
    @BindView(R.id.time_period)
    TextView timePeriod;
    @BindView(R.id.time_period_spinner)
    Spinner timePeriodSpinner;
    @BindView(R.id.total_distance)
    TextView totalDistance;
    @BindView(R.id.mstb_multi_id)
    MultiStateToggleButton toggleButton;
    /**
     * Reference date for the week and month views; set once, to the application's current date, in
     * onActivityCreated.
     */
    private Date selectedDate;

    /**
     * Builds a LabelBinder for each spinner row; the same factory serves both the closed view and
     * the drop-down rows.
     */
    private final Converter<View, Binder<String>> itemViewFactory = LabelBinder::new;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charts;
    }

    @Override
    public int getTitleResId() {
        return R.string.charts_title;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        distanceFormatter = UnitFactory.distanceUnitOf(dataProvider.getUnitSettings().getDistanceUnits());
        selectedDate = BaseApplication.getCurrentDate();
        // Preselects the first state to match the week chart drawn at the end of this method.
        toggleButton.setStates(new boolean[]{true, false, false});
        // Positions 0, 1 and 2 are week, month and year. Only the month view allows dragging,
        // because it shows 10 of its 31 day slots at a time.
        toggleButton.setOnValueChangedListener(position -> {
            switch (position) {
                case 0:
                    chart.setDragEnabled(false);
                    showWeekChart();
                    break;
                case 1:
                    chart.setDragEnabled(true);
                    showMonthChart();
                    break;
                case 2:
                    chart.setDragEnabled(false);
                    // Draws the current year at once, then loads the years that have workouts to
                    // choose between a plain label and a year spinner.
                    showYearChart(CalendarUtils.getCurrentYear());
                    workoutRepository.getWorkoutYears().subscribe((years, throwable) -> {
                        // With no years the text falls back to the current year; with exactly one
                        // year that year is shown as text.
                        if (years == null || years.isEmpty()) {
                            // Fallback
                            timePeriod.setText(String.valueOf(CalendarUtils.getCurrentYear()));
                        } else if (years.size() == 1) {
                            // Use existing view
                            timePeriod.setText(String.valueOf(years.get(years.size() - 1)));
                        } else {
                            // Use spinner with years
                            // The spinner preselects the last year, so the years go oldest first.
                            Collections.sort(years);
                            List<String> ye = new ArrayList<>();
                            for (Integer year : years) {
                                ye.add(String.valueOf(year));
                            }
                            setupPeriodSpinner(ye);
                            timePeriod.setVisibility(View.GONE);
                            timePeriodSpinner.setVisibility(View.VISIBLE);
                            // Returns early so the visibility reset below does not hide the
                            // spinner just shown.
                            return;
                        }
                        timePeriod.setVisibility(View.VISIBLE);
                        timePeriodSpinner.setVisibility(View.GONE);
                    });
                    // Skips the week/month visibility reset after the switch; the async callback
                    // above sets visibility for the year view itself.
                    return;
                default:
                    return;
            }
            timePeriod.setVisibility(View.VISIBLE);
            timePeriodSpinner.setVisibility(View.GONE);
        });
        // Axis setup needs distanceFormatter, so it must follow the assignment above.
        setupChart();
        showWeekChart();
        analytics.logEvent("Charts - showed");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getAppComponent().injectChartsFragment(this);
    }

    /**
     * When the chart already has data, reuses its first data set, replacing values and label and
     * notifying the data, the chart and the view so it redraws. Otherwise builds a new data set
     * colored from the preferences palette, with bars 0.9 wide so slots one unit apart keep a
     * small gap. The year only sets the legend label: the reuse path writes the bare year, the new
     * path formats it through the chart_year string.
     */
    private void updateBarData(List<BarEntry> entries, int year) {
        BarDataSet set;
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set.setValueFormatter(new AbsoluteValueFormatter());
            set.setLabel(String.valueOf(year));
            set.setValues(entries);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            set = new BarDataSet(entries, String.format(getString(R.string.chart_year), year));
            set.setDrawIcons(false);
            set.setValueFormatter(new AbsoluteValueFormatter());
            set.setColors(getChartColors());

            ArrayList dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            chart.setData(data);
        }
    }

    private int[] getChartColors() {
        return ColorPalette.getColors(dataProvider.getUnitSettings().getChartColorUnits());
    }

    private BarEntry createBarEntry(int period, float distance) {
        // Formats the distance in the user's unit and parses that text back, so the bar height is
        // the displayed converted number rather than the stored raw distance.
        Float value = Float.valueOf(distanceFormatter.format(distance));
        return new BarEntry(period, value);
    }

    /**
     * Sums distance per calendar day, keyed by the formatted start of that day so showWeekChart
     * can look each day up with the same DateFormatUtils.formatDay key. Two workouts on one day,
     * 2.0 and 3.5, give a single entry of 5.5.
     */
    private Map<String, Float> sumByDay(List<FinishedWorkoutEntity> workouts) {
        Map<String, Float> grouped = new TreeMap<>();
        for (FinishedWorkoutEntity finishedWorkoutEntity : workouts) {
            String day = DateFormatUtils.formatDay(CalendarUtils.getStartOfDay(finishedWorkoutEntity.date).getTime());
            Float value = finishedWorkoutEntity.distance;
            if (grouped.containsKey(day)) {
                value += grouped.get(day);
            }
            grouped.put(day, value);
        }
        return grouped;
    }

    /**
     * Same summing, keyed by day of month from 1 to 31.
     */
    private Map<Integer, Float> sumByDayOfMonth(List<FinishedWorkoutEntity> workouts) {
        Map<Integer, Float> grouped = new TreeMap<>();
        for (FinishedWorkoutEntity finishedWorkoutEntity : workouts) {
            int day = getDayOfMonth(finishedWorkoutEntity);
            Float value = finishedWorkoutEntity.distance;
            if (grouped.containsKey(day)) {
                value += grouped.get(day);
            }
            grouped.put(day, value);
        }
        return grouped;
    }

    /**
     * Same summing, keyed by the zero-based Calendar month, 0 for January through 11 for December.
     */
    private Map<Integer, Float> sumByMonth(List<FinishedWorkoutEntity> workouts) {
        Map<Integer, Float> grouped = new TreeMap<>();
        for (FinishedWorkoutEntity finishedWorkoutEntity : workouts) {
            int day = getMonthIndex(finishedWorkoutEntity);
            Float value = finishedWorkoutEntity.distance;
            if (grouped.containsKey(day)) {
                value += grouped.get(day);
            }
            grouped.put(day, value);
        }
        return grouped;
    }

    private int getDayOfMonth(FinishedWorkoutEntity workout) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(workout.date);
        // Calendar.DATE is the day of month, starting at 1.
        return cal.get(Calendar.DATE);
    }

    private int getMonthIndex(FinishedWorkoutEntity workout) {
        Calendar cal = new GregorianCalendar();
        cal.setTime(workout.date);
        // Calendar.MONTH is zero-based.
        return cal.get(Calendar.MONTH);
    }

    private void setupChart() {
        chart.getDescription().setEnabled(false);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole slot indices, so each bar gets one label and no
        // label repeats when zoomed.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        chart.getAxisLeft().setValueFormatter(new DistanceAxisFormatter(getContext(), distanceFormatter));

        chart.getAxisLeft().setTextColor(getResources().getColor(R.color.colorPrimary));
        chart.getAxisRight().setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void showMonthChart() {
        // Labels come from CalendarUtils for the month of selectedDate; the queries start at the
        // first instant of that month.
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(CalendarUtils.getMonthDayLabels(selectedDate)));
        Date dateFrom = CalendarUtils.getStartOfMonth(selectedDate).getTime();

        workoutRepository.getAllWorkoutsAfter(dateFrom)
                .map((workouts) -> {
                    Map<Integer, Float> grouped = sumByDayOfMonth(workouts);
                    List<BarEntry> entries = new ArrayList<>();
                    // Always 31 slots at x = 1 to 31, matching the day-of-month keys; days without
                    // a sum get zero-height bars.
                    for (int i = 1; i <= 31; i++) {
                        Float distance = grouped.get(i);
                        entries.add(createBarEntry(i, distance != null ? distance : 0f));
                    }
                    return entries;
                })
                .subscribe((barEntries, e) -> {
                    int year = CalendarUtils.getCurrentYear();
                    this.updateBarData(barEntries, year);
                    // Fixing both the minimum and the maximum at 10 shows ten days at a time, and
                    // the drag enabled for this mode scrolls through the rest.
                    chart.setVisibleXRangeMinimum(10f);
                    chart.setVisibleXRangeMaximum(10f);
                    chart.invalidate();

                    String formatted = CalendarUtils.formatMonth(selectedDate, getContext());
                    timePeriod.setText(formatted);
                });

        // The total comes from a separate query, so it can arrive before or after the bars.
        workoutRepository.getTotalDistanceAfter(dateFrom)
                .subscribe((total, throwable) -> totalDistance.setText(String.format(getString(R.string.total_distance), distanceFormatter.format(total), distanceFormatter.getLabel(getContext()))));
    }

    /**
     * Fills the spinner with the year strings, oldest first, and preselects the last one without
     * animation before attaching the listener. Picking a row parses its text back to an int and
     * redraws the year chart.
     */
    private void setupPeriodSpinner(List<String> years) {
        String[] objects = years.toArray(new String[0]);
        Context context = getContext();
        Converter<View, Binder<String>> factory = itemViewFactory;
        Converter<View, Binder<String>> dropDownFactory = itemViewFactory;
        ViewBinderArrayAdapter<String> adapter = new ViewBinderArrayAdapter<>(context, R.layout.sortby_spinner_top_item, R.layout.sortby_spinner_top_item, factory, dropDownFactory, objects);
        timePeriodSpinner.setAdapter(adapter);
        timePeriodSpinner.setSelection(years.size() - 1, false);
        timePeriodSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showYearChart(Integer.valueOf(years.get(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showWeekChart() {
        chart.getXAxis().setValueFormatter(new DayLabelFormatter(getContext()));
        // A second calendar from the same call is walked inside map, so advancing it there leaves
        // dateFrom unchanged.
        Date dateFrom = CalendarUtils.getStartOfWeek(selectedDate).getTime();
        workoutRepository.getWorkoutsAfter(dateFrom)
                .map((workouts) -> {
                    Calendar calendar = CalendarUtils.getStartOfWeek(selectedDate);
                    Map<String, Float> grouped = sumByDay(workouts);
                    Pair<String, String> labels = CalendarUtils.getWeekLabels(calendar, getContext());
                    List<BarEntry> entries = new ArrayList<>();
                    // Walks seven days from the week start, reading each day's sum by its
                    // formatDay key. The x values run 0 to 6, so the third day of the week sits at
                    // x = 2, where DayLabelFormatter puts its label.
                    for (int i = 0; i < 7; ++i) {
                        Float entry = grouped.get(DateFormatUtils.formatDay(calendar.getTime()));
                        entries.add(createBarEntry(i, entry != null ? entry : 0f));
                        calendar.add(Calendar.DATE, 1);
                    }
                    // Bundles the bars with the week's first and last labels for the period text.
                    return new WeekData(entries, labels.first, labels.second);
                })
                .subscribe((weekData, e) -> {
                    int year = CalendarUtils.getCurrentYear();
                    this.updateBarData(weekData.entries, year);
                    chart.setVisibleXRangeMinimum(7f);
                    chart.invalidate();

                    timePeriod.setText(String.format(getString(R.string.time_period), weekData.startLabel, weekData.endLabel));
                });
        workoutRepository.getDistanceAfter(dateFrom)
                .subscribe((total, throwable) -> totalDistance.setText(String.format(getString(R.string.total_distance), distanceFormatter.format(total), distanceFormatter.getLabel(getContext()))));
    }

    private void showYearChart(int year) {
        // Month labels come from MonthLabelFormatter; the query covers the whole given year.
        chart.getXAxis().setValueFormatter(new MonthLabelFormatter(getContext()));
        workoutRepository.getWorkoutsByYear(year)
                .map((workouts) -> {
                    Map<Integer, Float> grouped = sumByMonth(workouts);
                    List<BarEntry> entries = new ArrayList<>();
                    // Thirteen slots, index 0 to 12, each placed at x = index + 1, so January's
                    // sum (index 0) sits at x = 1; slots without a sum get zero.
                    for (int i = 0; i < 13; ++i) {
                        Float distance = grouped.get(i);
                        if (distance != null) {
                            BarEntry entry = createBarEntry(i + 1, distance);
                            entries.add(entry);
                        } else {
                            entries.add(createBarEntry(i + 1, 0f));
                        }
                    }
                    return entries;
                })
                .subscribe((barEntries, throwable)
                        -> {
                    ChartsFragment.this.updateBarData(barEntries, year);
                    // At least 13 units stay visible, so every slot fits without dragging, which
                    // this mode turns off.
                    chart.setVisibleXRangeMinimum(13f);
                    chart.notifyDataSetChanged();
                    chart.invalidate();
                });
        workoutRepository.getTotalDistanceByYear(year)
                .subscribe((total, throwable) -> totalDistance.setText(String.format(getString(R.string.total_distance), distanceFormatter.format(total), distanceFormatter.getLabel(getContext()))));
    }

    /**
     * Carries the week's bars and the two labels from CalendarUtils.getWeekLabels from the map
     * step to the subscriber.
     */
    static class WeekData {
        final List<BarEntry> entries;
        public final String startLabel;
        public final String endLabel;

        WeekData(List<BarEntry> entries, String startLabel, String endLabel) {
            this.entries = entries;
            this.startLabel = startLabel;
            this.endLabel = endLabel;
        }
    }
}
