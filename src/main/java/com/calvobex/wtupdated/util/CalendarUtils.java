/*
 * Normalises dates to the start of their day, their Monday-based week or their month, and builds
 * the labels for those periods. getStartOfWeek and getStartOfMonth both begin from getStartOfDay,
 * so each returns a new Calendar at midnight in the default time zone. The label methods format
 * with the first locale of the context's configuration.
 */
package com.calvobex.wtupdated.util;

import android.content.Context;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Weeks start on Monday, matching the order of R.array.days.
 */
public class CalendarUtils {

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * A new Calendar at 00:00:00.000 of the date's day.
     */
    public static Calendar getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A new Calendar at 00:00 of the Monday of the date's week.
     */
    public static Calendar getStartOfWeek(Date date) {
        Calendar calendar = getStartOfDay(date);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, and (value + 5) % 7 counts the days back
        // to Monday: Monday 2 gives 0, Wednesday 4 gives 2, Sunday 1 gives 6. The locale's own
        // first day of the week is ignored.
        calendar.add(Calendar.DATE, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        return calendar;
    }

    public static Calendar getStartOfMonth(Date date) {
        Calendar calendar = getStartOfDay(date);
        // This works on the midnight Calendar, so the result is 00:00 of the 1st.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Index d holds "d" for each day d of the date's month; index 0 and days the month lacks
     * (up to 31) hold "".
     */
    public static String[] getMonthDayLabels(Date date) {
        // For example, 29 for February in a leap year and 28 otherwise.
        int days = getStartOfMonth(date).getActualMaximum(Calendar.DAY_OF_MONTH);
        // The array always has 32 entries whatever the month, so any day from 1 to 31 can be used
        // directly as an index; in a 30-day month, index 31 holds an empty label.
        String[] labels = new String[32];
        for (int d = 0; d < labels.length; d++) {
            labels[d] = d == 0 || d > days ? "" : String.valueOf(d);
        }
        return labels;
    }

    /**
     * For example "March 2024".
     */
    public static String formatMonth(Date date, Context context) {
        // LLLL is the stand-alone month name, which some languages inflect differently from MMMM.
        return new SimpleDateFormat("LLLL yyyy", locale(context)).format(date);
    }

    /**
     * Labels of the week's first and seventh day, for example ("4 Mar", "10 Mar"). The given
     * Calendar is not changed.
     */
    public static Pair<String, String> getWeekLabels(Calendar weekStart, Context context) {
        SimpleDateFormat format = new SimpleDateFormat("d MMM", locale(context));
        // The calendar is cloned so that adding six days moves only the copy.
        Calendar end = (Calendar) weekStart.clone();
        end.add(Calendar.DATE, 6);
        return new Pair<>(format.format(weekStart.getTime()), format.format(end.getTime()));
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
