/*
 * Assigns CustomizeStepCounterPermissionsFragment's message text view and start button from the
 * inflated layout and releases them on unbind. Each lookup requires the id to exist and the view
 * to match the field's type. unbind nulls both fields and its own target, so calling it twice
 * throws IllegalStateException.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class CustomizeStepCounterPermissionsFragment_ViewBinding implements Unbinder {
  private CustomizeStepCounterPermissionsFragment target;

  @UiThread
  public CustomizeStepCounterPermissionsFragment_ViewBinding(
      CustomizeStepCounterPermissionsFragment target, View source) {
    this.target = target;

    target.tvSecondMessage = Utils.findRequiredViewAsType(source, R.id.message_second, "field 'tvSecondMessage'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.startButton, "field 'startButton'", Button.class);
  }

  @Override
  public void unbind() {
    CustomizeStepCounterPermissionsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecondMessage = null;
    target.startButton = null;
  }
}
