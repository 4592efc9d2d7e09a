// Stand-in for MPAndroidChart IValueFormatter: the text drawn for an entry's value.
package c.d.a.a.d;

import c.d.a.a.c.o;
import c.d.a.a.j.j;

public interface e_2 {
    String a(float value, o entry, int dataSetIndex, j viewPortHandler);
}
