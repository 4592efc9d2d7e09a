/*
 * Sets a string as the text of the given view, which must itself be a TextView.
 */
package com.calvobex.wtupdated.ui.fragments.picker.binder;

import android.view.View;
import android.widget.TextView;

public class TextBinder implements Binder<String> {

    private final TextView textView;

    public TextBinder(View view) {
        textView = (TextView) view;
    }

    @Override
    public void bind(String text) {
        textView.setText(text);
    }
}
