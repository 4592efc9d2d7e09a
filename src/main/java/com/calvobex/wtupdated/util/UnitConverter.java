/*
 * Converts heights between centimetres and feet with inches, and weights between pounds and
 * kilograms. It also splits a value into whole and tenths parts and joins them back, optionally
 * mapping the joined value.
 */
package com.calvobex.wtupdated.util;

import android.util.Pair;

import com.calvobex.wtupdated.function.Mapper;

public class UnitConverter {
    private static final double CM_PER_INCH = 2.54;
    private static final float KG_PER_POUND = 0.45359237f;

    public static int feetInchesToCm(int feet, int inches) {
        // Rounds to the nearest cm: 5 ft 7 in is 67 in, and 67 × 2.54 = 170.18, giving 170.
        return (int) Math.round((feet * 12 + inches) * CM_PER_INCH);
    }

    /**
     * Inverse of feetInchesToCm: (feet, inches 0..11).
     */
    public static Pair<Integer, Integer> toFeetAndInches(int cm) {
        // 170 cm / 2.54 = 66.93, which rounds to 67 in and gives (5, 7). A round trip can shift by
        // a centimetre: 171 cm also becomes 67 in.
        int inches = (int) Math.round(cm / CM_PER_INCH);
        return new Pair<>(inches / 12, inches % 12);
    }

    public static float poundsToKg(float pounds) {
        return pounds * KG_PER_POUND;
    }

    public static float kgToPounds(float kg) {
        // Divides by the same factor, so a pound value converted to kg and back returns up to
        // float rounding.
        return kg / KG_PER_POUND;
    }

    /**
     * (whole, tenths) of the value, rounded to the nearest tenth.
     */
    public static Pair<Integer, Integer> splitIntegerAndTenths(float value) {
        // 70.26 × 10 = 702.6 rounds to 703, giving (70, 3); 70.96 becomes 710 and so (71, 0).
        int tenths = Math.round(value * 10);
        return new Pair<>(tenths / 10, tenths % 10);
    }

    /**
     * Maps whole + tenths / 10.
     */
    public static float applyToIntegerAndTenths(int whole, int tenths, Mapper<Float, Float> mapper) {
        return mapper.map(joinIntegerAndTenths(whole, tenths));
    }

    /**
     * whole + tenths / 10.
     */
    public static float joinIntegerAndTenths(int whole, int tenths) {
        return whole + tenths / 10f;
    }
}
