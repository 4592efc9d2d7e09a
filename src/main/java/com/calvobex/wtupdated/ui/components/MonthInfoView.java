/*
 * Draws a pill-shaped badge, a white capsule with the title centred over it in black. The title
 * comes from the monthTitle attribute and its bounds are measured once in init at 16sp; onMeasure
 * derives the view size only from those bounds, and onDraw uses the stored width and height to
 * draw two circles joined by a rectangle, vertically centred, before drawing the text centred in
 * the clip bounds. The title cannot be changed after construction, so the size stays fixed.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.calvobex.wtupdated.R;

public class MonthInfoView extends View {

    private String titleText;
    /**
     * Scratch rectangle reused in drawCenteredText, first for the clip bounds and then for the
     * text bounds.
     */
    private Rect r = new Rect();
    private Rect titleRect;
    private final Paint shapePaint;
    private final Paint textPaint;
    private int width;
    private int height;
    private final RectF ovalRect;

    public MonthInfoView(Context context) {
        super(context);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ovalRect = new RectF();
        titleRect = new Rect();
        titleText = "";
        init();
    }

    public MonthInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ovalRect = new RectF();
        titleRect = new Rect();
        titleText = "";
        // readAttrs runs before init so init measures the title given in XML rather than the empty
        // default.
        readAttrs(attrs);
        init();
    }

    private void drawCenteredText(Canvas canvas, Paint textPaint, String text) {
        // Properly position the text
        textPaint.setTextAlign(Paint.Align.LEFT);

        // Sets black on every draw, whatever colour the paint held before.
        textPaint.setColor(Color.BLACK);

        // get the bounds of the drawing space
        canvas.getClipBounds(r);
        int cHeight = r.height();
        int cWidth = r.width();

        textPaint.getTextBounds(text, 0, text.length(), r);
        // Example: a 200x40 canvas and text bounds left 1, width 60, height 15, bottom 3 give x =
        // 100 - 30 - 1 = 69 and y = 20 + 7.5 - 3 = 24.5; subtracting left and bottom converts the
        // centred bounds into the draw origin and baseline.
        float x = cWidth / 2f - r.width() / 2f - r.left;
        float y = cHeight / 2f + r.height() / 2f - r.bottom;
        canvas.drawText(text, x, y, textPaint);
    }

    private void init() {
        shapePaint.setColor(getResources().getColor(R.color.white));
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(spToPx(16, getContext()));
        // For an empty title the bounds come back empty, so onMeasure yields a width and height of
        // 0.
        textPaint.getTextBounds(titleText, 0, titleText.length() > 0 ? titleText.length() : 0, titleRect);
    }

    /**
     * EXACTLY takes the parent's size, AT_MOST caps the desired size at it and UNSPECIFIED keeps
     * the desired size; for example a desired 120 under AT_MOST 100 gives 100.
     */
    private int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(desiredSize, size);
        } else {
            result = desiredSize;
        }
        return result;
    }

    private void readAttrs(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MonthInfoView);
        // A missing attribute becomes an empty string so later length and bounds calls never see
        // null.
        titleText = a.getString(R.styleable.MonthInfoView_monthTitle) == null ? "" : a.getString(R.styleable.MonthInfoView_monthTitle);
        a.recycle();
    }

    /**
     * applyDimension multiplies by the scaled density, which includes the user's font scale; at
     * 2.0, 16sp gives 32px, and the cast truncates any fraction.
     */
    public static int spToPx(float sp, Context context) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Centres the capsule vertically; the offset is 0 when the view is laid out at its
        // measured height.
        canvas.translate(0, (getHeight() - height) / 2);
        // Example with width 100 and height 30: circles at 0..30 and 70..100, and a rectangle
        // 15..85 joining their centres.
        ovalRect.set(0, 0, height, height);
        canvas.drawOval(ovalRect, shapePaint);
        ovalRect.set(width - height, 0, width, height);
        canvas.drawOval(ovalRect, shapePaint);
        ovalRect.set(height / 2, 0, width - height / 2, height);
        canvas.drawRect(ovalRect, shapePaint);
        canvas.restore();
        drawCenteredText(canvas, textPaint, titleText);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Adds one text height of padding on each side and makes the capsule twice the text
        // height; 60x15 text bounds give a 90x30 view.
        width = titleRect.width() + titleRect.height() * 2;
        height = titleRect.height() * 2;
        setMeasuredDimension(width, height);
    }
}
