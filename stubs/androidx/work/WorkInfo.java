// Stand-in for AndroidX WorkManager's WorkInfo: the state and latest progress of one work request.
package androidx.work;

public final class WorkInfo {
    private final State state;
    private final Data progress;

    WorkInfo(State state, Data progress) {
        this.state = state;
        this.progress = progress;
    }

    public Data getProgress() {
        return progress;
    }

    public State getState() {
        return state;
    }

    public enum State {
        /**
         * Lacks the library's BLOCKED and CANCELLED states.
         */
        ENQUEUED, RUNNING, SUCCEEDED, FAILED
    }
}
