/*
 * Callback contract for reporting a float value together with its WeightPicker.WeightUnit.
 */
package com.calvobex.wtupdated.ui.components.heightpicker;

import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker;

public interface ValueListener {
    void onValueChanged(float value, WeightPicker.WeightUnit unit);
}
