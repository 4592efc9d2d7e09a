/*
 * Binds the removeAdvert button of RemoveAdvertisementFragment from the inflated view and nulls it
 * on unbind; the lookup throws if id removeAdvert is missing or is not a Button.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class RemoveAdvertisementFragment_ViewBinding implements Unbinder {
  private RemoveAdvertisementFragment target;

  public RemoveAdvertisementFragment_ViewBinding(RemoveAdvertisementFragment target, View source) {
    this.target = target;

    target.removeAdvert = Utils.findRequiredViewAsType(source, R.id.removeAdvert, "field 'removeAdvert'", Button.class);
  }

  @Override
  public void unbind() {
    RemoveAdvertisementFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.removeAdvert = null;
  }
}
