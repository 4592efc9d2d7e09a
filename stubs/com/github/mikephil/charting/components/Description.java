// Stand-in for MPAndroidChart Description: the chart's description text, empty unless set.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
