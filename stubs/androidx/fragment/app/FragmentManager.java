// Stand-in for AndroidX FragmentManager: keeps the added fragments of one activity in step with its lifecycle, and a back stack of transactions.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    private int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /** Reverses the last transaction that was added to the back stack, if any. */
    public void popBackStack() {
        // Runs the pop at once, while FragmentManager.popBackStack only queues it to run later on
        // the main thread.
        popBackStackImmediate();
    }

    boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        backStack.remove(backStack.size() - 1).reverse();
        return true;
    }

    public Fragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            if (added.get(i).id == id) {
                return added.get(i);
            }
        }
        return null;
    }

    void add(Fragment f, int id) {
        f.id = id;
        f.manager = this;
        added.add(f);
        f.moveTo(state);
    }

    void remove(Fragment f) {
        added.remove(f);
        f.moveTo(Fragment.INITIALIZING);
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(added)) {
            f.moveTo(newState);
        }
    }
}
