/*
 * Releases a PowerManager wake lock while tolerating null or unheld locks, and acquires one with
 * an optional timeout.
 */
package com.calvobex.wtupdated.util;

import android.os.PowerManager;

public class WakeLockUtils {

    /**
     * Does nothing for a null or un-held lock.
     */
    public static void releaseWakeLock(PowerManager.WakeLock wakeLock) {
        // Checking isHeld first avoids release() throwing for a lock that is not held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * A null timeout (milliseconds) holds the lock until it is released.
     */
    public static void acquireWakeLock(PowerManager.WakeLock wakeLock, Long timeout) {
        if (timeout == null) {
            // Unlike release, this needs a non-null lock.
            wakeLock.acquire();
        } else {
            wakeLock.acquire(timeout);
        }
    }
}
