// Stand-in for AndroidX FragmentTransaction: add/replace operations that run at commit and can be reversed from the back stack.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private static class Op {
        final boolean replace;
        final int id;
        final Fragment fragment;
        final ArrayList<Fragment> removed = new ArrayList<>();

        Op(boolean replace, int id, Fragment fragment) {
            this.replace = replace;
            this.id = id;
            this.fragment = fragment;
        }
    }

    private final FragmentManager manager;
    private final ArrayList<Op> ops = new ArrayList<>();
    private boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /** Animations are accepted but not played. */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        ops.add(new Op(false, containerViewId, fragment));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Op(true, containerViewId, fragment));
        return this;
    }

    /** Runs at once. */
    public void commit() {
        // Calling commit twice runs the operations again here, while FragmentTransaction throws
        // IllegalStateException on a second commit.
        for (Op op : ops) {
            if (op.replace) {
                for (Fragment f : new ArrayList<>(manager.added)) {
                    if (f.id == op.id && f != op.fragment) {
                        op.removed.add(f);
                        manager.remove(f);
                    }
                }
            }
            manager.add(op.fragment, op.id);
        }
        if (addToBackStack) {
            manager.backStack.add(this);
        }
    }

    void reverse() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            manager.remove(op.fragment);
            for (Fragment f : op.removed) {
                manager.add(f, op.id);
            }
        }
    }
}
