/*
 * Runs a profile setup flow in which the presenter shows gender, then height and weight, then a
 * GPS hint, then step-counter permissions. Each step's fragment calls back into this activity to
 * move on. The answers are kept in fields and written to preferences together only at the final
 * confirm, after which the activity returns RESULT_OK and closes.
 */
package com.calvobex.wtupdated.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.prefs.PreferencesManager;
import com.calvobex.wtupdated.enums.Gender;
import com.calvobex.wtupdated.ui.components.heightpicker.HeightPickerDialog;
import com.calvobex.wtupdated.ui.components.weightpicker.WeightPicker;
import com.calvobex.wtupdated.ui.fragments.profile.CustomizeGpsHintFragment;
import com.calvobex.wtupdated.ui.fragments.profile.CustomizeStepCounterPermissionsFragment;
import com.calvobex.wtupdated.ui.fragments.profile.SelectGenderFragment;
import com.calvobex.wtupdated.ui.fragments.profile.SelectHeightWeightFragment;
import com.calvobex.wtupdated.ui.fragments.setup.GenderPresenter;

public class SelectGenderActivity extends AppCompatActivity
  implements SelectGenderFragment.GenderCallback, SelectHeightWeightFragment.HeightWeightCallback,
    CustomizeGpsHintFragment.LocationCallback, CustomizeStepCounterPermissionsFragment.PermissionsCallback
{
    /**
     * Created in onCreate and given the fragment manager before any step is shown.
     */
    public GenderPresenter presenter;
    private Gender gender;
    private int height;
    private HeightPickerDialog.HeightUnit heightUnit;
    private float weight;
    private WeightPicker.WeightUnit weightUnit;


    @Override
    public void onGenderConfirmed(int genderId)
    {
        // The callback hands over a resource id, and the enum value is looked up from that id
        // here.
        gender = Gender.fromResId(genderId);
        presenter.showSelectHeightWeight();
    }


    @Override
    public void onConfirm()
    {
        PreferencesManager preferencesManager = new PreferencesManager(this);
        preferencesManager.setGender(gender);
        preferencesManager.setHeight(height);
        preferencesManager.setHeightUnits(heightUnit);
        preferencesManager.setWeight(weight);
        preferencesManager.setWeightUnits(weightUnit);
        // The profile is marked as set only after all values are stored, and then success is
        // reported to the caller.
        preferencesManager.setProfileSet();
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void onGpsHintConfirmed()
    {
        presenter.showStepCounterPermissions();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_gender);
        ButterKnife.bind(this);
        presenter = new GenderPresenter();
        presenter.init(getSupportFragmentManager());
        presenter.showSelectGender();
    }


    @Override
    public void onHeightWeightConfirmed(int height, HeightPickerDialog.HeightUnit heightUnit,
                                        float weight, WeightPicker.WeightUnit weightUnit)
    {
        this.height = height;
        this.heightUnit = heightUnit;
        this.weight = weight;
        this.weightUnit = weightUnit;
        presenter.showGpsHint();
    }
}
