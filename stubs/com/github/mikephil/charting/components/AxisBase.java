// Stand-in for MPAndroidChart AxisBase: an axis with its range, label formatter and label spacing.
package com.github.mikephil.charting.components;

import c.d.a.a.d.c_2;

import java.text.DecimalFormat;

public abstract class a_2 extends ComponentBase {
    /** Axis maximum. */
    public float H;
    public float axisMinimum;
    private c_2 formatter;
    private boolean drawGridLines = true;
    private float granularity;
    private int labelCount = 6;

    /** setDrawGridLines */
    public void C(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setGranularity: smallest step between two labels. */
    public void D(float granularity) {
        this.granularity = granularity;
    }

    /** setLabelCount */
    public void E(int count) {
        labelCount = count;
    }

    /** setValueFormatter */
    public void H(c_2 formatter) {
        this.formatter = formatter;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public float getGranularity() {
        return granularity;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** The formatter set with H, or one printing the value with one decimal. */
    public c_2 getValueFormatter() {
        if (formatter == null) {
            DecimalFormat format = new DecimalFormat("0.0");
            return (value, axis) -> format.format(value);
        }
        return formatter;
    }
}
