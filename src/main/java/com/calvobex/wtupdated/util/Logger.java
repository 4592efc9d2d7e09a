/*
 * An eagerly created singleton that writes debug messages to logcat under the tag Logger.
 */
package com.calvobex.wtupdated.util;

import android.util.Log;

/**
 * Debug trace of tracking events, written to logcat.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        // Messages use debug priority, so they are filtered out when logcat shows only higher
        // levels.
        Log.d("Logger", message);
    }
}
