/*
 * Reads the item background and text colors from a view's XML attributes once, at construction,
 * and keeps them for the getters. If either attribute is unset, it falls back to the app's
 * bg_color or text_color resource.
 */
package com.calvobex.wtupdated.ui.components.infoviewer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.calvobex.wtupdated.AttrStyleables;
import com.calvobex.wtupdated.R;

public class StaticInfoItemSettings {

    private int backgroundColor;
    private int textColor;

    public StaticInfoItemSettings(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.StaticInfoItem, 0, 0);

        backgroundColor = typedArray.getColor(R.styleable.StaticInfoItem_itemBackgroundColor, context.getResources().getColor(R.color.bg_color));
        textColor = typedArray.getColor(R.styleable.StaticInfoItem_itemTextColor, context.getResources().getColor(R.color.text_color));
        // Recycling after both reads is required, and the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
