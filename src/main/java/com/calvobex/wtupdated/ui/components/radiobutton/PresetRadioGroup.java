/*
 * Makes its checkable children behave as one radio group. Each CheckChangeNotifier child gets the
 * shared childListener when it is added. When a child becomes checked, the group records it,
 * unchecks the previous child and then tells the single outside listener.
 */
package com.calvobex.wtupdated.ui.components.radiobutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Holds CheckChangeNotifier children (PresetValueButton) of which at most one is checked.
 */
public class PresetRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        /**
         * id is the view id of the newly checked button.
         */
        void onCheckedChanged(View currentButton, View previousButton, boolean isChecked, int id);
    }

    /**
     * Only one listener is held; a later setOnCheckedChangeListener replaces it, and null silences
     * reports.
     */
    private OnCheckedChangeListener listener;
    /**
     * The child last reported checked, null until the first check. A child checked before it was
     * added is not recorded here.
     */
    private View checkedView;

    private final CheckChangeNotifier.OnCheckChangeListener childListener = (view, isChecked) -> {
        // Unchecks, including the one made below, are not reported.
        if (!isChecked || view == checkedView) {
            return;
        }
        View previous = checkedView;
        // Updated before the old child is unchecked. The uncheck calls back into this listener
        // with isChecked false, which returns at the guard. For example, with A checked, checking
        // B sets checkedView to B, unchecks A silently, then reports (B, A, true, B's id).
        checkedView = view;
        if (previous != null) {
            ((CheckChangeNotifier) previous).setChecked(false);
        }
        if (listener != null) {
            listener.onCheckedChanged(view, previous, true, view.getId());
        }
    };

    public PresetRadioGroup(Context context) {
        super(context);
    }

    public PresetRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup addView overload, including XML inflation, ends here, so all children
        // are hooked. Other children are laid out but take no part in checking.
        super.addView(child, index, params);
        if (child instanceof CheckChangeNotifier) {
            ((CheckChangeNotifier) child).addOnCheckChangeListener(childListener);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
