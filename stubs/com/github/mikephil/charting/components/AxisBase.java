// Stand-in for MPAndroidChart AxisBase: an axis with its range, label formatter and label spacing.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    public float mAxisMaximum;
    public float mAxisMinimum;
    private IAxisValueFormatter formatter;
    private boolean drawGridLines = true;
    private float granularity;
    private int labelCount = 6;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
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

    /** The formatter set with setValueFormatter, or one printing the value with one decimal. */
    public IAxisValueFormatter getValueFormatter() {
        if (formatter == null) {
            // Always one decimal, where the library's default formatter picks its digit count from
            // the label spacing.
            DecimalFormat format = new DecimalFormat("0.0");
            return (value, axis) -> format.format(value);
        }
        return formatter;
    }
}
