/*
 * Fluent contract for setting listener and unit, then creating a HeightPickerDialog.
 */
package com.calvobex.wtupdated.ui.components.heightpicker;

public interface HeightPickerBuilder {
    HeightPickerDialog create();

    HeightPickerBuilder setListener(HeightSelectListener listener);

    HeightPickerBuilder setUnit(HeightPickerDialog.HeightUnit unit);
}
