/*
 * Holds five float workout figures and can be passed through a Parcel. PreferencesManager builds
 * one when loading from SharedPreferences and takes one when saving to it.
 */
package com.calvobex.wtupdated.prefs;

import android.os.Parcel;
import android.os.Parcelable;

public class TrackStats implements Parcelable {
    /**
     * CREATOR is the static field Android looks up to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<TrackStats> CREATOR = new Parcelable.Creator<TrackStats>() {
        @Override
        public TrackStats createFromParcel(Parcel source) {
            return new TrackStats(source);
        }

        @Override
        public TrackStats[] newArray(int size) {
            return new TrackStats[size];
        }
    };
    /**
     * Both constructors overwrite these zero initializers.
     */
    private float totalDistance = 0;
    private float distance = 0;
    private float speed = 0;
    private float avSpeed = 0;
    private float accuracy = 0;

    /**
     * The argument order matches getTrackStats in PreferencesManager, which passes the five stored
     * values by position.
     */
    public TrackStats(float totalDistance, float distance, float speed, float avSpeed, float accuracy) {
        this.totalDistance = totalDistance;
        this.distance = distance;
        this.speed = speed;
        this.avSpeed = avSpeed;
        this.accuracy = accuracy;
    }

    /**
     * Reads in exactly the order writeToParcel writes: totalDistance, distance, speed, avSpeed,
     * accuracy. Adding or reordering a field must change both methods together, or values land in
     * the wrong fields.
     */
    protected TrackStats(Parcel in) {
        this.totalDistance = in.readFloat();
        this.distance = in.readFloat();
        this.speed = in.readFloat();
        this.avSpeed = in.readFloat();
        this.accuracy = in.readFloat();
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getAvSpeed() {
        return avSpeed;
    }

    public float getDistance() {
        return distance;
    }

    public float getSpeed() {
        return speed;
    }

    @Override
    public int describeContents() {
        // 0 means the parceled data holds no file descriptors.
        return 0;
    }

    public float getTotalDistance() {
        return totalDistance;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setAvSpeed(float avSpeed) {
        this.avSpeed = avSpeed;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.totalDistance);
        dest.writeFloat(this.distance);
        dest.writeFloat(this.speed);
        dest.writeFloat(this.avSpeed);
        dest.writeFloat(this.accuracy);
    }
}
