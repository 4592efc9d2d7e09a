/*
 * Sizes a blank view to a third of the width its parent offers and half of the
 * info_viewer_component dimension, whatever height the parent allows.
 */
package com.calvobex.wtupdated.ui.components.infoviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.calvobex.wtupdated.R;

public class StepCounterView extends View {

    private int height;

    public StepCounterView(Context context) {
        super(context);
        init();
    }

    public StepCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        height = (int) getResources().getDimension(R.dimen.info_viewer_component);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a 900 px wide spec and a 120 px dimension measure to 300 by 60.
        setMeasuredDimension(viewWidth / 3, height / 2);
    }
}
