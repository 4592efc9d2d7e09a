// Stand-in for MPAndroidChart ViewPortHandler: the area of the chart the bars are drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    public final RectF contentRect = new RectF();
}
