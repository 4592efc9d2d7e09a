package com.calvobex.wtupdated.room;

import com.calvobex.wtupdated.BaseApplication;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WorkoutRepository2 {

    /**
     * The DAO call sits inside a lambda, so none of these methods touches the database when it is
     * called.
     */
    public Completable deleteAll() {
        return Completable.fromAction(() -> BaseApplication.getDatabase().workoutSetDao().deleteAllLocations())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Single<List<LocationEntity>> getWorkouts() {
        return Single.fromCallable(() -> BaseApplication.getDatabase().workoutSetDao().getAllLocations())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public Completable saveWorkout(LocationEntity workout) {
        return Completable.fromAction(() -> BaseApplication.getDatabase().workoutSetDao().insertLocation(workout))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * getLocationsByRoute runs once for each integer the lambda receives, and each list is wrapped
     * separately.
     */
    public Observable<List<LocationEntity>> getRecentWorkouts(int offset) {
        return Observable.range(1, offset)
                .flatMap(integer -> Observable.just(BaseApplication.getDatabase().workoutSetDao().getLocationsByRoute(integer)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
