// Stand-in for MPAndroidChart BarDataSet: a labelled list of bars with their colours and value formatter.
package c.d.a.a.c;

import android.graphics.Color;

import c.d.a.a.d.e_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    private List<c_2> values;
    private String label;
    private int[] colors = {Color.rgb(140, 234, 255)};
    private e_2 valueFormatter;

    public b_2(List<c_2> values, String label) {
        this.values = new ArrayList<>(values);
        this.label = label;
    }

    /** setValueFormatter */
    public void W0(e_2 formatter) {
        valueFormatter = formatter;
    }

    /** setLabel */
    public void o0(String label) {
        this.label = label;
    }

    /** setValues */
    public void t0(List<c_2> values) {
        this.values = new ArrayList<>(values);
    }

    /** setDrawIcons: the entries here carry no icons. */
    public void n0(boolean enabled) {
    }

    /** setColors: bar i takes colour i modulo the count. */
    public void m0(int[] colors) {
        this.colors = colors;
    }

    public List<c_2> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors;
    }

    public e_2 getValueFormatter() {
        return valueFormatter;
    }
}
