/*
 * Binds SelectGenderFragment's radio group and save button to views in the inflated layout and
 * clears them on unbind. Each lookup requires the id to exist and the view to cast to
 * PresetRadioGroup or Button. unbind nulls the fields and its stored target, so a repeated unbind
 * throws IllegalStateException.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.radiobutton.PresetRadioGroup;

public class SelectGenderFragment_ViewBinding implements Unbinder {
  private SelectGenderFragment target;

  @UiThread
  public SelectGenderFragment_ViewBinding(SelectGenderFragment target, View source) {
    this.target = target;

    target.genderRadioGroup = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'genderRadioGroup'", PresetRadioGroup.class);
    target.saveButton = Utils.findRequiredViewAsType(source, R.id.saveButton, "field 'saveButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelectGenderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderRadioGroup = null;
    target.saveButton = null;
  }
}
