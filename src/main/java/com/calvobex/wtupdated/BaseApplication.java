/*
 * Sets up process-wide state when the application starts and hands it out through static getters,
 * so callers need onCreate to have run first. The saved language code becomes the default Locale
 * and goes into the resources configuration, first for the application context and then again for
 * each activity as onActivityCreated fires. The two injector getters return the same object.
 */
package com.calvobex.wtupdated;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import com.calvobex.wtupdated.di.AppComponentImpl;
import com.calvobex.wtupdated.di.Injector;
import com.calvobex.wtupdated.di.module.AppModule;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.room.AppDatabase;

import java.util.Date;
import java.util.Locale;

import io.realm.Realm;

/**
 * Builds the app-wide singletons once: the Room database, Realm and the injector. The saved
 * language is applied to the app and to every activity as it is created.
 */
public class BaseApplication extends Application {
    /**
     * Static and null until onCreate runs; assigned once per process and never cleared.
     */
    private static AppDatabase database;
    private static Injector component;

    @Override
    public void onCreate() {
        super.onCreate();
        database = new AppDatabase(this);
        // Realm is initialised before the component is built, so objects the component makes while
        // it is built can already open Realm.
        Realm.init(this);
        component = AppComponentImpl.builder().setAppModule(new AppModule(this)).build();
        applyLanguage(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity has its own Resources, so the locale is applied again here; the
                // preference is reread on every call, so a language saved earlier reaches
                // activities created after it.
                applyLanguage(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void applyLanguage(Context context) {
        // For example a stored code of "de" gives Locale("de") with no country, which also becomes
        // the JVM default used for formatting.
        Locale locale = new Locale(new PreferencesManager(context).getLanguage().code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static AppDatabase getDatabase() {
        return database;
    }

    public static Injector getAppComponent() {
        return component;
    }

    public static Injector getComponent() {
        return component;
    }

    /**
     * A new Date on every call, holding the time of that call.
     */
    public static Date getCurrentDate() {
        return new Date();
    }
}
