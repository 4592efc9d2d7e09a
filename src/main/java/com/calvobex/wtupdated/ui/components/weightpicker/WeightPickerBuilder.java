/*
 * Minimal fluent setup a caller needs for a WeightPicker: listener and starting unit, then build.
 */
package com.calvobex.wtupdated.ui.components.weightpicker;

import com.calvobex.wtupdated.ui.components.heightpicker.ValueListener;

public interface WeightPickerBuilder {

    WeightPicker build();

    WeightPickerBuilder setListener(ValueListener listener);

    WeightPickerBuilder setUnit(WeightPicker.WeightUnit unit);
}
