/*
 * Turns an axis value into a month name from R.array.months by scaling the value against the axis
 * maximum. Values whose scaled index would pass 11 get a separate string resource instead.
 */
package com.calvobex.wtupdated.steps.units.chart;

import android.content.Context;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.calvobex.wtupdated.R;

public class MonthLabelFormatter implements IAxisValueFormatter {

	private final String[] monthNames;
	private final Context context;

	public MonthLabelFormatter(Context context) {
		this.context = context;
		monthNames = context.getResources().getStringArray(R.array.months);
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		// Example: with 12 names and a value of half of axis.mAxisMaximum, the scaled value is 6.0, giving
		// index 6.
		float fraction = value/axis.mAxisMaximum;
		float maxLabelCount = monthNames.length * fraction;
		// With 12 names, the axis maximum scales to 12.0, which is over 11. So the top position
		// takes the separate string rather than running past the end of the array.
		return (maxLabelCount <= 11) ? monthNames[(int) maxLabelCount] : context.getString(R.string.chart_DEC_stupid_fix);
	}
}
