/*
 * Receives the height picked in HeightPickerDialog, writes it to the fragment's preferences and
 * refreshes the fragment's height label. It reads the fragment's package-private fields directly.
 */
package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightSelectListener;

/**
 * Saves the picked height and its units and shows them on the settings screen.
 */
class SettingsHeightListener implements HeightSelectListener {
    /**
     * The fragment's fields are read on each callback, not copied here.
     */
    final SettingsFragment fragment;

    SettingsHeightListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeightSelected(int value, HeightPickerDialog.HeightUnit units) {
        // fragment.preferences must already be set, else this throws NullPointerException.
        fragment.preferences.setHeight(value);
        fragment.preferences.setHeightUnits(units);
        // The label is refreshed only after both value and units are saved.
        fragment.setHeightText(value, units);
    }
}
