// Stand-in for AndroidX AppCompatActivity: a FragmentActivity whose support action bar is the framework Toolbar action bar, with a simple action mode.
package androidx.appcompat.app;

import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.view.ActionMode;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        if (supportActionBar == null && getActionBar() != null) {
            supportActionBar = new ActionBar(getActionBar());
        }
        return supportActionBar;
    }

    /** The mode keeps the menu that the callback fills in onCreateActionMode; its title shows on the action bar until it finishes. */
    public ActionMode startSupportActionMode(ActionMode.Callback callback) {
        // Nothing is shown for the mode here, so its menu never appears and nothing here calls
        // onActionItemClicked, unlike the AndroidX contextual bar.
        Mode mode = new Mode(callback);
        if (!callback.onCreateActionMode(mode, mode.menu)) {
            return null;
        }
        callback.onPrepareActionMode(mode, mode.menu);
        return mode;
    }

    private class Mode extends ActionMode {
        final Menu menu = new PopupMenu(AppCompatActivity.this, getWindow().getDecorView()).getMenu();
        final ActionMode.Callback callback;
        final CharSequence previousTitle = getActionBar() != null ? getActionBar().getTitle() : null;
        boolean finished;

        Mode(ActionMode.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void setTitle(CharSequence title) {
            if (getActionBar() != null) {
                getActionBar().setTitle(title);
            }
        }

        @Override
        public void finish() {
            if (finished) {
                return;
            }
            finished = true;
            callback.onDestroyActionMode(this);
            if (getActionBar() != null) {
                getActionBar().setTitle(previousTitle);
            }
        }
    }
}
