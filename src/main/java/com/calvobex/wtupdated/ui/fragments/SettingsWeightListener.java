/*
 * Receives the weight from the weight picker, stores it in the fragment's preferences and
 * refreshes the fragment's weight label.
 */
package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.ui.components.heightpicker.ValueListener;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker;

/**
 * Saves the picked weight and its units and shows them on the settings screen.
 */
class SettingsWeightListener implements ValueListener {
  final SettingsFragment fragment;

  SettingsWeightListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onValueChanged(float value, WeightPicker.WeightUnit type) {
    // Value and units are stored separately; the value is saved in the picked units, with no
    // conversion here.
    fragment.preferences.setWeight(value);
    fragment.preferences.setWeightUnits(type);
    // The label shows the value exactly as saved, in the picked units.
    fragment.setWeightText(value, type);
  }
}
