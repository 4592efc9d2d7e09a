// Stand-in for eu.davidea FlipView: a round badge with a front (plain) and a rear (checked) state, without animation.
package eu.davidea.flipview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlipView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean flipped;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public boolean isFlipped() {
        return flipped;
    }

    public void flip(boolean showRear) {
        flipped = showRear;
        invalidate();
    }

    public void flipSilently(boolean showRear) {
        flip(showRear);
    }

    /**
     * The library's FlipView is a ViewFlipper that shows front and rear layouts or images set by
     * XML attributes. This stub ignores those attributes and draws a grey circle, with a tick once
     * flipped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(flipped ? Color.DKGRAY : Color.LTGRAY);
        canvas.drawCircle(cx, cy, radius, paint);
        if (flipped) {
            paint.setColor(Color.WHITE);
            canvas.drawLine(cx - radius / 2, cy, cx - radius / 8, cy + radius / 3, paint);
            canvas.drawLine(cx - radius / 8, cy + radius / 3, cx + radius / 2, cy - radius / 3, paint);
        }
    }
}
