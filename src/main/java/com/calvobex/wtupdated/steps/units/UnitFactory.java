/*
 * Maps stored integer codes to unit constants. Distance codes 0 to 2 and speed codes 0 to 3 each
 * follow their own order. Any other code returns null, so callers must check for it.
 */
package com.calvobex.wtupdated.steps.units;

public class UnitFactory {

	public static DistanceUnit distanceUnitOf(int unitCode) {
		switch (unitCode) {
			case 0:
				return DistanceUnit.DISTANCE_IN_MILES;
			case 1:
				return DistanceUnit.DISTANCE_IN_METERS;
			case 2:
				return DistanceUnit.DISTANCE_IN_KM;
			default:
				return null;
		}
	}

	/**
	 * Code 2 is meters per second here. For distance, code 2 is kilometers.
	 */
	public static SpeedUnit speedUnitOf(int unitCode) {
		switch (unitCode) {
			case 0:
				return SpeedUnit.FOOT_PER_SECOND;
			case 1:
				return SpeedUnit.MILES_PER_HOUR;
			case 2:
				return SpeedUnit.METERS_PER_SECOND;
			case 3:
				return SpeedUnit.KILOMETERS_PER_HOUR;
			default:
				return null;
		}
	}

}
