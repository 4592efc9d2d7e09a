/*
 * Attaches the info viewer, step counter view, start and finish buttons, GPS status view and the
 * tvAccura text of TrackWorkoutFragment from the inflated layout, and releases them in unbind.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.ui.components.StartStopButton;
import com.calvobex.wtupdated.ui.components.infoviewer.InfoViewerComponent;
import com.calvobex.wtupdated.ui.components.infoviewer.StepCounterView;
import com.calvobex.wtupdated.ui.components.statusgps.StatusGPSView;

public class TrackWorkoutFragment_ViewBinding implements Unbinder {
  private TrackWorkoutFragment target;

  public TrackWorkoutFragment_ViewBinding(TrackWorkoutFragment target, View source) {
    this.target = target;

    // Four of the six lookups cast to this app's own view classes, so the layout ids must refer to
    // those classes or the lookup throws IllegalStateException.
    target.infoViewer = Utils.findRequiredViewAsType(source, R.id.viewInfo, "field 'infoViewer'", InfoViewerComponent.class);
    target.stepCounterView = Utils.findRequiredViewAsType(source, R.id.stepCounterView, "field 'stepCounterView'", StepCounterView.class);
    // startButton must be a StartStopButton, while finishButton under id finish is a plain Button.
    target.startButton = Utils.findRequiredViewAsType(source, R.id.start, "field 'startButton'", StartStopButton.class);
    target.finishButton = Utils.findRequiredViewAsType(source, R.id.finish, "field 'finishButton'", Button.class);
    target.statusGPSView = Utils.findRequiredViewAsType(source, R.id.statusGPSView, "field 'statusGPSView'", StatusGPSView.class);
    target.tvAccura = Utils.findRequiredViewAsType(source, R.id.accura, "field 'tvAccura'", TextView.class);
  }

  @Override
  public void unbind() {
    TrackWorkoutFragment target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoViewer = null;
    target.stepCounterView = null;
    target.startButton = null;
    target.finishButton = null;
    target.statusGPSView = null;
    target.tvAccura = null;
  }
}
