// Stand-in for the SpringDotsIndicator: a row of dots, one per page, with the current page's dot filled.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class SpringDotsIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;

    public SpringDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the pager; its adapter may be set later. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Dots jump on selection; the library's spring dot follows the scroll offset.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Drawn only: tapping a dot changes no page, unlike the library's clickable dots.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = 4 * density;
        float spacing = 16 * density;
        int count = viewPager.getAdapter().getCount();
        float x = (getWidth() - (count - 1) * spacing) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x + i * spacing, getHeight() / 2f, radius, paint);
        }
    }
}
