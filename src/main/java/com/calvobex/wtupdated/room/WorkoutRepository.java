/*
 * Wraps finished-workout DAO calls in RxJava Completable or Single sources. The database work runs
 * on the io scheduler, and results or errors are delivered on the Android main thread. Nothing
 * touches the database until a caller subscribes; each subscription gets the database from
 * BaseApplication and runs the DAO call again. Exceptions thrown by a DAO call reach subscribers
 * through onError instead of being thrown to the caller. The class holds no fields, so one
 * instance can serve any number of callers.
 */
package com.calvobex.wtupdated.room;

import android.util.Log;

import com.calvobex.wtupdated.BaseApplication;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

public class WorkoutRepository {



    public Completable insertWorkout(FinishedWorkoutEntity workout){
        return
                Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().insert(workout)).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.d("WORK_MANAGER","Here!");
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * If no row has the workout's imageName, this still completes normally and changes nothing.
     */
    public Completable updateWorkout(FinishedWorkoutEntity workout){
        return
           Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().update(workout))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A null path deletes nothing, and the Completable still completes.
     */
    public Completable deleteWorkout(String imgPath){
        return
                Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().deleteByImageName(imgPath))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the full list newest first, in the order set by the DAO's getAll.
     */
    public Single<List<FinishedWorkoutEntity>> getAllWorkouts() {
        return
                    Single.fromCallable(() -> BaseApplication.getDatabase().finishedWorkoutDao().getAll())
                        .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
        }

    public Single<List<FinishedWorkoutEntity>> getWorkoutsByYear(int year) {
        return
                Single.fromCallable(() -> BaseApplication.getDatabase().finishedWorkoutDao().getByYear(year))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
    public Single<List<FinishedWorkoutEntity>> getWorkoutsAfter(Date date){
        return
                Single.fromCallable(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAllOnDate(date))
                    .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits the workouts dated strictly after date, or an empty list when there are none.
     */
    public Single<List<FinishedWorkoutEntity>> getAllWorkoutsAfter(Date date){
        return
                Single.fromCallable(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAllAfterDate(date))
                    .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * Emits each distinct year once, in no guaranteed order.
     */
    public Single<List<Integer>> getWorkoutYears () {
        return
                Single.fromCallable(() -> BaseApplication.getDatabase().finishedWorkoutDao().getYears())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * The float from the DAO is boxed into a Float for the Single.
     */
    public Single<Float> getTotalDistanceByYear (int year) {
        return
                Single.fromCallable(() -> BaseApplication.getDatabase().finishedWorkoutDao().getTotalDistanceInYear(year))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
    public Single<Float> getDistanceAfter (Date date){
        return
                Single.fromCallable(()-> BaseApplication.getDatabase().finishedWorkoutDao().getTotalDistanceOnDate(date))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }
    public Single<Float> getTotalDistanceAfter (Date date){
        return
                Single.fromCallable(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAverageSpeedOnDate(date))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());

    }
    /**
     * Takes the first matching row. With no match, get(0) throws IndexOutOfBoundsException, which
     * fromCallable turns into onError instead of an emitted value.
     */
    public Single<FinishedWorkoutEntity> getWorkoutByImageName(String imageName){
        return Single.fromCallable(()-> BaseApplication.getDatabase().finishedWorkoutDao().getByDisplayName(imageName).get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
