/*
 * Binds SelectHeightWeightFragment's two tappable areas, two label text views and start button to
 * the inflated layout and clears them on unbind. The areas are fetched as plain View, and the
 * other three are cast to TextView or Button, with every id required to exist. unbind nulls all
 * five fields and its target, so a second call throws IllegalStateException.
 */
package com.calvobex.wtupdated.ui.fragments.profile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class SelectHeightWeightFragment_ViewBinding implements Unbinder {
  private SelectHeightWeightFragment target;

  @UiThread
  public SelectHeightWeightFragment_ViewBinding(SelectHeightWeightFragment target, View source) {
    this.target = target;

    target.heightArea = Utils.findRequiredView(source, R.id.heightArea, "field 'heightArea'");
    target.weightArea = Utils.findRequiredView(source, R.id.weightArea, "field 'weightArea'");
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    target.startButton = Utils.findRequiredViewAsType(source, R.id.startButton, "field 'startButton'", Button.class);
  }

  @Override
  public void unbind() {
    SelectHeightWeightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heightArea = null;
    target.weightArea = null;
    target.tvHeight = null;
    target.tvWeight = null;
    target.startButton = null;
  }
}
