package com.calvobex.wtupdated.steps.units.chart;

import c.d.a.a.c.o;
import c.d.a.a.d.e_2;
import c.d.a.a.j.j;

import java.text.DecimalFormat;

public class AbsoluteValueFormatter implements e_2 {

	private DecimalFormat format;

	public AbsoluteValueFormatter() {
		// Prints at most three decimals and drops trailing zeros.
		format = new DecimalFormat("##.###");
	}

	@Override
	public String a(float value, o entry, int dataSetIndex, j viewPortHandler) {
		// Example: -2.5 prints as "2.5".
		return format.format(Math.abs(value));
	}
}
