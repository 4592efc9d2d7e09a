/*
 * Formats a date as its yyyy-MM-dd day key.
 */
package com.calvobex.wtupdated.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    /**
     * yyyy-MM-dd, one key per calendar day.
     */
    public static String formatDay(Date date) {
        // Locale.US keeps the digits ASCII whatever the device language.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
