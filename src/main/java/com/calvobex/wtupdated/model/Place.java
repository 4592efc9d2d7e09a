/*
 * Realm record of a place with an id, category and optional location.
 */
package com.calvobex.wtupdated.model;

import io.realm.RealmObject;

public class Place extends RealmObject {
    public int id;
    public int category;
    public GeoLocation location;

    /**
     * New places start in category 1 with no location.
     */
    public Place() {
        category = 1;
        location = null;
    }

}
