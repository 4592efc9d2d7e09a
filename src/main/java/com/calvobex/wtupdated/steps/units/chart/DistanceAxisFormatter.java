/*
 * Formats axis values as grouped numbers with one decimal, followed by the label of the given
 * DistanceUnit. The value is printed as given; the unit's format method is not used.
 */
package com.calvobex.wtupdated.steps.units.chart;

import android.content.Context;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.calvobex.wtupdated.steps.units.DistanceUnit;

import java.text.DecimalFormat;

public class DistanceAxisFormatter implements IAxisValueFormatter {

	private final Context context;
	private final DecimalFormat format;
	private final DistanceUnit unit;

	public DistanceAxisFormatter(Context context, DistanceUnit unit) {
		this.context = context;
		// Always shows one decimal and groups digits in threes. For example, 12345.67 becomes
		// "12,345.7" in a locale that uses ',' for grouping.
		this.format = new DecimalFormat("###,###,###,##0.0");
		this.unit = unit;
	}

	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		return format.format(value) + " " + unit.getLabel(context);
	}
}
