/*
 * Connects the activity's view fields to views in a layout and disconnects them again. The
 * constructor looks up each field by id under the given root, and the one-argument form uses the
 * window's decor view as that root. Lookups are cast wherever the field has a narrower type than
 * View. unbind clears the same eleven fields, and each binding object can be unbound only once.
 */
package com.calvobex.wtupdated.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.OvalRectDistanceView;

public class ShowFinishedWorkoutActivity_ViewBinding implements Unbinder
{
    private ShowFinishedWorkoutActivity target;


    public ShowFinishedWorkoutActivity_ViewBinding(ShowFinishedWorkoutActivity target)
    {
        // The decor view is the window's root, so every id in the activity's content view can be
        // found under it.
        this(target, target.getWindow().getDecorView());
    }


    public ShowFinishedWorkoutActivity_ViewBinding(ShowFinishedWorkoutActivity target, View source)
    {
        this.target = target;

        // A required lookup fails when the id is missing or the view has the wrong type, and the
        // quoted field name goes into that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
          Toolbar.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'",
          TextView.class);
        target.tvSteps = Utils.findRequiredViewAsType(source, R.id.steps, "field 'tvSteps'",
          TextView.class);
        // These three fields are declared as plain View, so their lookups need no cast.
        target.vNotApplicable = Utils.findRequiredView(source, R.id.vNotApplicable,
          "field 'vNotApplicable'");
        target.tvViewCalories = Utils.findRequiredView(source, R.id.viewCalories,
          "field 'tvViewCalories'");
        target.vNotApplicableCalories = Utils.findRequiredView(source, R.id.vNotApplicableCalories,
          "field 'vNotApplicableCalories'");
        target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
        target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
        target.ordView = Utils.findRequiredViewAsType(source, R.id.distanceView, "field 'ordView'",
          OvalRectDistanceView.class);
        target.tvCalories = Utils.findRequiredViewAsType(source, R.id.tvCalories,
          "field 'tvCalories'", TextView.class);
        target.tvSpeedUnits = Utils.findRequiredViewAsType(source, R.id.tvSpeedUnits,
          "field 'tvSpeedUnits'", TextView.class);
    }


    @Override
    public void unbind()
    {
        ShowFinishedWorkoutActivity target = this.target;
        // A second call to unbind fails here because the first call clears target before releasing
        // the fields.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.date = null;
        target.tvSteps = null;
        target.vNotApplicable = null;
        target.tvViewCalories = null;
        target.vNotApplicableCalories = null;
        target.duration = null;
        target.speed = null;
        target.ordView = null;
        target.tvCalories = null;
        target.tvSpeedUnits = null;
    }
}
