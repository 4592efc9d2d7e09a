/*
 * Sends app events to Firebase Analytics and does nothing at all when the isAnalyticsEnabled bool
 * resource is false. Generic events carry a category and an action, and a finished workout is sent
 * as one fixed event with four string values.
 */
package com.calvobex.wtupdated.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.calvobex.wtupdated.R;

public class Analytics {
    private final FirebaseAnalytics firebase;
    private final boolean enabled;

    public Analytics(Context context) {
        this.firebase = FirebaseAnalytics.getInstance(context);
        this.enabled = context.getResources().getBoolean(R.bool.isAnalyticsEnabled);
    }

    public void logEvent(String category, String... additionalData) {
        if (!enabled) {
            return;
        }

        // Only the first extra argument becomes the action and any later ones are ignored; with
        // none, the action is an empty string. The category is also used as the Firebase event
        // name.
        final String action = (additionalData != null && additionalData.length > 0) ?
            additionalData[0] : "";

        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("action", action);
        firebase.logEvent(category, params);
    }

    public void logActivityFinished(String time, String steps, String speed, String distance) {
        if (!enabled) {
            return;
        }

        Bundle params = new Bundle();
        params.putString("time", time);
        params.putString("steps", steps);
        params.putString("speed", speed);
        params.putString("distance", distance);
        firebase.logEvent("activity_finished", params);
    }
}
