/*
 * Formats durations and dates for display. The date formats follow the device's default locale,
 * while the duration uses fixed US digits.
 */
package com.calvobex.wtupdated.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * H:MM:SS, for example 0:05:09 or 12:00:00.
     */
    public static String formatDuration(int seconds) {
        // Hours do not wrap at 24: 3725 s gives 1, 2 and 5, so "1:02:05", and 90000 s gives
        // "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * For example "Mon, 4 Mar 2024, 18:05".
     */
    public static String formatDayAndTime(Date date) {
        return new SimpleDateFormat("EEE, d MMM yyyy, HH:mm", Locale.getDefault()).format(date);
    }

    /**
     * For example "Mon, 4 Mar".
     */
    public static String formatDayAndDate(Date date) {
        return new SimpleDateFormat("EEE, d MMM", Locale.getDefault()).format(date);
    }

    /**
     * Time of day, for example "18:05".
     */
    public static String formatTime(Date date) {
        // HH is the 24-hour clock, so 6 pm shows as 18:05.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }
}
