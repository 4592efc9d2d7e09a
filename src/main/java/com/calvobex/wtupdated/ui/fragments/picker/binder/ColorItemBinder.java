/*
 * Shows a ColorItem as a colour swatch plus a label. The view references are looked up once, so
 * bind only pushes values.
 */
package com.calvobex.wtupdated.ui.fragments.picker.binder;

import android.view.View;
import android.widget.TextView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.DisplayColorComponent;
import com.calvobex.wtupdated.ui.fragments.picker.model.ColorItem;

public class ColorItemBinder implements Binder<ColorItem> {

    private final DisplayColorComponent colorComponent;
    private final TextView textView;

    /**
     * The view must contain the colorComponent and text ids, otherwise bind fails on a null
     * reference.
     */
    public ColorItemBinder(View view) {
        colorComponent = view.findViewById(R.id.colorComponent);
        textView = view.findViewById(R.id.text);
    }

    @Override
    public void bind(ColorItem color) {
        colorComponent.applyColors(color.colors);
        textView.setText(color.label);
    }
}
