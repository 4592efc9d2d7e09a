package com.calvobex.wtupdated.ui.components.infoviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Both constructors run init(), which is empty.
 */
public class IVC extends View {

    public IVC(Context context) {
        super(context);
        init();
    }

    public IVC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

    }
}
