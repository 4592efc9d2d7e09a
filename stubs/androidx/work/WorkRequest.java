// Stand-in for AndroidX WorkManager's WorkRequest: an id, a worker class and its input.
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    private final UUID id = UUID.randomUUID();
    final Class<? extends Worker> workerClass;
    final Data inputData;

    WorkRequest(Class<? extends Worker> workerClass, Data inputData) {
        this.workerClass = workerClass;
        this.inputData = inputData;
    }

    public UUID getId() {
        return id;
    }
}
