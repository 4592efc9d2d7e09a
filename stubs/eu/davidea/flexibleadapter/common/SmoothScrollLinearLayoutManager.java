// Stand-in for FlexibleAdapter's SmoothScrollLinearLayoutManager: a vertical linear layout manager.
package eu.davidea.flexibleadapter.common;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Smooth scrolls use LinearLayoutManager's default scroller here, not the scroller with its own
 * speed that the library's class installs.
 */
public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {
    public SmoothScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
