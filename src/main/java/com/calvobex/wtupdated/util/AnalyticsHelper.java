/*
 * Static helpers shared by activities: analytics start-up and screen-view events, the installed
 * version name, API-level checks and dp-to-pixel conversion. Screen views always go through
 * trackScreen, so logScreenView and direct callers log the same screen_view event.
 */
package com.calvobex.wtupdated.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.TypedValue;

import com.calvobex.wtupdated.analytics.Analytics;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsHelper {

    /**
     * Sets up analytics for the activity.
     */
    public static void initActivity(Activity activity) {
        // The returned instance is dropped; the call only makes FirebaseAnalytics create its
        // shared instance for the app.
        FirebaseAnalytics.getInstance(activity);
    }

    /**
     * The versionName of this app, or "" if it cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static void logScreenView(Activity activity) {
        trackScreen(activity);
    }

    /**
     * Logs a screen_view event named after the context's class.
     */
    public static void trackScreen(Context context) {
        // A new Analytics object is made on each call. The event value is the simple class name,
        // for example MainActivity for that activity.
        new Analytics(context).logEvent("screen_view", context.getClass().getSimpleName());
    }

    public static float toPixels(Context context, int dp) {
        // For example, 16 dp on a display with density 2.0 gives 32.0 px; the result is a float
        // and is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
