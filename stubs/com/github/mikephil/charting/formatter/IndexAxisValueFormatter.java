// Stand-in for MPAndroidChart IndexAxisValueFormatter: label i of a list for the value rounded to i, "" outside it.
package c.d.a.a.d;

import java.util.Collection;

public class a_2 implements c_2 {
    private final String[] labels;

    public a_2(String[] labels) {
        this.labels = labels;
    }

    public a_2(Collection<String> labels) {
        this(labels.toArray(new String[0]));
    }

    @Override
    public String a(float value, com.github.mikephil.charting.components.a_2 axis) {
        int index = Math.round(value);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
