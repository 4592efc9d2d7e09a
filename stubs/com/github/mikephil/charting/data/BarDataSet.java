// Stand-in for MPAndroidChart BarDataSet: a labelled list of bars with their colours and value formatter.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private List<BarEntry> values;
    private String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private IValueFormatter valueFormatter;

    public BarDataSet(List<BarEntry> values, String label) {
        // Copies the entries, where the library keeps the list passed in.
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValues(List<BarEntry> values) {
        this.values = new ArrayList<>(values);
    }

    /** The entries here carry no icons. */
    public void setDrawIcons(boolean enabled) {
    }

    /** Bar i takes colour i modulo the count. */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors;
    }

    public IValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
