/*
 * Formats a speed given in meters per second in one of four units. Each constant applies its own
 * conversion factor and supplies its own label resource. The shared formats force '.' as the
 * decimal separator and drop trailing zeros.
 */
package com.calvobex.wtupdated.steps.units;

import android.content.Context;

import com.calvobex.wtupdated.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public enum SpeedUnit implements UnitFormatter<Float> {

	METERS_PER_SECOND {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.speed_ms);
		}

		@Override
		public String format(Float speed) {
			// Applies no conversion and keeps one decimal, so 1.46 gives "1.5".
			return oneDecimalFormat.format(speed);
		}
	},

	KILOMETERS_PER_HOUR {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.speed_kmh);
		}

		@Override
		public String format(Float speed) {
			// One meter per second is 3.6 km/h. For example, 2.5 gives "9", with the trailing zero
			// dropped by "#.##".
			return twoDecimalFormat.format(speed * 3.6f);
		}
	},

	FOOT_PER_SECOND {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.speed_fps);
		}

		@Override
		public String format(Float speed) {
			// Uses 3.28084 feet per meter, so 2 m/s gives "6.56".
			return twoDecimalFormat.format(speed * 3.28084f);
		}
	},

	MILES_PER_HOUR {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.speed_mph);
		}

		@Override
		public String format(Float speed) {
			// Uses 2.2369363 mph per meter per second, so 10 m/s gives "22.37".
			return twoDecimalFormat.format(speed * 2.2369363f);
		}
	};

	private static final DecimalFormat oneDecimalFormat;
	private static final DecimalFormat twoDecimalFormat;

	static {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setDecimalSeparator('.');

		oneDecimalFormat  = new DecimalFormat("#.#", symbols);
		twoDecimalFormat  = new DecimalFormat("#.##", symbols);
	}

}
