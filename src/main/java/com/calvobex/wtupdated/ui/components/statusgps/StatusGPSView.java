/*
 * A layout that wraps a CustomProgressView and shrinks or grows its own width to match the
 * progress status. The first layout records the full width, and every layout records the point
 * just right of the progress view. The status methods then animate the layout width between these
 * two values, collapsing to the progress view when completed and stretching back when loading.
 * Each status change is passed on to the progress view, which animates only when the status
 * actually changes. progressView is looked up on attach, so the status methods need an attached
 * view.
 */
package com.calvobex.wtupdated.ui.components.statusgps;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.progressindicator.CustomProgressView;

/**
 * View that contains {@link CustomProgressView} status indicator. It also holds the logic
 * to switch between its completed and expanded states.
 */

public class StatusGPSView extends LinearLayout {
    private CustomProgressView progressView;

    /**
     * Told the cached full width after every layout, not the current, possibly shrunk width.
     */
    private WidthCallback statusViewCallback;

    /**
     * -1 means the full width is not captured yet; it is read from getWidth() on the next layout
     * or animation.
     */
    private int width = -1;
    /**
     * Collapsed width: the right edge of the progress view plus right padding; -1 until the first
     * layout.
     */
    private int startPoint = -1;

    public StatusGPSView(Context context) {
        super(context);
    }

    public StatusGPSView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void calculateStartPoint() {
        for (int i = 0; i < this.getChildCount(); i++) {
            View view = this.getChildAt(i);
            // If several children are progress views, the last one decides.
            if (view instanceof CustomProgressView) {
                startPoint = view.getRight() + getPaddingRight();
            }
        }
    }

    private void playGPSAnimation(boolean forward, int duration) {
        // Covers animations started before any layout or after resetStatus or setWidth(-1).
        if (this.width == -1) {
            this.width = getWidth();
        }

        int width = this.width;
        int startPoint = this.startPoint;

        // Skips only when neither value is positive.
        if (width <= 0 && startPoint <= 0) {
            return;
        }

        // Forward collapses and backward expands: with width 1080 and startPoint 200, forward
        // moves the layout width from 1080 down to 200, and backward from 200 up to 1080.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(forward ? width : startPoint,
                forward ? startPoint : width);

        valueAnimator.addUpdateListener(animation -> {
            final int val = (Integer) animation.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = StatusGPSView.this.getLayoutParams();
            // Setting the params again with the new width requests a fresh layout on every frame.
            layoutParams.width = val;
            StatusGPSView.this.setLayoutParams(layoutParams);
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(duration);
        animatorSet.playTogether(valueAnimator);
        animatorSet.start();
    }

    public void animateToCompleted() {
        CustomProgressView.ProgressStatus status = progressView.getStatus();
        // The second argument asks the progress view to animate only when the status really
        // changes.
        progressView.setStatus(CustomProgressView.ProgressStatus.COMPLETED,
                status != CustomProgressView.ProgressStatus.COMPLETED);

        if (status != CustomProgressView.ProgressStatus.COMPLETED) {
            playGPSAnimation(true, 400);
        }
    }

    public void animateToExpanded() {
        CustomProgressView.ProgressStatus status = progressView.getStatus();
        progressView.setStatus(CustomProgressView.ProgressStatus.LOADING,
                status != CustomProgressView.ProgressStatus.LOADING);

        if (status != CustomProgressView.ProgressStatus.LOADING) {
            playGPSAnimation(false, 400);
        }
    }

    /**
     * Returns current status of progress indicator
     */
    public CustomProgressView.ProgressStatus getStatus() {
        return progressView.getStatus();
    }

    /**
     * Hides whole view
     */
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        progressView = findViewById(R.id.progressView);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Captured only once, so the shrinking layouts during a collapse do not overwrite the full
        // width.
        if (this.width == -1) {
            this.width = getWidth();
        }

        // Recomputed on every layout from the children's current positions.
        calculateStartPoint();

        if (statusViewCallback != null) {
            statusViewCallback.onWidthChanged(this.width);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);

            if (child.getVisibility() != GONE) {
                // Measures each visible child again with the parent's own specs after the normal
                // LinearLayout pass.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    public void resetStatus() {
        // The view stretches over its parent again and the next layout recaptures that full
        // width; the status changes without animation.
        width = -1;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(layoutParams);

        progressView.setStatus(CustomProgressView.ProgressStatus.LOADING, false);
    }

    /**
     * Sets whole view to completed state almost without animation.
     */
    public void setAsCompleted() {
        CustomProgressView.ProgressStatus status = progressView.getStatus();
        progressView.setStatus(CustomProgressView.ProgressStatus.COMPLETED, false);

        if (status != CustomProgressView.ProgressStatus.COMPLETED) {
            // A 1 ms animation still goes through playGPSAnimation, so the width ends at the same
            // value as on the animated path.
            playGPSAnimation(true, 1);
        }
    }

    /**
     * Sets whole view to expanded (loading) state almost without animation.
     */
    public void setAsExpanded() {
        CustomProgressView.ProgressStatus status = progressView.getStatus();
        progressView.setStatus(CustomProgressView.ProgressStatus.LOADING, false);

        if (status != CustomProgressView.ProgressStatus.LOADING) {
            playGPSAnimation(false, 1);
        }
    }

    public void setStatusViewCallback(WidthCallback statusViewCallback) {
        this.statusViewCallback = statusViewCallback;
    }

    /**
     * Replaces the cached full width used as the expanded target; -1 makes the next layout or
     * animation read getWidth() again.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Shows whole view
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public interface WidthCallback {
        void onWidthChanged(int width);
    }
}
