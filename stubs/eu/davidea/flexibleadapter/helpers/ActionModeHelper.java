// Stand-in for FlexibleAdapter's ActionModeHelper: runs the contextual action mode over the adapter's selection.
package eu.davidea.flexibleadapter.helpers;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public class ActionModeHelper implements ActionMode.Callback {
    private final FlexibleAdapter adapter;
    private final int menuRes;
    private final ActionMode.Callback callback;
    private int defaultMode = FlexibleAdapter.MODE_IDLE;
    private AppCompatActivity activity;
    /** The running action mode, or null. */
    protected ActionMode mActionMode;

    public ActionModeHelper(FlexibleAdapter adapter, int menuRes, ActionMode.Callback callback) {
        this.adapter = adapter;
        this.menuRes = menuRes;
        this.callback = callback;
    }

    /** Shows the number of selected items as the mode's title. */
    public void updateContextTitle(int count) {
        if (mActionMode != null) {
            mActionMode.setTitle(String.valueOf(count));
        }
    }

    /** The adapter's mode while no action mode runs. */
    public void withDefaultMode(int mode) {
        defaultMode = mode;
        adapter.setMode(mode);
    }

    // The list has no drag or swipe to turn off.
    public void disableDragOnActionMode(boolean disableDrag) {
    }

    /**
     * In the library both calls make the helper turn drag and swipe off while the action mode runs
     * and back on when it ends; here neither call changes anything.
     */
    public void disableSwipeOnActionMode(boolean disableSwipe) {
    }

    /** While an action mode runs, a click toggles the item and is consumed. */
    public boolean onClick(int position) {
        if (position < 0 || adapter.getMode() == FlexibleAdapter.MODE_IDLE) {
            return false;
        }
        toggle(position);
        return true;
    }

    /** Starts the action mode if none runs, then toggles the item. */
    public ActionMode onLongClick(AppCompatActivity activity, int position) {
        if (mActionMode == null) {
            this.activity = activity;
            mActionMode = activity.startSupportActionMode(this);
        }
        if (mActionMode != null) {
            toggle(position);
        }
        return mActionMode;
    }

    /** Starts the action mode again for a selection that came back, e.g. after undo. */
    public void restoreSelection(AppCompatActivity activity) {
        if (mActionMode == null && adapter.getSelectedItemCount() > 0) {
            this.activity = activity;
            mActionMode = activity.startSupportActionMode(this);
            updateContextTitle(adapter.getSelectedItemCount());
        }
    }

    /** Finishes the running action mode; false when there is none. */
    public boolean destroyActionModeIfCanBeDestroyed() {
        if (mActionMode == null) {
            return false;
        }
        mActionMode.finish();
        return true;
    }

    private void toggle(int position) {
        adapter.toggleSelection(position);
        if (adapter.getSelectedItemCount() == 0) {
            mActionMode.finish();
        } else {
            updateContextTitle(adapter.getSelectedItemCount());
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        activity.getMenuInflater().inflate(menuRes, menu);
        boolean created = callback.onCreateActionMode(mode, menu);
        if (created) {
            adapter.setMode(FlexibleAdapter.MODE_MULTI);
        }
        return created;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mActionMode = null;
        adapter.setMode(defaultMode);
        adapter.clearSelection();
        callback.onDestroyActionMode(mode);
    }
}
