/*
 * Assigns the activity's @BindView fields from a view hierarchy and clears them again;
 * ButterKnife.bind(activity) finds this class by name and uses the window's decor view as the
 * root. unbind nulls the same five fields and may be called only once.
 */
package com.calvobex.wtupdated.ui.activities.stepresolver;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.calvobex.wtupdated.R;

public class HintStepResolverActivity_ViewBinding implements Unbinder {
  private HintStepResolverActivity target;

  public HintStepResolverActivity_ViewBinding(HintStepResolverActivity target) {
    // The decor view holds the content set by setContentView, so every bound id is searchable from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public HintStepResolverActivity_ViewBinding(HintStepResolverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dotsIndicator, "field 'dotsIndicator'", SpringDotsIndicator.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.btnSettings = Utils.findRequiredViewAsType(source, R.id.btnSettings, "field 'btnSettings'", Button.class);
  }

  @Override
  public void unbind() {
    HintStepResolverActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.dotsIndicator = null;
    target.btnNext = null;
    target.btnBack = null;
    target.btnSettings = null;
  }
}
