/*
 * Connects CustomizeGpsHintFragment's two view fields to views in the inflated layout and clears
 * them again on unbind. The constructor looks up each id in source and casts the view to the
 * field's type. unbind nulls both fields and drops its own target, so a second call throws
 * IllegalStateException.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class CustomizeGpsHintFragment_ViewBinding implements Unbinder {
  private CustomizeGpsHintFragment target;

  @UiThread
  public CustomizeGpsHintFragment_ViewBinding(CustomizeGpsHintFragment target, View source) {
    this.target = target;

    target.btnOpenLocationSettings = Utils.findRequiredViewAsType(source, R.id.btnOpenLocationSettings, "field 'btnOpenLocationSettings'", ImageButton.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.startButton, "field 'startButton'", Button.class);
  }

  @Override
  public void unbind() {
    CustomizeGpsHintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOpenLocationSettings = null;
    target.startButton = null;
  }
}
