/*
 * Shows a weight dialog with three NumberPickers: whole units, tenths, and a choice of kilograms
 * or pounds. The weight is kept in kilograms; show converts it into the chosen unit for the first
 * two pickers, and the unit picker's listener converts the shown value whenever the unit changes.
 * On confirm the value is joined back, turned into kilograms if pounds are showing, and passed
 * with the unit to the ValueListener. The settings come from the nested builder and must be in
 * place before show, which reads unit.ordinal() and all the resource ids.
 */
package com.calvobex.wtupdated.ui.components.weightpicker;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.heightpicker.ValueListener;
import com.calvobex.wtupdated.util.UnitConverter;
import com.calvobex.wtupdated.function.Mapper;

public class WeightPicker {

    /**
     * Wraps the UnitConverter calls as Mappers so applyToIntegerAndTenths can apply either
     * direction to a whole and tenths pair.
     */
    private static final Mapper<Float, Float> lbsToKgConverter = new Mapper<Float, Float>() {
        @Override
        public Float map(Float value) {
            return UnitConverter.poundsToKg(value);
        }

    };

    private static final Mapper<Float, Float> kgToLbsConverter = new Mapper<Float, Float>() {
        @Override
        public Float map(Float value) {
            return UnitConverter.kgToPounds(value);
        }
    };

    private Context context;
    /**
     * Always in kilograms, whatever unit is displayed.
     */
    private float weightKg;
    private ValueListener listener;
    private WeightUnit unit;
    private int titleResId;
    private int cancelButtonResId;
    private int confirmButtonResId;
    /**
     * Kept as fields so the anonymous listeners below read the pickers that the latest show set
     * up.
     */
    private NumberPicker wholePicker;
    private NumberPicker fractionPicker;

    public WeightPicker(Context context) {
        this.context = context;
    }

    private void setCancelButtonResId(int cancelButtonResId) {
        this.cancelButtonResId = cancelButtonResId;
    }

    private void setUnit(WeightUnit unit) {
        this.unit = unit;
    }

    private void setWeight(float weight) {
        this.weightKg = weight;
    }

    private void setListener(ValueListener listener) {
        this.listener = listener;
    }

    private void setConfirmButtonResId(int confirmButtonResId) {
        this.confirmButtonResId = confirmButtonResId;
    }

    private void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(titleResId);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_weight_picker, null, false);
        wholePicker = view.findViewById(R.id.firstPicker);
        fractionPicker = view.findViewById(R.id.secondPicker);
        NumberPicker unitPicker = view.findViewById(R.id.unitPicker);
        // Kilograms run from 20 to 300, pounds from 20 to 661, the same 300 kg.
        wholePicker.setMinValue(20);
        // Set from the builder's unit before the initial values are applied below, so a pound
        // value above 300 fits.
        wholePicker.setMaxValue(unit == WeightUnit.KG ? 300 : 661);
        fractionPicker.setMinValue(0);
        fractionPicker.setMaxValue(9);
        String[] units = context.getResources().getStringArray(R.array.weight_picker_units);
        // The listener below takes index 0 as kilograms and any other index as pounds, the same
        // order as WeightUnit.
        unitPicker.setMinValue(0);
        unitPicker.setMaxValue(units.length - 1);
        unitPicker.setDisplayedValues(units);
        unitPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // These hold the values in whatever unit was showing before the switch.
                int whole = wholePicker.getValue();
                int tenths = fractionPicker.getValue();
                // The values are read before this line because lowering the maximum to 300 would
                // clamp a larger pound value. The new maximum is set before setValue so that a
                // converted pound value above 300 is not clamped either. Example: 70.0 kg switches
                // to about 154 lb.
                wholePicker.setMaxValue(newVal == 0 ? 300 : 661);
                if (newVal == 0) {
                    Pair<Integer, Integer> kgWeight = UnitConverter.splitIntegerAndTenths(UnitConverter.applyToIntegerAndTenths(whole, tenths, lbsToKgConverter));
                    wholePicker.setValue(kgWeight.first);
                    fractionPicker.setValue(kgWeight.second);
                    // Tracks the displayed unit so confirm knows whether to convert.
                    unit = WeightUnit.KG;
                } else {
                    Pair<Integer, Integer> lbsWeight = UnitConverter.splitIntegerAndTenths(UnitConverter.applyToIntegerAndTenths(whole, tenths, kgToLbsConverter));
                    wholePicker.setValue(lbsWeight.first);
                    fractionPicker.setValue(lbsWeight.second);
                    unit = WeightUnit.LBS;
                }
            }
        });
        builder.setPositiveButton(confirmButtonResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int whichButton) {
                if (listener != null) {
                    int whole = wholePicker.getValue();
                    int tenths = fractionPicker.getValue();
                    // Reads the field rather than the picker, so it reflects the last unit switch
                    // made in the dialog.
                    WeightUnit unit = WeightPicker.this.unit;
                    // Example: 154 and 3 join to 154.3, which, in pounds, is sent on as about 70
                    // kg.
                    float weight = UnitConverter.joinIntegerAndTenths(whole, tenths);
                    // The listener always receives kilograms together with the selected unit
                    listener.onValueChanged(unit != WeightUnit.KG ? UnitConverter.poundsToKg(weight) : weight, unit);
                }
            }
        });
        builder.setNegativeButton(cancelButtonResId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        // Picks the starting display: the stored kilograms as they are, or converted to pounds,
        // split into whole and tenths.
        Pair<Integer, Integer> pair;
        if (unit == WeightUnit.KG) {
            pair = UnitConverter.splitIntegerAndTenths(weightKg);
        } else {
            pair = UnitConverter.splitIntegerAndTenths(UnitConverter.kgToPounds(weightKg));
        }
        wholePicker.setValue(pair.first);
        fractionPicker.setValue(pair.second);
        // NumberPicker.setValue does not fire the change listener, so no conversion runs when the
        // dialog opens.
        unitPicker.setValue(unit.ordinal());
        builder.setView(view);
        builder.show();
    }

    public enum WeightUnit {
        KG(0),
        LBS(1);

        /**
         * The index argument is not stored; ordinal gives the same 0 and 1.
         */
        WeightUnit(int index) {
        }

        /**
         * Any index but 0, including negatives, maps to LBS.
         */
        public static WeightUnit fromIndex(int index) {
            if (index == 0) {
                return KG;
            } else {
                return LBS;
            }
        }
    }

    public static class WeightPickerBuilderImpl implements WeightPickerBuilder {

        private WeightPicker picker;

        public WeightPickerBuilderImpl(Context context) {
            this.picker = new WeightPicker(context);
        }

        @Override
        public WeightPicker build() {
            // Returns the one picker made in the constructor, so every build shares it.
            return picker;
        }

        @Override
        public WeightPickerBuilder setListener(ValueListener listener) {
            picker.setListener(listener);
            return this;
        }

        @Override
        public WeightPickerBuilder setUnit(WeightUnit unit) {
            picker.setUnit(unit);
            return this;
        }

        public WeightPickerBuilderImpl setCancelButtonResId(int cancelButtonResId) {
            picker.setCancelButtonResId(cancelButtonResId);
            return this;
        }

        /**
         * Takes kilograms, whatever unit is set.
         */
        public WeightPickerBuilder setWeight(float weight) {
            picker.setWeight(weight);
            return this;
        }

        public WeightPickerBuilderImpl setConfirmButtonResId(int confirmButtonResId) {
            picker.setConfirmButtonResId(confirmButtonResId);
            return this;
        }

        public WeightPickerBuilderImpl setTitleResId(int titleResId) {
            picker.setTitleResId(titleResId);
            return this;
        }
    }
}
