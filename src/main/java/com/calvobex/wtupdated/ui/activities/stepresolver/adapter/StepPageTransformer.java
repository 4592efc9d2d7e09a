/*
 * Sets each hint page's opacity from its offset from the centre.
 */
package com.calvobex.wtupdated.ui.activities.stepresolver.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades a hint page out as it moves away from the centre.
 */
public class StepPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // Position 0 gives alpha 1 and ±0.5 gives 0.5; ±1 and beyond give 0, with the clamp
        // stopping negatives.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
