/*
 * Builds and holds one MeasurementRepository on the given Realm. The IdGenerator created first
 * only runs its max-id query and is then dropped.
 */
package com.calvobex.wtupdated.db;

import io.realm.Realm;

public class RepositoryProvider {
    private final MeasurementRepository measurementRepository;

    public RepositoryProvider(Realm rl) {
        new IdGenerator(rl);
        this.measurementRepository = new MeasurementRepository(rl);
    }

    public MeasurementRepository getMeasurementRepository(){
        return measurementRepository;
    }
}
