/*
 * Lets the user pick a gender from a PresetRadioGroup and confirm it to the host activity. Each
 * change in the group stores the reported position in selectedGender and enables the save button.
 * Pressing save passes that stored int to onGenderConfirmed. The host is captured as the callback
 * in onAttach, and views are bound in onCreateView before listeners are added in
 * onActivityCreated.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.radiobutton.PresetRadioGroup;

public class SelectGenderFragment extends Fragment {

    @BindView(R.id.genderRadioGroup)
    PresetRadioGroup genderRadioGroup;

    @BindView(R.id.saveButton)
    Button saveButton;

    /**
     * Holds the last value from onCheckedChanged and stays 0 until the group first reports a
     * change.
     */
    private int selectedGender;

    /**
     * Callback that receive object that should be returned into activity
     */
    private GenderCallback callback;

    public interface GenderCallback {
        void onGenderConfirmed(int gender);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        genderRadioGroup.setOnCheckedChangeListener(new PresetRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View currentButton, View previousButton, boolean isChecked, int position) {
                // PresetRadioGroup passes the checked button's view id (R.id.male or R.id.female).
                selectedGender = position;
                // Save becomes usable from the first selection on, and nothing here disables it
                // again.
                saveButton.setEnabled(true);
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the value the group last reported, not a value read back from the group at
                // click time.
                callback.onGenderConfirmed(selectedGender);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (GenderCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement GenderFragmentCallback");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_gender, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
