/*
 * Mutable holder for one set's values; unit starts at 1.
 */
package com.calvobex.wtupdated.room;

public class WorkoutSet {
    public int unit = 1;
    public double weight;
    public double distance;
    public int reps;

}
