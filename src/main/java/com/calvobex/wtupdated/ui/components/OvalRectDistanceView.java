/*
 * Draws a rounded, gradient-filled box with a white outline, holding a bold value over a smaller
 * units label, both centred horizontally. Text sizes, value and units come from XML attributes,
 * with default sizes converted by AnalyticsHelper.toPixels; setValue and setUnits replace the
 * strings and redraw. onMeasure sizes the box from a five-character placeholder and "mph" rather
 * than the current strings, so new values leave the size unchanged; onDraw re-measures the actual
 * strings to place them.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.util.AnalyticsHelper;

public class OvalRectDistanceView extends View {

    /**
     * Fallback sizes used when the attributes are absent or the code-only constructor runs.
     */
    private static final int TEXT_SIZE = 20;
    private static final int UNITS_TEXT_SIZE = 14;
    /**
     * Pixel gap between the value line and the units line, used in both measuring and drawing.
     */
    private static final int VERTICAL_MARGIN = 25;
    /**
     * Placeholder whose bounds reserve the width of the value in onMeasure.
     */
    private static final String MAX_TEXT = "00000";


    private RectF backgroundRect;
    private Paint backgroundPaint;
    private Paint backgroundStrokePaint;
    private String value = "";
    private String units = "";
    private Paint textColorPaint;
    /**
     * These Rects hold text bounds, overwritten by getTextBounds in both onMeasure and onDraw.
     */
    private Rect valueTextSize = new Rect();
    private Rect unitsTextSize = new Rect();
    private Paint unitsTextColorPaint;


    public OvalRectDistanceView(Context context) {
        super(context);
        init(TEXT_SIZE, UNITS_TEXT_SIZE);
    }

    public OvalRectDistanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OvalRectDistanceView, 0, 0);
        // The finally block recycles the TypedArray even if reading an attribute throws.
        try {
            float valueTextSize = a.getDimension(R.styleable.OvalRectDistanceView_ordTextSize,
                    AnalyticsHelper.toPixels(context, TEXT_SIZE));
            float unitsTextSize = a.getDimension(R.styleable.OvalRectDistanceView_ordUnitsTextSize,
                    AnalyticsHelper.toPixels(context, UNITS_TEXT_SIZE));
            // Missing strings become empty so getTextBounds and drawText never receive null.
            value = a.getString(R.styleable.OvalRectDistanceView_ordValue) == null ? "" : a.getString(R.styleable.OvalRectDistanceView_ordValue);
            units = a.getString(R.styleable.OvalRectDistanceView_ordUnits) == null ? ""
                    : a.getString(R.styleable.OvalRectDistanceView_ordUnits);
            init(valueTextSize, unitsTextSize);
        } finally {
            a.recycle();
        }
    }

    private void init(float valueTextSize, float unitsTextSize) {
        // Starts at zero size; onMeasure sets its right and bottom edges.
        backgroundRect = new RectF(0, 0, 0, 0);
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backgroundStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 2px stroke drawn over the fill forms the white outline.
        backgroundStrokePaint.setStrokeWidth(2);
        backgroundStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        backgroundStrokePaint.setStyle(Paint.Style.STROKE);
        backgroundStrokePaint.setColor(getResources().getColor(android.R.color.white));

        textColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textColorPaint.setTextSize(valueTextSize);
        textColorPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        textColorPaint.setColor(getResources().getColor(R.color.details_view_value_text_color));

        unitsTextColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        unitsTextColorPaint.setTextSize(unitsTextSize);
        unitsTextColorPaint.setColor(getResources().getColor(android.R.color.black));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // A vertical gradient from details_view_background at the top to details_layout_background
        // at the canvas height, rebuilt on each draw so it follows the current canvas height.
        backgroundPaint.setShader(new LinearGradient(0, 0, 0, canvas.getHeight(),
                getResources().getColor(R.color.details_view_background),
                getResources().getColor(R.color.details_layout_background),
                Shader.TileMode.MIRROR));

        // Corner radius is 50px on both axes; the fill is drawn first so the outline stays on top.
        canvas.drawRoundRect(backgroundRect, 50, 50, backgroundPaint);
        canvas.drawRoundRect(backgroundRect, 50, 50, backgroundStrokePaint);
        textColorPaint.getTextBounds(value, 0, value.length(), valueTextSize);
        unitsTextColorPaint.getTextBounds(units, 0, units.length(), unitsTextSize);
        // Centres the two-line block; for a canvas height of 200, value height 30 and units height
        // 15, y = (200 - 30 - 25 - 15) / 2 = 65, the value baseline is 95 and the units baseline
        // is 95 + 25 + 15 = 135.
        int y = (canvas.getHeight() - valueTextSize.height() - VERTICAL_MARGIN - unitsTextSize.height()) / 2;
        int bottom = y + valueTextSize.height();
        canvas.drawText(value, (canvas.getWidth() - valueTextSize.width()) / 2, bottom, textColorPaint);
        // The units text is shifted 10px right of centre.
        canvas.drawText(units, (canvas.getWidth() - unitsTextSize.width()) / 2 + 10, bottom + VERTICAL_MARGIN + unitsTextSize.height(), unitsTextColorPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        textColorPaint.getTextBounds(MAX_TEXT, 0, MAX_TEXT.length(), valueTextSize);
        unitsTextColorPaint.getTextBounds("mph", 0, 3, unitsTextSize);
        // Adds 100px across and 75px down besides the text and margin; placeholder bounds of
        // 100x30 and units height 15 give 200 by 30 + 75 + 15 + 25 = 145.
        float contentWidth = valueTextSize.width() + 100;
        float contentHeight = valueTextSize.height() + 75 + unitsTextSize.height() + VERTICAL_MARGIN;
        // The box's width follows contentWidth while its bottom is fixed at 350px, independent of
        // contentHeight.
        backgroundRect.set(backgroundRect.left, backgroundRect.top, contentWidth, 350);
        setMeasuredDimension((int) contentWidth, (int) contentHeight);
    }

    public void setUnits(String units) {
        this.units = units;
        invalidate();
    }

    public void setValue(String value) {
        this.value = value;
        invalidate();
    }
}
