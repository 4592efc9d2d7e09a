/*
 * Mutable record of one finished workout, filled field by field by the DAO and bound by position.
 */
package com.calvobex.wtupdated.room;

import java.util.Date;

public class FinishedWorkoutEntity {

    public Date date;
    public int time;
    public float distance;
    public float averageSpeed;
    public String imageName="";
    public String displayName;
    public int year;
    public int steps;
    public int calories;
}
