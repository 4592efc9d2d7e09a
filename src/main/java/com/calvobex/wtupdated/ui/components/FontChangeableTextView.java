/*
 * A text view that sets its typeface from the customFont XML attribute, loading the named font
 * through TypefaceLoader.loadFromAssets. Only the constructors that receive attributes apply it;
 * the code-only constructor keeps the default typeface.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.util.TypefaceLoader;

public class FontChangeableTextView extends AppCompatTextView {
    public FontChangeableTextView(Context context) {
        super(context);
    }

    public FontChangeableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomFont(context, attrs);
    }

    public FontChangeableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCustomFont(context, attrs);
    }

    private void setCustomFont(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.FontChangeableTextView);
        // Null when the attribute is not set; the value is passed to the loader as is.
        String customFont = a.getString(R.styleable.FontChangeableTextView_customFont);
        Typeface tf = TypefaceLoader.loadFromAssets(ctx, customFont);
        setTypeface(tf);
        // After recycle the TypedArray goes back to a shared pool and must not be read again.
        a.recycle();
    }
}
