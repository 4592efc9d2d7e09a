/*
 * Holds the colour array and label that ColorItemBinder shows together.
 */
package com.calvobex.wtupdated.ui.fragments.picker.model;

public class ColorItem {

    public final int[] colors;
    public final String label;

    public ColorItem(int[] colors, String label) {
        this.colors = colors;
        this.label = label;
    }
}
