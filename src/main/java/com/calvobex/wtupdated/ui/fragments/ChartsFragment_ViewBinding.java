/*
 * Binds the fragment's five view fields by looking each id up in the given root view and casting
 * it to the field's type; ButterKnife's findRequiredViewAsType fails when a view is missing or has
 * another type. unbind nulls those fields and its own target.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.calvobex.wtupdated.R;

import org.honorato.multistatetogglebutton.MultiStateToggleButton;

public class ChartsFragment_ViewBinding implements Unbinder {
    private ChartsFragment target;

    public ChartsFragment_ViewBinding(ChartsFragment target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", BarChart.class);
        target.timePeriod = Utils.findRequiredViewAsType(source, R.id.time_period, "field 'timePeriod'", TextView.class);
        target.totalDistance = Utils.findRequiredViewAsType(source, R.id.total_distance, "field 'totalDistance'", TextView.class);
        target.toggleButton = Utils.findRequiredViewAsType(source, R.id.mstb_multi_id, "field 'toggleButton'", MultiStateToggleButton.class);
        target.timePeriodSpinner = Utils.findRequiredViewAsType(source, R.id.time_period_spinner, "field 'timePeriodSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ChartsFragment target = this.target;
        // A second unbind throws, because the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.timePeriod = null;
        target.totalDistance = null;
        target.toggleButton = null;
        target.timePeriodSpinner = null;
    }
}
