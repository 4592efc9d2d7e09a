// Stand-in for AndroidX Toolbar: the framework Toolbar, which shows its title and serves as the action bar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    /**
     * One constructor only, unlike AndroidX.
     */
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
