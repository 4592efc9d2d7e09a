/*
 * Reads the largest "id" among stored Place objects. It opens and closes the default Realm around
 * each query rather than using the Realm given to the constructor.
 */
package com.calvobex.wtupdated.db;

import com.calvobex.wtupdated.model.Place;

import io.realm.Realm;

public class IdGenerator {
    private final Realm realm;

    public IdGenerator(Realm realm){
        this.realm = realm;
        getNextId();
    }

    private <T> T executeInRealm(RealmTask<T> task) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            return task.execute(realm);
        } finally {
            realm.close();
        }
    }

    /** Aggregated "id" of stored places, or 1 when there is none. */
    public int getNextId() {
        return executeInRealm(realm -> {
            Number maxId = realm.where(Place.class).max("id");
            // For example, stored ids 3 and 7 give 7; with no places, max() returns null and the
            // result is 1.
            return maxId == null ? 1 : maxId.intValue();
        });
    }

    interface RealmTask<T> {
        T execute(Realm realm);
    }
}
