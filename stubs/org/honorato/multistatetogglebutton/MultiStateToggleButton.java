// Stand-in for MultiStateToggleButton: one button per entry of the app:values array; a click selects that button alone.
package org.honorato.multistatetogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MultiStateToggleButton extends ToggleButton {
    public MultiStateToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int valuesRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "values", 0);
        CharSequence[] values = valuesRes == 0 ? new CharSequence[0] : context.getResources().getTextArray(valuesRes);
        for (int i = 0; i < values.length; i++) {
            Button button = new Button(context);
            button.setText(values[i]);
            int position = i;
            button.setOnClickListener(v -> {
                boolean[] states = new boolean[getChildCount()];
                states[position] = true;
                setStates(states);
                if (listener != null) {
                    listener.onValueChanged(position);
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /** Marks which buttons are selected; ignored unless there is one state per button. */
    public void setStates(boolean[] states) {
        if (states == null || states.length != getChildCount()) {
            return;
        }
        for (int i = 0; i < states.length; i++) {
            getChildAt(i).setSelected(states[i]);
            getChildAt(i).setAlpha(states[i] ? 1f : 0.5f);
        }
    }
}
