/*
 * Realm record of one measurement that carries a date, weight, count, rank and height, identified
 * by its key.
 */
package com.calvobex.wtupdated.model;

import io.realm.RealmObject;

import java.util.Date;

public class Measurement extends RealmObject {
    public Date date;
    public float weight;
    public int count;
    public int rank;
    private int sortIndex;
    private int position;
    public float height;
    public String key;

    public int getPosition() { return position; }
    public Date getDate() { return date; }
    public float getWeight() { return weight; }
    public String getKey() { return key; }
    public int getSortIndex() { return sortIndex; }
    public int getCount() { return count; }
    public int getRank() { return rank; }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Measurement that = (Measurement) o;
        // Two measurements with the same key are equal regardless of their other fields, and
        // hashCode follows the same rule; a null key here throws NullPointerException.
        return this.key.equals(that.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
