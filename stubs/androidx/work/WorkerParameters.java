// Stand-in for AndroidX WorkManager's WorkerParameters: the input data and where a worker's progress goes.
package androidx.work;

import androidx.lifecycle.LiveData;

public final class WorkerParameters {
    final Data inputData;
    final LiveData<WorkInfo> info;

    WorkerParameters(Data inputData, LiveData<WorkInfo> info) {
        this.inputData = inputData;
        this.info = info;
    }
}
