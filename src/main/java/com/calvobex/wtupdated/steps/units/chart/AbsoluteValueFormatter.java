/*
 * Formats chart values by their magnitude, dropping any sign. It shows up to three decimals with
 * the default locale's symbols.
 */
package com.calvobex.wtupdated.steps.units.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class AbsoluteValueFormatter implements IValueFormatter {

	private DecimalFormat format;

	public AbsoluteValueFormatter() {
		format = new DecimalFormat("##.###");
	}

	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
		// For example, -2.5 is shown as "2.5". Only the value is used; the entry, the data set
		// index and the view port are ignored.
		return format.format(Math.abs(value));
	}
}
