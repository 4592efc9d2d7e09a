// Stand-in for MPAndroidChart BarData: the chart's data sets with their bar width and value text size.
package c.d.a.a.c;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    private final List<b_2> dataSets;
    private float barWidth = 0.85f;
    private float valueTextSize = 8f;
    private float xMin;
    private float xMax;
    private float yMin;
    private float yMax;

    public a_2(List<b_2> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
        t();
    }

    /** getDataSetCount */
    public int f() {
        return dataSets.size();
    }

    /** getDataSetByIndex */
    public b_2 e(int index) {
        return dataSets.get(index);
    }

    /** notifyDataChanged: recomputes the x and y ranges of all entries. */
    public void t() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (b_2 set : dataSets) {
            for (c_2 entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
                yMin = Math.min(yMin, entry.getY());
                yMax = Math.max(yMax, entry.getY());
            }
        }
    }

    /** setValueTextSize, in dp. */
    public void u(float size) {
        valueTextSize = size;
    }

    /** setBarWidth, in x units. */
    public void y(float width) {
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
