/*
 * Fills its area with one colour or a 2x2 grid of colours. applyColors stores the array, builds
 * one Paint per entry and requests a redraw; onDraw then chooses between the default colour, one
 * full rectangle or four quadrants. With no colours it paints a shared default paint set from
 * colorPrimary.
 */
package com.calvobex.wtupdated.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.calvobex.wtupdated.R;

public class DisplayColorComponent extends View {

    private static final int DEFAULT_COLOR = R.color.colorPrimary;
    /**
     * Static, so all instances share this Paint; init sets its colour again on each construction.
     */
    private static final Paint DEFAULT_PAINT = new Paint();
    private int[] colors;
    private Paint[] paints;

    public DisplayColorComponent(Context context) {
        super(context);
        init();
    }

    public DisplayColorComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DisplayColorComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DEFAULT_PAINT.setColor(getResources().getColor(DEFAULT_COLOR));
    }

    private void updatePaints(int[] colors) {
        // Paints are built once per applyColors so onDraw does not allocate while drawing.
        this.paints = new Paint[colors.length];
        for (int i = 0; i < colors.length; i++) {
            this.paints[i] = new Paint();
            this.paints[i].setColor(colors[i]);
        }
    }

    public void applyColors(int[] colors) {
        this.colors = colors;
        updatePaints(colors);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty array falls back to the default colour.
        if (colors == null || colors.length == 0) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), DEFAULT_PAINT);
        } else if (paints.length == 1) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paints[0]);
        } else {
            // Example: a 100x60 view gives halfWidth 50 and halfHeight 30, so the quadrants span
            // 0..50 and 50..100 across and 0..30 and 30..60 down.
            int halfWidth = getWidth() / 2;
            int halfHeight = getHeight() / 2;

            for (int y = 0; y <= 1; y++) {
                for (int x = 0; x <= 1; x++) {
                    int left = halfWidth * x;
                    int top = halfHeight * y;
                    int right = left + halfWidth;
                    int bottom = top + halfHeight;
                    // y * 2 + x maps top-left to 0, top-right to 1, bottom-left to 2 and
                    // bottom-right to 3; entries past index 3 are never drawn.
                    canvas.drawRect(left, top, right, bottom, paints[y * 2 + x]);
                }
            }
        }
    }
}
