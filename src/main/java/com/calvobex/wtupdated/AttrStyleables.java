package com.calvobex.wtupdated;

/**
 * Styleables read by the custom views; the arrays are those aapt generates from attrs.xml.
 */
public final class AttrStyleables {
    public static final int[] CustomProgressView = R.styleable.CustomProgressView;
    public static final int[] StaticInfoItem = R.styleable.StaticInfoItem;
    public static final int[] PresetValueButton = R.styleable.PresetValueButton;
}
