/*
 * Collects height and weight and hands both, with the chosen display units, to the host activity.
 * Two tappable areas open a height dialog and a weight picker, each seeded with the current value
 * and unit. Their listeners write back into the shared fields and refresh the matching label.
 * Labels are rendered once from the defaults in onActivityCreated, and the start button sends the
 * four fields as they stand.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightSelectListener;
import com.calvobex.wtupdated.ui.components.heightpicker.ValueListener;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker;
import com.calvobex.wtupdated.util.UnitConverter;

public class SelectHeightWeightFragment extends Fragment {

    @BindView(R.id.heightArea)
    View heightArea;

    @BindView(R.id.weightArea)
    View weightArea;

    @BindView(R.id.tvHeight)
    TextView tvHeight;

    @BindView(R.id.tvWeight)
    TextView tvWeight;

    @BindView(R.id.startButton)
    Button startButton;

    /**
     * Height is kept in centimetres whatever heightUnit says, and the unit only changes how
     * updateHeightLabel shows it. The defaults are 170 cm and 70 with the CM and KG units.
     */
    private int heightCm = 170;
    private HeightPickerDialog.HeightUnit heightUnit = HeightPickerDialog.HeightUnit.CM;
    /**
     * weightValue is passed to kgToPounds when the unit is not KG, so the label code treats it as
     * kilograms in either unit.
     */
    private float weightValue = 70.0f;
    private WeightPicker.WeightUnit weightUnit = WeightPicker.WeightUnit.KG;

    private HeightWeightCallback callback;

    /**
     * The host activity implements this, and onAttach fails early with a ClassCastException when
     * it does not.
     */
    public interface HeightWeightCallback {
        void onHeightWeightConfirmed(int heightCm, HeightPickerDialog.HeightUnit heightUnit, float weightValue, WeightPicker.WeightUnit weightUnit);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        heightArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHeightPicker();
            }
        });

        weightArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeightPicker();
            }
        });

        // This runs after views are bound in onCreateView, so the height format receives 170 with
        // the cm string and the weight format receives 70.0f with the kg string before any picker
        // is opened.
        updateHeightLabel(heightCm, heightUnit);
        updateWeightLabel(weightValue, weightUnit);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the values last written by the pickers, or the defaults if the user never
                // opened them.
                callback.onHeightWeightConfirmed(heightCm, heightUnit, weightValue, weightUnit);
            }
        });
    }

    /**
     * A new dialog is built on each tap, starting from the stored height and unit so that
     * reopening it resumes the last choice.
     */
    private void showHeightPicker() {
        HeightPickerDialog.HeightPickerDialogBuilder builder = new HeightPickerDialog.HeightPickerDialogBuilder(getContext());
        builder.setTitleId(R.string.height_picker_title);
        builder.setPositiveButtonId(R.string.picker_ok);
        builder.setNegativeButtonId(R.string.picker_cancel);
        builder.setInitialValue(heightCm);
        builder.setUnit(heightUnit);
        builder.setListener(new HeightSelectListener() {
            @Override
            public void onHeightSelected(int heightCm, HeightPickerDialog.HeightUnit unit) {
                // The qualified this is needed because the listener's parameter shadows the field
                // of the same name.
                SelectHeightWeightFragment.this.heightCm = heightCm;
                SelectHeightWeightFragment.this.heightUnit = unit;

                updateHeightLabel(heightCm, unit);
            }
        });

        HeightPickerDialog heightPickerDialog = builder.create();
        heightPickerDialog.show();
    }

    private void showWeightPicker() {
        WeightPicker.WeightPickerBuilderImpl builder = new WeightPicker.WeightPickerBuilderImpl(getContext());
        builder.setTitleResId(R.string.weight_picker_title);
        builder.setConfirmButtonResId(R.string.picker_ok);
        builder.setCancelButtonResId(R.string.picker_cancel);
        builder.setWeight(weightValue);
        builder.setUnit(weightUnit);
        builder.setListener(new ValueListener() {
            @Override
            public void onValueChanged(float value, WeightPicker.WeightUnit weightUnit) {
                // The weightUnit parameter shadows the field, so both assignments are qualified
                // and value and unit are stored together.
                SelectHeightWeightFragment.this.weightValue = value;
                SelectHeightWeightFragment.this.weightUnit = weightUnit;

                updateWeightLabel(value, weightUnit);
            }
        });

        WeightPicker weightPicker = builder.build();
        weightPicker.show();
    }

    private void updateHeightLabel(int heightCm, HeightPickerDialog.HeightUnit heightUnit) {
        String label;
        if (heightUnit == HeightPickerDialog.HeightUnit.CM) {
            label = String.format(getString(R.string.height_cm_value), heightCm, getString(R.string.height_cm));
            tvHeight.setText(label);
        } else {
            // Passes the stored centimetres rather than a converted value. The first and second
            // entries of the returned Pair fill the feet and inches slots of the format.
            Pair feetAndInches = UnitConverter.toFeetAndInches(heightCm);
            label = String.format(getString(R.string.height_ft_in_value),
                        feetAndInches.first, getString(R.string.height_ft), feetAndInches.second, getString(R.string.height_in));
            tvHeight.setText(label);
        }
    }

    private void updateWeightLabel(float weight, WeightPicker.WeightUnit unit) {
        String label;
        if (unit == WeightPicker.WeightUnit.KG) {
            label = String.format(getString(R.string.weight_value), weight, getString(R.string.weight_kg));
            tvWeight.setText(label);
        } else {
            // Only the label is converted and weightValue stays as stored. Both branches share the
            // weight_value format and differ only in the value and unit string.
            float pounds = UnitConverter.kgToPounds(weight);
            label = String.format(getString(R.string.weight_value), pounds, getString(R.string.weight_lbs));
            tvWeight.setText(label);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // onAttach runs before onCreateView and onActivityCreated, so callback is set before
            // any button can be pressed.
            callback = (HeightWeightCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement HeightWeightFragmentCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_height_weight, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
