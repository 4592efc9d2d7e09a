/*
 * A plain View with no drawing or attributes of its own. The two-argument constructor lets it be
 * inflated from layout XML.
 */
package com.calvobex.wtupdated.ui.components.infoviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Both constructors run init(), which is empty.
 */
public class BlankView extends View {

    public BlankView(Context context) {
        super(context);
        init();
    }

    public BlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }
}
