/*
 * Runs the route-point DAO calls as lazy RxJava sources. Each does its work on the io scheduler
 * and delivers on the main thread, and nothing runs until it is subscribed. The database comes
 * from BaseApplication.getDatabase, so the sources must be subscribed only after the application's
 * onCreate.
 */
package com.calvobex.wtupdated.room;

import com.calvobex.wtupdated.BaseApplication;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LocationRepository {

    /**
     * The DAO call sits inside a lambda, so none of these methods touches the database when it is
     * called.
     */
    public Completable deleteAll() {
        return Completable.fromAction(() -> BaseApplication.getDatabase().locationDao().deleteAllLocations())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<List<LocationEntity>> getLocations() {
        // Delivers the whole table as one list.
        return Single.fromCallable(() -> BaseApplication.getDatabase().locationDao().getAllLocations())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Completable saveLocation(LocationEntity location) {
        // A point with id 0 gets its id from the database on insert.
        return Completable.fromAction(() -> BaseApplication.getDatabase().locationDao().insertLocation(location))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * getLocationsByRoute runs once for each integer the lambda receives, and each list is wrapped
     * separately.
     */
    public Observable<List<LocationEntity>> getRoutes(int routeCount) {
        // range(1, routeCount) emits 1 through routeCount, one list each; routeCount 3 gives three
        // lists. A count of 0 emits nothing and completes, and a negative count throws
        // IllegalArgumentException at once. Each inner source is synchronous, so the lists arrive
        // in segment order.
        return Observable.range(1, routeCount)
                .flatMap(integer -> Observable.just(BaseApplication.getDatabase().locationDao().getLocationsByRoute(integer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
