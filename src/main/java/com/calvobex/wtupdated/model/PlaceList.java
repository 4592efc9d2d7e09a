/*
 * Realm object holding a list of places, with no accessors.
 */
package com.calvobex.wtupdated.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PlaceList extends RealmObject {
    private RealmList<Place> places;
}
