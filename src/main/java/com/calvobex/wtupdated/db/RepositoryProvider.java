package com.calvobex.wtupdated.db;

import io.realm.Realm;

public class RepositoryProvider {
    private final WorkoutRepository workoutRepository;

    public RepositoryProvider(Realm rl) {
        // The generator is not kept. Creating it only runs its single id query.
        IdGenerator idGenerator = new IdGenerator(rl);
        this.workoutRepository = new WorkoutRepository(rl);
    }

    public WorkoutRepository getWorkoutRepository(){
        return workoutRepository;
    }
}
