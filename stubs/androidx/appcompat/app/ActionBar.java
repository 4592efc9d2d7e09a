// Stand-in for AndroidX ActionBar (obfuscated members): hands on to the framework action bar that the Toolbar provides.
package androidx.appcompat.app;

import android.graphics.drawable.Drawable;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setTitle */
    public void w(String title) {
        bar.setTitle(title);
    }

    /** setDisplayHomeAsUpEnabled */
    public void r(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void s(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setHomeAsUpIndicator */
    public void u(Drawable indicator) {
        bar.setHomeAsUpIndicator(indicator);
    }
}
