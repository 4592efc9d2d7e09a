package com.calvobex.wtupdated.steps.units.chart;

import android.content.Context;

import c.d.a.a.d.c_2;
import com.github.mikephil.charting.components.a_2;
import com.calvobex.wtupdated.R;

public class MonthLabelFormatter implements c_2 {

	private final String[] monthNames;
	private final Context context;

	public MonthLabelFormatter(Context context) {
		this.context = context;
		monthNames = context.getResources().getStringArray(R.array.months);
	}

	@Override
	public String a(float value, a_2 axis) {
		// Example: with 12 names and a value of half of axis.H, the scaled value is 6.0, giving
		// index 6.
		float fraction = value/axis.H;
		float maxLabelCount = monthNames.length * fraction;
		// Scaled values above 11 fall back to the chart_DEC_stupid_fix string.
		return (maxLabelCount <= 11) ? monthNames[(int) maxLabelCount] : context.getString(R.string.chart_DEC_stupid_fix);
	}
}
