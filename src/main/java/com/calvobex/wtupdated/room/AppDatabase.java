/*
 * Opens walktracker.db with its two tables and builds one DAO of each kind over it. Callers reach
 * the database through BaseApplication.getDatabase, so both DAOs are shared across the app.
 */
package com.calvobex.wtupdated.room;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * The app's Room database: finished workouts and recorded route points.
 */
public class AppDatabase extends RoomDatabase {
    private final FinishedWorkoutDao finishedWorkoutDao;
    private final LocationDao locationDao;

    public AppDatabase(Context context) {
        // imageName is the workout table's only key and may not be null, so each workout needs a
        // distinct name before it is inserted. Route points take their ids from AUTOINCREMENT.
        super(context, "walktracker.db",
                "CREATE TABLE `FinishedWorkoutEntity` (`date` INTEGER, `time` INTEGER, `distance` REAL, "
                        + "`averageSpeed` REAL, `imageName` TEXT PRIMARY KEY NOT NULL, `displayName` TEXT, "
                        + "`year` INTEGER, `steps` INTEGER, `calories` INTEGER)",
                "CREATE TABLE `LocationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "`currentRouteId` INTEGER, `longtitude` REAL, `latitude` REAL)");
        finishedWorkoutDao = new FinishedWorkoutDaoImpl(this);
        locationDao = new LocationDaoImpl(this);
    }

    public FinishedWorkoutDao finishedWorkoutDao() {
        return finishedWorkoutDao;
    }

    /**
     * The route points.
     */
    public LocationDao locationDao() {
        return locationDao;
    }
}
