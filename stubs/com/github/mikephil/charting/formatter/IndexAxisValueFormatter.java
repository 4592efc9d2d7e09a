// Stand-in for MPAndroidChart IndexAxisValueFormatter: label i of a list for the value rounded to i, "" outside it.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] labels;

    public IndexAxisValueFormatter(String[] labels) {
        this.labels = labels;
    }

    public IndexAxisValueFormatter(Collection<String> labels) {
        this(labels.toArray(new String[0]));
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // For 1.6 gives label 2; the library gives "" there.
        int index = Math.round(value);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
