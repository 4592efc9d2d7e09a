/*
 * Turns a step count into display text and labels it with the localized "steps" string.
 */
package com.calvobex.wtupdated.steps.units;

import android.content.Context;

import com.calvobex.wtupdated.R;

/**
 * Formats a step count as a plain integer.
 */
public enum StepsUnit implements UnitFormatter<Integer> {
	STEPS {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.steps);
		}

		@Override
		public String format(Integer steps) {
			// For example, 1234 gives "1234", and a null Integer gives "null" through
			// String.valueOf(Object).
			return String.valueOf(steps);
		}
	}
}
