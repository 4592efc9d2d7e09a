/*
 * Shows a FlagItem as label text plus a flag image, with both views looked up once at
 * construction.
 */
package com.calvobex.wtupdated.ui.fragments.picker.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.fragments.picker.model.FlagItem;

public class FlagItemBinder implements Binder<FlagItem> {

    private final TextView textView;
    private final ImageView flagView;


    public FlagItemBinder(View view) {
        textView = view.findViewById(R.id.text);
        flagView = view.findViewById(R.id.flag);
    }

    @Override
    public void bind(FlagItem model) {
        textView.setText(model.label);
        // The flag is set as the view's background, not its image source, so it is drawn to fill
        // the view's bounds.
        flagView.setBackgroundResource(model.iconResId);
    }
}
