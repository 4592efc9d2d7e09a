// Stand-in for MPAndroidChart BarEntry: one bar at x with height y.
package c.d.a.a.c;

public class c_2 extends o {
    public c_2(float x, float y) {
        super(x, y);
    }
}
