/*
 * Callback receiving the picked height, sent in centimetres, plus the unit.
 */
package com.calvobex.wtupdated.ui.components.heightpicker;

public interface HeightSelectListener {
    void onHeightSelected(int height, HeightPickerDialog.HeightUnit unit);
}
