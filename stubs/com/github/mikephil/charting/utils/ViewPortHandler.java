// Stand-in for MPAndroidChart ViewPortHandler: the area of the chart the bars are drawn in.
package c.d.a.a.j;

import android.graphics.RectF;

public class j {
    public final RectF contentRect = new RectF();
}
