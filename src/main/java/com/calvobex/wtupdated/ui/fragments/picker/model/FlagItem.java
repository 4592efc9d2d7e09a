/*
 * Holds a drawable resource id and label that FlagItemBinder shows.
 */
package com.calvobex.wtupdated.ui.fragments.picker.model;

public class FlagItem {

    public final int iconResId;
    public final String label;

    public FlagItem(int iconResId, String label) {
        this.iconResId = iconResId;
        this.label = label;
    }
}
