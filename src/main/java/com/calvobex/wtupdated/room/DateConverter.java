/*
 * Converts between Date and epoch milliseconds. For example, new Date(0) becomes 0L, and 0L
 * becomes new Date(0).
 */
package com.calvobex.wtupdated.room;

import java.util.Date;

/**
 * Stores dates as epoch milliseconds; null stays null both ways.
 */
public class DateConverter {
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date toDate(Long value) {
        return value == null ? null : new Date(value);
    }
}
