// Stand-in for MultiStateToggleButton's ToggleButton: a row of buttons that reports the chosen one.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class ToggleButton extends LinearLayout {
    protected OnValueChangedListener listener;

    public ToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnValueChangedListener {
        void onValueChanged(int value);
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }
}
