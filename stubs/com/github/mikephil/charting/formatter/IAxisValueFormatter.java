// Stand-in for MPAndroidChart IAxisValueFormatter: the label of an axis value.
package c.d.a.a.d;

import com.github.mikephil.charting.components.a_2;

public interface c_2 {
    String a(float value, a_2 axis);
}
