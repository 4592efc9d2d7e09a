// Stand-in for MPAndroidChart BarData: the chart's data sets with their bar width and value text size.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 8f;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public BarData(List<BarDataSet> dataSets) {
        // Copies the list, so sets added to it later don't show, where the library keeps the list
        // it was given.
        this.dataSets = new ArrayList<>(dataSets);
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** Recomputes the x and y ranges of all entries. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarDataSet set : dataSets) {
            for (BarEntry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    /** In dp. */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** In x units. */
    public void setBarWidth(float width) {
        barWidth = width;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }
}
