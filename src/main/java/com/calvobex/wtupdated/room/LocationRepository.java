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
        return a_2.d(() -> BaseApplication.getDatabase().locationDao().deleteAllLocations())
                .i(f.a.r.a_2.c())
                .e(f.a.l.b.a_2.a());

    }

    public i_2<List<LocationEntity>> getLocations() {
        return i_2.d(() -> BaseApplication.getDatabase().locationDao().getAllLocations())
                .i(f.a.r.a_2.c())
                .f(f.a.l.b.a_2.a());

    }

    public a_2 saveLocation(LocationEntity location) {
        return a_2.d(() -> BaseApplication.getDatabase().locationDao().insertLocation(location))
                .i(f.a.r.a_2.c())
                .e(f.a.l.b.a_2.a());

    }

    /**
     * getLocationsByRoute runs once for each integer the lambda receives, and each list is wrapped
     * separately.
     */
    public e_2<List<LocationEntity>> getRoutes(int routeCount) {
        return e_2.n(1, routeCount)
                .f(integer -> e_2.j(BaseApplication.getDatabase().locationDao().getLocationsByRoute(integer)))
                .s(f.a.r.a_2.c())
                .l(f.a.l.b.a_2.a());
    }
}
