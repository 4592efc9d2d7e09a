/*
 * Looks up the list, empty-message and loading views of FinishedWorkoutsFragment in an inflated
 * layout and stores them in its fields, then sets those fields back to null in unbind.
 */
package com.calvobex.wtupdated.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvobex.wtupdated.R;

public class FinishedWorkoutsFragment_ViewBinding implements Unbinder {
  private FinishedWorkoutsFragment target;

  public FinishedWorkoutsFragment_ViewBinding(FinishedWorkoutsFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, carrying the quoted field description, if the id
    // is absent from source or the view found is not of the given class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'tvEmptyMessage'", TextView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tvLoading, "field 'tvLoading'", TextView.class);
  }

  @Override
  public void unbind() {
    FinishedWorkoutsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmptyMessage = null;
    target.tvLoading = null;
  }
}
