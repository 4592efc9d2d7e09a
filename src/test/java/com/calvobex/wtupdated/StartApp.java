/*
 * Boots the app as a launcher would, under Robolectric, and prints the visible text of the first
 * screens. The package manager's launch intent names the activity to build. If, after a second of
 * idle time, that activity has started another one, the second is built from its own intent and
 * printed as well. print walks the view tree depth first and prints each non-empty TextView.
 */
package com.calvobex.wtupdated;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from the manifest's launcher under Robolectric and prints what the first screen
 * shows: `mvn -B test -Dtest=StartApp`. Not a test (its name keeps it out of the suite).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppRule.device();
        Intent launch = AppRule.app().getPackageManager().getLaunchIntentForPackage(AppRule.app().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        AppRule.idle(1000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            print(activity);
            // Only one hop is followed; anything the second screen starts in turn is not printed.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        print(activity);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not VISIBLE hides its children too, so its whole subtree is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and other TextView subclasses print their labels as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
