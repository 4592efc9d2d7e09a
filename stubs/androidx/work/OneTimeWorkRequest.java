// Stand-in for AndroidX WorkManager's OneTimeWorkRequest: a request that runs its worker once.
package androidx.work;

public final class OneTimeWorkRequest extends WorkRequest {
    private OneTimeWorkRequest(Class<? extends Worker> workerClass, Data inputData) {
        super(workerClass, inputData);
    }

    public static final class Builder {
        private final Class<? extends Worker> workerClass;
        private Data inputData = Data.EMPTY;

        /**
         * Takes only Worker subclasses, where the library's builder accepts any ListenableWorker.
         */
        public Builder(Class<? extends Worker> workerClass) {
            this.workerClass = workerClass;
        }

        public Builder setInputData(Data inputData) {
            this.inputData = inputData;
            return this;
        }

        public OneTimeWorkRequest build() {
            return new OneTimeWorkRequest(workerClass, inputData);
        }
    }
}
