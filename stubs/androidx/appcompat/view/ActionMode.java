// Stand-in for AndroidX ActionMode (obfuscated): r = setTitle, c = finish; a_2 is its Callback.
package b.a.o;

import android.view.Menu;
import android.view.MenuItem;

public abstract class b_2 {
    public abstract void r(CharSequence title);

    public abstract void c();

    public interface a_2 {
        /** onCreateActionMode */
        boolean p(b_2 mode, Menu menu);

        /** onPrepareActionMode */
        boolean r(b_2 mode, Menu menu);

        /** onActionItemClicked */
        boolean w(b_2 mode, MenuItem item);

        /** onDestroyActionMode */
        void k(b_2 mode);
    }
}
