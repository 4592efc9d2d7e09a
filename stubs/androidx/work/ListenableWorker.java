// Stand-in for AndroidX WorkManager's ListenableWorker: a worker's context, input, progress and result.
package androidx.work;

import android.content.Context;

public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters params;

    public ListenableWorker(Context appContext, WorkerParameters params) {
        this.appContext = appContext;
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final Data getInputData() {
        return params.inputData;
    }

    /**
     * Returns nothing here, where the library's setProgressAsync returns a ListenableFuture.
     */
    public final void setProgressAsync(Data progress) {
        params.info.postValue(new WorkInfo(WorkInfo.State.RUNNING, progress));
    }

    public static final class Result {
        final boolean succeeded;

        private Result(boolean succeeded) {
            this.succeeded = succeeded;
        }

        public static Result success() {
            return new Result(true);
        }

        public static Result failure() {
            return new Result(false);
        }
    }
}
