package com.calvobex.wtupdated.steps.units.chart;

import android.content.Context;

import c.d.a.a.d.c_2;
import com.github.mikephil.charting.components.a_2;
import com.calvobex.wtupdated.R;

public class DayLabelFormatter implements c_2 {

	private final String[] labels;

	public DayLabelFormatter(Context context) {
		// The index wraps around this array's length.
		labels = context.getResources().getStringArray(R.array.days);
	}

	@Override
	public String a(float value, a_2 axis) {
		// The cast applies before %, so with 7 labels 9.7 gives index 2.
		int index = (int) value % labels.length;
		return labels[index];
	}
}
