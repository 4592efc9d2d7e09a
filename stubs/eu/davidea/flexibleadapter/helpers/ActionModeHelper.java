// Stand-in for FlexibleAdapter's ActionModeHelper: runs the contextual action mode over the adapter's selection.
package e.a.a.i;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

public class a_2 implements b.a.o.b_2.a_2 {
    private final e.a.a.b_2 adapter;
    private final int menuRes;
    private final b.a.o.b_2.a_2 callback;
    private int defaultMode = e.a.a.b_2.MODE_IDLE;
    private AppCompatActivity activity;
    /** The running action mode, or null. */
    protected b.a.o.b_2 t;

    public a_2(e.a.a.b_2 adapter, int menuRes, b.a.o.b_2.a_2 callback) {
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.callback = callback;
    }

    /** Shows the number of selected items as the mode's title. */
    public void j(int count) {
        if (t != null) {
            t.r(String.valueOf(count));
        }
    }

    /** The adapter's mode while no action mode runs. */
    public void l(int mode) {
        defaultMode = mode;
        adapter.setMode(mode);
    }

    // The list has no drag or swipe to turn off.
    public void b(boolean disableDrag) {
    }

    public void d(boolean disableSwipe) {
    }

    /** While an action mode runs, a click toggles the item and is consumed. */
    public boolean f(int position) {
        if (position < 0 || adapter.Q() == e.a.a.b_2.MODE_IDLE) {
            return false;
        }
        toggle(position);
        return true;
    }

    /** Starts the action mode if none runs, then toggles the item. */
    public b.a.o.b_2 g(AppCompatActivity activity, int position) {
        if (t == null) {
            this.activity = activity;
            t = activity.startSupportActionMode(this);
        }
        if (t != null) {
            toggle(position);
        }
        return t;
    }

    /** Starts the action mode again for a selection that came back, e.g. after undo. */
    public void h(AppCompatActivity activity) {
        if (t == null && adapter.S() > 0) {
            this.activity = activity;
            t = activity.startSupportActionMode(this);
            j(adapter.S());
        }
    }

    /** Finishes the running action mode; false when there is none. */
    public boolean a() {
        if (t == null) {
            return false;
        }
        t.c();
        return true;
    }

    private void toggle(int position) {
        adapter.toggleSelection(position);
        if (adapter.S() == 0) {
            t.c();
        } else {
            j(adapter.S());
        }
    }

    @Override
    public boolean p(b.a.o.b_2 mode, Menu menu) {
        activity.getMenuInflater().inflate(menuRes, menu);
        boolean created = callback.p(mode, menu);
        if (created) {
            adapter.setMode(e.a.a.b_2.MODE_MULTI);
        }
        return created;
    }

    @Override
    public boolean r(b.a.o.b_2 mode, Menu menu) {
        return callback.r(mode, menu);
    }

    @Override
    public boolean w(b.a.o.b_2 mode, MenuItem item) {
        return callback.w(mode, item);
    }

    @Override
    public void k(b.a.o.b_2 mode) {
        t = null;
        adapter.setMode(defaultMode);
        adapter.clearSelection();
        callback.k(mode);
    }
}
