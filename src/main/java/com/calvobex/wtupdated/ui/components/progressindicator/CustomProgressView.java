/*
 * Shows a circular progress indicator that spins while LOADING and turns into a checked circle
 * when COMPLETED. onDraw creates the CircularAnimDrawable lazily, with the view's current size as
 * bounds, and registers the view as its callback; verifyDrawable then accepts that drawable, so
 * its invalidations redraw the view. setStatus swaps in the cpv_checked layer drawable as
 * background and animates its first layer's stroke and fill between blue, green and white.
 * Returning to LOADING removes the background once that animation ends, and detaching stops the
 * spinner.
 */
package com.calvobex.wtupdated.ui.components.progressindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.calvobex.wtupdated.AttrStyleables;
import com.calvobex.wtupdated.R;

public class CustomProgressView extends View {

    private int borderWidth;
    /**
     * Starts as LOADING, so a first setStatus(LOADING, ...) plays no animation.
     */
    private ProgressStatus status = ProgressStatus.LOADING;
    private LayerDrawable doneDrawable;
    private CircularAnimDrawable circularAnimDrawable;

    public CustomProgressView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * The first call only creates and starts the drawable without painting it; its animator
     * invalidations bring further draws, which paint it. Bounds are fixed from getWidth and
     * getHeight at that moment.
     */
    private void drawIndeterminateProgress(Canvas canvas) {
        if (circularAnimDrawable == null) {
            circularAnimDrawable = new CircularAnimDrawable(borderWidth);
            circularAnimDrawable.setBounds(0, 0, getWidth(), getHeight());
            circularAnimDrawable.setCallback(this);
            circularAnimDrawable.start();
        } else {
            // Starts the spinner again after COMPLETED or a detach stopped it; a no-op while it
            // runs.
            circularAnimDrawable.start();
            circularAnimDrawable.draw(canvas);
        }
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = getTypedArray(context, attrs, AttrStyleables.CustomProgressView);
        if (typedArray == null) {
            return;
        }
        try {
            // Defaults to 1 pixel when the attribute is missing, and the dimension is truncated to
            // whole pixels.
            borderWidth = (int) typedArray.getDimension(R.styleable.CustomProgressView_cpvBorderWidth, 1);
        } finally {
            typedArray.recycle();
        }
    }

    private void setStatus(ProgressStatus newStatus, int animDuration) {
        if (doneDrawable == null) {
            // The cast requires cpv_checked to be a layer list whose layer 0 is a shape, since
            // both branches below cast that layer to GradientDrawable.
            doneDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.cpv_checked);
            doneDrawable.setBounds(0, 0, getWidth(), getHeight());
        }
        // Only a real change animates; setting the status the view already has just stores it.
        if (newStatus == ProgressStatus.COMPLETED && status != ProgressStatus.COMPLETED) {
            if (circularAnimDrawable != null) {
                circularAnimDrawable.stop();
            }
            setBackground(doneDrawable);
            GradientDrawable circleDrawable = (GradientDrawable) doneDrawable.getDrawable(0);
            circleDrawable.setStroke(borderWidth, Color.BLUE);
            ValueAnimator strokeAnim = ValueAnimator.ofInt(Color.BLUE, Color.GREEN);
            // ArgbEvaluator blends each color channel separately, whereas plain int interpolation
            // between packed colors would pass through unrelated hues.
            strokeAnim.setEvaluator(new ArgbEvaluator());
            strokeAnim.addUpdateListener(animation -> circleDrawable.setStroke(borderWidth, (Integer) animation.getAnimatedValue()));
            // Animates the shape's fill from white to green through its color setter, found by
            // name, alongside the stroke.
            ObjectAnimator bgAnim = ObjectAnimator.ofInt(circleDrawable, "color", Color.WHITE, Color.GREEN);
            bgAnim.setEvaluator(new ArgbEvaluator());
            AnimatorSet set = new AnimatorSet();
            set.setDuration(animDuration);
            set.playTogether(bgAnim, strokeAnim);
            set.start();
        } else if (newStatus == ProgressStatus.LOADING && status != ProgressStatus.LOADING) {
            setBackground(doneDrawable);
            GradientDrawable circleDrawable = (GradientDrawable) doneDrawable.getDrawable(0);
            circleDrawable.setStroke(borderWidth, Color.GREEN);
            ValueAnimator strokeAnim = ValueAnimator.ofInt(Color.GREEN, Color.BLUE);
            strokeAnim.setEvaluator(new ArgbEvaluator());
            strokeAnim.addUpdateListener(animation -> circleDrawable.setStroke(borderWidth, (Integer) animation.getAnimatedValue()));
            ObjectAnimator bgAnim = ObjectAnimator.ofInt(circleDrawable, "color", Color.GREEN, Color.WHITE);
            bgAnim.setEvaluator(new ArgbEvaluator());
            AnimatorSet set = new AnimatorSet();
            set.setDuration(animDuration);
            set.playTogether(bgAnim, strokeAnim);
            // Clears the background after the reverse fade so only the spinner shows in LOADING.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    setBackground(null);
                }
            });
            set.start();
        }
        // Once COMPLETED, onDraw no longer draws the spinner, which is stopped above.
        status = newStatus;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The next draw after reattaching starts the spinner again.
        if (circularAnimDrawable != null) {
            circularAnimDrawable.stop();
        }
    }


    public ProgressStatus getStatus() {
        return status;
    }

    /**
     * A subclass may override this; returning null makes initAttributes skip, leaving borderWidth
     * at 0.
     */
    protected TypedArray getTypedArray(Context context, AttributeSet attrs, int[] attributes) {
        return context.obtainStyledAttributes(attrs, attributes, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (status != ProgressStatus.COMPLETED) {
            drawIndeterminateProgress(canvas);
        }
    }

    public void setStatus(ProgressStatus newStatus, boolean animate) {
        // Without animation the set still runs, over 1 ms, so the colors land at once through the
        // same listeners, including the background removal.
        setStatus(newStatus, animate ? 400 : 1);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Without this the view would reject the spinner's invalidateSelf calls, and the animation
        // would not redraw.
        return who == circularAnimDrawable || super.verifyDrawable(who);
    }

    public enum ProgressStatus {
        LOADING,
        COMPLETED;
    }
}
