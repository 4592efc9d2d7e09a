/*
 * Realm object holding a list of measurements, with no accessors.
 */
package com.calvobex.wtupdated.model;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MeasurementList extends RealmObject {
    private RealmList<Measurement> measurements;
}
