/*
 * Wraps a Realm that the caller opens and owns, and reads Measurement objects from it with the
 * newest first.
 */
package com.calvobex.wtupdated.db;

import com.calvobex.wtupdated.model.Measurement;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.Sort;

public class MeasurementRepository {
    /**
     * The repository never opens or closes this Realm, so the caller keeps it open while the
     * results are used.
     */
    private final Realm realm;

    public MeasurementRepository(Realm realm) {
        this.realm = realm;
    }

    /**
     * Results are sorted by "date" with the newest first, on the Realm that the caller supplied.
     */
    public OrderedRealmCollection<Measurement> getWorkouts() {
        return realm.where(Measurement.class)
                .findAll()
                .sort("date", Sort.DESCENDING);
    }
}
