/*
 * Draws an indeterminate spinner arc as a Drawable. Two infinite animators drive it through
 * property objects: one turns the base angle linearly through a full circle every 2 s, and the
 * other grows the arc value with deceleration every 0.6 s. Each of their setters invalidates the
 * drawable so its host redraws. Every repeat of the sweep animator flips the reversed flag, which
 * switches draw between two ways of turning angle and arc into a start and a sweep. start and stop
 * guard on the running flag, so repeated calls do nothing.
 */
package com.calvobex.wtupdated.ui.components.progressindicator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class CircularAnimDrawable extends Drawable implements Animatable {

    private static final Interpolator linearInterpolator = new LinearInterpolator();
    private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    private final Paint paint;
    private final RectF arcBounds = new RectF();
    private float angle;
    private float arc;
    private ObjectAnimator rotationAnimator;
    private ObjectAnimator sweepAnimator;
    private boolean reversed;
    private float baseRotation;
    private boolean running;
    /**
     * Lets the ObjectAnimator read and write the private angle through getAngle and setAngle, so
     * no public setter is needed.
     */
    private Property<CircularAnimDrawable, Float> angleProperty = new Property<CircularAnimDrawable, Float>(Float.class, "angle") {

        @Override
        public Float get(CircularAnimDrawable object) {
            return object.getAngle();
        }

        @Override
        public void set(CircularAnimDrawable object, Float value) {
            object.setAngle(value);
        }
    };
    private Property<CircularAnimDrawable, Float> arcProperty = new Property<CircularAnimDrawable, Float>(Float.class, "arc") {

        @Override
        public Float get(CircularAnimDrawable object) {
            return object.getArc();
        }

        @Override
        public void set(CircularAnimDrawable object, Float value) {
            object.setArc(value);
        }
    };

    /**
     * The stroke width is in pixels and also sets how far onBoundsChange insets the arc. The color
     * starts blue, and alpha and color filter go to the same paint.
     */
    public CircularAnimDrawable(int borderWidth) {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setColor(Color.BLUE);
        setupAnimators();
    }

    private float getAngle() {
        return angle;
    }

    private float getArc() {
        return arc;
    }

    private void setAngle(float angle) {
        this.angle = angle;
        invalidateSelf();
    }

    private void setArc(float arc) {
        this.arc = arc;
        invalidateSelf();
    }

    private void setupAnimators() {
        // With only an end value, the animator takes its start value from the getter when started,
        // so the first run goes from 0 to 360 degrees.
        rotationAnimator = ObjectAnimator.ofFloat(CircularAnimDrawable.this, angleProperty, 360f);
        rotationAnimator.setInterpolator(linearInterpolator);
        rotationAnimator.setDuration(2000);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);

        sweepAnimator = ObjectAnimator.ofFloat(CircularAnimDrawable.this, arcProperty, 300f);
        sweepAnimator.setInterpolator(decelerateInterpolator);
        sweepAnimator.setDuration(600);
        sweepAnimator.setRepeatMode(ValueAnimator.RESTART);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // Runs once per 600 ms cycle, so draw alternates between its two forms at that
                // pace.
                flipDirection();
            }
        });
    }

    private void flipDirection() {
        reversed = !reversed;
        if (reversed) {
            // Each switch into reversed advances the base by 60 degrees, wrapping at 360: 0, 60,
            // 120 and so on, back to 0 after six such switches.
            baseRotation = (baseRotation + (300f - 240f)) % 360f;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Example, not reversed: angle 90, baseRotation 0 and arc 100 give start 190 and sweep
        // 230. Reversed, the same values give start 90 and sweep 130.
        float start = angle - baseRotation;
        float end = arc;
        // Alternates between a growing and a shrinking arc on each sweep repeat
        if (!reversed) {
            start += end;
            end = 360f - end - 30f;
        } else {
            end += 30f;
        }
        canvas.drawArc(arcBounds, start, end, false, paint);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets by half the stroke plus half a pixel so the stroke stays inside the bounds:
        // stroke 4 on bounds 0 to 100 gives 2.5 to 97.5.
        arcBounds.left = bounds.left + paint.getStrokeWidth() / 2f + .5f;
        arcBounds.right = bounds.right - paint.getStrokeWidth() / 2f - .5f;
        arcBounds.top = bounds.top + paint.getStrokeWidth() / 2f + .5f;
        arcBounds.bottom = bounds.bottom - paint.getStrokeWidth() / 2f - .5f;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public void start() {
        if (isRunning()) {
            return;
        }
        running = true;
        rotationAnimator.start();
        sweepAnimator.start();
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        running = false;
        rotationAnimator.cancel();
        sweepAnimator.cancel();
        invalidateSelf();
    }
}
