package com.calvobex.wtupdated.room;

import com.calvobex.wtupdated.BaseApplication;

import f.a.a_2;
import f.a.e_2;
import f.a.i_2;

import java.util.List;

public class LocationRepository {

    /**
     * The DAO call sits inside a lambda, so none of these methods touches the database when it is
     * called.
     */
    public a_2 deleteAll() {
        return a_2.d(() -> BaseApplication.getDatabase().workoutSetDao().deleteAllLocations())
                .i(f.a.r.a_2.c())
                .e(f.a.l.b.a_2.a());

    }

    public i_2<List<LocationEntity>> getWorkouts() {
        return i_2.d(() -> BaseApplication.getDatabase().workoutSetDao().getAllLocations())
                .i(f.a.r.a_2.c())
                .f(f.a.l.b.a_2.a());

    }

    public a_2 saveWorkout(LocationEntity workout) {
        return a_2.d(() -> BaseApplication.getDatabase().workoutSetDao().insertLocation(workout))
                .i(f.a.r.a_2.c())
                .e(f.a.l.b.a_2.a());

    }

    /**
     * getLocationsByRoute runs once for each integer the lambda receives, and each list is wrapped
     * separately.
     */
    public e_2<List<LocationEntity>> getRecentWorkouts(int offset) {
        return e_2.n(1, offset)
                .f(integer -> e_2.j(BaseApplication.getDatabase().workoutSetDao().getLocationsByRoute(integer)))
                .s(f.a.r.a_2.c())
                .l(f.a.l.b.a_2.a());
    }
}
