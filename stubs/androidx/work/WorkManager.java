// Stand-in for AndroidX WorkManager: runs each worker's doWork() on its own thread and reports state and progress via LiveData.
package androidx.work;

import android.app.ActivityThread;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WorkManager {
    private static WorkManager instance;

    private final Context appContext;
    private final Map<UUID, LiveData<WorkInfo>> infos = new HashMap<>();

    private WorkManager(Context appContext) {
        this.appContext = appContext;
    }

    // A new application (as in each Robolectric test) gets a new manager.
    public static synchronized WorkManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new WorkManager(appContext);
        }
        return instance;
    }

    public static WorkManager getInstance() {
        return getInstance(ActivityThread.currentApplication());
    }

    /**
     * Returns nothing, where the library returns an Operation; each request here gets a new thread
     * of its own rather than the library's executor.
     */
    public void enqueue(WorkRequest request) {
        LiveData<WorkInfo> info = getWorkInfoByIdLiveData(request.getId());
        info.postValue(new WorkInfo(WorkInfo.State.ENQUEUED, Data.EMPTY));
        new Thread(() -> {
            ListenableWorker.Result result;
            try {
                Worker worker = request.workerClass
                        .getConstructor(Context.class, WorkerParameters.class)
                        .newInstance(appContext, new WorkerParameters(request.inputData, info));
                info.postValue(new WorkInfo(WorkInfo.State.RUNNING, Data.EMPTY));
                result = worker.doWork();
            } catch (Exception e) {
                Log.e("WorkManager", "Work " + request.getId() + " failed", e);
                result = ListenableWorker.Result.failure();
            }
            WorkInfo.State state = result.succeeded ? WorkInfo.State.SUCCEEDED : WorkInfo.State.FAILED;
            info.postValue(new WorkInfo(state, Data.EMPTY));
        }).start();
    }

    // An unknown id gives a LiveData that never gets a value.
    public synchronized LiveData<WorkInfo> getWorkInfoByIdLiveData(UUID id) {
        LiveData<WorkInfo> info = infos.get(id);
        if (info == null) {
            info = new LiveData<>();
            infos.put(id, info);
        }
        return info;
    }
}
