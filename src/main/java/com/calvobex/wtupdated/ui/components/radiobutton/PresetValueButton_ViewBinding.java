/*
 * Looks up the three child views of a PresetValueButton by id and stores them in its fields. A
 * lookup fails with a message naming the field if a view is missing or has the wrong type.
 */
package com.calvobex.wtupdated.ui.components.radiobutton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class PresetValueButton_ViewBinding implements Unbinder {
  private PresetValueButton target;

  public PresetValueButton_ViewBinding(PresetValueButton target) {
    this(target, target);
  }

  public PresetValueButton_ViewBinding(PresetValueButton target, View source) {
    this.target = target;

    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tvButtonText, "field 'tvButtonText'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'ivIcon'", ImageView.class);
    target.checkedIcon = Utils.findRequiredViewAsType(source, R.id.checkedIcon, "field 'checkedIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PresetValueButton target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, the button's bindView and state methods would dereference null fields.
    target.tvButtonText = null;
    target.ivIcon = null;
    target.checkedIcon = null;
  }
}
