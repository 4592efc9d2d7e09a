/*
 * Fills every view field of SettingsFragment from the inflated settings layout in the constructor,
 * and sets them all back to null in unbind. The two methods must stay in step: a field added to
 * one list but not the other is either never bound or kept after unbinding. The binding holds its
 * target until unbind, which may run only once.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Every lookup is required, so the layout must contain all twenty ids; the first missing or
   * mistyped one throws IllegalStateException with its quoted field description, leaving the
   * fields after it unset.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    target.appVersion = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersion'", TextView.class);
    target.distanceUnitsSpinner = Utils.findRequiredViewAsType(source, R.id.settings_distance_units_spinner, "field 'distanceUnitsSpinner'", Spinner.class);
    target.speedUnitsSpinner = Utils.findRequiredViewAsType(source, R.id.settings_speed_units_spinner, "field 'speedUnitsSpinner'", Spinner.class);
    // displayUnitsSpinner is bound to the view with id settings_chart_color_spinner, not to an id
    // carrying its own name.
    target.displayUnitsSpinner = Utils.findRequiredViewAsType(source, R.id.settings_chart_color_spinner, "field 'displayUnitsSpinner'", Spinner.class);
    target.languageSpinner = Utils.findRequiredViewAsType(source, R.id.settings_languages_spinner, "field 'languageSpinner'", Spinner.class);
    target.syncCheckBox = Utils.findRequiredViewAsType(source, R.id.settings_check_box, "field 'syncCheckBox'", CheckBox.class);
    target.tvSettingsHeight = Utils.findRequiredViewAsType(source, R.id.tvSettingsHeight, "field 'tvSettingsHeight'", TextView.class);
    target.tvSettingsWeight = Utils.findRequiredViewAsType(source, R.id.tvSettingsWeight, "field 'tvSettingsWeight'", TextView.class);
    // These five fields use findRequiredView without a class, so they receive a plain View and are
    // not cast to any widget type.
    target.heightArea = Utils.findRequiredView(source, R.id.heightArea, "field 'heightArea'");
    target.weightArea = Utils.findRequiredView(source, R.id.weightArea, "field 'weightArea'");
    target.customizeSensorSensitivityLayout = Utils.findRequiredView(source, R.id.customizeSensorSensitivityLayout, "field 'customizeSensorSensitivityLayout'");
    target.customizeGPSLayout = Utils.findRequiredView(source, R.id.customizeGPSLayout, "field 'customizeGPSLayout'");
    target.stepCounterProblemResolver = Utils.findRequiredView(source, R.id.stepCounterResolver, "field 'stepCounterProblemResolver'");
    target.buttonExport = Utils.findRequiredViewAsType(source, R.id.buttonExport, "field 'buttonExport'", Button.class);
    target.buttonImport = Utils.findRequiredViewAsType(source, R.id.buttonImport, "field 'buttonImport'", Button.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layoutProgress, "field 'layoutProgress'", LinearLayout.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tvActionName, "field 'tvActionName'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    // vPrivacyPolicy, like the area and layout fields above, is an untyped View found under id
    // privacyPolicy.
    target.vPrivacyPolicy = Utils.findRequiredView(source, R.id.privacyPolicy, "field 'vPrivacyPolicy'");
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // target doubles as the bound flag: it is null only after an earlier unbind, so a second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree; any code reading
    // these fields after unbind gets null.
    target.appVersion = null;
    target.distanceUnitsSpinner = null;
    target.speedUnitsSpinner = null;
    target.displayUnitsSpinner = null;
    target.languageSpinner = null;
    target.syncCheckBox = null;
    target.tvSettingsHeight = null;
    target.tvSettingsWeight = null;
    target.heightArea = null;
    target.weightArea = null;
    target.customizeSensorSensitivityLayout = null;
    target.customizeGPSLayout = null;
    target.stepCounterProblemResolver = null;
    target.buttonExport = null;
    target.buttonImport = null;
    target.tvProgress = null;
    target.layoutProgress = null;
    target.tvActionName = null;
    target.ivInfo = null;
    target.vPrivacyPolicy = null;
  }
}
