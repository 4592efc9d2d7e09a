// Stand-in for AndroidX ActionMode (androidx.appcompat.view.ActionMode) and its Callback.
package androidx.appcompat.view;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Lacks the AndroidX getMenu, invalidate and subtitle methods.
 */
public abstract class ActionMode {
    public abstract void setTitle(CharSequence title);

    public abstract void finish();

    public interface Callback {
        boolean onCreateActionMode(ActionMode mode, Menu menu);

        boolean onPrepareActionMode(ActionMode mode, Menu menu);

        boolean onActionItemClicked(ActionMode mode, MenuItem item);

        void onDestroyActionMode(ActionMode mode);
    }
}
