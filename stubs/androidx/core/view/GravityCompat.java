// Stand-in for AndroidX GravityCompat: the framework's relative gravity.
package androidx.core.view;

import android.view.Gravity;

public class GravityCompat {
    public static final int START = Gravity.START;
}
