/*
 * Defines a checkable view contract that also lets callers register and remove listeners, which
 * receive the view and its new checked state.
 */
package com.calvobex.wtupdated.ui.components.radiobutton;

import android.view.View;
import android.widget.Checkable;

/**
 * Checkable button/text that notifies listeners about check state changes
 */

public interface CheckChangeNotifier extends Checkable {

    void addOnCheckChangeListener(OnCheckChangeListener listener);

    void removeOnCheckChangeListener(OnCheckChangeListener listener);

    interface OnCheckChangeListener {
        void onCheckedChanged(View view, boolean isChecked);
    }

}
