/*
 * Turns a duration in seconds into display text for the info panel.
 */
package com.calvobex.wtupdated.steps.units;

import android.content.Context;

import com.calvobex.wtupdated.util.TimeUtils;

/**
 * Formats a count of seconds as a duration.
 */
public enum DurationUnit implements UnitFormatter<Integer> {
	TIME {
		@Override
		public String getLabel(Context context) {
			// Returns an empty label, since the formatted duration stands alone.
			return "";
		}

		@Override
		public String format(Integer seconds) {
			// All the formatting is left to TimeUtils.formatDuration; this constant adds nothing
			// to it.
			return TimeUtils.formatDuration(seconds);
		}
	}
}
