/*
 * Callback for a press of the button that opens step counter settings.
 */
package com.calvobex.wtupdated.ui.components.stepcounter;

public interface OnSettingsClickListener {

    void onSettingsClick();
}
