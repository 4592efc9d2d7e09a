/*
 * Operations on the finished-workout table, implemented by the FinishedWorkoutDaoImpl that
 * AppDatabase builds once. Because imageName is the table's primary key, deleteByImageName removes
 * at most one row.
 */
package com.calvobex.wtupdated.room;

import java.util.Date;
import java.util.List;

public interface FinishedWorkoutDao {
    void insert(FinishedWorkoutEntity finishedWorkout);

    void update(FinishedWorkoutEntity finishedWorkout);

    void deleteAll();

    void deleteByImageName(String imgPath);

    List<FinishedWorkoutEntity> getAll();

    List<FinishedWorkoutEntity> getAllWorkouts();

    List<FinishedWorkoutEntity> getAllAfterDate(Date date);

    List<FinishedWorkoutEntity> getAllOnDate(Date date);

    List<Integer> getYears();

    List<FinishedWorkoutEntity> getByDisplayName(String displayName);

    List<FinishedWorkoutEntity> getByYear(int year);

    float getTotalDistanceOnDate(Date date);

    float getAverageSpeedOnDate(Date date);

    float getTotalDistanceInYear(int year);
}
