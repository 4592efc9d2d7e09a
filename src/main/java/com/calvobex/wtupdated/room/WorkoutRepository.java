package com.calvobex.wtupdated.room;

import android.util.Log;

import com.calvobex.wtupdated.BaseApplication;

import io.reactivex.Completable;
import f.a.i_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

/**
 * Each method wraps exactly one DAO call, reached through BaseApplication.getDatabase(), inside a
 * lambda. The same two chained calls follow it in every method.
 */
public class WorkoutRepository {



    public Completable insertWorkout(FinishedWorkoutEntity workout){
        return
                Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().insert(workout)).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Logs under the tag WORK_MANAGER.
                        Log.d("WORK_MANAGER","Here!");
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable updateWorkout(FinishedWorkoutEntity workout){
        return
           Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().update(workout))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public Completable deleteWorkout(String imgPath){
        return
                Completable.fromAction(()-> BaseApplication.getDatabase().finishedWorkoutDao().deleteByImageName(imgPath)).subscribeOn(Schedulers
                .io())
                        .observeOn(AndroidSchedulers.mainThread());
    }

    public i_2<List<FinishedWorkoutEntity>> getAllWorkouts() {
        return
                    i_2.d(() -> BaseApplication.getDatabase().finishedWorkoutDao().getAll())
                        .i(Schedulers.io())
                            .f(AndroidSchedulers.mainThread());
        }

    public i_2<List<FinishedWorkoutEntity>> getWorkoutsByYear(int year) {
        return
                i_2.d(() -> BaseApplication.getDatabase().finishedWorkoutDao().getByYear(year))
                        .i(Schedulers.io())
                        .f(AndroidSchedulers.mainThread());
    }
    /**
     * getAllOnDate uses the same strict date > ? filter as getAllAfterDate, so this method and
     * getAllWorkoutsAfter yield the same rows.
     */
    public i_2<List<FinishedWorkoutEntity>> getWorkoutsAfter(Date date){
        return
                i_2.d(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAllOnDate(date))
                    .i(Schedulers.io())
                     .f(AndroidSchedulers.mainThread());
    }
    public i_2<List<FinishedWorkoutEntity>> getAllWorkoutsAfter(Date date){
        return
                i_2.d(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAllAfterDate(date))
                    .i(Schedulers.io())
                     .f(AndroidSchedulers.mainThread());
    }
    public i_2<List<Integer>> getWorkoutYears () {
        return
                i_2.d(() -> BaseApplication.getDatabase().finishedWorkoutDao().getYears())
                        .i(Schedulers.io())
                        .f(AndroidSchedulers.mainThread());
    }
    public i_2<Float> getTotalDistanceByYear (int year) {
        return
                i_2.d(() -> BaseApplication.getDatabase().finishedWorkoutDao().getTotalDistanceInYear(year))
                        .i(Schedulers.io())
                        .f(AndroidSchedulers.mainThread());
    }
    public i_2<Float> getDistanceAfter (Date date){
        return
                i_2.d(()-> BaseApplication.getDatabase().finishedWorkoutDao().getTotalDistanceOnDate(date))
                        .i(Schedulers.io())
                        .f(AndroidSchedulers.mainThread());
    }
    public i_2<Float> getTotalDistanceAfter (Date date){
        // getAverageSpeedOnDate sums distance, so this value is the same kind of total as
        // getDistanceAfter.
        return
                i_2.d(()-> BaseApplication.getDatabase().finishedWorkoutDao().getAverageSpeedOnDate(date))
                        .i(Schedulers.io())
                        .f(AndroidSchedulers.mainThread());

    }
    public i_2<FinishedWorkoutEntity> getWorkoutByImageName(String imageName){
        // The DAO query matches imageName. An empty result makes get(0) throw
        // IndexOutOfBoundsException inside the lambda. With several matches, only the first is
        // used, and their order is unspecified.
        return i_2.d(()-> BaseApplication.getDatabase().finishedWorkoutDao().getByDisplayName(imageName).get(0))
                .i(Schedulers.io())
                .f(AndroidSchedulers.mainThread());
    }

}
