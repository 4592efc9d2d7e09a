/*
 * Formats a distance given in meters as text in miles, meters or kilometers. Each constant
 * supplies its own label resource and its own number format. The three shared formats are built
 * once, with '.' forced as the decimal separator whatever the locale. They are read only when
 * format is called, after the static block has run.
 */
package com.calvobex.wtupdated.steps.units;

import android.content.Context;

import com.calvobex.wtupdated.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public enum DistanceUnit implements UnitFormatter<Float> {

	DISTANCE_IN_MILES {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.dist_miles);
		}

		@Override
		public String format(Float distance) {
			// Divides by 1000 to get kilometers, then by 1.609344 km per mile. For example, 5000 m
			// gives "3.11".
			return twoDecimalFormat.format(distance / 1000 / 1.609344f);
		}
	},

	DISTANCE_IN_METERS {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.dist_m);
		}

		@Override
		public String format(Float distance) {
			// The "#" pattern rounds to whole meters, so 1234.6 gives "1235".
			return integerFormat.format(distance);
		}
	},

	DISTANCE_IN_KM {
		@Override
		public String getLabel(Context context) {
			return context.getString(R.string.dist_km);
		}

		@Override
		public String format(Float distance) {
			// Uses three decimals below 10000 m and two from there up. For example, 9876 m gives
			// "9.876" and 12340 m gives "12.34".
			DecimalFormat decimalFormat = distance < 10000 ? threeDecimalFormat : twoDecimalFormat;
			return decimalFormat.format(distance / 1000);
		}
	};

	private static final DecimalFormat integerFormat;
	private static final DecimalFormat twoDecimalFormat;
	private static final DecimalFormat threeDecimalFormat;

	static {
		DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
		symbols.setDecimalSeparator('.');

		integerFormat = new DecimalFormat("#", symbols);
		twoDecimalFormat = new DecimalFormat("#.##", symbols);
		threeDecimalFormat = new DecimalFormat("#.###", symbols);
	}

}
