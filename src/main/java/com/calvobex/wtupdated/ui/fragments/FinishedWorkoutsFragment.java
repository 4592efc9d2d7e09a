/*
 * Lists every finished workout under one expandable header per month, newest month first, and
 * opens a statistics dialog for a month when its header is clicked. setupRecyclerView loads all
 * workouts off the main thread, groups them by month in groupByMonth and turns each group into a
 * header with one WorkoutItem per workout in buildSections. After a short delay it installs a
 * FlexibleAdapter on the main thread. The host activity must implement
 * FragmentInteractionListener, which onAttach checks, because the load callback asks it to scroll
 * to the top. The pending load is kept in loading and disposed together with the views.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calvobex.wtupdated.BaseApplication;
import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.steps.units.UnitFactory;
import com.calvobex.wtupdated.steps.units.UnitFormatter;
import com.calvobex.wtupdated.room.FinishedWorkoutEntity;
import com.calvobex.wtupdated.room.WorkoutRepository;
import com.calvobex.wtupdated.ui.fragments.picker.item.HeaderItem;
import com.calvobex.wtupdated.ui.fragments.picker.item.WorkoutItem;
import com.calvobex.wtupdated.util.AnalyticsHelper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FinishedWorkoutsFragment extends TitledLayoutFragment {
    /**
     * Host activity; set in onAttach and cleared in onDetach.
     */
    protected FragmentInteractionListener listener;
    @Inject
    PreferencesManager dataProvider;
    @Inject
    WorkoutRepository workoutRepository;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.tvLoading)
    TextView tvLoading;
    /**
     * A new adapter is built by each finished load, and the header listener reads items through
     * it.
     */
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    /**
     * Subscription of the running load.
     */
    private Disposable loading;

    /**
     * Totals distance, steps and calories over a header's workouts for the dialog. A non-header
     * position does nothing, and any exception while reading the items shows a toast instead of
     * the dialog.
     */
    private final HeaderItem.OnHeaderClickListener headerListener = position -> {
        AbstractFlexibleItem item = adapter.getItem(position);
        try {
            if (item instanceof HeaderItem) {
                HeaderItem headerItem = (HeaderItem) item;
                List<WorkoutItem> items = headerItem.getSubItems();
                int steps = 0;
                int calories = 0;
                float distance = 0;
                for (WorkoutItem workoutItem : items) {
                    FinishedWorkoutEntity entity = workoutItem.getEntry();
                    distance += entity.distance;
                    // -1 marks steps or calories as not recorded; it adds nothing.
                    steps += Math.max(entity.steps, 0);
                    calories += Math.max(entity.calories, 0);
                }

                showStatisticsDialog(headerItem.getSubtitle(), items.size(), distance, steps, calories);
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.not_possible_to_show_statistics, Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Compares calendar days only. Each date's year, month and day are copied into a cleared
     * Calendar, which leaves the time at midnight, so two times on the same day compare equal and
     * give false. Returns false when date2 is null, as it is for the first workout.
     */
    private boolean isEarlierDay(Date date1, Date date2) {
        if (date2 == null) {
            return false;
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        Calendar cal1NoTime = Calendar.getInstance();
        cal1NoTime.clear();
        cal1NoTime.set(Calendar.YEAR, cal1.get(Calendar.YEAR));
        cal1NoTime.set(Calendar.MONTH, cal1.get(Calendar.MONTH));
        cal1NoTime.set(Calendar.DAY_OF_MONTH, cal1.get(Calendar.DAY_OF_MONTH));

        Calendar cal2NoTime = Calendar.getInstance();
        cal2NoTime.clear();
        cal2NoTime.set(Calendar.YEAR, cal2.get(Calendar.YEAR));
        cal2NoTime.set(Calendar.MONTH, cal2.get(Calendar.MONTH));
        cal2NoTime.set(Calendar.DAY_OF_MONTH, cal2.get(Calendar.DAY_OF_MONTH));
        return cal1NoTime.compareTo(cal2NoTime) < 0;
    }

    /**
     * LLLL is the standalone month name, so headers read as month name and year in the default
     * locale.
     */
    private String formatMonthYear(Date date) {
        final String OLD_FORMAT = "LLLL yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Numeric month and year separated by a comma; formatHeaderTitle parses this format back.
     */
    private String formatMonthKey(Date date) {
        final String OLD_FORMAT = "MM, yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * Keys each workout by the milliseconds of its month's start: the cleared Calendar gets only
     * year and month, which gives day 1 at midnight. The reverse-ordered TreeMap puts later months
     * first, and within a month the workouts keep the order of the input list.
     */
    private Map<Long, List<FinishedWorkoutEntity>> groupByMonth(List<FinishedWorkoutEntity> workouts) {
        Map<Long, List<FinishedWorkoutEntity>> dateNameMap = new TreeMap<>(Collections.reverseOrder());
        for (FinishedWorkoutEntity workout : workouts) {
            Date date = workout.date;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);

            long key = calendar.getTimeInMillis();
            List<FinishedWorkoutEntity> workoutList;
            if (dateNameMap.get(key) == null) {
                workoutList = new ArrayList<>();
            } else {
                workoutList = dateNameMap.get(key);
            }
            workoutList.add(workout);
            dateNameMap.put(key, workoutList);
        }
        return dateNameMap;
    }

    /**
     * Builds one header per month with ids header1, header2 and so on, and gives each workout its
     * header's title plus its 1-based position, so the third workout under header2 gets header23.
     * dayCounter and lastDate carry across months. The counter rises whenever a workout falls on
     * an earlier day than the one before it, so with newest-first input the boolean passed to
     * WorkoutItem flips once per day.
     */
    private List<AbstractFlexibleItem> buildSections(Map<Long, List<FinishedWorkoutEntity>> groupedByMonth, HeaderItem.OnHeaderClickListener headerListener) {
        List<AbstractFlexibleItem> items = new ArrayList<>();
        int counter = 1;
        int dayCounter = 0;
        Date lastDate = null;
        for (Map.Entry<Long, List<FinishedWorkoutEntity>> monthEntry : groupedByMonth.entrySet()) {
            String key = formatMonthKey(new Date(monthEntry.getKey()));

            HeaderItem mHeader = new HeaderItem("header" + counter++);
            mHeader.setSubtitle(formatHeaderTitle(key));
            mHeader.setHeaderClickListener(headerListener);
            List<FinishedWorkoutEntity> workouts = monthEntry.getValue();
            for (int i = 1; i <= workouts.size(); ++i) {
                FinishedWorkoutEntity entity = workouts.get(i - 1);
                if (isEarlierDay(entity.date, lastDate)) {
                    ++dayCounter;
                }
                lastDate = entity.date;
                WorkoutItem item = new WorkoutItem(mHeader.getTitle() + i, entity, getContext(), dayCounter % 2 == 1);
                mHeader.addSubItem(item);
            }
            items.add(mHeader);
        }
        return items;
    }

    /**
     * Fills the statistics layout with the month title, the workout count, the distance in the
     * preferred unit, and the steps and calories; a null unit formatter shows dashes. The OK
     * button does nothing beyond closing the dialog.
     */
    private void showStatisticsDialog(String title, int activitiesInMonth, float distance, int steps, int calories) {
        UnitFormatter formatter = UnitFactory.distanceUnitOf(dataProvider.getUnitSettings().getDistanceUnits());
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.statistics_dialog_title);

        View content = LayoutInflater.from(getContext()).inflate(R.layout.dialog_statistics_month, null, false);
        ((TextView)content.findViewById(R.id.tvMonth)).setText(title);
        ((TextView)content.findViewById(R.id.tvWorkouts)).setText(String.format(getString(R.string.statistics_dialog_value), activitiesInMonth));

        String units = formatter != null ? formatter.getLabel(getContext()) : "-";
        String distanceText = formatter != null ? formatter.format(distance) : "-";
        ((TextView)content.findViewById(R.id.tvDistanceValue)).setText(distanceText);
        ((TextView)content.findViewById(R.id.tvDistanceUnits)).setText(units);

        ((TextView)content.findViewById(R.id.tvSteps)).setText(String.format(getString(R.string.statistics_dialog_value), steps));
        ((TextView)content.findViewById(R.id.tvCalories)).setText(String.format(getString(R.string.statistics_dialog_value), calories));

        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        });
        builder.setCancelable(true);
        builder.setView(content);
        builder.show();
    }

    /**
     * Turns a formatMonthKey string back into a header title. A key with month 03 splits at the
     * comma into month 3, which is set as Calendar month 2 and rendered by formatMonthYear.
     */
    private String formatHeaderTitle(String key) {
        String[] parts = key.split(",");
        int month = Integer.parseInt(parts[0].trim());
        int year = Integer.parseInt(parts[1].trim());

        Calendar calendar = Calendar.getInstance();
        // Avoid rolling over into the next month when today's day does not exist in the target month
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        return formatMonthYear(calendar.getTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finished_workouts;
    }

    @Override
    public int getTitleResId() {
        return R.string.finished_workout_title;
    }

    /**
     * Configures the list and starts the load; it is called from onActivityCreated, after the
     * views are bound.
     */
    public void setupRecyclerView() {
        FragmentActivity context = getActivity();

        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        FlexibleItemDecoration headerItemDecoration = new FlexibleItemDecoration(context);
        headerItemDecoration.addItemViewType(R.layout.item_recycler_header);
        headerItemDecoration.withOffset(4);
        recyclerView.addItemDecoration(headerItemDecoration);
        // The loading text stays visible until the callback installs the adapter.
        tvLoading.setVisibility(View.VISIBLE);

        // Grouping and section building run in map on the io thread; the result is delayed 350 ms
        // and then delivered on the main thread.
        loading = workoutRepository.getAllWorkouts()
                .map((workouts) -> {
                    Map<Long, List<FinishedWorkoutEntity>> map = groupByMonth(workouts);
                    return buildSections(map, headerListener);
                })
                .delay(350, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((sections, throwable) -> {
                    // A failed load shows its own message where the empty list's would be.
                    if (throwable != null) {
                        sections = Collections.emptyList();
                        // Runs after onActivityCreated has set the default empty message, so the
                        // error text replaces it.
                        tvEmptyMessage.setText(R.string.workouts_not_loaded);
                    }
                    if (!sections.isEmpty()) {
                        AbstractFlexibleItem first = sections.get(0);
                        // Only the newest month is marked expanded before the adapter is built.
                        if (first instanceof HeaderItem) {
                            ((HeaderItem) first).setExpanded(true);
                        }
                    }
                    if (sections.isEmpty()) {
                        tvEmptyMessage.setVisibility(View.VISIBLE);
                    }
                    adapter = new FlexibleAdapter<>(sections, context);

                    adapter.expandItemsAtStartUp();
                    adapter.setAutoCollapseOnExpand(false);
                    adapter.setAutoScrollOnExpand(true);
                    adapter.setAnimateToLimit(Integer.MAX_VALUE);
                    adapter.setNotifyMoveOfFilteredItems(true);

                    adapter.setAnimationOnForwardScrolling(false);
                    adapter.setAnimationOnReverseScrolling(true);
                    recyclerView.setAdapter(adapter);
                    tvLoading.setVisibility(View.GONE);

                    // Sticky headers are turned on after setAdapter, once the adapter is attached
                    // to the list.
                    adapter.setStickyHeaders(true);
                    // The host scrolls the new list to its first item.
                    listener.scrollToPosition(recyclerView, 0);
                });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupRecyclerView();
        AnalyticsHelper.trackScreen(getContext());
        tvEmptyMessage.setText(Html.fromHtml(getString(R.string.no_activity_found)));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails early when the host cannot receive the scroll request.
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getAppComponent().injectFinishedWorkoutsFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running is dropped with the views; onActivityCreated starts a new one.
        loading.dispose();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Implemented by the host activity so the fragment can ask it to scroll the list.
     */
    public interface FragmentInteractionListener {
        void scrollToPosition(RecyclerView recyclerView, int position);
    }
}
