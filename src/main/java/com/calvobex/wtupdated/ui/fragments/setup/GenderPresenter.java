/*
 * Swaps the setup wizard's steps one at a time into R.id.setupContainer. Each public method builds
 * a new step fragment and passes it to show, which replaces the current step through the
 * FragmentManager stored by init. init must run first, since the field starts null and show
 * dereferences it. The presenter keeps no record of which step is shown, so its caller decides the
 * order.
 */
package com.calvobex.wtupdated.ui.fragments.setup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.fragments.profile.CustomizeGpsHintFragment;
import com.calvobex.wtupdated.ui.fragments.profile.CustomizeStepCounterPermissionsFragment;
import com.calvobex.wtupdated.ui.fragments.profile.SelectGenderFragment;
import com.calvobex.wtupdated.ui.fragments.profile.SelectHeightWeightFragment;

/**
 * Shows the profile steps one after another in the container of activity_select_gender.
 */
public class GenderPresenter {
    private FragmentManager fragmentManager;

    public void init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void showSelectGender() {
        show(new SelectGenderFragment());
    }

    public void showSelectHeightWeight() {
        show(new SelectHeightWeightFragment());
    }

    public void showGpsHint() {
        show(new CustomizeGpsHintFragment());
    }

    public void showStepCounterPermissions() {
        show(new CustomizeStepCounterPermissionsFragment());
    }

    private void show(Fragment fragment) {
        // Nothing is added to the back stack, so the replaced step is dropped rather than kept.
        // commit only schedules the swap, which runs later on the main thread.
        fragmentManager.beginTransaction().replace(R.id.setupContainer, fragment).commit();
    }
}
