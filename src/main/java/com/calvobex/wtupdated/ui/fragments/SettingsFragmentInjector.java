package com.calvobex.wtupdated.ui.fragments;

import com.calvobex.wtupdated.prefs.PreferencesManager;

public final class SettingsFragmentInjector {
  /**
   * Sets the PreferencesManager that SettingsHeightListener and SettingsWeightListener write
   * through.
   */
  public static void injectPreferences(SettingsFragment target, PreferencesManager preferences) {
    target.preferences = preferences;
  }
}
