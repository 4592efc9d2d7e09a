/*
 * Shows a height picker whose unit selector switches between a centimetre picker and a
 * feet-plus-inches pair, converting the current value through UnitConverter on each switch. The
 * nested builder fills the private setters. show then inflates the layout, sets picker ranges from
 * unit and initialValue, and keeps both value pickers in fields so the positive button can read
 * them. On confirmation the listener always receives centimetres, converted from feet and inches
 * when needed, along with the unit that was showing.
 */
package com.calvobex.wtupdated.ui.components.heightpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.util.UnitConverter;

public class HeightPickerDialog {
    private HeightSelectListener listener;
    private Context context;
    private int titleId;
    private int positiveButtonId;
    private int negativeButtonId;
    /**
     * Must be set before show, which reads unit.ordinal(); the unit selector also rewrites it as
     * the user switches.
     */
    private HeightUnit unit;
    /**
     * Taken as centimetres in both modes: it is used directly for CM and split into feet and
     * inches for FT.
     */
    private int initialValue;
    private NumberPicker firstPicker;
    private NumberPicker secondPicker;

    public HeightPickerDialog(Context context) {
        this.context = context;
    }

    private void setNegativeButtonId(int negativeButtonId) {
        this.negativeButtonId = negativeButtonId;
    }

    private void setUnit(HeightUnit unit) {
        this.unit = unit;
    }

    private void setInitialValue(int initialValue) {
        this.initialValue = initialValue;
    }

    private void setListener(HeightSelectListener listener) {
        this.listener = listener;
    }

    private void setPositiveButtonId(int positiveButtonId) {
        this.positiveButtonId = positiveButtonId;
    }

    private void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleId);
        builder.setPositiveButton(positiveButtonId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    // The value passed on is centimetres in both branches; for FT the unit
                    // argument only records which mode was shown.
                    int value = unit == HeightUnit.CM
                            ? secondPicker.getValue()
                            : UnitConverter.feetInchesToCm(firstPicker.getValue(), secondPicker.getValue());
                    listener.onHeightSelected(value, unit);
                }
            }
        });
        builder.setNegativeButton(negativeButtonId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_height_picker, null, false);
        firstPicker = view.findViewById(R.id.firstPicker);
        secondPicker = view.findViewById(R.id.secondPicker);
        NumberPicker unitPicker = view.findViewById(R.id.unitPicker);
        View firstPickerArea = view.findViewById(R.id.firstPickerArea);
        // Feet run from 1 to 8; in FT mode the second picker holds inches 0 to 11, and in CM mode
        // centimetres 30 to 240.
        firstPicker.setMinValue(1);
        firstPicker.setMaxValue(8);
        String[] htUnits = context.getResources().getStringArray(R.array.height_picker_units);
        unitPicker.setMinValue(0);
        // The selector index must match HeightUnit: the listener treats index 0 as CM, and the
        // final setValue uses unit.ordinal(), so the string array must list centimetres first.
        unitPicker.setMaxValue(htUnits.length - 1);
        unitPicker.setDisplayedValues(htUnits);
        unitPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal == 0) {
                    // Values are read before the ranges change because NumberPicker pulls its
                    // value into the new range; a 10-inch reading would become 30 once the minimum
                    // rose to 30.
                    int ft = firstPicker.getValue();
                    int inch = secondPicker.getValue();
                    firstPickerArea.setVisibility(View.GONE);
                    secondPicker.setMinValue(30);
                    secondPicker.setMaxValue(240);
                    int heightCm = UnitConverter.feetInchesToCm(ft, inch);
                    secondPicker.setValue(heightCm);
                    unit = HeightUnit.CM;
                } else {
                    // Read before the maximum drops to 11; otherwise a value such as 175 cm would
                    // already be clamped to 11.
                    int cm = secondPicker.getValue();
                    firstPickerArea.setVisibility(View.VISIBLE);
                    secondPicker.setMinValue(0);
                    secondPicker.setMaxValue(11);
                    Pair<Integer, Integer> height = UnitConverter.toFeetAndInches(cm);
                    firstPicker.setValue(height.first);
                    secondPicker.setValue(height.second);
                    unit = HeightUnit.FT;
                }
            }
        });
        if (unit == HeightUnit.CM) {
            secondPicker.setMinValue(30);
            secondPicker.setMaxValue(240);
            secondPicker.setValue(initialValue);
        } else {
            firstPickerArea.setVisibility(View.VISIBLE);
            secondPicker.setMinValue(0);
            secondPicker.setMaxValue(11);
            Pair<Integer, Integer> height = UnitConverter.toFeetAndInches(initialValue);
            firstPicker.setValue(height.first);
            secondPicker.setValue(height.second);
        }
        // A programmatic setValue does not fire the change listener, so the layout prepared just
        // above is what is shown.
        unitPicker.setValue(unit.ordinal());

        builder.setView(view);
        builder.show();
    }

    public enum HeightUnit {
        CM(0), FT(1);

        private int value;

        HeightUnit(int value) {
            this.value = value;
        }

        /**
         * Looks up by the stored value rather than the ordinal and returns null for anything other
         * than 0 or 1.
         */
        public static HeightUnit fromValue(int value) {
            for (HeightUnit hu : HeightUnit.values()) {
                if (hu.value == value) {
                    return hu;
                }
            }

            return null;
        }
    }

    /**
     * Reaches the dialog's private setters as a nested class. setListener, setUnit and
     * setInitialValue return the interface type, so setTitleId and the button setters have to come
     * earlier in a chain.
     */
    public static class HeightPickerDialogBuilder implements HeightPickerBuilder {
        private HeightPickerDialog dialog;

        public HeightPickerDialogBuilder(Context context) {
            this.dialog = new HeightPickerDialog(context);
        }

        @Override
        public HeightPickerDialog create() {
            return this.dialog;
        }

        @Override
        public HeightPickerBuilder setListener(HeightSelectListener listener) {
            this.dialog.setListener(listener);
            return this;
        }

        @Override
        public HeightPickerBuilder setUnit(HeightUnit unit) {
            dialog.setUnit(unit);
            return this;
        }

        public HeightPickerDialogBuilder setNegativeButtonId(int negativeButtonId) {
            dialog.setNegativeButtonId(negativeButtonId);
            return this;
        }

        public HeightPickerBuilder setInitialValue(int initialValue) {
            dialog.setInitialValue(initialValue);
            return this;
        }

        public HeightPickerDialogBuilder setPositiveButtonId(int positiveButtonId) {
            dialog.setPositiveButtonId(positiveButtonId);
            return this;
        }

        public HeightPickerDialogBuilder setTitleId(int titleId) {
            this.dialog.setTitleId(titleId);
            return this;
        }
    }
}
