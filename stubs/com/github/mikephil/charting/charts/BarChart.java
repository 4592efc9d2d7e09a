// Stand-in for MPAndroidChart BarChart: draws its bars with their values, x labels from the x-axis formatter, and the y range; drags sideways when the window is narrower than the data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * This description is never drawn, where MPAndroidChart draws its text in a corner of the
     * chart.
     */
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean dragEnabled = true;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    /** How far the window has been dragged from the axis minimum, in x units. */
    private float offset;
    private float pixelsPerX;
    private float lastTouchX;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
        invalidate();
    }

    /** Takes the axis ranges from the data; as without setFitBars(true), the x axis runs from the first bar's x to the last one's, so the end bars show in half. */
    public void notifyDataSetChanged() {
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        data.notifyDataChanged();
        xAxis.mAxisMinimum = data.getXMin();
        xAxis.mAxisMaximum = data.getXMax();
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            axis.mAxisMinimum = Math.min(0f, data.getYMin());
            axis.mAxisMaximum = Math.max(0f, data.getYMax()) + 0.1f * (Math.max(0f, data.getYMax()) - axis.mAxisMinimum);
            if (axis.mAxisMaximum <= axis.mAxisMinimum) {
                axis.mAxisMaximum = axis.mAxisMinimum + 1f;
            }
        }
    }

    /** The narrowest window of x units; there is no pinch zoom, so it only widens a narrower maximum. */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public Description getDescription() {
        return description;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Width of the shown window in x units. */
    public float getVisibleXRange() {
        float range = xAxis.mAxisMaximum - xAxis.mAxisMinimum;
        return Math.min(range, Math.max(visibleXRangeMinimum, Math.min(range, visibleXRangeMaximum)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps highlight nothing and a drag stops dead when the finger lifts, where the library
        // highlights the tapped bar and flings.
        if (!dragEnabled || pixelsPerX == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            offset -= (event.getX() - lastTouchX) / pixelsPerX;
            invalidate();
        }
        lastTouchX = event.getX();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        if (data == null || data.getDataSetCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float line = paint.getFontSpacing();
        float gap = 4 * density;
        // Each y axis gets labels only at its top and bottom, where the library spreads labelCount
        // labels over the range.
        String leftTop = axisLeft.getValueFormatter().getFormattedValue(axisLeft.mAxisMaximum, axisLeft);
        String leftBottom = axisLeft.getValueFormatter().getFormattedValue(axisLeft.mAxisMinimum, axisLeft);
        String rightTop = axisRight.getValueFormatter().getFormattedValue(axisRight.mAxisMaximum, axisRight);
        String rightBottom = axisRight.getValueFormatter().getFormattedValue(axisRight.mAxisMinimum, axisRight);
        float leftWidth = axisLeft.isEnabled() ? Math.max(paint.measureText(leftTop), paint.measureText(leftBottom)) + gap : 0;
        float rightWidth = axisRight.isEnabled() ? Math.max(paint.measureText(rightTop), paint.measureText(rightBottom)) + gap : 0;
        RectF content = viewPortHandler.contentRect;
        content.set(leftWidth + gap, line + gap, getWidth() - rightWidth - gap, getHeight() - line - gap);

        float visible = getVisibleXRange();
        offset = Math.max(0f, Math.min(offset, xAxis.mAxisMaximum - xAxis.mAxisMinimum - visible));
        float start = xAxis.mAxisMinimum + offset;
        pixelsPerX = content.width() / visible;
        float pixelsPerY = content.height() / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum);
        float zeroY = content.bottom + axisLeft.mAxisMinimum * pixelsPerY;

        paint.setColor(axisLeft.getTextColor());
        if (axisLeft.isEnabled()) {
            canvas.drawText(leftTop, leftWidth / 2f, content.top + line / 2, paint);
            canvas.drawText(leftBottom, leftWidth / 2f, content.bottom, paint);
        }
        paint.setColor(axisRight.getTextColor());
        if (axisRight.isEnabled()) {
            canvas.drawText(rightTop, getWidth() - rightWidth / 2f, content.top + line / 2, paint);
            canvas.drawText(rightBottom, getWidth() - rightWidth / 2f, content.bottom, paint);
        }
        // Draws only this zero line; the y-axis grid lines and axis lines that the library draws
        // by default are left out.
        canvas.drawLine(content.left, zeroY, content.right, zeroY, paint);

        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        // X labels every step units over the bars, with the step set by the label count and the granularity.
        float step = Math.max(1f, Math.max(xAxis.getGranularity(), Math.round(visible / xAxis.getLabelCount())));
        float labelY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - gap : line;
        float lastX = Math.min(start + visible, data.getXMax());
        for (float x = (float) Math.ceil(Math.max(start, data.getXMin()) / step) * step; x <= lastX; x += step) {
            float cx = content.left + (x - start) * pixelsPerX;
            paint.setColor(Color.LTGRAY);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(cx, content.top, cx, content.bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            if (xAxis.isEnabled()) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x, xAxis), cx, labelY, paint);
            }
        }
        DecimalFormat defaultFormat = new DecimalFormat("0.0");
        float half = data.getBarWidth() / 2f * pixelsPerX;
        for (int index = 0; index < data.getDataSetCount(); index++) {
            BarDataSet set = data.getDataSetByIndex(index);
            IValueFormatter formatter = set.getValueFormatter();
            int[] colors = set.getColors();
            for (int k = 0; k < set.getValues().size(); k++) {
                BarEntry entry = set.getValues().get(k);
                float cx = content.left + (entry.getX() - start) * pixelsPerX;
                float top = zeroY - entry.getY() * pixelsPerY;
                if (drawBarShadow) {
                    paint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(cx - half, content.top, cx + half, content.bottom, paint);
                }
                paint.setColor(colors[k % colors.length]);
                canvas.drawRect(cx - half, Math.min(top, zeroY), cx + half, Math.max(top, zeroY), paint);
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(data.getValueTextSize() * density);
                String text = formatter != null ? formatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler) : defaultFormat.format(entry.getY());
                canvas.drawText(text, cx, drawValueAboveBar ? top - gap : top + line, paint);
                paint.setTextSize(10 * density);
            }
        }
        canvas.restore();
    }
}
