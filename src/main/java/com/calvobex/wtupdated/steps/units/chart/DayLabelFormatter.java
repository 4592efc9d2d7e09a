/*
 * Maps an x-axis position to a name from the R.array.days resource. Positions past the end of the
 * array wrap around to its start.
 */
package com.calvobex.wtupdated.steps.units.chart;

import android.content.Context;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.calvobex.wtupdated.R;

public class DayLabelFormatter implements IAxisValueFormatter {

	private final String[] labels;

	public DayLabelFormatter(Context context) {
		labels = context.getResources().getStringArray(R.array.days);
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		// The cast binds before '%', so the value is truncated first and then wrapped. With 7
		// names, 9.0 gives index 2.
		int index = (int) value % labels.length;
		return labels[index];
	}
}
