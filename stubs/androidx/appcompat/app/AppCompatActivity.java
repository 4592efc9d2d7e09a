// Stand-in for AndroidX AppCompatActivity: a FragmentActivity whose support action bar is the framework Toolbar action bar, with a simple action mode.
package androidx.appcompat.app;

import android.view.Menu;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import b.a.o.b_2;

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

    /** The mode keeps the menu that the callback fills in p; its title shows on the action bar until it finishes. */
    public b_2 startSupportActionMode(b_2.a_2 callback) {
        Mode mode = new Mode(callback);
        if (!callback.p(mode, mode.menu)) {
            return null;
        }
        callback.r(mode, mode.menu);
        return mode;
    }

    private class Mode extends b_2 {
        final Menu menu = new PopupMenu(AppCompatActivity.this, getWindow().getDecorView()).getMenu();
        final b_2.a_2 callback;
        final CharSequence previousTitle = getActionBar() != null ? getActionBar().getTitle() : null;
        boolean finished;

        Mode(b_2.a_2 callback) {
            this.callback = callback;
        }

        @Override
        public void r(CharSequence title) {
            if (getActionBar() != null) {
                getActionBar().setTitle(title);
            }
        }

        @Override
        public void c() {
            if (finished) {
                return;
            }
            finished = true;
            callback.k(this);
            if (getActionBar() != null) {
                getActionBar().setTitle(previousTitle);
            }
        }
    }
}
